/*
 * Static helpers: a null check that throws with the caller's message, lenient integer parsing, a
 * placeholder string sized to the width of some text, and pixel measurement of text using a
 * TextView's paint.
 */
package com.ralvefen.commonbiz.base.util;

import android.text.TextPaint;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

public class Utils {
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * 数字格式化
     *
     * @param num 数字字符串
     * @return 返回int类型的结果
     */
    public static int parseInt(String num) {
        // Null, empty or non-numeric input and values outside int range all return 0 after the
        // stack trace is printed, so a result of 0 can also mean failure.
        int n = 0;
        try {
            n = Integer.parseInt(num);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return n;
    }

    /**
     * This working state lives in static fields shared by every call and thread; stringLength
     * resets it at the start of each call.
     */
    private static char mTextCharArray[];//文字转成Char数组
    private static int length = 0;
    private static int index = 0;

    /**
     * 根据文字长度（中文按2计）生成占位用的中文字符串
     *
     * @param text
     * @return
     */
    public static String stringLength(List<String> text) {
        if (text == null || text.size() == 0)
            return "";

        length = 0;

        //遍历字符串数组转为字符还是数组，逐个累积长度
        for (String string : text) {
            mTextCharArray = string.toCharArray();
            index = 0;
            while (index < mTextCharArray.length) {
                // Any char below 0x80 (ASCII) counts as 1 unit, and anything else, such as a
                // Chinese character, counts as 2.
                if (mTextCharArray[index++] < 0x80) {
                    length++;//英文字符
                } else {
                    length += 2;//中文字符*2
                }
            }
        }

        //根据length计算出实际需要的站位空格数
        StringBuffer sb = new StringBuffer();
        // Rounds up to the next multiple of 3 strictly above length, then appends one placeholder
        // for every 3 units: ["ab","中"] gives 2+2=4, then 4-1+3=6, so two characters; a total of 6
        // gives 9, so three; a list of empty strings still gives one.
        length = length - length % 3 + 3;
        for (int i = 0; i < length / 3; i++) {
            //补中文的
            sb.append("糕");
        }

        return sb.toString();
    }

    /**
     * @param text 求改文字的长度
     * @return
     */
    public static float getTextViewLength(TextView textView, String text) {
        // textView must not be null; the width is in pixels for the view's current text size and
        // typeface.
        TextPaint paint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        float textLength = paint.measureText(text);
        return textLength;
    }

}
