/*
 * Observer that ignores both results and failures unless a subclass overrides onSuccess or
 * onFailure.
 */
package com.ixlevio.base.listener;

import cn.dlc.commonlibrary.okgo.rx.OkObserver;

public class MySimpleRxCallBack<T> extends OkObserver<T> {
    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFailure(String message, Throwable e) {

    }
}
