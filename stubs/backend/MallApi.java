package backend;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The points mall: the goods of goods.json and the orders the users make of them. An order costs
 * the goods' price (yuan) times the number; the points offered with it (integral, 1 point for 1
 * yuan as pickups credit them, less than the price; the app offers none) are taken from the
 * user's points, and the rest is a pay log for WeChat. The backend plays the seller: an order is
 * paid once its pay log is (0 待支付 → 1 待发货), the seller ships it shipSeconds after the payment
 * (→ 2 待收货), and the user confirms the receipt (→ 3 已完成).
 */
public final class MallApi {

    static final class Goods {
        int id;
        String title;
        String price;
        int stock;
        int sold;
        String cover;
        List<String> posters;
        String memo;
    }

    /** An order of one good, shipped to the address the user had when ordering. */
    public static final class MallOrder {
        public final int id;
        final int userId;
        final Goods goods;
        final int num;
        final BigDecimal orderMoney;
        final int integral;
        /** What is left to pay after the points. */
        public final PayApi.Paylog paylog;
        public final Address address;
        public int status;
        final long ctime = System.currentTimeMillis() / 1000;
        long payTime;
        long sendTime;
        long receiveTime;

        MallOrder(int id, User user, Goods goods, int num, int integral, PayApi.Paylog paylog) {
            this.id = id;
            this.userId = user.id;
            this.goods = goods;
            this.num = num;
            this.orderMoney = new BigDecimal(goods.price).multiply(BigDecimal.valueOf(num));
            this.integral = integral;
            this.paylog = paylog;
            this.address = user.address.copy();
        }
    }

    /** How long the seller takes to ship a paid order. */
    public long shipSeconds = 60;

    private final Backend backend;
    private final List<Goods> goods;
    private final List<MallOrder> orders = new ArrayList<>();

    private MallApi(Backend backend) {
        this.backend = backend;
        goods = Backend.seed("goods.json", new TypeToken<List<Goods>>() {
        }.getType());
    }

    /** Orders num of the good for the user, paying integral points of it; refused with the reason. */
    public MallOrder order(User user, int goodsId, int num, int integral) {
        Goods good = goods.stream().filter(g -> g.id == goodsId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("商品不存在"));
        if (user.address == null) {
            throw new IllegalArgumentException("请选择收货地址");
        }
        if (num < 1 || num > 99) {
            throw new IllegalArgumentException("兑换数量为1到99件");
        }
        if (num > good.stock) {
            throw new IllegalArgumentException("库存不足，仅剩" + good.stock + "件");
        }
        BigDecimal total = new BigDecimal(good.price).multiply(BigDecimal.valueOf(num));
        if (integral < 0 || integral > user.score || BigDecimal.valueOf(integral).compareTo(total) >= 0) {
            throw new IllegalArgumentException("积分不足或超过订单金额");
        }
        PayApi.Paylog paylog = backend.payments.newPaylog(user, total.subtract(BigDecimal.valueOf(integral)).doubleValue(), good.title);
        if (integral > 0) {
            user.addScore(-integral, "兑换" + good.title);
        }
        good.stock -= num;
        good.sold += num;
        MallOrder order = new MallOrder(orders.size() + 1, user, good, num, integral, paylog);
        orders.add(order);
        return order;
    }

    /** The user's orders, newest first, after the seller has seen the payments and shipped. */
    public List<MallOrder> of(User user) {
        long now = System.currentTimeMillis() / 1000;
        List<MallOrder> mine = new ArrayList<>();
        for (MallOrder order : orders) {
            if (order.status == 0 && order.paylog.paid) {
                order.status = 1;
                order.payTime = now;
            }
            if (order.status == 1 && now - order.payTime >= shipSeconds) {
                order.status = 2;
                order.sendTime = now;
            }
            if (order.userId == user.id) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    static MallApi register(Backend backend) {
        MallApi mall = new MallApi(backend);
        backend.route("/api/mall/detail", call -> {
            for (Goods good : mall.goods) {
                if (String.valueOf(good.id).equals(call.param("goods_id"))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("title", good.title);
                    data.put("price", good.price);
                    data.put("num", String.valueOf(good.sold));
                    data.put("stock", good.stock);
                    data.put("memo", good.memo.replace("\"/static/", "\"" + backend.url() + "/static/"));
                    List<String> posters = new ArrayList<>();
                    good.posters.forEach(poster -> posters.add(backend.fullUrl(poster)));
                    data.put("posters", posters);
                    return Reply.ok(data);
                }
            }
            return Reply.fail("商品不存在");
        });
        backend.route("/api/mall/order", call -> {
            User user = call.user();
            try {
                MallOrder order = mall.order(user, call.intParam("goods_id", 0), call.intParam("num", 0), call.intParam("integral", -1));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("money", money(BigDecimal.valueOf(order.paylog.money)));
                data.put("paylog", order.paylog.id);
                return Reply.ok("下单成功", data);
            } catch (IllegalArgumentException e) {
                return Reply.fail(e.getMessage());
            }
        });
        backend.route("/api/mall/orders", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (MallOrder order : mall.of(call.user())) {
                if (call.param("status").isEmpty() || call.param("status").equals(String.valueOf(order.status))) {
                    list.add(mall.json(order, false));
                }
            }
            return Reply.ok(Collections.singletonMap("list", list));
        });
        backend.route("/api/mall/orderdetail", call -> {
            MallOrder order = mall.find(call);
            return order == null ? Reply.fail("订单不存在") : Reply.ok(mall.json(order, true));
        });
        backend.route("/api/mall/receive", call -> {
            MallOrder order = mall.find(call);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            if (order.status != 2) {
                return Reply.fail(order.status == 3 ? "订单已确认收货" : "订单尚未发货");
            }
            order.status = 3;
            order.receiveTime = System.currentTimeMillis() / 1000;
            return Reply.ok("已确认收货", null);
        });
        return mall;
    }

    private MallOrder find(Call call) throws Call.NotLoggedIn {
        for (MallOrder order : of(call.user())) {
            if (String.valueOf(order.id).equals(call.param("order_id"))) {
                return order;
            }
        }
        return null;
    }

    /** A row of the order list (ShoppingOrderBean), or with detail the whole order (MallOrderDetialsBean). */
    private Map<String, Object> json(MallOrder order, boolean detail) {
        String payPrice = money(order.orderMoney.subtract(BigDecimal.valueOf(order.integral)));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", order.id);
        json.put("number", "M" + new SimpleDateFormat("yyyyMMdd").format(new Date(order.ctime * 1000)) + String.format("%03d", order.id));
        json.put("status", order.status);
        json.put("pic", Collections.singletonList(backend.fullUrl(order.goods.cover)));
        json.put("title", order.goods.title);
        json.put("order_money", money(order.orderMoney));
        json.put("num", String.valueOf(order.num));
        json.put("price", payPrice);
        if (detail) {
            json.put("pay_price", payPrice);
            json.put("conpon_sub", "0");
            json.put("integral_offset_money", String.valueOf(order.integral));
            json.put("pay_type", "weixin");
            json.put("ctime", order.ctime);
            json.put("pay_time", order.payTime);
            json.put("send_time", order.sendTime);
            json.put("receive_time", order.receiveTime);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("username", order.address.username);
            info.put("mobile", order.address.mobile);
            info.put("address", order.address.province + order.address.city + order.address.area
                    + order.address.detail_address + order.address.address);
            json.put("info", info);
        }
        return json;
    }

    private static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }
}
