package com.ralvefen.commonbiz.base.exception;

/**
 * Api异常Code
 */
public interface ApiExceptionCode {
    /**
     * Mqtt服务未初始化异常
     */
    String MQTT_NOT_INIT_ERROR = "mqtt_not_init_error";
    /**
     * Mqtt异常
     */
    String MQTT_ERROR = "mqtt_error";
    /**
     * 串口读取超时
     */
    String SERIAL_PORT_READ_OUT_TIME_ERROR = "read_out_time_error";
    /**
     * 串口异常
     */
    String SERIAL_PORT_ERROR = "serial_port_error";
    /**
     * 售卖机AA代理模块异常
     */
    String VENDING_MACHINE_AA_PROXY_ERROR = "vending_machine_aa_proxy_error";
    /**
     * 售卖机3BB3代理模块异常
     */
    String VENDING_MACHINE_3BB3_PROXY_ERROR = "vending_machine_3bb3_proxy_error";
    /**
     * 生鲜柜异常
     */
    String FRESH_MACHINE_ERROR = "fresh_machine_error";
    /**
     * 垃圾回收箱异常
     */
    String GARBAGE_RECYCLE_BOX_ERROR = "garbage_recycle_box_error";
}
