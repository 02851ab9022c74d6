package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The news: the newest articles, the articles of a category (2 宣教文章, 3 分类排行, 6 生态案例),
 * one article, and the search, which keeps each user's keywords (latest first) and counts every
 * keyword searched for the hot list. Seed data: data/articles.json.
 */
final class ArticleApi {

    private static final int HISTORY_SIZE = 10;
    private static final int HOT_SIZE = 6;

    static final class Article {
        int id;
        String category;
        String title;
        String content;
        String picture;
        long ctime;
    }

    static final class Seed {
        List<Article> articles;
        Map<String, Integer> hot;
    }

    static void register(Backend backend) {
        Seed seed = Backend.seed("articles.json", Seed.class);
        List<Article> newest = new ArrayList<>(seed.articles);
        newest.sort(Comparator.comparingLong((Article article) -> article.ctime).reversed());
        Map<String, Integer> searches = new HashMap<>(seed.hot);
        Map<Integer, LinkedList<String>> histories = new HashMap<>();

        backend.route("/api/article/newest", call -> Reply.ok(Map.of("list", page(call, newest))));
        backend.route("/api/article/list", call -> {
            List<Article> articles = new ArrayList<>();
            for (Article article : newest) {
                if (article.category.equals(call.param("category"))) {
                    articles.add(article);
                }
            }
            return Reply.ok(Map.of("list", page(call, articles)));
        });
        backend.route("/api/article/detail", call -> {
            for (Article article : newest) {
                if (String.valueOf(article.id).equals(call.param("article_id"))) {
                    return Reply.ok(row(call, article));
                }
            }
            return Reply.fail("文章不存在");
        });
        backend.route("/api/search/history", call -> {
            List<String> mine = histories.getOrDefault(call.user().id, new LinkedList<>());
            List<String> hot = new ArrayList<>(searches.keySet());
            hot.sort(Comparator.comparing(searches::get).reversed());
            return Reply.ok(Map.of("hot", keywords(hot.subList(0, Math.min(HOT_SIZE, hot.size()))), "list", keywords(mine)));
        });
        backend.route("/api/search/clear", call -> {
            histories.remove(call.user().id);
            return Reply.ok("删除成功", null);
        });
        backend.route("/api/search/articles", call -> {
            User user = call.user();
            String keyword = call.param("keyword").trim();
            if (keyword.isEmpty()) {
                return Reply.fail("请输入关键字");
            }
            if (call.intParam("page", 1) <= 1) {
                LinkedList<String> mine = histories.computeIfAbsent(user.id, id -> new LinkedList<>());
                mine.remove(keyword);
                mine.addFirst(keyword);
                if (mine.size() > HISTORY_SIZE) {
                    mine.removeLast();
                }
                searches.merge(keyword, 1, Integer::sum);
            }
            List<Article> found = new ArrayList<>();
            for (Article article : newest) {
                if (article.title.contains(keyword) || article.content.contains(keyword)) {
                    found.add(article);
                }
            }
            return Reply.ok(page(call, found));
        });
    }

    /** The page (from 1) of page_size (20 if not sent) rows. */
    private static List<Map<String, Object>> page(Call call, List<Article> articles) {
        int size = Math.max(1, call.intParam("page_size", 20));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = from; i < Math.min(from + size, articles.size()); i++) {
            rows.add(row(call, articles.get(i)));
        }
        return rows;
    }

    /** An article as the screens read it: the picture is "pictures" to the news lists, "img" to the newest list. */
    private static Map<String, Object> row(Call call, Article article) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", article.id);
        row.put("title", article.title);
        row.put("content", article.content);
        row.put("pictures", call.backend.fullUrl(article.picture));
        row.put("img", call.backend.fullUrl(article.picture));
        row.put("ctime", article.ctime);
        return row;
    }

    private static List<Map<String, String>> keywords(List<String> words) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String word : words) {
            rows.add(Map.of("keyword", word));
        }
        return rows;
    }
}
