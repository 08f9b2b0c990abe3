// Stand-in for the hidden framework interface com.android.internal.util.Predicate, which Fresco 0.9 needs
// and Robolectric's android-all 15 lacks.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
