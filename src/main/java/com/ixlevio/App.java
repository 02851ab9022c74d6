/*
 * Keeps the running application in a static field once onCreate runs, initialises preferences,
 * toasts, debug-level logging and the app language there, and builds one shared video proxy cache
 * the first time it is asked for.
 */
package com.ixlevio;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixlevio.utis.DeviceHelper;
import com.ixlevio.utis.LanguageUtil;
import com.ixlevio.utis.LogPlus;
import com.ixlevio.utis.ToastUtils;

/** The application: sets up what the screens rely on before any of them starts. */
public class App extends Application {

    /**
     * Null until onCreate assigns it, so both static getters return null if called before the
     * application is created.
     */
    private static App sInstance;

    private HttpProxyCacheServer mCacheProxy;

    public static Context getAppContext() {
        return sInstance;
    }

    public static App getAppInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        PrefUtil.init(this);
        ToastUtils.init(this);
        LogPlus.INSTANCE.init("ixlevio", Log.DEBUG);
        // Runs after the three init calls, so anything they set up is ready when the language is
        // applied.
        LanguageUtil.changeLanguage(DeviceHelper.getLanguageName(), this);
    }

    /** The video cache that FirstPageFragment plays through. */
    public synchronized HttpProxyCacheServer getCacheProxy() {
        // Built on the first call only; the method is synchronized so concurrent first callers all
        // get the same server.
        if (mCacheProxy == null) {
            mCacheProxy = new HttpProxyCacheServer(this);
        }
        return mCacheProxy;
    }
}
