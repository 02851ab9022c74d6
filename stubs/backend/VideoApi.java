package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The promo videos of a type (1: the Home video and its list). Seed data: data/videos.json. */
final class VideoApi {

    static final class Video {
        int id;
        String type;
        String video;
        String thumbnail;
    }

    static void register(Backend backend) {
        List<Video> videos = Backend.seed("videos.json", new TypeToken<List<Video>>() {
        }.getType());
        backend.route("/api/home/videos", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Video video : videos) {
                if (video.type.equals(call.param("type"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", video.id);
                    row.put("video", call.backend.fullUrl(video.video));
                    row.put("thumbnail", call.backend.fullUrl(video.thumbnail));
                    rows.add(row);
                }
            }
            return Reply.ok(rows);
        });
    }
}
