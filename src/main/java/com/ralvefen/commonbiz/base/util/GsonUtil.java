/*
 * Wraps one shared Gson instance behind a lazily created singleton; the Gson is built with HTML
 * escaping turned off, so characters such as <, > and & stay literal in the JSON. The
 * single-object conversions catch every exception, log its stack trace under the "GsonUtil" tag
 * and return a fallback ("" or null), so callers must check the result instead of catching. The
 * two list helpers differ: parseJsonToList decodes each element with its own default Gson and
 * returns null for an empty array, while fromJsonArray lets parse errors propagate and returns an
 * empty list for "[]".
 */
package com.ralvefen.commonbiz.base.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static GsonUtil sInstance;
    private Gson mGSon = null;

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized GsonUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GsonUtil();
        }
        return sInstance;
    }

    private GsonUtil() {//单例
        mGSon = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

    /**
     * 将Object(类实例)转成json字符串
     *
     * @param object
     * @return
     */
    public String parseObjToJsonStr(Object object) {
        if (mGSon == null) {
            mGSon = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
        }

        String json = "";
        try {
            json = mGSon.toJson(object);
        } catch (Exception e) {
            Log.e("GsonUtil", Log.getStackTraceString(e));
        }
        return json;
    }

    /**
     * Returns null without touching Gson when jsonStr is null or empty; malformed JSON or a type
     * mismatch also yields null after logging.
     */
    public <T> T parseJsonStrToObj(String jsonStr, Class<T> clazz) {
        T obj = null;
        if (TextUtils.isEmpty(jsonStr))
            return obj;
        if (mGSon == null) {
            mGSon = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
        }

        try {
            obj = mGSon.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            Log.e("GsonUtil", Log.getStackTraceString(e));
        }
        return obj;
    }

    /**
     * 将Json转成Object(类实例)
     *
     * @param <T>
     * @param json
     * @param clazz
     * @return
     */
    public <T> T parseJsonElementToObj(JsonElement json, Type clazz) {
        if (mGSon == null) {
            mGSon = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
        }

        T obj = null;
        try {
            obj = mGSon.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("GsonUtil", Log.getStackTraceString(e));
        }
        return obj;
    }

    /**
     * Unlike the Class overload, this one has no empty-string check, so the text goes straight to
     * Gson and any exception is logged and turned into null.
     */
    public <T> T parseJsonStrToObj(String json, Type clazz) {
        if (mGSon == null) {
            mGSon = new GsonBuilder()
                    .disableHtmlEscaping()
                    .create();
        }

        T obj = null;
        try {
            obj = mGSon.fromJson(json, clazz);
        } catch (Exception e) {
            Log.e("GsonUtil", Log.getStackTraceString(e));
        }
        return obj;
    }

    /**
     * json must be a JSON array, because getAsJsonArray throws IllegalStateException otherwise,
     * and that exception is not caught here.
     */
    public <T> List<T> parseJsonToList(JsonElement json, Class<T> cls) {

        List<T> list = new ArrayList<T>();
        Gson gson = new Gson();
        for (final JsonElement elem : json.getAsJsonArray()) {
            // Each element is written back to text and parsed again; a failure on any element
            // propagates and the partly built list is lost.
            list.add(gson.fromJson(elem.toString(), cls));
        }
        // An empty array gives null rather than an empty list, so callers must null-check.
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    /**
     * Declares throws Exception because bad JSON or non-array input is not caught here, unlike the
     * single-object methods.
     */
    public <T> List<T> fromJsonArray(String json, Class<T> clazz) throws Exception {
        List<T> lst = new ArrayList<T>();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            lst.add(mGSon.fromJson(elem, clazz));
        }
        return lst;
    }

}
