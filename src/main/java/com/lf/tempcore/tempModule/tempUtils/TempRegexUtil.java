package com.lf.tempcore.tempModule.tempUtils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class TempRegexUtil {
    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
