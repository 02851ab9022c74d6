/*
 * Runs one-shot delayed callbacks through RxJava timers. A process-wide singleton, created on the
 * first getInstance call through the holder class, starts a dedicated HandlerThread and builds a
 * scheduler on its Looper. Each delayRx call subscribes a timer on that scheduler and tracks its
 * Disposable in one shared CompositeDisposable until the timer ends.
 */
package com.ralvefen.commonbiz.base.util;

import android.os.HandlerThread;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxUtil {

    private Scheduler mSendScheduler;
    private HandlerThread mWriteThread;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The JVM initializes the holder class, and with it the instance, only on the first
     * getInstance call, which makes creation lazy and thread-safe without locks.
     */
    private static class SingletonHolder {
        private static final RxUtil INSTANCE = new RxUtil();
    }

    public static final RxUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RxUtil() {

        if (mWriteThread == null)
            mWriteThread = new HandlerThread("async-rx-util-thread");
        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that is not alive and the scheduler could not be built.
        mWriteThread.start();
        if (mSendScheduler == null) {
            mSendScheduler = AndroidSchedulers.from(mWriteThread.getLooper());
        }
    }

    /**
     * 计时订阅（毫秒值）
     *
     * @param milliseconds
     * @param delayCallback
     */
    public void delayMillisecondsRx(long milliseconds, final DelayCallback delayCallback) {
        delayRx(milliseconds, TimeUnit.MILLISECONDS, delayCallback);
    }

    /**
     * 普通倒计时
     * @param timeInterval 时间差值
     * @param timeUnit 类似 TimeUnit.MILLISECONDS
     * @param delayCallback 回调
     */
    public void delayRx(long timeInterval, TimeUnit timeUnit, final DelayCallback delayCallback) {
        // subscribeOn only moves the subscription onto the handler thread, while Observable.timer
        // emits on its own default scheduler, so DelayCallback.onComplete runs on a background
        // thread, not the main thread.
        Observable.timer(timeInterval, timeUnit).subscribeOn(mSendScheduler).subscribe(new Observer<Long>() {
            private Disposable mDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                // Disposables are added here and removed once the timer completes or fails.
                mDisposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {
                // On error the callback is not invoked; only the tracking entry is dropped.
                compositeDisposable.delete(mDisposable);
            }

            @Override
            public void onComplete() {
                // delete removes the finished Disposable from the set without disposing it again,
                // unlike remove.
                compositeDisposable.delete(mDisposable);
                if (delayCallback != null) {
                    delayCallback.onComplete();
                }
            }
        });
    }

    /**
     * onComplete fires once when the delay has elapsed; a null callback is accepted and skipped.
     */
    public interface DelayCallback {
        void onComplete();
    }


}
