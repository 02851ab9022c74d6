package com.ixlevio.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The Gson that reads the server's replies. */
public class MySimpleConvert {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }
}
