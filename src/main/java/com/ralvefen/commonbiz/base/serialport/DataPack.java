/*
 * Carries one pack cut from the serial input: the whole bytes plus the command and type parts used
 * for matching replies and heartbeats.
 */
package com.ralvefen.commonbiz.base.serialport;

/**
 * 从串口读到的一包数据，由BaseDataCallback.checkData切分得到
 */
public class DataPack {
    /**
     * 整包数据
     */
    private byte[] data;
    /**
     * 指令，用于匹配发送指令的应答和识别心跳
     */
    private byte[] command;
    /**
     * 数据类型
     */
    private byte[] type;
    /**
     * 应答所属指令的目标设备地址
     */
    private int destinationAddress;

    /**
     * The address is not a constructor argument, so it stays 0 until setDestinationAddress is
     * called.
     */
    public DataPack(byte[] data, byte[] command, byte[] type) {
        this.data = data;
        this.command = command;
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getCommand() {
        return command;
    }

    public byte[] getType() {
        return type;
    }

    public int getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(int destinationAddress) {
        this.destinationAddress = destinationAddress;
    }
}
