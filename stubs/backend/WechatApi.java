package backend;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat sign-in for the payout account. WeChat's OAuth server can't be had, so this stands in
 * for it at the addresses the app asks (on its server setting): the WeChat accounts and the auth
 * codes the WeChat app handed out for them are in data/wechat.json; a code is swapped once for an
 * access token, which reads the account's user info. The app's own server then binds the account.
 */
final class WechatApi {

    static void register(Backend backend) {
        List<Map<String, String>> accounts = Backend.seed("wechat.json", new TypeToken<List<Map<String, String>>>() {
        }.getType());
        Map<String, Map<String, String>> byCode = new HashMap<>();
        Map<String, Map<String, String>> byOpenid = new HashMap<>();
        for (Map<String, String> account : accounts) {
            byCode.put(account.get("code"), account);
            byOpenid.put(account.get("openid"), account);
        }
        Map<String, Map<String, String>> byAccessToken = new HashMap<>();
        backend.route("/sns/oauth2/access_token", call -> {
            Map<String, String> account = byCode.remove(call.param("code"));
            if (account == null) {
                return Reply.raw(error(40029, "invalid code"));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            byAccessToken.put(token, account);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("access_token", token);
            reply.put("expires_in", 7200);
            reply.put("openid", account.get("openid"));
            reply.put("scope", "snsapi_userinfo");
            reply.put("unionid", account.get("unionid"));
            return Reply.raw(reply);
        });
        backend.route("/sns/userinfo", call -> {
            Map<String, String> account = byAccessToken.get(call.param("access_token"));
            if (account == null || !account.get("openid").equals(call.param("openid"))) {
                return Reply.raw(error(40001, "invalid credential, access_token is invalid"));
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("openid", account.get("openid"));
            reply.put("nickname", account.get("nickname"));
            reply.put("unionid", account.get("unionid"));
            return Reply.raw(reply);
        });
        backend.route("/api/user/bindthird", call -> {
            User user = call.user();
            Map<String, String> account = byOpenid.get(call.param("openid"));
            if (!"wechat".equals(call.param("type")) || account == null
                    || !account.get("unionid").equals(call.param("unionid"))) {
                return Reply.fail("微信账号无效");
            }
            user.wechatOpenid = account.get("openid");
            return Reply.ok("绑定成功", Collections.singletonMap("userinfo",
                    Collections.singletonMap("nickname", account.get("nickname"))));
        });
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("errcode", code);
        reply.put("errmsg", message);
        return reply;
    }
}
