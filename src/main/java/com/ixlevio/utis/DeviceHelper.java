/*
 * Persists session and settings values in the default preferences store through PrefUtil: the
 * logged-in user as Gson JSON, a customer-service phone, language, two city entries and a
 * third-party account. Most setters remove their key when given null or empty text, and each
 * getter supplies a default when the key is absent. The static mType lives only in memory;
 * saveUserInfo sets it and logout passes it back with a null bean, which clears the stored user.
 */
package com.ixlevio.utis;

import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.ralvefen.commonbiz.base.util.GsonUtil;
import com.ixlevio.bean.LoginBean;

public class DeviceHelper {

    private static int mType;

    public static void saveUserInfo(int type, LoginBean bean) {

        if (bean == null) {
            // A null bean clears the stored user and leaves mType as it was.
            PrefUtil.getDefault().edit().remove("userInfo").apply();
        } else {
            mType = type;

            String json = GsonUtil.getInstance().parseObjToJsonStr(bean);
            PrefUtil.getDefault().edit().putString("userInfo", json).apply();
        }
    }

    public static LoginBean getUserInfo() {
        String json = PrefUtil.getDefault().getString("userInfo", null);

        // When no user is stored or parsing returns null, a placeholder bean is built below.
        // Callers can therefore read getData().getUserinfo() without null checks.
        LoginBean bean = GsonUtil.getInstance().parseJsonStrToObj(json, LoginBean.class);


        if (bean == null) {
            bean = new LoginBean();
            // Code 0 and the placeholder strings mark the not-logged-in state for every user
            // field.
            bean.setCode(0);
            bean.setData(new LoginBean.DataBean());
            bean.getData().setUserinfo(new LoginBean.DataBean.UserinfoBean());
            bean.getData().getUserinfo().setToken( "未登录");
            bean.getData().getUserinfo().setAvatar( "未登录");
            bean.getData().getUserinfo().setNickname( "未登录");
            bean.getData().getUserinfo().setScore( "未登录");
            bean.getData().getUserinfo().setUsername( "未登录");
        }

        return bean;
    }

    public static String getCustomerServerPhone() {
        return PrefUtil.getDefault().getString("customerServerPhone", "");
    }

    public static void saveCustomerServerPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            PrefUtil.getDefault().edit().remove("customerServerPhone").apply();
        } else {
            PrefUtil.getDefault().edit().putString("customerServerPhone", phone).apply();
        }
    }

    public static void logout() {
        saveUserInfo(mType, null);
    }

    public static void saveLanguageName(String languageName) {
        if (TextUtils.isEmpty(languageName)) {
            PrefUtil.getDefault().edit().remove("languageName").apply();
        } else {
            PrefUtil.getDefault().edit().putString("languageName", languageName).apply();
        }
    }

    public static String getLanguageName() {
        // The default language name applies only when no name has been saved.
        return PrefUtil.getDefault().getString("languageName", "简体中文");
    }

    // 存储当前选择的城市
    public static void saveLocationCity(String city) {
        LogPlus.INSTANCE.e("###保存已选择的city->" + city);
        if (TextUtils.isEmpty(city)) {
            PrefUtil.getDefault().edit().remove("saveLocationCity").apply();
        } else {
            // commit writes synchronously here, unlike the apply calls used for the other keys.
            PrefUtil.getDefault().edit().putString("saveLocationCity", city).commit();
        }
    }

    public static String getLocationCity() {
        return PrefUtil.getDefault().getString("saveLocationCity", "");
    }


    // 存储当前选择的城市
    public static void saveLocationCityTow(String city) {
        // Unlike saveLocationCity, empty text is stored as given rather than removed. The "未知"
        // default therefore appears only while the key is missing.
        PrefUtil.getDefault().edit().putString("saveLocationCityTow", city).commit();
    }

    public static String getLocationCityTow() {
        return PrefUtil.getDefault().getString("saveLocationCityTow", "未知");
    }


    // 保存第三方 闭环支付账号
    public static void saveThirdPartyAccount ( String account) {
        if (TextUtils.isEmpty(account)) {
            PrefUtil.getDefault().edit().remove("thirdPartyAccountName").apply();
        } else {
            // The account is committed synchronously, while an empty account is removed
            // asynchronously through apply.
            PrefUtil.getDefault().edit().putString("thirdPartyAccountName", account).commit();
        }
    }

    public static String getThirdPartyAccount() {
        return PrefUtil.getDefault().getString("thirdPartyAccountName", "");
    }


}
