package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Payments. The screens that sell something create a pay log (newPaylog); the app then asks for
 * WeChat's or Alipay's parameters for it. The payment itself is WeChat's or Alipay's: nothing
 * here ever marks a pay log paid.
 */
public final class PayApi {

    /** A payment waiting for WeChat or Alipay. */
    public static final class Paylog {
        public final String id;
        public final int userId;
        public final double money;
        public final String subject;
        public boolean paid;

        Paylog(String id, int userId, double money, String subject) {
            this.id = id;
            this.userId = userId;
            this.money = money;
            this.subject = subject;
        }
    }

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private final Map<String, Paylog> paylogs = new HashMap<>();

    /** A pay log of the user for the amount. */
    public Paylog newPaylog(User user, double money, String subject) {
        String id = "PL" + System.currentTimeMillis() + (paylogs.size() + 1);
        Paylog paylog = new Paylog(id, user.id, money, subject);
        paylogs.put(id, paylog);
        return paylog;
    }

    public Paylog paylog(String id) {
        return paylogs.get(id);
    }

    private Paylog check(Call call) throws Exception {
        Paylog paylog = paylogs.get(call.param("paylog"));
        if (paylog == null || paylog.userId != call.user().id) {
            return null;
        }
        return Math.abs(paylog.money - call.doubleParam("money", -1)) < 0.005 ? paylog : null;
    }

    void register(Backend backend) {
        backend.route("/api/pay/wechat", call -> {
            Paylog paylog = check(call);
            if (paylog == null) {
                return Reply.fail("支付单不存在");
            }
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("appid", WECHAT_APP_ID);
            params.put("partnerid", "1900000109");
            params.put("prepayid", "wx" + paylog.id);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", Long.toHexString(paylog.id.hashCode() & 0xffffffffL));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat checks a sign made with the merchant's key over these fields; in this stub
            // the sign is only a hash of the id and amount, and prepayid is built from the id
            // instead of coming from WeChat.
            params.put("sign", Integer.toHexString((paylog.id + paylog.money).hashCode()).toUpperCase());
            return Reply.ok(params);
        });
        backend.route("/api/pay/alipay", call -> {
            Paylog paylog = check(call);
            if (paylog == null) {
                return Reply.fail("支付单不存在");
            }
            // Alipay expects a signed order string; this stub sends it with no sign.
            return Reply.ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + paylog.id + "\",\"total_amount\":\""
                    + String.format("%.2f", paylog.money) + "\",\"subject\":\"" + paylog.subject + "\"}");
        });
    }
}
