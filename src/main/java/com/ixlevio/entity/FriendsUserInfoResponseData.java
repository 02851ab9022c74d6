package com.ixlevio.entity;

import java.util.Objects;

/**
 * A user as the friend search shows it (getFriendsUser, getAddedStatusFriendsList, addFriend).
 * Two rows are the same user when their mobile numbers are equal, spaces aside: the screen
 * matches its contact rows ("138 0000 1111") to the server's rows ("13800001111") by it.
 */
public class FriendsUserInfoResponseData {

    /**
     * id : 7
     * nickname : 小明
     * mobile : 13800000001
     * avatar : /uploads/a.png
     * is_add : 1
     */

    private int id;
    private String nickname;
    private String mobile;
    private String avatar;
    private int is_add;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FriendsUserInfoResponseData && Objects.equals(number(), ((FriendsUserInfoResponseData) o).number());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(number());
    }

    private String number() {
        return mobile == null ? null : mobile.replace(" ", "");
    }
}
