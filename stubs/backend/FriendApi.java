package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Friends: a request one user sends (add) waits for the other, who lists and accepts it; a
 * friendship is kept on both users (User.friends). Friends can give each other points.
 */
final class FriendApi {

    /** A friend request waiting for its receiver. */
    private static final class Request {
        final int id;
        final User from;
        final User to;

        Request(int id, User from, User to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    private final List<Request> requests = new ArrayList<>();
    private int lastId;

    static void register(Backend backend) {
        FriendApi api = new FriendApi();
        backend.route("/api/friend/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : call.user().friends) {
                list.add(info(backend, backend.users.byId(id)));
            }
            return Reply.ok(Collections.singletonMap("list", list));
        });
        backend.route("/api/friend/search", call -> {
            User user = call.user();
            User found = backend.users.byMobile(call.param("mobile").trim());
            if (found == null) {
                return Reply.fail("该手机号还没有注册");
            }
            Map<String, Object> info = info(backend, found);
            info.put("is_add", user.friends.contains(found.id) ? 1 : 0);
            return Reply.ok(info);
        });
        backend.route("/api/friend/add", call -> {
            User user = call.user();
            User to = backend.users.byId(call.intParam("user_id", 0));
            if (to == null) {
                return Reply.fail("用户不存在");
            }
            if (to.id == user.id) {
                return Reply.fail("不能添加自己为好友");
            }
            if (user.friends.contains(to.id)) {
                return Reply.fail("你们已经是好友了");
            }
            if (api.between(user, to) == null) {
                api.requests.add(new Request(++api.lastId, user, to));
            }
            return Reply.ok("申请已发送", info(backend, to));
        });
        backend.route("/api/friend/applies", call -> {
            User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Request request : api.requests) {
                if (request.to == user) {
                    Map<String, Object> row = info(backend, request.from);
                    row.put("user_id", request.from.id);
                    row.put("id", request.id);
                    row.put("remark", "请求添加你为好友");
                    list.add(row);
                }
            }
            return Reply.ok(list);
        });
        backend.route("/api/friend/agree", call -> {
            User user = call.user();
            int id = call.intParam("apply_id", 0);
            Request request = api.requests.stream().filter(r -> r.id == id && r.to == user).findFirst().orElse(null);
            if (request == null) {
                return Reply.fail("好友申请不存在");
            }
            user.friends.add(request.from.id);
            request.from.friends.add(user.id);
            api.requests.removeIf(r -> r.from == request.from && r.to == user || r.from == user && r.to == request.from);
            return Reply.ok("已添加好友", Collections.emptyList());
        });
        backend.route("/api/friend/delete", call -> {
            User user = call.user();
            User friend = backend.users.byId(call.intParam("friend_id", 0));
            if (friend == null || !user.friends.remove(friend.id)) {
                return Reply.fail("对方不是你的好友");
            }
            friend.friends.remove(user.id);
            return Reply.ok("删除成功", Collections.emptyList());
        });
        // Moves the points from the user to the friend, never more than the user holds.
        backend.route("/api/friend/transfer", call -> {
            User user = call.user();
            User friend = backend.users.byId(call.intParam("friend_id", 0));
            int score = call.intParam("score", 0);
            if (friend == null || !user.friends.contains(friend.id)) {
                return Reply.fail("对方不是你的好友");
            }
            if (score <= 0) {
                return Reply.fail("请选择转让的积分");
            }
            if (score > user.score) {
                return Reply.fail("积分不足");
            }
            user.addScore(-score, "转让积分给" + friend.nickname);
            friend.addScore(score, "好友" + user.nickname + "转让积分");
            return Reply.ok("转让成功", Collections.emptyList());
        });
    }

    /** The waiting request from one user to the other, or null. */
    private Request between(User from, User to) {
        for (Request request : requests) {
            if (request.from == from && request.to == to) {
                return request;
            }
        }
        return null;
    }

    private static Map<String, Object> info(Backend backend, User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", user.id);
        info.put("nickname", user.nickname);
        info.put("mobile", user.mobile);
        info.put("avatar", backend.fullUrl(user.avatar));
        return info;
    }
}
