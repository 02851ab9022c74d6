package com.ralvefen.commonbiz.base.callback;

import com.ralvefen.commonbiz.base.exception.DlcSerialPortException;
import com.ralvefen.commonbiz.base.serialport.CmdPack;

/**
 * 串口操作回调
 */
public interface DlcSerivalPortCallback<T> {
    /**
     * 开始发送
     *
     * @param sendCmdPack 发送的指令包
     */
    void onStart(CmdPack sendCmdPack);

    /**
     * 发送指令成功
     *
     * @param result 结果
     */
    void onSuccess(T result);

    /**
     * 发送指令失败
     *
     * @param exception 异常
     */
    void onFailed(DlcSerialPortException exception);
}
