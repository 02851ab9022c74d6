package cn.dlc.commonlibrary.okgo.callback;

/**
 * Stand-in for the maker's common library (not served by any registry): the HTTP callback that
 * turns the response body into T with convert(), then reports it on the main thread. A Throwable
 * from convert() is reported to onFailure with its message.
 */
public abstract class MyCallback<T> {

    protected T convert(String response) throws Throwable {
        throw new UnsupportedOperationException("convert");
    }

    /** Runs convert() and reports its result or its failure. */
    public void deliver(String response) {
        T result;
        try {
            result = convert(response);
        } catch (Throwable e) {
            onFailure(e.getMessage(), e);
            return;
        }
        onSuccess(result);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg, Throwable e);
}
