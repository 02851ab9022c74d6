/*
 * Appointment submission entry with garbage type, type id and tag.
 */
package com.ixlevio.bean;

public class AppointcommitDataBean {

    public String garbage_type;
    public int type_id;
    public String tag;

}
