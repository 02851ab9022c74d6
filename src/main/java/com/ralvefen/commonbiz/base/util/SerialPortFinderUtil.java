/*
 * Returns the serial port device paths reported by SerialPortFinder on this device.
 */
package com.ralvefen.commonbiz.base.util;

import android.serialport.SerialPortFinder;

public class SerialPortFinderUtil {

    public static String[] getSerialPortFinder(){
        SerialPortFinder serialPortFinder = new SerialPortFinder();
        //设备
        return serialPortFinder.getAllDevicesPath();
    }

}
