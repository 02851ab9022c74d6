package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
    /** The points ledger, newest last: {flag "+"/"-", money, operate_name, ctime}. */
    public final List<Map<String, Object>> scoreLog = new ArrayList<>();
    /** What the user delivered to recycle boxes, newest last. */
    public final List<Delivery> deliveries = new ArrayList<>();
    /** The feedback the user sent, oldest first: {type, content, mobile, images, ctime}. */
    public final List<Map<String, Object>> feedbacks = new ArrayList<>();

    /* What the profile binds, "" for none: IC card, real name and ID number, face photo (its token),
       the WeChat payout account (its openid). */
    public String icCard = "";
    public String realName = "";
    public String identityCard = "";
    public String faceToken = "";
    public String wechatOpenid = "";

    /* Friends (FriendApi) */
    /** The ids of this user's friends; a friendship is kept on both users. */
    public final Set<Integer> friends = new LinkedHashSet<>();
    /** The contact address (AddressApi), null until the user saves one. */
    public Address address;

    /* VIP (VipApi) */
    /** The memberships bought, paid or not, oldest first. */
    public final List<VipApi.Membership> memberships = new ArrayList<>();

    User(int id, String mobile, String inviteCode) {
        this.id = id;
        this.mobile = mobile;
        this.inviteCode = inviteCode;
        this.nickname = "用户" + mobile.substring(mobile.length() - 4);
    }

    /** Adds (or, negative, takes) points and writes the ledger line. */
    public void addScore(int points, String reason) {
        score += points;
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("flag", points < 0 ? "-" : "+");
        line.put("money", String.valueOf(Math.abs(points)));
        line.put("operate_name", reason);
        line.put("ctime", System.currentTimeMillis() / 1000);
        scoreLog.add(line);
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
