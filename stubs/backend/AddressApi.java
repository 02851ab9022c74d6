package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's one contact address, and the regions: the province / city / district tree and the
 * reverse geocoding of a point to its township (AMap's regeo answer), both from the small region
 * table regions.json.
 */
final class AddressApi {

    /** A province, city or district; a district lists its townships with their centres. */
    static final class Region {
        String id;
        String name;
        List<Region> children;
        List<Town> towns;
    }

    static final class Town {
        String name;
        String towncode;
        double latitude;
        double longitude;
    }

    static void register(Backend backend) {
        List<Region> provinces = Backend.seed("regions.json", new TypeToken<List<Region>>() {
        }.getType());

        backend.route("/api/address/get", call -> {
            User user = call.user();
            // the screens read data's fields at once: no address yet is an empty one
            return user.address == null ? Reply.ok("暂无地址", new Address()) : Reply.ok(user.address);
        });
        backend.route("/api/address/edit", call -> {
            User user = call.user();
            Address address = user.address == null ? new Address() : user.address;
            address.id = user.id;
            address.username = call.param("username");
            address.mobile = call.param("mobile");
            address.detail_address = call.param("detail_address");
            address.address = call.param("address");
            // a save without a new region keeps the region chosen before
            if (!call.param("province").isEmpty()) {
                address.province = call.param("province");
                address.city = call.param("city");
                address.area = call.param("area");
            }
            user.address = address;
            return Reply.ok("保存成功", address);
        });
        backend.route("/api/region/tree", call -> Reply.ok(tree(provinces)));
        // AMap's regeo answer for the point: its nearest township (within about 30 km)
        backend.route("/api/region/regeo", call -> {
            double latitude = call.doubleParam("latitude", 0);
            double longitude = call.doubleParam("longitude", 0);
            Map<String, Object> component = null;
            double best = 0.3;
            for (Region province : provinces) {
                for (Region city : province.children) {
                    for (Region area : city.children) {
                        for (Town town : area.towns) {
                            double distance = Math.hypot(town.latitude - latitude, town.longitude - longitude);
                            if (distance < best) {
                                best = distance;
                                component = new LinkedHashMap<>();
                                component.put("country", "中国");
                                component.put("province", province.name);
                                component.put("city", city.name);
                                component.put("citycode", city.id);
                                component.put("district", area.name);
                                component.put("adcode", area.id);
                                component.put("township", town.name);
                                component.put("towncode", town.towncode);
                            }
                        }
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", component == null ? "0" : "1");
            answer.put("info", component == null ? "NO_DATA" : "OK");
            answer.put("infocode", component == null ? "20000" : "10000");
            if (component != null) {
                Map<String, Object> regeocode = new LinkedHashMap<>();
                regeocode.put("formatted_address", "" + component.get("province") + component.get("city")
                        + component.get("district") + component.get("township"));
                regeocode.put("addressComponent", component);
                answer.put("regeocode", regeocode);
            }
            return Reply.raw(answer);
        });
    }

    /** The regions as AreaResponseData: id, name, children (down to the districts). */
    private static List<Map<String, Object>> tree(List<Region> regions) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Region region : regions) {
            Map<String, Object> node = new LinkedHashMap<>();
            node.put("id", region.id);
            node.put("name", region.name);
            node.put("children", region.children == null ? new ArrayList<>() : tree(region.children));
            list.add(node);
        }
        return list;
    }
}
