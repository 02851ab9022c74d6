package backend;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The users of the stand-in backend, the SMS codes it has sent, and log-in. */
public final class Users {

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public User byId(int id) {
        for (User user : byMobile.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public Collection<User> all() {
        return byMobile.values();
    }

    /** Sends a new SMS code to the phone: here the text message is printed to the log. */
    public String sendCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, code);
        System.out.println("[backend] SMS to " + mobile + ": 您的验证码是 " + code);
        return code;
    }

    /** The code last sent to the phone and not yet used. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Uses up the phone's code if it matches. */
    public boolean checkCode(String mobile, String code) {
        if (code == null || !code.equals(codes.get(mobile))) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }

    /**
     * Logs the phone in with a new token, registering it on its first log-in, when an invite code
     * of another user counts it as invited by that user and earns that user the invite award.
     */
    public User login(String mobile, String inviteCode) {
        User user = byMobile.get(mobile);
        if (user == null) {
            user = new User(byMobile.size() + 1, mobile, newInviteCode());
            for (User inviter : byMobile.values()) {
                if (inviter.inviteCode.equalsIgnoreCase(inviteCode)) {
                    user.invitedBy = inviter.id;
                    inviter.addScore(InviteApi.AWARD, InviteApi.AWARD_REASON);
                }
            }
            byMobile.put(mobile, user);
        }
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(user.token, user);
        return user;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }
}
