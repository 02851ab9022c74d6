/*
 * Adds to data validation a hook for passing unsolicited received commands upward.
 */
package com.ralvefen.commonbiz.base.serialport.callback;

public interface AsyncDataCallback extends BaseDataCallback {
    /**
     * 主动向上传递数据
     */
    void onActivelyReceivedCommand(byte[] buffer, byte[] cmdBuf, byte[] typeBuf);

}
