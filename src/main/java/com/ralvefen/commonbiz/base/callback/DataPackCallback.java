package com.ralvefen.commonbiz.base.callback;

import com.ralvefen.commonbiz.base.serialport.DataPack;

/**
 * Data类型回调接口
 */
public interface DataPackCallback {
    /**
     * 设置响应数据Data
     *
     * @param dataPack 响应数据Data
     */
    void setDataPack(DataPack dataPack);
}
