/*
 * Formats byte arrays as hex text, as CmdPack.toString uses it.
 */
package com.ralvefen.commonbiz.base.serialport.utils;

public class ByteUtil {

    /**
     * 字节数组转十六进制字符串（大写，无分隔），null为空字符串
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF maps a negative byte into 0–255, so -1 prints as FF and not as a
            // sign-extended value.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
