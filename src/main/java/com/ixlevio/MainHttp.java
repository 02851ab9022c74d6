/*
 * Sends every server request through one shared OkHttp client, Gson and main-thread Handler held
 * by the single instance from get(). Each public method names a path and passes alternating
 * name/value arguments to one of three helpers. post enqueues the call and reports back on the
 * main thread. rx and rxWhole wrap a blocking execute in a cold Observable, so the request is sent
 * once per subscription. Whichever path is taken, request builds the form body, adding the stored
 * token first and then the pairs.
 */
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
import com.ixlevio.bean.MessageCenterBen;
import com.ixlevio.entity.AreaResponseData;
import com.ixlevio.entity.BaseResponse;
import com.ixlevio.entity.CreditDataResponseData;
import com.ixlevio.entity.FriendsUserInfoResponseData;
import com.ixlevio.entity.MakeOrderResponseData;
import com.ixlevio.entity.MallGoodsDetailResponseData;
import com.ixlevio.entity.MessageListResponseData;
import com.ixlevio.entity.NearbyDevicesResponseData;
import com.ixlevio.entity.OrdersResponseData;
import com.ixlevio.entity.RecycleCategoryResponseData;
import com.ixlevio.entity.SearchHistoryResponseData;
import com.ixlevio.entity.SearchResultResponseData;
import com.ixlevio.entity.SubmitVIPOrderResponseData;
import com.ixlevio.entity.ThirdAccountBindResponseData;
import com.ixlevio.entity.ThirdPartyWechatUserInfo;
import com.ixlevio.entity.WechatPayParamsResponseData;
import com.ixlevio.entity.WechatTokenResponse;
import com.ixlevio.utis.DeviceHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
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

    /**
     * Parses the reply with data kept as a raw JsonElement, so rx can check code and msg before
     * converting data to the caller's type.
     */
    private static final Type ENVELOPE = new TypeToken<ApiEntity<JsonElement>>() {
    }.getType();

    /**
     * Created lazily by get(); every call made through this class shares its client, handler and
     * Gson.
     */
    private static MainHttp sInstance;

    /**
     * Connect timeout 15 s, read timeout 30 s; both the enqueued callback calls and the blocking
     * Rx calls go through this one client.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper; OkHttp runs the callbacks on its own threads, so each result is
     * re-posted here before the caller's callback sees it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same Gson parses the envelope, the data inside it, and the whole replies read by
     * rxWhole.
     */
    private final Gson mGson = MySimpleConvert.getGson();

    /**
     * synchronized so two threads calling get() for the first time cannot build two instances.
     */
    public static synchronized MainHttp get() {
        if (sInstance == null) {
            sInstance = new MainHttp();
        }
        return sInstance;
    }

    /* ---------------- log in ---------------- */

    public void getCode(String mobile, String business, String type, MyStringCallback callback) {
        // Arguments go as alternating names and values; the business argument is sent under the
        // name event.
        post("/api/sms/send", callback, "mobile", mobile, "event", business, "type", type);
    }

    public void telephonelogin(String mobile, String smsCode, String inviteCode, String deviceType, MyStringCallback callback) {
        // smsCode is sent as captcha; a null inviteCode or deviceType is left out of the form,
        // because request skips pairs whose value is null.
        post("/api/user/mobilelogin", callback, "mobile", mobile, "captcha", smsCode, "invite_code", inviteCode, "device_type", deviceType);
    }

    public void QrcoeLogin(String type, String qrcode, MyStringCallback callback) {
        post("/api/user/qrcodelogin", callback, "type", type, "qrcode", qrcode);
    }

    /* ---------------- profile, wallet, points, credit ---------------- */

    public void getPersonalInfo(MyStringCallback callback) {
        post("/api/user/info", callback);
    }

    public void updateProfile(String avatar, String sex, String birthday, String newPassword, String oldPassword, String nickname, MyStringCallback callback) {
        // Any null argument is dropped from the form, so a caller can send only the fields it
        // wants to change.
        post("/api/user/profile", callback, "avatar", avatar, "sex", sex, "birthday", birthday, "new_password", newPassword, "old_password", oldPassword, "nickname", nickname);
    }

    public void BindIccardLogin(String icCard, MyStringCallback callback) {
        post("/api/user/bindiccard", callback, "ic_card", icCard);
    }

    public void UnindIcCard(String icCard, MyStringCallback callback) {
        post("/api/user/unbindiccard", callback, "ic_card", icCard);
    }

    public void getRealNameAuth(String identityCard, String realName, MyStringCallback callback) {
        post("/api/user/realname", callback, "identity_card", identityCard, "real_name", realName);
    }

    public void getmyWallet(MyStringCallback callback) {
        post("/api/user/wallet", callback);
    }

    public void getIntegralTixian(String channel, String amount, MyStringCallback callback) {
        post("/api/score/withdraw", callback, "channel", channel, "amount", amount);
    }

    public void IntegralUserMoneyLog(String page, MyStringCallback callback) {
        post("/api/score/log", callback, "page", page);
    }

    public Observable<CreditDataResponseData> getCreditData(int page, int pageSize) {
        // Ints are turned into text by String.valueOf, so page 2 and pageSize 20 are sent as
        // page=2 and page_size=20.
        return rx(CreditDataResponseData.class, "/api/credit/log", "page", page, "page_size", pageSize);
    }

    /* ---------------- third-party account (WeChat's OAuth replies are WeChat's own JSON) ---------------- */

    public Observable<WechatTokenResponse> getWechatAccessToken(String code) {
        // Goes to this path under getBaseUrl like every other call, with the token added when
        // logged in; the reply is parsed whole rather than as the app envelope.
        return rxWhole(WechatTokenResponse.class, "/sns/oauth2/access_token", "code", code);
    }

    public Observable<ThirdPartyWechatUserInfo> getWechatUserInfo(String accessToken, String openid) {
        return rxWhole(ThirdPartyWechatUserInfo.class, "/sns/userinfo", "access_token", accessToken, "openid", openid);
    }

    public void getWechatInfo(String accessToken, String openid, MyStringCallback callback) {
        // Same path as getWechatUserInfo, but the raw body goes to the callback instead of being
        // parsed.
        post("/sns/userinfo", callback, "access_token", accessToken, "openid", openid);
    }

    public Observable<ThirdAccountBindResponseData> bindThirdAccount(String platform, String nickname, String unionid, String openid, String type) {
        return rx(ThirdAccountBindResponseData.class, "/api/user/bindthird", "platform", platform, "nickname", nickname, "unionid", unionid, "openid", openid, "type", type);
    }

    public void getWechatOrAlipay(String accessToken, String openid, String orgzPid, String nickname, String type, MyStringCallback callback) {
        post("/api/user/authbind", callback, "access_token", accessToken, "openid", openid, "orgz_pid", orgzPid, "nickname", nickname, "type", type);
    }

    /* ---------------- addresses and regions ---------------- */

    public void getUserAddress(MyStringCallback callback) {
        post("/api/address/get", callback);
    }

    public void EditAddess(String address, String detailAddress, String mobile, String username, String phone, String email, String province, String city, String area, String isDefault, MyStringCallback callback) {
        post("/api/address/edit", callback, "address", address, "detail_address", detailAddress, "mobile", mobile, "username", username, "phone", phone, "email", email, "province", province, "city", city, "area", area, "is_default", isDefault);
    }

    public void getArea(String longitude, String latitude, MyStringCallback callback) {
        post("/api/region/regeo", callback, "longitude", longitude, "latitude", latitude);
    }

    public Observable<List<AreaResponseData>> getAreasData() {
        // A List type: when the reply carries no data, rx substitutes an empty array, so
        // subscribers get an empty list rather than an error.
        return rx(new TypeToken<List<AreaResponseData>>() {
        }.getType(), "/api/region/tree");
    }

    /* ---------------- home feed, articles, search, messages, documents, help, feedback ---------------- */

    public void getImageData(MyStringCallback callback) {
        post("/api/home/banner", callback);
    }

    public void getVideoList(String type, MyStringCallback callback) {
        post("/api/home/videos", callback, "type", type);
    }

    public void getnewMsssage(int page, int pageSize, MyStringCallback callback) {
        // Sends page and pageSize as ints; getArticleList uses the same path with string paging
        // plus a category.
        post("/api/article/newest", callback, "page", page, "page_size", pageSize);
    }

    public void foudMessage(String category, String page, String pageSize, MyStringCallback callback) {
        post("/api/article/list", callback, "category", category, "page", page, "page_size", pageSize);
    }

    public void getArticleList(String category, String page, String pageSize, MyStringCallback callback) {
        post("/api/article/newest", callback, "category", category, "page", page, "page_size", pageSize);
    }

    public void getinformationDetials(String articleId, MyStringCallback callback) {
        post("/api/article/detail", callback, "article_id", articleId);
    }

    public Observable<SearchHistoryResponseData> getSearchHistory() {
        return rx(SearchHistoryResponseData.class, "/api/search/history");
    }

    public Observable<Object> deleteSearchHistory() {
        // Asked for as Object, a non-list type, so a reply without data still emits a value built
        // from an empty JSON object.
        return rx(Object.class, "/api/search/clear");
    }

    public Observable<List<SearchResultResponseData>> getSearchResult(String keyword, int page, int pageSize) {
        return rx(new TypeToken<List<SearchResultResponseData>>() {
        }.getType(), "/api/search/articles", "keyword", keyword, "page", page, "page_size", pageSize);
    }

    public Observable<MessageListResponseData> getMessageList(int page, int pageSize) {
        return rx(MessageListResponseData.class, "/api/message/list", "page", page, "page_size", pageSize);
    }

    public Observable<MessageCenterBen> getMessageDetail(String messageId) {
        return rx(MessageCenterBen.class, "/api/message/detail", "message_id", messageId);
    }

    public void getInfo(String key, MyStringCallback callback) {
        post("/api/common/info", callback, "key", key);
    }

    public void getcommonProbleam(String category, String page, MyStringCallback callback) {
        post("/api/help/list", callback, "category", category, "page", page);
    }

    public void CommitFeedback(String images, String mobile, String content, String type, MyStringCallback callback) {
        post("/api/feedback/add", callback, "images", images, "mobile", mobile, "content", content, "type", type);
    }

    /* ---------------- garbage classification ---------------- */

    public void getClassificationquickcheck(String name, MyStringCallback callback) {
        post("/api/garbage/quickcheck", callback, "name", name);
    }

    /** The garbage-category reply: code 200 on success, data the category's name, msg otherwise. */
    public static class ApiGarbageCategoryResponse extends ApiEntity<String> {
    }

    public Observable<ApiGarbageCategoryResponse> getGarbageCategory(String keyword) {
        // Uses rxWhole, so rx's code-1 check does not apply; an error code from the server arrives
        // in onNext, and the caller must read code itself.
        return rxWhole(ApiGarbageCategoryResponse.class, "/api/garbage/category", "keyword", keyword);
    }

    public void getImageRecogise(String imageUrl, MyStringCallback callback) {
        post("/api/garbage/recognize", callback, "image_url", imageUrl);
    }

    public void getRecycler(MyStringCallback callback) {
        post("/api/garbage/recyclables", callback);
    }

    /* ---------------- recycling machines and bags ---------------- */

    public void getNearDevice(double lat, double lng, MyStringCallback callback) {
        // Doubles are sent through String.valueOf, so 22.5 becomes lat=22.5.
        post("/api/device/nearest", callback, "lat", lat, "lng", lng);
    }

    public Observable<NearbyDevicesResponseData> getNearbyDevices(String lat, String lng, int page, int pageSize) {
        // Takes latitude and longitude as text, where getNearDevice takes doubles; both reach the
        // form as strings.
        return rx(NearbyDevicesResponseData.class, "/api/device/nearby", "lat", lat, "lng", lng, "page", page, "page_size", pageSize);
    }

    public void getmyRecyclingbag(String type, MyStringCallback callback) {
        post("/api/bag/list", callback, "type", type);
    }

    /* ---------------- door-to-door recycling, service bookings, orders ---------------- */

    public void getGoodsList(String type, MyStringCallback callback) {
        post("/api/recycle/categories", callback, "type", type);
    }

    public void getSubGoodsList(String categoryId, MyStringCallback callback) {
        post("/api/recycle/subcategories", callback, "category_id", categoryId);
    }

    public Observable<List<RecycleCategoryResponseData>> getRecycleCategories() {
        // Same path as getGoodsList but without the type field, parsed into a list through rx.
        return rx(new TypeToken<List<RecycleCategoryResponseData>>() {
        }.getType(), "/api/recycle/categories");
    }

    public Observable<List<RecycleCategoryResponseData.SubCategory>> getRecycleSubCategories(String categoryId) {
        // Parses into the nested SubCategory type; missing data again yields an empty list.
        return rx(new TypeToken<List<RecycleCategoryResponseData.SubCategory>>() {
        }.getType(), "/api/recycle/subcategories", "category_id", categoryId);
    }

    public void Commitrecyclingsubmission(String items, String booktime, String memo, String addressId, String isLarge, String dismantle, String type, MyStringCallback callback) {
        // items is sent exactly as given; this class does not build or check its contents.
        post("/api/order/book", callback, "items", items, "booktime", booktime, "memo", memo, "address_id", addressId, "is_large", isLarge, "dismantle", dismantle, "type", type);
    }

    public void CommitJiazhengService(String booktime, String memo, String addressId, String type, String housekeepingHour, MyStringCallback callback) {
        post("/api/order/housekeeping", callback, "booktime", booktime, "memo", memo, "address_id", addressId, "type", type, "housekeeping_hour", housekeepingHour);
    }

    public void getDoortodoorOrder(String date, String keyword, String status, int type, MyStringCallback callback) {
        post("/api/order/list", callback, "date", date, "keyword", keyword, "status", status, "type", type);
    }

    public Observable<OrdersResponseData> getOrders(int page, int pageSize, String status, int type) {
        // A null status is left out of the form, while page, pageSize and type are always sent as
        // text.
        return rx(OrdersResponseData.class, "/api/order/list", "page", page, "page_size", pageSize, "status", status, "type", type);
    }

    public void getOrderdetails(String orderId, MyStringCallback callback) {
        post("/api/order/detail", callback, "order_id", orderId);
    }

    public void postCancelOrder(String orderId, MyStringCallback callback) {
        post("/api/order/cancel", callback, "order_id", orderId);
    }

    public void postStartOrder(String orderId, MyStringCallback callback) {
        post("/api/order/start", callback, "order_id", orderId);
    }

    /** Cancels the order and takes it off the list; the whole envelope: the caller reads code and msg. */
    public Observable<BaseResponse> postDelOrder(String orderId) {
        // Through rxWhole, a failing code is not turned into an error here; only HTTP or parse
        // failures reach onError.
        return rxWhole(BaseResponse.class, "/api/order/delete", "order_id", orderId);
    }

    public void Commitcomments(String orderId, String level, String content, String images, MyStringCallback callback) {
        post("/api/order/evaluate", callback, "order_id", orderId, "level", level, "content", content, "images", images);
    }

    /* ---------------- mall ---------------- */

    public Observable<MallGoodsDetailResponseData> getMallGoodsDetail(String goodsId) {
        return rx(MallGoodsDetailResponseData.class, "/api/mall/detail", "goods_id", goodsId);
    }

    public Observable<MakeOrderResponseData> makeOrder(String couponId, String goodsId, String addressId, String num, String integral) {
        // Optional fields such as couponId may be null and are then left out of the request.
        return rx(MakeOrderResponseData.class, "/api/mall/order", "coupon_id", couponId, "goods_id", goodsId, "address_id", addressId, "num", num, "integral", integral);
    }

    public void getAllOrderData(String page, String pageSize, String status, MyStringCallback callback) {
        post("/api/mall/orders", callback, "page", page, "page_size", pageSize, "status", status);
    }

    public void getShopOrderDetials(String orderId, MyStringCallback callback) {
        post("/api/mall/orderdetail", callback, "order_id", orderId);
    }

    public void getConfirmReceipt(String orderId, MyStringCallback callback) {
        post("/api/mall/receive", callback, "order_id", orderId);
    }

    public void getMyCoupon(String page, String pageSize, String status, MyStringCallback callback) {
        post("/api/mall/coupons", callback, "page", page, "page_size", pageSize, "status", status);
    }

    /* ---------------- VIP and payment ---------------- */

    public void getvipMember(MyStringCallback callback) {
        post("/api/vip/packages", callback);
    }

    public Observable<SubmitVIPOrderResponseData> submitVIPOrder(String packageId, String provinceId, String cityId, String areaId) {
        return rx(SubmitVIPOrderResponseData.class, "/api/vip/order", "package_id", packageId, "province_id", provinceId, "city_id", cityId, "area_id", areaId);
    }

    public void getvipfuture(MyStringCallback callback) {
        post("/api/vip/services", callback);
    }

    public Observable<WechatPayParamsResponseData> getWechatPayParams(String money, String paylog) {
        return rx(WechatPayParamsResponseData.class, "/api/pay/wechat", "money", money, "paylog", paylog);
    }

    public void getAlipayPay(String money, String paylog, MyStringCallback callback) {
        post("/api/pay/alipay", callback, "money", money, "paylog", paylog);
    }

    /* ---------------- friends and invitations ---------------- */

    public void getFriendsList(MyStringCallback callback) {
        post("/api/friend/list", callback);
    }

    public Observable<FriendsUserInfoResponseData> getFriendsUser(String mobile) {
        return rx(FriendsUserInfoResponseData.class, "/api/friend/search", "mobile", mobile);
    }

    public Observable<List<FriendsUserInfoResponseData>> getAddedStatusFriendsList(String mobiles) {
        // All the mobiles go in one form field, sent exactly as the caller joined them.
        return rx(new TypeToken<List<FriendsUserInfoResponseData>>() {
        }.getType(), "/api/friend/status", "mobiles", mobiles);
    }

    public Observable<FriendsUserInfoResponseData> addFriend(String userId) {
        return rx(FriendsUserInfoResponseData.class, "/api/friend/add", "user_id", userId);
    }

    public void deleteFriend(String friendId, MyStringCallback callback) {
        post("/api/friend/delete", callback, "friend_id", friendId);
    }

    public void Transferpoint(String friendId, String score, MyStringCallback callback) {
        post("/api/friend/transfer", callback, "friend_id", friendId, "score", score);
    }

    public void getFriendApplyList(MyStringCallback callback) {
        post("/api/friend/applies", callback);
    }

    public void agreeFriendApply(String applyId, MyStringCallback callback) {
        post("/api/friend/agree", callback, "apply_id", applyId);
    }

    public void getInvitedCode(MyStringCallback callback) {
        post("/api/invite/code", callback);
    }

    public void getInvitedFriend(String page, String pageSize, MyStringCallback callback) {
        post("/api/invite/friends", callback, "page", page, "page_size", pageSize);
    }

    public void getInvotedCodeAward(String page, String pageSize, MyStringCallback callback) {
        post("/api/invite/rewards", callback, "page", page, "page_size", pageSize);
    }

    /* ---------------- transport ---------------- */

    private void post(String path, MyCallback<?> callback, Object... params) {
        // enqueue returns at once; OkHttp runs the request on its own threads and calls one of the
        // two methods below.
        mClient.newCall(request(path, params)).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure reaches the caller as a network-error text prefix plus the
                // exception message, together with the exception itself.
                mMainHandler.post(() -> callback.onFailure("网络错误:" + e.getMessage(), e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body;
                try {
                    // The body is read before the status is checked; a read that fails partway is
                    // reported the same way as a transport failure.
                    body = response.body().string();
                } catch (IOException e) {
                    mMainHandler.post(() -> callback.onFailure("网络错误:" + e.getMessage(), e));
                    return;
                }
                // On a non-2xx status the body is discarded and the callback gets a message such
                // as "HTTP 500".
                if (!response.isSuccessful()) {
                    IOException e = new IOException("HTTP " + response.code());
                    mMainHandler.post(() -> callback.onFailure(e.getMessage(), e));
                    return;
                }
                // Only a 2xx reply gets here; its whole body text goes to the callback's deliver,
                // on the main thread.
                mMainHandler.post(() -> callback.deliver(body));
            }
        });
    }

    /** The envelope's data as T; a code other than 1 fails with the server's msg. */
    private <T> Observable<T> rx(Type type, String path, Object... params) {
        // fromCallable sends nothing until subscription, and a second subscription sends the
        // request again. Because execute blocks, the work runs on whatever scheduler the
        // subscriber picks, and any exception thrown inside becomes onError.
        return Observable.fromCallable(() -> {
            ApiEntity<JsonElement> entity = mGson.fromJson(execute(path, params), ENVELOPE);
            // Example: a reply of {"code":0,"msg":"x"} throws ApiException("x", 0); a reply with
            // no code at all uses -1.
            if (entity.code == null || entity.code != 1) {
                throw new ApiException(entity.msg, entity.code == null ? -1 : entity.code);
            }
            JsonElement data = entity.data;
            if (data == null || data.isJsonNull()) {
                // RxJava emits no null: a reply without data is an empty list or object.
                boolean list = Collection.class.isAssignableFrom(TypeToken.get(type).getRawType());
                data = list ? new JsonArray() : new JsonObject();
            }
            // Converts only the data part to the requested type; the envelope's code and msg are
            // not passed on.
            return mGson.fromJson(data, type);
        });
    }

    /** The whole reply as T, for replies that are not the app's envelope. */
    private <T> Observable<T> rxWhole(Type type, String path, Object... params) {
        // No envelope check: the parsed reply is emitted as it is, and only HTTP errors or parse
        // errors fail the stream.
        return Observable.fromCallable(() -> mGson.fromJson(execute(path, params), type));
    }

    private String execute(String path, Object... params) throws IOException {
        // try-with-resources closes the response after the body is read, or when the non-2xx
        // IOException is thrown.
        try (Response response = mClient.newCall(request(path, params)).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private Request request(String path, Object... params) {
        FormBody.Builder form = new FormBody.Builder();
        // When the stored user's code is not 1, the request goes without a token.
        LoginBean user = DeviceHelper.getUserInfo();
        if (user.getCode() == 1) {
            form.add("token", user.getData().getUserinfo().getToken());
        }
        // Reads arguments in pairs; the bound i + 1 < length drops a trailing unpaired argument,
        // so ("a", 1, "b") sends only a=1. Keys and values pass through String.valueOf, and pairs
        // whose value is null are skipped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                form.add(String.valueOf(params[i]), String.valueOf(params[i + 1]));
            }
        }
        // getFullUrl joins the path to getBaseUrl, so "/api/user/info" becomes the base URL plus
        // that path; every request is a POST of the form.
        return new Request.Builder().url(Urls.getFullUrl(path)).post(form.build()).build();
    }
}
