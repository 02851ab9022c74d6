package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invitations: the users who registered with this user's invite code (Users.login records
 * invitedBy and awards the inviter), and the awards it brought, read off the points ledger.
 */
final class InviteApi {

    /** Points the inviter earns for each user who registers with their code. */
    static final int AWARD = 50;
    static final String AWARD_REASON = "邀请好友注册奖励";

    static void register(Backend backend) {
        backend.route("/api/invite/friends", call -> {
            User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (User invited : backend.users.all()) {
                if (invited.invitedBy == user.id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", list.size() + 1);
                    row.put("new_uid", invited.id);
                    row.put("ctime", invited.registered);
                    row.put("new_mobile", invited.mobile);
                    list.add(row);
                }
            }
            return Reply.ok(page(call, list));
        });
        backend.route("/api/invite/rewards", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            int total = 0;
            for (Map<String, Object> line : call.user().scoreLog) {
                if (AWARD_REASON.equals(line.get("operate_name"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", list.size() + 1);
                    row.put("ctime", line.get("ctime"));
                    row.put("money", line.get("money"));
                    list.add(row);
                    total += Integer.parseInt((String) line.get("money"));
                }
            }
            Map<String, Object> data = page(call, list);
            data.put("total_money", total);
            return Reply.ok(data);
        });
    }

    /** The page'th page_size rows (page "" is the first), with the total and the page count. */
    private static Map<String, Object> page(Call call, List<Map<String, Object>> rows) {
        int size = Math.max(1, call.intParam("page_size", 20));
        int from = Math.min(rows.size(), (Math.max(1, call.intParam("page", 1)) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", rows.size());
        data.put("totalpage", (rows.size() + size - 1) / size);
        data.put("list", rows.subList(from, Math.min(rows.size(), from + size)));
        return data;
    }
}
