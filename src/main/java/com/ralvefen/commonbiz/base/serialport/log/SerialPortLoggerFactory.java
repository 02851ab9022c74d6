/*
 * Static logging front end for the serial-port code. After createLogger installs a DlcLogger, each
 * level method forwards its message to that logger with a fixed tag in front. Until then, or after
 * null is installed, every call falls back to BaseLog.print with the bare message. The logger
 * lives in one static field shared by all callers, so it should be installed before the
 * serial-port code starts logging.
 */
package com.ralvefen.commonbiz.base.serialport.log;

import com.ralvefen.commonbiz.base.DlcLogger;
import com.ralvefen.commonbiz.base.util.BaseLog;
import com.ralvefen.commonbiz.base.util.CommonUtil;

public class SerialPortLoggerFactory {
    /**
     * Added only to messages sent to the installed logger, never to fallback output.
     */
    private static final String SERIAL_PORT_LOG_TAG = "SerialPortLogTag:";

    private static DlcLogger mSerialPortLogger;

    public static void createLogger(DlcLogger logger) {
        mSerialPortLogger = logger;
    }

    public static void debug(String msg) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.debug(SERIAL_PORT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }

    public static void info(String msg) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.info(SERIAL_PORT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }

    public static void warn(String msg) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.warn(SERIAL_PORT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }

    /**
     * Passes the throwable twice, as a string from CommonUtil and as the object itself; the
     * fallback prints only msg, so t is not printed there.
     */
    public static void warn(String msg, Throwable t) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.warn(SERIAL_PORT_LOG_TAG + msg, CommonUtil.getThrowableStrRep(t), t);
        } else {
            BaseLog.print(msg);
        }
    }

    public static void error(String msg) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.error(SERIAL_PORT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }

    public static void error(String msg, Throwable t) {
        if (mSerialPortLogger != null) {
            mSerialPortLogger.error(SERIAL_PORT_LOG_TAG + msg, CommonUtil.getThrowableStrRep(t), t);
        } else {
            BaseLog.print(msg);
        }
    }
}
