package com.ixlevio.utis;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Runs an action once on the main thread after a delay.
 */
public class RxTimer {

    public void timer(long milliseconds, RxAction action) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action::action);
    }

    public interface RxAction {
        void action(long number);
    }
}
