package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** A user of the stand-in backend, known by phone number. */
public final class User {

    public final int id;
    public final String mobile;
    public String token;
    public String nickname;
    public String avatar = "";
    /** Points. */
    public int score;
    /** The code others give at log-in to be counted as invited by this user. */
    public final String inviteCode;
    /** Who invited this user, 0 for nobody. */
    public int invitedBy;
    public final long registered = System.currentTimeMillis() / 1000;

    User(int id, String mobile, String inviteCode) {
        this.id = id;
        this.mobile = mobile;
        this.inviteCode = inviteCode;
        this.nickname = "用户" + mobile.substring(mobile.length() - 4);
    }

    /** The userinfo object of the log-in reply. */
    public Map<String, Object> userinfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", id);
        info.put("token", token);
        info.put("avatar", avatar);
        info.put("nickname", nickname);
        info.put("score", String.valueOf(score));
        info.put("username", nickname);
        info.put("mobile", mobile);
        return info;
    }
}
