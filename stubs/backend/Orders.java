package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders of all users and of all types, and the notices of their status changes (the message
 * centre). The backend plays the collectors too: a booking waits acceptSeconds for one of the
 * seeded collectors, who then takes it (0 待接单 → 1 待上门); when the user starts the visit the
 * collector picks the items up at once (1 → 2 已完成) and the items' prices are credited as points
 * (a priced VIP service is taken only once paid, and earns none);
 * the user may cancel while it is 0 or 1 (→ -1 已取消), from the order list also taking it off the
 * list. Each change leaves the user a notice.
 */
public final class Orders {

    /** A collector of the recycling company. */
    public static final class Collector {
        public String nickname;
        public String mobile;
        public String avatar;
        public int accept_num;
    }

    /** A notice of an order's status change. */
    static final class Message {
        final int id;
        final int userId;
        final Order order;
        final String title;
        final String statusMsg;
        /** The order's accept time when the notice was written. */
        final String acceptTime;

        Message(int id, Order order, String title, String statusMsg) {
            this.id = id;
            this.userId = order.userId;
            this.order = order;
            this.title = title;
            this.statusMsg = statusMsg;
            this.acceptTime = order.acceptTime;
        }

        Map<String, Object> json() {
            Map<String, Object> recoveryOrder = new LinkedHashMap<>();
            recoveryOrder.put("booktime", order.booktime);
            recoveryOrder.put("accept_time", acceptTime);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("title", title);
            json.put("status_msg", statusMsg);
            json.put("recovery_order", recoveryOrder);
            return json;
        }
    }

    /** How long a new booking waits before a collector accepts it. */
    public long acceptSeconds = 60;

    private final List<Order> orders = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final List<Collector> collectors;

    Orders(List<Collector> collectors) {
        this.collectors = collectors;
    }

    /** Stores a new order (status 0) and tells the user. */
    public Order book(User user, String type, String booktime, String memo, int isLarge, int dismantle,
                      Address address, List<Map<String, Object>> items) {
        Order order = new Order(orders.size() + 1, user, type, booktime, memo, isLarge, dismantle, address);
        order.items.addAll(items);
        orders.add(order);
        notice(order, "预约成功", "预约成功，等待回收员接单");
        return order;
    }

    /** The user's orders, newest first, after the collectors have taken what waited long enough. */
    public List<Order> of(User user) {
        collectorsWork();
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == user.id && !order.deleted) {
                mine.add(0, order);
            }
        }
        return mine;
    }

    public Order get(User user, int id) {
        for (Order order : of(user)) {
            if (order.id == id) {
                return order;
            }
        }
        return null;
    }

    /** Cancels an order that no collector has picked up yet; false when it is past that. */
    public boolean cancel(Order order) {
        if (order.status != 0 && order.status != 1) {
            return false;
        }
        order.status = -1;
        notice(order, "订单已取消", "已取消");
        return true;
    }

    /** Cancels an order and takes it off the user's lists. */
    public boolean delete(Order order) {
        order.deleted = cancel(order);
        return order.deleted;
    }

    /** The collector comes and picks the items up: the order is done and its points credited. */
    public boolean start(Order order, User user) {
        if (order.status != 1) {
            return false;
        }
        if (order.paylog != null) {
            order.status = 2;
            notice(order, "服务完成", "服务已完成");
            return true;
        }
        for (Map<String, Object> item : order.items) {
            order.getMoney += (int) Math.round(Double.parseDouble(String.valueOf(item.get("price"))));
        }
        order.status = 2;
        user.addScore(order.getMoney, "上门回收");
        notice(order, "回收完成", "已完成回收，获得" + order.getMoney + "积分");
        return true;
    }

    /** The user's notices, newest first. */
    List<Message> messages(User user) {
        collectorsWork();
        List<Message> mine = new ArrayList<>();
        for (Message message : messages) {
            if (message.userId == user.id) {
                mine.add(0, message);
            }
        }
        return mine;
    }

    /** A waiting order is accepted by the collector with the fewest orders on hand. */
    private void collectorsWork() {
        long now = System.currentTimeMillis() / 1000;
        for (Order order : orders) {
            if (order.status == 0 && now - order.ctime >= acceptSeconds && (order.paylog == null || order.paylog.paid)) {
                Collector chosen = null;
                long least = Long.MAX_VALUE;
                for (Collector collector : collectors) {
                    long onHand = orders.stream().filter(o -> o.status == 1 && o.collector == collector).count();
                    if (onHand < least) {
                        chosen = collector;
                        least = onHand;
                    }
                }
                chosen.accept_num++;
                order.collector = chosen;
                order.status = 1;
                order.acceptTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now * 1000));
                notice(order, "回收员已接单", "已由回收员" + chosen.nickname + "接单，请保持电话畅通");
            }
        }
    }

    private void notice(Order order, String title, String statusMsg) {
        messages.add(new Message(messages.size() + 1, order, title, statusMsg));
    }
}
