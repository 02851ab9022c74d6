/*
 * Holds a single account value in the field accout.
 */
package com.ixlevio.bean;

public class AwardAccountBean {

    public String accout;
}
