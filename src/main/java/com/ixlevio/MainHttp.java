package com.ixlevio;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.callback.MyStringCallback;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.base.other.ApiEntity;
import com.ixlevio.bean.LoginBean;
import com.ixlevio.utis.DeviceHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's calls to its server. Every call is a form POST to a path of Urls.getBaseUrl(), with
 * the logged-in user's token. Callback calls hand the raw body to onSuccess, whatever its code,
 * and transport errors to onFailure, both on the main thread. Rx calls are cold: each
 * subscription sends the request, emits the envelope's data as T, and fails with the server's
 * msg when its code is not 1.
 */
public class MainHttp {

    private static final Type ENVELOPE = new TypeToken<ApiEntity<JsonElement>>() {
    }.getType();

    private static MainHttp sInstance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = MySimpleConvert.getGson();

    public static synchronized MainHttp get() {
        if (sInstance == null) {
            sInstance = new MainHttp();
        }
        return sInstance;
    }

    /* ---------------- log in ---------------- */

    public void getCode(String mobile, String business, String type, MyStringCallback callback) {
        post("/api/sms/send", callback, "mobile", mobile, "event", business, "type", type);
    }

    public void telephonelogin(String mobile, String smsCode, String inviteCode, String deviceType, MyStringCallback callback) {
        post("/api/user/mobilelogin", callback, "mobile", mobile, "captcha", smsCode, "invite_code", inviteCode, "device_type", deviceType);
    }

    /* ---------------- documents ---------------- */

    public void getInfo(String key, MyStringCallback callback) {
        post("/api/common/info", callback, "key", key);
    }

    /* ---------------- transport ---------------- */

    private void post(String path, MyCallback<?> callback, Object... params) {
        mClient.newCall(request(path, params)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mMainHandler.post(() -> callback.onFailure("网络错误:" + e.getMessage(), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    IOException e = new IOException("HTTP " + response.code());
                    mMainHandler.post(() -> callback.onFailure(e.getMessage(), e));
                    return;
                }
                mMainHandler.post(() -> callback.deliver(body));
            }
        });
    }

    /** The envelope's data as T; a code other than 1 fails with the server's msg. */
    private <T> Observable<T> rx(Type type, String path, Object... params) {
        return Observable.fromCallable(() -> {
            ApiEntity<JsonElement> entity = mGson.fromJson(execute(path, params), ENVELOPE);
            if (entity.code == null || entity.code != 1) {
                throw new ApiException(entity.msg, entity.code == null ? -1 : entity.code);
            }
            JsonElement data = entity.data;
            if (data == null || data.isJsonNull()) {
                // RxJava emits no null: a reply without data is an empty list or object.
                boolean list = Collection.class.isAssignableFrom(TypeToken.get(type).getRawType());
                data = list ? new JsonArray() : new JsonObject();
            }
            return mGson.fromJson(data, type);
        });
    }

    /** The whole reply as T, for replies that are not the app's envelope. */
    private <T> Observable<T> rxWhole(Type type, String path, Object... params) {
        return Observable.fromCallable(() -> mGson.fromJson(execute(path, params), type));
    }

    private String execute(String path, Object... params) throws IOException {
        try (Response response = mClient.newCall(request(path, params)).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private Request request(String path, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        LoginBean user = DeviceHelper.getUserInfo();
        if (user.getCode() == 1) {
            form.add("token", user.getData().getUserinfo().getToken());
        }
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                form.add(String.valueOf(params[i]), String.valueOf(params[i + 1]));
            }
        }
        return new Request.Builder().url(Urls.getFullUrl(path)).post(form.build()).build();
    }
}
