package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gift certificates (环保金): every user holds the ones of coupons.json, given at registration and
 * dated from it. Status 0 unused, 1 used, 2 expired (unused past its last day).
 */
final class CouponApi {

    /** A certificate of the seed data; its dates are days from registration. */
    private static final class Coupon {
        String money;
        int begin_days;
        int end_days;
        boolean used;
    }

    static void register(Backend backend) {
        List<Coupon> coupons = Backend.seed("coupons.json", new TypeToken<List<Coupon>>() {
        }.getType());
        backend.route("/api/mall/coupons", call -> {
            User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Coupon coupon : coupons) {
                long begin = (user.registered + coupon.begin_days * 86400L) * 1000;
                long end = (user.registered + coupon.end_days * 86400L) * 1000;
                String status = coupon.used ? "1" : end < System.currentTimeMillis() ? "2" : "0";
                if (status.equals(call.param("status"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("money", coupon.money);
                    // milliseconds, as the pages read them
                    row.put("usebegintime", begin);
                    row.put("useendtime", end);
                    list.add(row);
                }
            }
            return Reply.ok(Collections.singletonMap("list", list));
        });
    }
}
