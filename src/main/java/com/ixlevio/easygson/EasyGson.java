package com.ixlevio.easygson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import com.ixlevio.base.http.MySimpleConvert;

/** Reads JSON into a type known only at run time, such as a GenericClass. */
public class EasyGson {

    private final Gson gson = MySimpleConvert.getGson();

    public <T> T toObject(String json, Type type) {
        return gson.fromJson(json, plain(type));
    }

    public <T> T toObject(JsonElement json, Type type) {
        return gson.fromJson(json, plain(type));
    }

    /** A GenericClass without type arguments is read as its plain class. */
    private static Type plain(Type type) {
        if (type instanceof GenericClass && ((GenericClass) type).getActualTypeArguments().length == 0) {
            return ((GenericClass) type).getRawType();
        }
        return type;
    }
}
