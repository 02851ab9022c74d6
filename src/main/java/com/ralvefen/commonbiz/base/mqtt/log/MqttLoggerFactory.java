package com.ralvefen.commonbiz.base.mqtt.log;

import com.ralvefen.commonbiz.base.DlcLogger;
import com.ralvefen.commonbiz.base.util.BaseLog;

/**
 * Static logging front end of the MQTT manager; until createLogger is called, messages go to
 * BaseLog.print.
 */
public class MqttLoggerFactory {
    private static final String MQTT_LOG_TAG = "MqttLogTag:";

    private static DlcLogger mMqttLogger;

    public static void createLogger(DlcLogger logger) {
        mMqttLogger = logger;
    }

    public static void info(String msg) {
        if (mMqttLogger != null) {
            mMqttLogger.info(MQTT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }

    public static void error(String msg) {
        if (mMqttLogger != null) {
            mMqttLogger.error(MQTT_LOG_TAG + msg);
        } else {
            BaseLog.print(msg);
        }
    }
}
