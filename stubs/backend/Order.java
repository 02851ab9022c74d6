package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A booked order of any type, as the app sent it: "1" a door-to-door pickup of recyclables;
 * "2" / "3" / "4" the VIP services (litter pickup, door repair, housekeeping). Its status moves
 * through Orders: 0 待接单, 1 待上门, 2 已完成, -1 已取消.
 */
public final class Order {

    public final int id;
    public final int userId;
    public final String type;
    public int status;
    public final String booktime;
    public final String memo;
    public final int isLarge;
    public final int dismantle;
    /** What is to be picked up: {type_id, title, tag, price, unit, garbage_type}. */
    public final List<Map<String, Object>> items = new ArrayList<>();
    /** The contact address as it was at booking. */
    public final Address address;
    public final long ctime = System.currentTimeMillis() / 1000;
    public String acceptTime = "";
    /** The collector who accepted it, null before. */
    public Orders.Collector collector;
    /** The points the pickup earned (the items' prices), once it is done. */
    public int getMoney;
    public int isEvaluate;
    /** {level, content, images} once rated. */
    public Map<String, Object> evaluation;
    /** Taken off the user's lists (cancelled from the list). */
    public boolean deleted;
    /** What a priced VIP service (3 repair, 4 housekeeping) is paid by; null for a free one. */
    public PayApi.Paylog paylog;

    Order(int id, User user, String type, String booktime, String memo, int isLarge, int dismantle, Address address) {
        this.id = id;
        this.userId = user.id;
        this.type = type;
        this.booktime = booktime;
        this.memo = memo;
        this.isLarge = isLarge;
        this.dismantle = dismantle;
        this.address = address;
    }

    /** The items' titles (or tags), joined. */
    String joined(String key) {
        StringBuilder text = new StringBuilder();
        for (Map<String, Object> item : items) {
            text.append(text.length() > 0 ? "、" : "").append(item.get(key));
        }
        return text.toString();
    }

    /** A row of /api/order/list (OrderBean's and OrdersResponseData's item). */
    Map<String, Object> row() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("type", type);
        row.put("status", status);
        row.put("title", joined("title"));
        row.put("tag", joined("tag"));
        row.put("booktime", booktime);
        row.put("accept_time", acceptTime);
        row.put("ctime", ctime);
        row.put("memo", memo);
        row.put("mobile", address.mobile);
        row.put("province", address.province);
        row.put("city", address.city);
        row.put("area", address.area);
        row.put("address", address.detail_address + address.address);
        row.put("is_large", isLarge);
        row.put("is_evaluate", isEvaluate);
        return row;
    }
}
