package com.example.administrator.jufuyuan.util.stringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String helpers.
 */
public class TempStringUtils {

    /**
     * Splits s at each separator, e.g. ("a.jpg,b.jpg", ",") gives [a.jpg, b.jpg]. A null or empty s
     * gives an empty list.
     */
    public static List<String> stringToList(String s, String separator) {
        List<String> list = new ArrayList<>();
        if (s == null || s.length() == 0) {
            return list;
        }
        list.addAll(Arrays.asList(s.split(Pattern.quote(separator))));
        return list;
    }
}
