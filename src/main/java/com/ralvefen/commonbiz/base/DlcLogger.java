/*
 * Abstract logging contract with debug, info, warn and error levels, where warn and error can also
 * take a tag and a throwable.
 */
package com.ralvefen.commonbiz.base;

/**
 * DLC日志接口
 */
public abstract class DlcLogger {
    public abstract void debug(String msg);

    public abstract void info(String msg);

    public abstract void warn(String msg);

    public abstract void warn(String tag, String msg, Throwable e);

    public abstract void error(String msg);

    public abstract void error(String tag, String msg, Throwable e);
}
