/*
 * Plain settings holder that MqttMgr.init reads once to build its Paho client and
 * MqttConnectOptions. MqttMgr reads it again on every failure for the reconnect flag, the
 * reconnect delay and the client-rebuild flag. The constructor sets the four connection
 * essentials. Every other field keeps its default until a setter changes it, and nothing here
 * validates any value.
 */
package com.ralvefen.commonbiz.base.mqtt.bean;

import android.content.Context;

/**
 * <b>类名称</b>：DlcMqttConnectOptions<br>
 * <b>类描述</b>：mqtt客户端基础信息<br>
 */
public class DlcMqttConnectOptions {
    /**
     * MqttMgr only uses getApplicationContext() of this value, both when building the client and
     * when connecting.
     */
    private Context context;//mqtt上下文
    private String serverUri = "";//mqtt服务器地址
    private String userName = "";//mqtt用户名
    private String passWord = "";//mqtt密码
    /**
     * MqttMgr checks this with TextUtils.isEmpty, so null and "" are treated alike. With an empty
     * id and cleanClient on, each rebuilt client gets a fresh random id.
     */
    private String clientId = "";//mqtt客户端Id，不传则默认随机生成
    /**
     * Passed unchanged to MqttConnectOptions.setConnectionTimeout.
     */
    private int timeOutSeconds = 10;//mqtt连接超时时间，单位秒，默认10s
    private int keepAliveIntervalSeconds = 30;//mqtt连接心跳时间，单位秒，默认30s
    private boolean cleanSession = true;//是否清除会话，默认true
    /**
     * Read only in MqttMgr.mqttFailure, which runs after a failed connect or a lost connection.
     */
    private boolean autoReconnect = true;//是否需要自动重连
    /**
     * Used as the timer delay before each reconnect attempt; with 0 the attempt is scheduled at
     * once.
     */
    private int autoReconnectTimeSeconds = 5;//自动重连间隔，单位秒，默认5s
    /**
     * When true, MqttMgr closes and disconnects the old client and builds a new one before every
     * scheduled reconnect.
     */
    private boolean cleanClient = false;//自动重连之前是否重建client

    /**
     * passWord must not be null, because MqttMgr.init calls toCharArray() on it. All other fields
     * keep their defaults.
     */
    public DlcMqttConnectOptions(Context context, String serverUri, String userName, String passWord) {
        this.context = context;
        this.serverUri = serverUri;
        this.userName = userName;
        this.passWord = passWord;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getServerUri() {
        return serverUri;
    }

    public void setServerUri(String serverUri) {
        this.serverUri = serverUri;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public int getTimeOutSeconds() {
        return timeOutSeconds;
    }

    public void setTimeOutSeconds(int timeOutSeconds) {
        this.timeOutSeconds = timeOutSeconds;
    }

    public int getKeepAliveIntervalSeconds() {
        return keepAliveIntervalSeconds;
    }

    public void setKeepAliveIntervalSeconds(int keepAliveIntervalSeconds) {
        this.keepAliveIntervalSeconds = keepAliveIntervalSeconds;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public boolean isAutoReconnect() {
        return autoReconnect;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    @Override
    public String toString() {
        return "DlcMqttConnectOptions{" +
                "context=" + context +
                ", serverUri='" + serverUri + '\'' +
                ", userName='" + userName + '\'' +
                ", passWord='" + passWord + '\'' +
                ", clientId='" + clientId + '\'' +
                ", timeOutSeconds=" + timeOutSeconds +
                ", keepAliveIntervalSeconds=" + keepAliveIntervalSeconds +
                ", cleanSession=" + cleanSession +
                ", autoReconnect=" + autoReconnect +
                ", autoReconnectTimeSeconds=" + autoReconnectTimeSeconds +
                '}';
    }

    public int getAutoReconnectTimeSeconds() {
        return autoReconnectTimeSeconds;
    }

    public void setAutoReconnectTimeSeconds(int autoReconnectTimeSeconds) {
        this.autoReconnectTimeSeconds = autoReconnectTimeSeconds;
    }

    public boolean isCleanClient() {
        return cleanClient;
    }

    public void setCleanClient(boolean cleanClient) {
        this.cleanClient = cleanClient;
    }
}
