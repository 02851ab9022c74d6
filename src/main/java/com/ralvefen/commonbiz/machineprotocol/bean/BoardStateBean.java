/*
 * Mutable holder for one board status report: the lighting and compressor outputs, temperature,
 * device address, status, device type and fault code, with their text forms. toString prints every
 * field with Chinese labels so the object can be logged in one line.
 */
package com.ralvefen.commonbiz.machineprotocol.bean;

/**
 * 板子各个状态
 */
public class BoardStateBean {

    private boolean lighting;//是否照明输出
    private boolean compressor;//是否压缩机输出
    /**
     * Kept as text and defaults to "0", so the getter and toString return a value before any
     * reading is set.
     */
    private String temperature = "0";//温度(℃)

    private int targetAddr;//设备实际地址
    private int status;//设备状态
    private int deviceType = 0;//设备类型
    /**
     * Defaults to an empty string rather than null, so toString prints nothing here until a name
     * is set.
     */
    private String deviceTypeName = "";//设备类型转成文案
    /**
     * Defaults to 0 until setErrorCode is called; the explanation text is stored separately and is
     * not derived from this value.
     */
    private int errorCode = 0;//故障码
    private String errorCodeExplain = "";

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLighting() {
        return lighting;
    }

    public void setLighting(boolean lighting) {
        this.lighting = lighting;
    }

    public boolean isCompressor() {
        return compressor;
    }

    public void setCompressor(boolean compressor) {
        this.compressor = compressor;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getTargetAddr() {
        return targetAddr;
    }

    public void setTargetAddr(int targetAddr) {
        this.targetAddr = targetAddr;
    }

    /**
     * Builds one log line with all nine fields, each labelled in Chinese, and quotes the string
     * fields.
     */
    @Override
    public String toString() {
        return "BoardStateBean{" +
                "是否照明输出=" + lighting +
                ", 是否压缩机输出=" + compressor +
                ", 温度='" + temperature + '\'' +
                ", 设备实际地址=" + targetAddr +
                ", 设备状态=" + status +
                ", 设备类型=" + deviceType +
                ", 设备类型说明='" + deviceTypeName + '\'' +
                ", 故障码=" + errorCode +
                ", 故障码说明='" + errorCodeExplain + '\'' +
                '}';
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getErrorCodeExplain() {
        return errorCodeExplain;
    }

    public void setErrorCodeExplain(String errorCodeExplain) {
        this.errorCodeExplain = errorCodeExplain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
