package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recycle categories and their priced sub-categories (seed data recycle.json), the bookings
 * and orders (Orders), their ratings, and the message centre made of the orders' notices.
 */
final class OrderApi {

    /** A recycle category of recycle.json: type "1" household recyclables, "2" repairs. */
    static final class Category {
        int id;
        String type;
        String title;
        String memo;
        List<Map<String, Object>> subs;
    }

    static final class Seed {
        List<Category> categories;
        List<Orders.Collector> collectors;
    }

    static Orders register(Backend backend) {
        Seed seed = Backend.seed("recycle.json", new TypeToken<Seed>() {
        }.getType());
        Map<String, Map<String, Object>> subById = new LinkedHashMap<>();
        for (Category category : seed.categories) {
            for (Map<String, Object> sub : category.subs) {
                sub.put("pic", backend.fullUrl(String.valueOf(sub.get("pic"))));
                subById.put(String.valueOf(((Number) sub.get("id")).intValue()), sub);
            }
        }
        Orders orders = new Orders(seed.collectors);

        backend.route("/api/recycle/categories", call -> {
            String type = call.param("type").isEmpty() ? "1" : call.param("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : seed.categories) {
                if (category.type.equals(type)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", category.id);
                    row.put("title", category.title);
                    row.put("memo", category.memo);
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });
        backend.route("/api/recycle/subcategories", call -> {
            for (Category category : seed.categories) {
                if (String.valueOf(category.id).equals(call.param("category_id"))) {
                    return Reply.ok(category.subs);
                }
            }
            return Reply.fail("分类不存在");
        });

        backend.route("/api/order/book", call -> {
            User user = call.user();
            String type = call.param("type").isEmpty() ? "1" : call.param("type");
            if (!type.equals("1") && !VipApi.member(user)) {
                return Reply.fail("请先开通会员");
            }
            if (type.equals("4")) {
                // housekeeping is priced by the hour at /api/order/housekeeping; this form has no hours
                return Reply.fail("家政服务请在预约服务中选择家政");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            JsonElement sent = call.param("items").isEmpty() ? new JsonArray() : JsonParser.parseString(call.param("items"));
            for (JsonElement element : sent.getAsJsonArray()) {
                JsonObject chosen = element.getAsJsonObject();
                Map<String, Object> sub = subById.get(chosen.get("type_id").getAsString());
                if (sub == null) {
                    return Reply.fail("回收物品不存在");
                }
                Map<String, Object> item = new LinkedHashMap<>(sub);
                item.put("type_id", item.remove("id"));
                item.put("garbage_type", chosen.has("garbage_type") ? chosen.get("garbage_type").getAsString() : "1");
                items.add(item);
            }
            if (items.isEmpty()) {
                return Reply.fail("请添加回收物品");
            }
            if (call.param("booktime").isEmpty()) {
                return Reply.fail("请选择预约时间");
            }
            if (user.address == null || user.address.id != call.intParam("address_id", 0)) {
                return Reply.fail("请先填写联系地址");
            }
            Order order = orders.book(user, type, call.param("booktime"),
                    call.param("memo"), call.intParam("is_large", 0), call.intParam("dismantle", 0), user.address.copy(), items);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", order.id);
            data.put("money", 0);
            data.put("paylog", "");
            if (type.equals("3")) {
                // a repair is paid at booking: the items' prices
                double money = items.stream().mapToDouble(item -> Double.parseDouble(String.valueOf(item.get("price")))).sum();
                order.paylog = backend.payments.newPaylog(user, money, "上门维修");
                data.putAll(VipApi.payment(money, order.paylog));
            }
            return Reply.ok("预约成功", data);
        });
        // getDoortodoorOrder (no page: all) and getOrders (paged) of one type
        backend.route("/api/order/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order order : orders.of(call.user())) {
                if (order.type.equals(call.param("type"))
                        && (call.param("status").isEmpty() || String.valueOf(order.status).equals(call.param("status")))
                        && order.booktime.contains(call.param("date")) && order.joined("title").contains(call.param("keyword"))) {
                    list.add(order.row());
                }
            }
            return Reply.ok(Collections.singletonMap("list", page(list, call)));
        });
        backend.route("/api/order/detail", call -> {
            Order order = orders.get(call.user(), call.intParam("order_id", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> item : order.items) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("title", item.get("title"));
                tag.put("tag", item.get("tag"));
                tags.add(tag);
            }
            Map<String, Object> collector = new LinkedHashMap<>();
            Orders.Collector who = order.collector;
            collector.put("nickname", who == null ? "" : who.nickname);
            collector.put("accept_num", who == null ? "0" : String.valueOf(who.accept_num));
            collector.put("avatar", who == null ? "" : who.avatar);
            collector.put("mobile", who == null ? "" : who.mobile);
            Map<String, Object> data = new LinkedHashMap<>(order.row());
            data.put("get_money", String.valueOf(order.getMoney));
            data.put("tag", tags);
            data.put("huishouyuan", collector);
            return Reply.ok(data);
        });
        backend.route("/api/order/cancel", call -> {
            Order order = orders.get(call.user(), call.intParam("order_id", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            return orders.cancel(order) ? Reply.ok("订单已取消", null) : Reply.fail("订单已完成或已取消，不能取消");
        });
        backend.route("/api/order/delete", call -> {
            Order order = orders.get(call.user(), call.intParam("order_id", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            return orders.delete(order) ? Reply.ok("订单已取消", null) : Reply.fail("订单已完成或已取消，不能取消");
        });
        backend.route("/api/order/start", call -> {
            User user = call.user();
            Order order = orders.get(user, call.intParam("order_id", 0));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            return orders.start(order, user) ? Reply.ok("回收完成", null) : Reply.fail("回收员还未接单");
        });
        backend.route("/api/order/evaluate", call -> {
            Order order = orders.get(call.user(), call.intParam("order_id", 0));
            if (order == null || order.status != 2) {
                return Reply.fail("订单完成后才能评价");
            }
            if (order.isEvaluate == 1) {
                return Reply.fail("订单已评价");
            }
            List<String> images = new ArrayList<>();
            for (String image : call.param("images").split(",")) {
                if (!image.isEmpty()) {
                    images.add(backend.fullUrl(image));
                }
            }
            order.evaluation = new LinkedHashMap<>();
            order.evaluation.put("level", call.intParam("level", 5));
            order.evaluation.put("content", call.param("content"));
            order.evaluation.put("images", images);
            order.isEvaluate = 1;
            return Reply.ok("评价成功", null);
        });

        backend.route("/api/message/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Orders.Message message : orders.messages(call.user())) {
                list.add(message.json());
            }
            return Reply.ok(Collections.singletonMap("list", page(list, call)));
        });
        backend.route("/api/message/detail", call -> {
            for (Orders.Message message : orders.messages(call.user())) {
                if (String.valueOf(message.id).equals(call.param("message_id"))) {
                    return Reply.ok(message.json());
                }
            }
            return Reply.fail("消息不存在");
        });
        return orders;
    }

    /** The page asked for (page from 1, page_size); everything when no page is given. */
    private static <T> List<T> page(List<T> list, Call call) {
        if (call.param("page").isEmpty()) {
            return list;
        }
        int size = call.intParam("page_size", 20);
        int from = Math.min(list.size(), (call.intParam("page", 1) - 1) * size);
        return list.subList(Math.max(0, from), Math.min(list.size(), Math.max(0, from) + size));
    }
}
