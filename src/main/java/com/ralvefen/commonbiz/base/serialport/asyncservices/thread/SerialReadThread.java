/*
 * Polls a buffered serial input on its own thread and gathers bytes into a fixed 1024-byte buffer
 * until the data callback accepts them, turning each pass into a ReadMessage for the read
 * callback. With bytes waiting it appends them after the bytes kept from earlier passes; with none
 * it posts a time-out check and sleeps 10 ms. The loop runs until close clears isRun or a read
 * throws.
 */
package com.ralvefen.commonbiz.base.serialport.asyncservices.thread;

import android.os.SystemClock;

import com.ralvefen.commonbiz.base.serialport.DataPack;
import com.ralvefen.commonbiz.base.serialport.asyncservices.ReadType;
import com.ralvefen.commonbiz.base.serialport.asyncservices.message.ReadMessage;
import com.ralvefen.commonbiz.base.serialport.callback.AsyncDataCallback;
import com.ralvefen.commonbiz.base.serialport.callback.BaseDataCallback;
import com.ralvefen.commonbiz.base.serialport.callback.SerialReadCallback;
import com.ralvefen.commonbiz.base.serialport.log.SerialPortLoggerFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 串口读取线程
 * <p>
 * Collects the bytes read until baseDataCallback.checkData accepts them and cuts them into data
 * packs. A pack whose command is a heartbeat command only asks the proxy to check the time-out of
 * the command in flight, as every idle pass does; any other pack is handed on as read data.
 */
public class SerialReadThread extends Thread {
    private static final int BUFFER_SIZE = 1024;

    private boolean isActivelyReceivedCommand;
    private List<byte[]> mHeartCommand;
    private BufferedInputStream mInputStream;
    private BaseDataCallback mBaseDataCallback;
    private SerialReadCallback mSerialReadCallback;
    private byte[] mBuffer = new byte[BUFFER_SIZE];
    /**
     * Count of valid bytes at the start of mBuffer; it grows across passes while checkData returns
     * false, so a pack split over two reads is joined again.
     */
    private int mSize = 0;
    /**
     * Volatile so a close called from another thread is seen by the loop on its next check.
     */
    private volatile boolean isRun = true;

    public SerialReadThread(boolean isActivelyReceivedCommand, List<byte[]> heartCommand, BufferedInputStream inputStream,
                            BaseDataCallback baseDataCallback, SerialReadCallback serialReadCallback) {
        super("serial-read-thread");
        this.isActivelyReceivedCommand = isActivelyReceivedCommand;
        this.mHeartCommand = heartCommand;
        this.mInputStream = inputStream;
        this.mBaseDataCallback = baseDataCallback;
        this.mSerialReadCallback = serialReadCallback;
    }

    @Override
    public void run() {
        while (isRun) {
            try {
                if (mInputStream.available() > 0) {
                    //缓存满了仍切不出数据包，丢弃重新接收
                    if (mSize == BUFFER_SIZE)
                        mSize = 0;
                    // Reads at most the free space, so the buffer never overflows; with 1000 bytes
                    // kept, at most 24 more are read.
                    mSize += mInputStream.read(mBuffer, mSize, BUFFER_SIZE - mSize);
                    // checkData gets the buffer and the valid length plus onDataPack for each pack
                    // it cuts; returning true drops everything kept, so the next read starts at
                    // offset 0.
                    if (mBaseDataCallback.checkData(mBuffer, mSize, this::onDataPack))
                        mSize = 0;
                } else {
                    // With nothing to read, a CheckSendData with no pack is posted on every pass,
                    // so time-outs are still checked while the device is silent.
                    mSerialReadCallback.onReadMessage(new ReadMessage(ReadType.CheckSendData, null));
                    SystemClock.sleep(10);
                }
            } catch (IOException e) {
                // close clears isRun before it interrupts, so an error thrown after closing is not
                // logged; in both cases the thread ends.
                if (isRun)
                    SerialPortLoggerFactory.error("读取串口数据失败", e);
                return;
            }
        }
    }

    /**
     * Passed to checkData as the callback for each pack it cuts.
     */
    private void onDataPack(DataPack dataPack) {
        if (isHeartCommand(dataPack.getCommand())) {
            mSerialReadCallback.onReadMessage(new ReadMessage(ReadType.CheckSendData, dataPack));
            return;
        }
        // Active reception reaches the callback only when it is an AsyncDataCallback; the pack is
        // still posted as ReadDataSuccess afterwards in both cases.
        if (isActivelyReceivedCommand && mBaseDataCallback instanceof AsyncDataCallback) {
            ((AsyncDataCallback) mBaseDataCallback).onActivelyReceivedCommand(dataPack.getData(), dataPack.getCommand(), dataPack.getType());
        }
        mSerialReadCallback.onReadMessage(new ReadMessage(ReadType.ReadDataSuccess, dataPack));
    }

    /**
     * Compares contents with Arrays.equals, because equals on byte arrays compares identity; a
     * null heartbeat list matches nothing.
     */
    private boolean isHeartCommand(byte[] command) {
        if (mHeartCommand != null) {
            for (byte[] heart : mHeartCommand) {
                if (Arrays.equals(heart, command))
                    return true;
            }
        }
        return false;
    }

    /**
     * 停止读取
     */
    public void close() {
        isRun = false;
        // The flag is set before the interrupt, so a read error that the interrupt causes is not
        // logged.
        interrupt();
    }
}
