package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The banner, the documents shown by key, and file uploads. */
final class CommonApi {

    static void register(Backend backend) {
        Map<String, String> documents = Backend.seed("documents.json", new TypeToken<Map<String, String>>() {
        }.getType());
        List<String> banners = Backend.seed("banners.json", new TypeToken<List<String>>() {
        }.getType());
        backend.route("/api/home/banner", call -> {
            List<String> urls = new ArrayList<>();
            for (String banner : banners) {
                urls.add(call.backend.fullUrl(banner));
            }
            return Reply.ok(urls);
        });
        backend.route("/api/common/info", call -> {
            String html = documents.get(call.param("key"));
            return html == null ? Reply.fail("没有这个文档") : Reply.ok(html);
        });
        // Stores the file and answers its path on this server (relative, as the app expects).
        backend.route("/api/common/upload", call -> {
            Call.Upload file = null;
            for (String field : new String[]{"file", "img", "face_file", "image"}) {
                if (file == null) {
                    file = call.file(field);
                }
            }
            if (file == null || file.data.length == 0) {
                return Reply.fail("没有上传文件");
            }
            String name = UUID.randomUUID() + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            call.backend.uploads.put(name, file);
            return Reply.ok("上传成功", Collections.singletonMap("url", "/uploads/" + name));
        });
    }
}
