package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Log-in by phone and SMS code; the user's invite code. */
final class UserApi {

    static void register(Backend backend) {
        backend.route("/api/sms/send", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            // No text message goes out here: sendCode only prints the four-digit code to standard
            // output, where a real SMS send would deliver it to the phone.
            call.backend.users.sendCode(mobile);
            return Reply.ok("发送成功", null);
        });
        backend.route("/api/user/mobilelogin", call -> {
            String mobile = call.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("手机号格式不正确");
            }
            if (!call.backend.users.checkCode(mobile, call.param("captcha"))) {
                return Reply.fail("验证码不正确");
            }
            User user = call.backend.users.login(mobile, call.param("invite_code"));
            return Reply.ok("登录成功", Collections.singletonMap("userinfo", user.userinfo()));
        });
        backend.route("/api/invite/code", call -> {
            User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invitekey", user.inviteCode);
            data.put("invite_qrcode", call.backend.fullUrl("/h5/register?invite_code=" + user.inviteCode));
            return Reply.ok(data);
        });
    }
}
