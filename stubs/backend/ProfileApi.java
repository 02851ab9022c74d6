package backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The user's profile (nickname, avatar), IC card, real name and face photo, and the summary of
 * the Me tab (points, deliveries, income).
 */
final class ProfileApi {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_DIGITS = "10X98765432";

    static void register(Backend backend) {
        backend.route("/api/user/info", call -> {
            User user = call.user();
            Map<String, Object> info = user.userinfo();
            info.put("avatar", call.backend.fullUrl(user.avatar));
            info.put("ic_card", user.icCard);
            info.put("username", user.realName);
            info.put("identity_card", user.identityCard);
            info.put("wechat_or_alipay", user.wechatOpenid.isEmpty() ? 0 : 1);
            info.put("face_token", user.faceToken);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userinfo", info);
            data.put("bind_alipay", Collections.singletonMap("status", 0));
            data.put("bind_wechatapp", Collections.singletonMap("status", user.wechatOpenid.isEmpty() ? 0 : 1));
            return Reply.ok(data);
        });
        // Fields sent empty are left as they are.
        backend.route("/api/user/profile", call -> {
            User user = call.user();
            if (!call.param("avatar").isEmpty()) {
                user.avatar = call.param("avatar");
            }
            if (!call.param("nickname").trim().isEmpty()) {
                user.nickname = call.param("nickname").trim();
            }
            return Reply.ok("修改成功", null);
        });
        backend.route("/api/user/wallet", call -> {
            User user = call.user();
            double income = 0;
            for (Delivery delivery : user.deliveries) {
                income += delivery.money;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", String.format("%.2f", income));
            data.put("order_num", user.deliveries.size());
            data.put("order_money", Math.round(income * 100) / 100.0);
            return Reply.ok(data);
        });
        backend.route("/api/user/bindiccard", call -> {
            User user = call.user();
            String card = call.param("ic_card").trim();
            if (card.isEmpty()) {
                return Reply.fail("请输入IC卡号");
            }
            if (!user.icCard.isEmpty()) {
                return Reply.fail("已绑定IC卡，请先解绑");
            }
            for (User other : call.backend.users.all()) {
                if (other.icCard.equals(card)) {
                    return Reply.fail("该IC卡已被绑定");
                }
            }
            user.icCard = card;
            return Reply.ok("绑定成功", null);
        });
        backend.route("/api/user/unbindiccard", call -> {
            User user = call.user();
            if (user.icCard.isEmpty() || !user.icCard.equals(call.param("ic_card").trim())) {
                return Reply.fail("未绑定该IC卡");
            }
            user.icCard = "";
            return Reply.ok("解绑成功", null);
        });
        backend.route("/api/user/realname", call -> {
            User user = call.user();
            String name = call.param("real_name").trim();
            String id = call.param("identity_card").trim().toUpperCase();
            if (name.isEmpty()) {
                return Reply.fail("请输入真实姓名");
            }
            if (!validIdNumber(id)) {
                return Reply.fail("身份证号码格式不正确");
            }
            user.realName = name;
            user.identityCard = id;
            return Reply.ok("认证成功", Collections.emptyList());
        });
        backend.route("/vv/usercenter/api/user/face_upload", call -> {
            User user = call.user();
            Call.Upload photo = call.file("face_file");
            if (photo == null || photo.data.length == 0) {
                return Reply.fail("请上传人脸照片");
            }
            call.backend.uploads.put("face-" + user.id + ".jpg", photo);
            user.faceToken = UUID.randomUUID().toString().replace("-", "");
            return Reply.ok("绑定成功", Collections.singletonMap("face_token", user.faceToken));
        });
    }

    /** 18 characters: 17 digits and the ISO 7064 MOD 11-2 check character (0-9 or X). */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_DIGITS.charAt(sum % 11) == id.charAt(17);
    }
}
