/*
 * Holds one command to write to the serial port, with the replies to wait for and its two timings;
 * there are no setters, so the fields keep what the constructor was given.
 */
package com.ralvefen.commonbiz.base.serialport;

import com.ralvefen.commonbiz.base.serialport.utils.ByteUtil;

import java.util.List;

/**
 * 发送的指令包
 */
public class CmdPack {
    /**
     * 目标设备地址
     */
    private int destinationAddress;
    /**
     * 写入串口的数据
     */
    private byte[] sendData;
    /**
     * 应答的指令，收到最后一条即完成；为空则不等待应答
     */
    private List<byte[]> checkCommand;
    /**
     * 写入后等待应答的超时时间，单位毫秒
     */
    private long sendOutTime;
    /**
     * 轮到该指令后延迟写入的时间，单位毫秒
     */
    private long sendWaitTime;

    /**
     * The array and the list are stored by reference, so later changes the caller makes to them
     * show through the getters.
     */
    public CmdPack(int destinationAddress, byte[] sendData, List<byte[]> checkCommand, long sendOutTime, long sendWaitTime) {
        this.destinationAddress = destinationAddress;
        this.sendData = sendData;
        this.checkCommand = checkCommand;
        this.sendOutTime = sendOutTime;
        this.sendWaitTime = sendWaitTime;
    }

    public int getDestinationAddress() {
        return destinationAddress;
    }

    public byte[] getSendData() {
        return sendData;
    }

    public List<byte[]> getCheckCommand() {
        return checkCommand;
    }

    public long getSendOutTime() {
        return sendOutTime;
    }

    public long getSendWaitTime() {
        return sendWaitTime;
    }

    @Override
    public String toString() {
        // Only the address and the data are printed, with the data as uppercase hex; a null
        // sendData prints as an empty string through ByteUtil.
        return "CmdPack{destinationAddress=" + destinationAddress + ", sendData=" + ByteUtil.bytes2HexStr(sendData) + '}';
    }
}
