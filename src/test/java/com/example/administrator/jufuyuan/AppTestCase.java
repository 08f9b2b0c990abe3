package com.example.administrator.jufuyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.jufuyuan.api.TempAction;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.net.SocketFactory;

import mallserver.MallServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

/**
 * Runs the app under Robolectric against the mall server stand-in (stubs/server), started once on a free
 * loopback port and reset to its data file before each test. A socket factory that refuses any address
 * but loopback proves that no request leaves for a fixed host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMyApplication.class, shadows = ShadowNativeMemoryChunk.class)
public abstract class AppTestCase {
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";
    protected static MallServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = MallServer.start(0, "stubs/server/data.json");
        }
        // Each Robolectric sandbox has its own server; the setting is the JVM's, so point it at this one.
        System.setProperty("jufuyuan.server", "http://127.0.0.1:" + server.port());
        server.reset();
        enableClicks();
        TempRemoteApiFactory.getOkHttpClient().setSocketFactory(new LoopbackOnly());
    }

    /**
     * ButterKnife's click listener ignores clicks until the main looper re-enables them; a test that ended before
     * that would leave clicks off for the next one.
     */
    private static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while requests are answered on other threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending requests finish and their answers reach the main thread. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends the app's requests to a closed port (off) or back to the server stand-in (on). */
    protected static void network(boolean on) {
        System.setProperty("jufuyuan.server", "http://127.0.0.1:" + (on ? server.port() : 1));
    }

    /** Says 确定 to the storage dialog, grants what the activity then asks for and hands it the answer. */
    protected static void grantAsked(Activity a) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
    }

    /** Logs the data file's demo member in through userLogin, saved as PreActRegisterImpl saves a login. */
    protected void loginDemo() {
        ResponseLoginInfo data = TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .userLogin(DEMO_PHONE, DEMO_PASSWORD).toBlocking().first();
        TempLoginConfig.sf_saveLoginInfo(data);
        TempLoginConfig.sf_savePassword(DEMO_PASSWORD);
        TempLoginConfig.sf_saveUserid(data.getResult().getMusePayUserId());
        TempLoginConfig.sf_saveLoginState(true);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static class LoopbackOnly extends SocketFactory {
        private final SocketFactory real = SocketFactory.getDefault();

        private static InetAddress check(InetAddress address) throws IOException {
            if (!address.isLoopbackAddress()) {
                throw new IOException("refused: " + address + " is not this machine");
            }
            return address;
        }

        @Override
        public Socket createSocket() throws IOException {
            return new Socket() {
                @Override
                public void connect(java.net.SocketAddress endpoint, int timeout) throws IOException {
                    check(((java.net.InetSocketAddress) endpoint).getAddress());
                    super.connect(endpoint, timeout);
                }
            };
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return real.createSocket(check(InetAddress.getByName(host)), port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return real.createSocket(check(InetAddress.getByName(host)), port, localHost, localPort);
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return real.createSocket(check(host), port);
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return real.createSocket(check(address), port, localAddress, localPort);
        }
    }
}
