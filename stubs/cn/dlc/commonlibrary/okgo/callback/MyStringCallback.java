package cn.dlc.commonlibrary.okgo.callback;

/**
 * Stand-in for the maker's common library (not served by any registry): hands the raw response
 * body to onSuccess, whatever code its envelope holds.
 */
public abstract class MyStringCallback extends MyCallback<String> {

    @Override
    protected String convert(String response) {
        return response;
    }
}
