/*
 * Static checks that treat null and empty alike for strings and collections, plus a plain non-null
 * test.
 */
package com.example.administrator.jufuyuan.util;

import java.util.Collection;

/**
 * Null and empty checks for strings, lists and objects.
 */
public class NullUtils {

    public static boolean isEmpty(String s) {
        // Only length counts: a string of spaces is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
