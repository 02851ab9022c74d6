package backend;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VIP memberships and the housekeeping booking. The membership types and their packages come from
 * vip.json. Buying one makes a membership for a region with a pay log; it counts only once that
 * pay log is paid (by WeChat or Alipay, never here) and then runs its package's days from the
 * purchase. The VIP services (litter pickup 2, repair 3, housekeeping 4) are booked by members
 * only; repair and housekeeping are paid per booking too.
 */
public final class VipApi {

    /** A package of a membership type (the app's PackageBean) and the days it runs. */
    static final class Plan {
        int id;
        String title;
        int days;
        String new_price;
        String original_price;
        String new_renew_price;
        String original_renew_price;
    }

    /** A membership type: 1 gold, 2 diamond. */
    static final class Type {
        int id;
        String title;
        @SerializedName("package")
        List<Plan> plans;
    }

    static final class Seed {
        List<Type> types;
        /** The housekeeping price per hour. */
        double housekeeping_price;
    }

    /** A membership bought for a region. */
    public static final class Membership {
        final Type type;
        final Plan plan;
        public final String region;
        public final PayApi.Paylog paylog;
        final long start = System.currentTimeMillis() / 1000;

        Membership(Type type, Plan plan, String region, PayApi.Paylog paylog) {
            this.type = type;
            this.plan = plan;
            this.region = region;
            this.paylog = paylog;
        }

        long expire() {
            return start + plan.days * 86400L;
        }
    }

    /** Whether the user has a paid membership that has not run out. */
    static boolean member(User user) {
        long now = System.currentTimeMillis() / 1000;
        return user.memberships.stream().anyMatch(m -> m.paylog.paid && now < m.expire());
    }

    static void register(Backend backend) {
        Seed seed = Backend.seed("vip.json", Seed.class);
        List<AddressApi.Region> provinces = Backend.seed("regions.json", new TypeToken<List<AddressApi.Region>>() {
        }.getType());

        backend.route("/api/vip/packages", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_new", newCustomer(call.user()) ? 1 : 0);
            data.put("type", seed.types);
            return Reply.ok(data);
        });
        backend.route("/api/vip/order", call -> {
            User user = call.user();
            for (Type type : seed.types) {
                for (Plan plan : type.plans) {
                    if (String.valueOf(plan.id).equals(call.param("package_id"))) {
                        String region = region(provinces, call.param("province_id"), call.param("city_id"), call.param("area_id"));
                        if (region == null) {
                            return Reply.fail("请选择地区");
                        }
                        double money = Double.parseDouble(newCustomer(user) ? plan.new_price : plan.original_price);
                        PayApi.Paylog paylog = backend.payments.newPaylog(user, money, type.title + plan.title);
                        user.memberships.add(new Membership(type, plan, region, paylog));
                        return Reply.ok(payment(money, paylog));
                    }
                }
            }
            return Reply.fail("请选择套餐");
        });
        // the bought (paid) memberships
        backend.route("/api/vip/services", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Membership membership : call.user().memberships) {
                if (membership.paylog.paid) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("region", membership.region);
                    row.put("permission", membership.type.title);
                    row.put("starttime", membership.start);
                    row.put("expiretime", membership.expire());
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });
        backend.route("/api/order/housekeeping", call -> {
            User user = call.user();
            if (!member(user)) {
                return Reply.fail("请先开通会员");
            }
            if (call.param("booktime").isEmpty()) {
                return Reply.fail("请选择预约时间");
            }
            int hours = call.intParam("housekeeping_hour", 0);
            if (hours <= 0) {
                return Reply.fail("请填写服务时长");
            }
            if (user.address == null || user.address.id != call.intParam("address_id", 0)) {
                return Reply.fail("请先填写联系地址");
            }
            double money = hours * seed.housekeeping_price;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", "家政服务");
            item.put("tag", hours + "小时");
            item.put("price", amount(money));
            Order order = backend.orders.book(user, "4", call.param("booktime"), call.param("memo"), 0, 0, user.address.copy(), List.of(item));
            order.paylog = backend.payments.newPaylog(user, money, "家政服务" + hours + "小时");
            return Reply.ok("预约成功", payment(money, order.paylog));
        });
    }

    /** A user who never had a paid membership gets the new customers' prices. */
    private static boolean newCustomer(User user) {
        return user.memberships.stream().noneMatch(m -> m.paylog.paid);
    }

    /** The names of the province, city and district, joined; null unless the ids form a path. */
    private static String region(List<AddressApi.Region> regions, String... ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids) {
            AddressApi.Region found = null;
            for (AddressApi.Region region : regions == null ? new ArrayList<AddressApi.Region>() : regions) {
                if (region.id.equals(id)) {
                    found = region;
                }
            }
            if (found == null) {
                return null;
            }
            names.append(found.name);
            regions = found.children;
        }
        return names.toString();
    }

    /** What the app pays with: {money, paylog}. */
    static Map<String, Object> payment(double money, PayApi.Paylog paylog) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", amount(money));
        data.put("paylog", paylog.id);
        return data;
    }

    private static String amount(double money) {
        return new BigDecimal(String.valueOf(money)).stripTrailingZeros().toPlainString();
    }
}
