package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points withdrawal to WeChat or Alipay and the points ledger; the credit score and its history,
 * worked out from the user's deliveries: a new user starts at 100 and each delivery adds 1.
 */
final class PointsApi {

    private static final int CREDIT_START = 100;

    static void register(Backend backend) {
        backend.route("/api/score/withdraw", call -> {
            User user = call.user();
            String channel = call.param("channel");
            if (!channel.equals("APP") && !channel.equals("ALIPAY")) {
                return Reply.fail("请选择提现方式");
            }
            double amount = call.doubleParam("amount", 0);
            if (amount <= 0 || amount != Math.floor(amount)) {
                return Reply.fail("请输入正确的积分数量");
            }
            if (amount > user.score) {
                return Reply.fail("积分不足，当前积分" + user.score);
            }
            user.addScore(-(int) amount, channel.equals("APP") ? "积分提现到微信" : "积分提现到支付宝");
            return Reply.ok("提现申请已提交", null);
        });
        backend.route("/api/score/log", call -> {
            List<Map<String, Object>> lines = new ArrayList<>(call.user().scoreLog);
            Collections.reverse(lines);
            return Reply.ok(Collections.singletonMap("list", page(lines, call.intParam("page", 1), 10)));
        });
        backend.route("/api/credit/log", call -> {
            User user = call.user();
            List<Map<String, Object>> lines = new ArrayList<>();
            lines.add(credit("注册账号，初始信用分", user.registered, "+" + CREDIT_START));
            for (Delivery delivery : user.deliveries) {
                lines.add(credit("按时投递：" + delivery.title, delivery.time, "+1"));
            }
            Collections.reverse(lines);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("honor", CREDIT_START + user.deliveries.size());
            data.put("list", page(lines, call.intParam("page", 1), call.intParam("page_size", 20)));
            return Reply.ok(data);
        });
    }

    private static Map<String, Object> credit(String memo, long time, String honor) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("memo", memo);
        line.put("ctime", time);
        line.put("honor", honor);
        return line;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? Collections.emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }
}
