/*
 * Turns a throwable's printed stack trace, causes included, into one string.
 */
package com.ralvefen.commonbiz.base.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CommonUtil {

    /**
     * 异常的堆栈信息转为字符串
     */
    public static String getThrowableStrRep(Throwable t) {
        StringWriter writer = new StringWriter();
        // printStackTrace writes into the StringWriter, so nothing goes to standard error.
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
