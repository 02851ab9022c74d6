/*
 * Holds one command as a plain mutable record: the packet to send, the callback to notify about
 * it, a key string and a long time value. All four are set in the constructor and can be replaced
 * through setters.
 */
package com.ralvefen.commonbiz.base.serialport.bean;

import com.ralvefen.commonbiz.base.serialport.CmdPack;
import com.ralvefen.commonbiz.base.serialport.callback.SendResultCallback;

/**
 * 指令对象
 */
public class CmdBean {
    private CmdPack cmdPack;
    private SendResultCallback sendResultCallback;
    /**
     * Stored exactly as given, with no null check or uniqueness check here.
     */
    private String key;
    /**
     * Stored as given; this class never reads a clock or interprets the value.
     */
    private long time;


    public CmdBean(CmdPack cmdPack, SendResultCallback sendResultCallback, String key, long time) {
        this.cmdPack = cmdPack;
        this.sendResultCallback = sendResultCallback;
        this.time = time;
        this.key = key;
    }

    public CmdPack getCmdPack() {
        return cmdPack;
    }

    public void setCmdPack(CmdPack cmdPack) {
        this.cmdPack = cmdPack;
    }

    public SendResultCallback getSendResultCallback() {
        return sendResultCallback;
    }

    public void setSendResultCallback(SendResultCallback sendResultCallback) {
        this.sendResultCallback = sendResultCallback;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
