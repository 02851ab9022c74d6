package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Garbage sorting: the four categories, a keyword's category from the garbage dictionary of
 * garbage.json, the recyclables guide, and image recognition. Recognising what a photo shows is a
 * cloud service nothing here can do: this one names the dictionary's words that the uploaded file
 * itself holds, in its file name or its bytes (a JPEG comment, say).
 */
final class GarbageApi {

    static final class Seed {
        List<Category> categories;
        Map<String, Integer> dictionary;
        Recyclables recyclables;
    }

    static final class Category {
        String name;
        String color;
        String icon;
        String content;
    }

    static final class Recyclables {
        List<String> banner;
        List<Map<String, Object>> list;
    }

    static void register(Backend backend) {
        Seed seed = Backend.seed("garbage.json", Seed.class);
        // The four categories in their fixed order (recyclable, kitchen, other, harmful), whatever
        // name is asked for: every screen takes its own entry by index.
        backend.route("/api/garbage/quickcheck", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category category : seed.categories) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("color", category.color);
                item.put("icon", call.backend.fullUrl(category.icon));
                item.put("content", category.content);
                list.add(item);
            }
            return Reply.ok(Collections.singletonMap("list", list));
        });
        // Its own envelope: code 200 and the category, or another code and a message.
        backend.route("/api/garbage/category", call -> {
            String keyword = call.param("keyword").trim();
            String word = keyword.isEmpty() ? null : lookUp(seed.dictionary, keyword);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", word == null ? 404 : 200);
            body.put("msg", word == null ? "没有找到“" + keyword + "”的分类" : "success");
            body.put("data", word == null ? null : word + "：" + seed.categories.get(seed.dictionary.get(word)).name);
            return Reply.raw(body);
        });
        backend.route("/api/garbage/recognize", call -> {
            String url = call.param("image_url");
            Call.Upload file = call.backend.uploads.get(url.substring(url.lastIndexOf('/') + 1));
            String text = file == null ? "" : file.filename + " " + new String(file.data, StandardCharsets.UTF_8);
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (String word : seed.dictionary.keySet()) {
                int count = text.split(word, -1).length - 1;
                if (count > 0) {
                    counts.put(word, count);
                    total += count;
                }
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<String, Integer> found : counts.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("score", found.getValue() / (double) total);
                item.put("root", seed.categories.get(seed.dictionary.get(found.getKey())).name);
                item.put("keyword", found.getKey());
                result.add(item);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("log_id", System.nanoTime());
            body.put("result_num", result.size());
            body.put("result", result);
            return Reply.raw(body);
        });
        backend.route("/api/garbage/recyclables", call -> {
            List<String> banner = new ArrayList<>();
            for (String image : seed.recyclables.banner) {
                banner.add(call.backend.fullUrl(image));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("banner", banner);
            data.put("list", seed.recyclables.list);
            return Reply.ok(data);
        });
    }

    /** The word itself, else a word the keyword holds ("废电池"), else one that holds it ("电"). */
    private static String lookUp(Map<String, Integer> dictionary, String keyword) {
        if (dictionary.containsKey(keyword)) {
            return keyword;
        }
        for (String word : dictionary.keySet()) {
            if (keyword.contains(word)) {
                return word;
            }
        }
        for (String word : dictionary.keySet()) {
            if (word.contains(keyword)) {
                return word;
            }
        }
        return null;
    }
}
