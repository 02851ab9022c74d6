/*
 * Narrows the common callback to DataPack results, which ReadMessageEvent passes on success.
 */
package com.ralvefen.commonbiz.base.serialport.callback;

import com.ralvefen.commonbiz.base.callback.CommonCallback;
import com.ralvefen.commonbiz.base.serialport.DataPack;

public interface SendResultCallback extends CommonCallback<DataPack> {
}
