package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The help centre's questions by category, and the users' feedback. */
final class HelpApi {

    private static final int PAGE_SIZE = 10;

    static void register(Backend backend) {
        List<Map<String, String>> questions = Backend.seed("help.json", new TypeToken<List<Map<String, String>>>() {
        }.getType());
        // a category's questions: all of them, or one page of PAGE_SIZE when a page is given
        backend.route("/api/help/list", call -> {
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> question : questions) {
                if (question.get("category").equals(call.param("category"))) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("title", question.get("title"));
                    item.put("content", question.get("content"));
                    found.add(item);
                }
            }
            int page = call.intParam("page", 0);
            if (page > 0) {
                found = found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE));
            }
            return Reply.ok(Collections.singletonMap("list", found));
        });
        backend.route("/api/feedback/add", call -> {
            User user = call.user();
            if (call.param("content").trim().isEmpty()) {
                return Reply.fail("请填写反馈内容");
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("type", call.param("type"));
            feedback.put("content", call.param("content"));
            feedback.put("mobile", call.param("mobile"));
            feedback.put("images", call.param("images").isEmpty() ? Collections.emptyList() : Arrays.asList(call.param("images").split(",")));
            feedback.put("ctime", System.currentTimeMillis() / 1000);
            user.feedbacks.add(feedback);
            return Reply.ok("提交成功", Collections.emptyList());
        });
    }
}
