/*
 * Wraps a single time value kept as a string.
 */
package com.ixlevio.bean;

public class TimeBean {

    public String time;
}
