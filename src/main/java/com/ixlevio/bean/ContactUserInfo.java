/*
 * Holds one contact's name and number, both final, so they stay as passed to the constructor.
 */
package com.ixlevio.bean;

/**
 * 通讯录联系人：姓名和电话
 */
public class ContactUserInfo {

    private final String name;
    private final String number;

    public ContactUserInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
