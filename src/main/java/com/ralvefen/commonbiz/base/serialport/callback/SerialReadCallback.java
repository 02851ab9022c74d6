/*
 * Single-method listener that is handed a ReadMessage when the read path produces one.
 */
package com.ralvefen.commonbiz.base.serialport.callback;

import com.ralvefen.commonbiz.base.serialport.asyncservices.message.ReadMessage;

public interface SerialReadCallback {
    void onReadMessage(ReadMessage readMessage);
}
