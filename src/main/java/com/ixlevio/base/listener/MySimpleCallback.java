/*
 * Parses a raw response string into the callback's result type in two stages. The body is first
 * read as an ApiEntity envelope whose data stays untyped JSON, and a non-success code becomes an
 * ApiException. Only then is data parsed into T, the type argument the concrete subclass gives
 * MyCallback. A parse failure in either stage surfaces as HttpJsonFormatException.
 */
package com.ixlevio.base.listener;

import cn.dlc.commonlibrary.okgo.callback.MyCallback;
import cn.dlc.commonlibrary.okgo.exception.ApiException;

import com.google.gson.JsonElement;
import com.ixlevio.base.other.ApiEntity;
import com.ixlevio.easygson.EasyGson;
import com.ixlevio.easygson.GenericClass;
import com.ixlevio.utis.LogPlus;

public abstract class MySimpleCallback<T> extends MyCallback<T> {

    /**
     * One parser, held statically and reused by every convert call.
     */
    private static final EasyGson easyGson = new EasyGson();

    /**
     * 构造{@link ApiEntity<T>}
     * 这里提前知道了{@link ApiEntity}的类型{@link ApiEntity<T>}
     * 但是{@link ApiEntity}的的类型参数T是在运行时才知道的，只有运行时才能获取其泛型参数
     * 因此这里只能通过{@link GenericClass#getGeneric(int)}来获取未知类型的T
     * 然后才可以 {@linkplain EasyGson#toObject(JsonElement, java.lang.reflect.Type)} 解析，并返回包含类型参数T的 {@link ApiEntity<T>}
     */
    @Override
    protected T convert(String response) throws Throwable {


        GenericClass gc = GenericClass.create(ApiEntity.class, JsonElement.class);
        /**
         * 首先校验 外层结构是否正确，有可能返回的不是Json结构或者不是该有的Json格式。
         */
        ApiEntity<JsonElement> apiEntity;
        try {
            apiEntity = easyGson.toObject(response, gc);
        } catch (Exception e) {
            throw new HttpJsonFormatException("json format Exception");
        }
        // Only code 1 passes; a missing code is reported as -1, e.g. code 0 with msg "x" throws
        // ApiException("x", 0).
        if (apiEntity.code == null || apiEntity.code != 1) {
            /**
             * 这个交给使用者进行过滤，使用者需要获取msg
             */
            throw new ApiException(apiEntity.msg, apiEntity.code == null ? -1 : apiEntity.code);
        }
        /**
         * 获取{@link MyCallback}第0个泛型参数的Type，
         *     类型就确定了，再用它解析"data"字段
         *
         */
        try {
            JsonElement data = apiEntity.data;

            // T is read from the runtime subclass's declaration, so the subclass must fix T, e.g.
            // an anonymous MySimpleCallback<FriendApplyBean>.
            GenericClass generic = GenericClass.create(getClass());
            generic = generic.getLayer(MyCallback.class);
            generic = generic.getGeneric(0);
            return easyGson.toObject(data, generic);
        } catch (Exception e) {
            LogPlus.INSTANCE.e(e.getMessage());
            throw new HttpJsonFormatException("json format Exception");
        }
    }
}
