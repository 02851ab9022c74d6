/*
 * Pairs a read outcome code with the pack it concerns, in the form the read thread posts to its
 * SerialReadCallback.
 */
package com.ralvefen.commonbiz.base.serialport.asyncservices.message;

import com.ralvefen.commonbiz.base.serialport.DataPack;
import com.ralvefen.commonbiz.base.serialport.asyncservices.ReadType;

/**
 * 读取线程交给AsyncServicesProxy的消息
 */
public class ReadMessage {
    @ReadType
    private int readType;
    /**
     * Null when the read thread posts CheckSendData from an idle pass with no bytes waiting.
     */
    private DataPack dataPack;

    public ReadMessage(@ReadType int readType, DataPack dataPack) {
        this.readType = readType;
        this.dataPack = dataPack;
    }

    public int getReadType() {
        return readType;
    }

    public DataPack getDataPack() {
        return dataPack;
    }
}
