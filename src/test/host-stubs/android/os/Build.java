package android.os;

/**
 * Test-runtime-only stand-in, compiled into target/test-classes AFTER test compilation so that it
 * precedes android-all on the JVM class path but is never seen by javac.
 *
 * Why: android-all (scope provided) is on the surefire class path (JUnit must reflect on test
 * classes whose signatures use Android types). RxJava 1.x (rx.internal.util.PlatformDependent)
 * and Conscrypt probe Class.forName("android.os.Build$VERSION", true, systemClassLoader) from
 * inside Robolectric's sandbox; that reaches android-all's real, uninstrumented Build, whose static
 * init calls the native SystemProperties.native_get -> UnsatisfiedLinkError / NoClassDefFoundError.
 * With this stub the probe sees SDK_INT 0 ("not Android"). Robolectric's sandbox still loads the
 * real android.os.Build from its own android-all jar (it prefers that over the class path).
 */
public class Build {
    public static class VERSION {
        public static final int SDK_INT = 0;
    }
}
