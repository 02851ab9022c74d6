package cn.dlc.commonlibrary.okgo.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the maker's common library (not served by any registry): an RxJava observer that
 * reports each item to onSuccess and an error to onFailure with its message.
 */
public abstract class OkObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String message, Throwable e);
}
