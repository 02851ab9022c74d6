/*
 * Contract for checking raw received bytes, where size counts the valid bytes, with results
 * reported through a DataPackCallback.
 */
package com.ralvefen.commonbiz.base.serialport.callback;

import com.ralvefen.commonbiz.base.callback.DataPackCallback;

/**
 * 用于验证数据是否正确 和其 他数据回调
 */
public interface BaseDataCallback {
    boolean checkData(byte[] datas, int size, DataPackCallback callback);
}
