package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The recycle boxes (seed data boxes.json): the boxes near a place, logging in at a box by its QR
 * code, the box's own report of a delivery (a box is a device: it calls /api/device/deliver with
 * its number, and the user logged in at it is credited), and the user's bag of deliveries.
 */
final class BoxApi {

    /** A kind of waste the boxes take. */
    static final class Kind {
        String title;
        String cover;
        String unit;
    }

    /** A recycle box; user is who logged in at it last. */
    static final class Box {
        String macno;
        String title;
        String address;
        double lat;
        double lng;
        boolean online;
        /** Unit price in yuan by kind. */
        Map<String, String> prices;
        transient User user;
    }

    private static final class Seed {
        Map<String, Kind> kinds;
        List<Box> boxes;
    }

    private final List<Box> boxes;
    private final Map<String, Kind> kinds;

    private BoxApi(Seed seed) {
        boxes = seed.boxes;
        kinds = seed.kinds;
    }

    static void register(Backend backend) {
        BoxApi api = new BoxApi(Backend.seed("boxes.json", new TypeToken<Seed>() {
        }.getType()));
        backend.route("/api/device/nearby", call -> {
            int page = Math.max(1, call.intParam("page", 1));
            int size = Math.max(1, call.intParam("page_size", 10));
            List<Map<String, Object>> all = api.byDistance(call);
            int from = Math.min(all.size(), (page - 1) * size);
            return Reply.ok(Collections.singletonMap("list", all.subList(from, Math.min(all.size(), from + size))));
        });
        backend.route("/api/device/nearest", call ->
                Reply.ok(Collections.singletonMap("list", api.byDistance(call).subList(0, 1))));
        backend.route("/api/user/qrcodelogin", call -> {
            User user = call.user();
            Box box = api.box(call.param("qrcode"));
            if (box == null) {
                return Reply.fail("无效的回收箱二维码");
            }
            box.user = user;
            return Reply.ok("登录成功", Collections.emptyList());
        });
        backend.route("/api/device/deliver", call -> {
            Box box = api.box(call.param("macno"));
            if (box == null) {
                return Reply.fail("设备不存在");
            }
            if (box.user == null) {
                return Reply.fail("请先扫码登录回收箱");
            }
            String type = call.param("type");
            int count = call.intParam("count", 0);
            if (!box.prices.containsKey(type) || count <= 0) {
                return Reply.fail("投递的种类或数量不对");
            }
            Kind kind = api.kinds.get(type);
            double money = count * Double.parseDouble(box.prices.get(type));
            box.user.deliveries.add(new Delivery(Integer.parseInt(type), kind.title, kind.cover, count, money, box.macno));
            // 100 points a yuan
            box.user.addScore((int) Math.round(money * 100), "投递" + kind.title);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("money", money);
            data.put("score", box.user.score);
            return Reply.ok("投递成功", data);
        });
        // What the user delivered, newest first, of one kind or ("") all.
        backend.route("/api/bag/list", call -> {
            User user = call.user();
            String type = call.param("type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = user.deliveries.size() - 1; i >= 0; i--) {
                Delivery delivery = user.deliveries.get(i);
                if (type.isEmpty() || type.equals(String.valueOf(delivery.type))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("cover", call.backend.fullUrl(delivery.cover));
                    row.put("title", delivery.title);
                    row.put("trash_num", delivery.boxNo);
                    row.put("count", delivery.count);
                    rows.add(row);
                }
            }
            return Reply.ok(Collections.singletonMap("data", rows));
        });
    }

    private Box box(String macno) {
        for (Box box : boxes) {
            if (box.macno.equalsIgnoreCase(macno.trim())) {
                return box;
            }
        }
        return null;
    }

    /** All boxes, nearest to the call's lat/lng first, with their distance (juli, metres). */
    private List<Map<String, Object>> byDistance(Call call) {
        double lat = call.doubleParam("lat", 0);
        double lng = call.doubleParam("lng", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Box box : boxes) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("macno", box.macno);
            row.put("title", box.title);
            row.put("address", box.address);
            row.put("lat", String.valueOf(box.lat));
            row.put("lng", String.valueOf(box.lng));
            row.put("is_offline", box.online ? 1 : 0);
            row.put("juli", (double) Math.round(metres(lat, lng, box.lat, box.lng)));
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map.Entry<String, String> price : box.prices.entrySet()) {
                Kind kind = kinds.get(price.getKey());
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("cover", call.backend.fullUrl(kind.cover));
                info.put("title", kind.title);
                info.put("unit", kind.unit);
                info.put("unit_price", price.getValue());
                types.add(info);
            }
            row.put("type_info", types);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(row -> (Double) row.get("juli")));
        return rows;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
