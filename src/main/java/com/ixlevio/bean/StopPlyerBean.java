/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.ixlevio.bean;

public class StopPlyerBean {

}
