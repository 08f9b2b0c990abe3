package com.example.administrator.jufuyuan.util.math;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles: each double is taken at its shortest decimal form
 * (BigDecimal.valueOf), so 0.1 + 0.2 gives 0.3.
 */
public class TempBigDecimalUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * A money product: v1 × v2 rounded half-up to two decimal places, e.g. 0.18 × 33.33 gives 6.0.
     */
    public static double mull(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2))
                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
