/*
 * Does decimal arithmetic on doubles and numeric strings through BigDecimal, so results avoid
 * binary floating-point drift. The double overloads first convert each operand with
 * Double.toString, which keeps its short decimal form. The String overloads parse the text
 * directly and round the result to the requested scale with half-up rounding. A negative scale
 * throws IllegalArgumentException before any arithmetic runs.
 */
package com.ixlevio.utis;

import java.math.BigDecimal;

public class BigDecimalUtil {


    /**
     * Going through Double.toString matters here: add(0.1, 0.2) sums "0.1" and "0.2" to exactly
     * 0.3, while plain double addition gives 0.30000000000000004.
     */
    public static double add(double v1, double v2){
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static String add(String v1, String v2, int round) {
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(round, BigDecimal.ROUND_HALF_UP).toString();
    }



    public static double sub(double minuend, double subtrahend){
        return new BigDecimal(Double.toString(minuend)).subtract(new BigDecimal(Double.toString(subtrahend))).doubleValue();
    }

    public static String sub(String minuend, String subtrahend, int round){
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // Only sub maps a null operand to "0"; the other String methods pass null straight to the
        // BigDecimal constructor.
        if(minuend == null){
            minuend = "0";
        }

        if(subtrahend == null){
            subtrahend = "0";
        }

        return new BigDecimal(minuend).subtract(new BigDecimal(subtrahend)).setScale(round, BigDecimal.ROUND_HALF_UP).toString();
    }



    public static double mul(double v1, double v2){
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static String mul(String v1, String v2, int round){
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(round, BigDecimal.ROUND_HALF_UP).toString();
    }



    /**
     * 除法，
     * */
    public static double div(double dividend, double divisor, int round){

        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // The quotient is cut to round digits as part of the divide itself, so non-terminating
        // results such as 1/3 do not throw; a zero divisor throws ArithmeticException.
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), round, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static BigDecimal divBigDecimal(double dividend, double divisor, int round){

        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)), round, BigDecimal.ROUND_HALF_UP);
    }

    public static String div(String dividend, String divisor, int round){
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // For example, div("10", "3", 2) yields "3.33".
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), round, BigDecimal.ROUND_HALF_UP).toString();
    }



    public static double round(double number, int round){

        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // round(2.345, 2) scales the exact decimal "2.345" and gives 2.35, whereas the binary
        // value of 2.345 lies just below it.
        return new BigDecimal(Double.toString(number)).setScale(round, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static String round(String number, int round){
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        return new BigDecimal(number).setScale(round, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String remainder(String dividend, String divisor, int round){
        if(round < 0){
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }

        // The remainder takes the sign of the dividend, so remainder("-7", "3", 2) yields "-1.00".
        return new BigDecimal(dividend).remainder(new BigDecimal(divisor)).setScale(round, BigDecimal.ROUND_HALF_UP).toString();
    }


    public static boolean compare(String a, String b){
        // The result is true only when a is strictly greater; compareTo ignores scale, so "1.0"
        // against "1.00" gives false.
        return new BigDecimal(a).compareTo(new BigDecimal(b)) > 0;
    }
}
