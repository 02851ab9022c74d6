package com.ralvefen.commonbiz.base.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    /**
     * 保留两位小数
     *
     * @param f
     * @return
     */
    public static String formatNumber(double f) {
        // Uses the default locale, so the decimal separator can differ by device, e.g. 3.14159
        // gives "3.14" or "3,14".
        return String.format("%.2f", f);
    }

    /**
     * 数字格式化
     *
     * @param value   数字
     * @param pattern 格式化形式 "00" "00.00" ...
     * @return
     */
    public static String formatNumber(Object value, String pattern) {
        String valueString = "";
        if (value != null) {
            // The default rounding mode of DecimalFormat is HALF_EVEN, so 2.5 with "0" gives "2",
            // whereas the Double variant below rounds half up.
            DecimalFormat df = new DecimalFormat(pattern);
            valueString = df.format(value);
        }
        return valueString;
    }

    /**
     * 数字格式化  返回int
     *
     * @param value   数字
     * @param pattern 格式化形式 "00" "00.00" ...
     * @return
     */
    public static int formatNumberReturnInteger(Object value, String pattern) {
        int valueString = 0;
        if (value != null) {
            // The pattern must yield plain digits only: "00.00" or a grouping pattern makes
            // Integer.valueOf throw NumberFormatException.
            valueString = Integer.valueOf(formatNumber(value, pattern));
        }
        return valueString;
    }

    /**
     * 数字格式化  返回double
     *
     * @param value   数字
     * @param pattern 格式化形式 "00" "00.00" ...
     * @return
     */
    public static double formatNumberReturnDouble(Object value, String pattern) {
        double valueString = 0;
        if (value != null) {
            DecimalFormat df = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            // Locale.US symbols keep a '.' decimal separator on every device, so
            // Double.valueOf can parse the text back.
            valueString = Double.valueOf(df.format(value));
        }
        return valueString;
    }
}
