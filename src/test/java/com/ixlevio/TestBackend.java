package com.ixlevio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;
import backend.User;

import com.ixlevio.base.http.MySimpleConvert;
import com.ixlevio.bean.LoginBean;
import com.ixlevio.utis.DeviceHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Runs the stand-in backend on a free port for one test and points the app's settings at it
 * (server address, device location).
 */
public class TestBackend extends ExternalResource {

    public static final String LOCATION = "22.5431,114.0579,深圳市,福田区市民中心";

    public Backend backend;

    @Override
    protected void before() throws Throwable {
        backend = Backend.start(0);
        System.setProperty("ixlevio.api", backend.url());
        System.setProperty("amap.location", LOCATION);
    }

    @Override
    protected void after() {
        // the app's calls still under way end here, not in the next test
        settle();
        backend.stop();
    }

    /** Runs the main looper until the app's calls under way have all been answered. */
    public static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(MainHttp.get(), "mClient");
        long end = System.currentTimeMillis() + 5_000;
        while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the phone in on the backend and stores it in the app as LoginActivity does. */
    public User loginAs(String mobile) {
        User user = backend.users.login(mobile, "");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("data", Collections.singletonMap("userinfo", user.userinfo()));
        String json = MySimpleConvert.getGson().toJson(reply);
        DeviceHelper.saveUserInfo(1, MySimpleConvert.getGson().fromJson(json, LoginBean.class));
        return user;
    }

    /** Runs the main looper until the condition holds (the app's HTTP answers come on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }
}
