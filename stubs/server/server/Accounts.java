// Stands in for the backend's account calls (login, SMS codes, register, passwords, bind), users, points, grades and app calls.
package server;

import static server.Backend.need;
import static server.Backend.o;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import server.Backend.Fail;
import server.Backend.User;

final class Accounts implements Backend.Area {

    static final String RESET_ACTION = "重置密码";
    private final Backend b;
    private final Random random = new Random();

    Accounts(Backend backend) {
        b = backend;
    }

    /** The calls of the account endpoint. */
    JSONObject account(String method, JSONObject p, User u) {
        if (method.equals("login")) {
            User found = b.findUser(p.optString("user_name").trim());
            if (found == null || found.identity == 2) {
                throw new Fail(1001, "账号不存在");
            } else if (!found.password.equalsIgnoreCase(p.optString("password"))) {
                throw new Fail(1002, "密码错误");
            }
            found.token = Backend.md5(found.id + ":" + b.tick() + ":" + random.nextLong());
            return o("token", found.token, "user_id", found.id, "user", b.userJson(found, found.id));
        } else if (method.equals("authCode")) {
            String phone = p.optString("phone");
            boolean reset = RESET_ACTION.equals(p.optString("action"));
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1003, "手机号格式错误");
            } else if (reset && b.findUser(phone) == null) {
                throw new Fail(1001, "账号不存在");
            } else if (!reset && b.findUser(phone) != null) {
                throw new Fail(1004, "手机号已注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            // The code is only stored with its purpose and an expiry 600000 ms (ten minutes)
            // ahead; no text message goes out here, unlike a real SMS-code service, so the code
            // can be read only from smsCodes.
            b.smsCodes.put(phone, new String[] { code, String.valueOf(reset), String.valueOf(System.currentTimeMillis() + 600000) });
            return new JSONObject();
        } else if (method.equals("phoneRegister")) {
            String phone = p.optString("phone");
            checkCode(phone, p.optString("code"), false);
            if (b.findUser(phone) != null) {
                throw new Fail(1004, "手机号已注册");
            }
            User created = b.newUser(phone, p.optString("password").toLowerCase(), "花友" + phone.substring(7));
            created.mobile = phone;
            return o("user_id", created.id);
        } else if (method.equals("updatePassword")) {
            need(u);
            if (!u.password.equalsIgnoreCase(p.optString("oldpasswd"))) {
                throw new Fail(1002, "原密码错误");
            }
            u.password = p.optString("newpasswd").toLowerCase();
            u.token = Backend.md5(u.id + ":" + b.tick() + ":" + random.nextLong());
            return o("token", u.token);
        } else if (method.equals("updatePassword2")) {
            String phone = p.optString("phone");
            checkCode(phone, p.optString("code"), true);
            User found = b.findUser(phone);
            found.password = p.optString("newpasswd").toLowerCase();
            found.token = null;
            return new JSONObject();
        } else if (method.equals("logout")) {
            if (u != null) {
                u.token = null;
            }
            return new JSONObject();
        }
        return null;
    }

    /** The code last sent to the phone for the same purpose, unexpired; it is used up on success. */
    private void checkCode(String phone, String code, boolean reset) {
        String[] sent = b.smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code) || Boolean.parseBoolean(sent[1]) != reset
                || Long.parseLong(sent[2]) < System.currentTimeMillis()) {
            throw new Fail(1005, "验证码错误");
        }
        b.smsCodes.remove(phone);
    }

    /** /server/user/bind: a user name and password (upper-case md5) for the session's user or a new one. */
    JSONObject bind(JSONObject p) {
        String name = p.optString("username").trim();
        if (name.isEmpty() || p.optString("password").isEmpty()) {
            return Backend.env(1007, "参数错误", new JSONObject());
        } else if (b.findUser(name) != null) {
            return Backend.env(1006, "用户名已存在", new JSONObject());
        }
        User u = b.users.get(p.optLong("userid"));
        if (u == null || u.identity == 2 || !u.username.isEmpty()) {
            u = b.newUser(name, "", name);
        }
        u.username = name;
        u.password = p.optString("password").toLowerCase();
        u.nickname = p.optString("nickname", name);
        u.email = p.optString("email", u.email);
        return Backend.env(0, "成功", o("user_id", u.id));
    }

    @Override
    public JSONObject rpc(String method, JSONObject p, User u) {
        long viewer = u == null ? Backend.GUEST : u.id;
        if (method.equals("user/get")) {
            return o("user", b.userJson(b.user(p, "destuserid", null), viewer));
        } else if (method.equals("user/modify")) {
            need(u);
            if (p.has("code")) {
                checkCode(p.optString("mobile"), p.optString("code"), false);
            }
            u.nickname = p.optString("nickname", "").trim().isEmpty() ? u.nickname : p.optString("nickname").trim();
            u.icon = p.optString("usericon", u.icon);
            u.sex = p.optInt("sex", u.sex);
            u.address = p.optString("address", u.address);
            u.email = p.optString("email", u.email);
            u.mobile = p.optString("mobile", u.mobile);
            return o("user", b.userJson(u, u.id));
        } else if (method.equals("user/center")) {
            User dest = b.user(p, "destuserid", null);
            return o("point", pointJson(dest), "schemecount", dest.schemes.size(), "plantcount",
                    b.garden.plantsOf(dest, viewer).size());
        } else if (method.equals("user/collect")) {
            if (u != null) {
                u.device = p;
            }
            return new JSONObject();
        } else if (method.equals("user/setjpushid") || method.equals("user/clearjpushid")) {
            need(u).jpushid = p.optString("jpushid", null);
            return new JSONObject();
        } else if (method.equals("point/get")) {
            return o("point", pointJson(b.user(p, "destuserid", null)));
        } else if (method.equals("point/add")) {
            need(u);
            String event = p.optString("event");
            JSONObject params = p.optJSONObject("params");
            long foreign = params == null ? 0 : params.optLong("foreignid");
            if (event.equals("login") && !Backend.day(System.currentTimeMillis()).equals(u.loginDay)) {
                u.loginDay = Backend.day(System.currentTimeMillis());
                award(u, 5, 10);
            } else if (event.equals("invite") && b.users.containsKey(foreign) && foreign != u.id && u.invited.add(foreign)) {
                award(u, 20, 20);
            }
            return o("point", pointJson(u));
        } else if (method.equals("grade/info")) {
            JSONObject grade = gradeById(p.optInt("gradeid"));
            return o("icon", b.staticUrl("grade-" + grade.optInt("id")), "desc", grade.optString("desc"), "condition",
                    grade.optString("condition"), "name", grade.optString("name"));
        } else if (method.equals("grade/rank")) {
            int id = gradeById(p.optInt("gradeid")).optInt("id");
            List<User> ranked = new ArrayList<User>();
            for (User each : b.users.values()) {
                if (each.identity != 2 && b.grade(each.exp).optInt("id") == id) {
                    ranked.add(each);
                }
            }
            Collections.sort(ranked, new Comparator<User>() {
                @Override
                public int compare(User x, User y) {
                    return y.exp != x.exp ? y.exp - x.exp : Long.compare(x.id, y.id);
                }
            });
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (User each : ranked) {
                list.add(b.userJson(each, viewer));
            }
            return Backend.put(b.page(p, list, null), "total", list.size());
        } else if (method.equals("app/feedback")) {
            if (p.optString("content").trim().isEmpty()) {
                throw new Fail(1007, "反馈内容不能为空");
            }
            b.feedback.put(o("userid", viewer, "contact", p.optString("contact"), "content", p.optString("content"),
                    "addtime", Backend.fmt(b.tick())));
            return new JSONObject();
        } else if (method.equals("app/webvsn")) {
            JSONObject info = b.webVersion == null ? new JSONObject() : o();
            for (String key : b.webVersion == null ? new String[0] : new String[] { "platform", "create_time", "size", "version", "name" }) {
                Backend.put(info, key, b.webVersion.opt(key));
            }
            return b.webVersion == null ? info : Backend.put(info, "url", b.baseUrl() + b.webVersion.optString("url"));
        }
        return null;
    }

    private JSONObject gradeById(int id) {
        JSONArray grades = b.data.optJSONArray("grades");
        for (int i = 0; i < grades.length(); i++) {
            if (grades.optJSONObject(i).optInt("id") == id) {
                return grades.optJSONObject(i);
            }
        }
        throw new Fail(7001, "等级不存在");
    }

    void award(User u, int point, int exp) {
        u.point += point;
        u.exp += exp;
        u.npush[3]++;
    }

    /** PointInfo: points, experience, level (the grade id) and the experience within the level. */
    JSONObject pointJson(User u) {
        JSONObject grade = b.grade(u.exp);
        JSONArray grades = b.data.optJSONArray("grades");
        int next = -1;
        for (int i = grades.length() - 1; i >= 0; i--) {
            int exp = grades.optJSONObject(i).optInt("exp");
            next = exp > u.exp ? exp : next;
        }
        int level = grade.optInt("id");
        int cur = u.exp - grade.optInt("exp");
        return o("userid", u.id, "point", u.point, "exp", u.exp, "rank", level, "bitmap", (1 << level) - 1, "curexp",
                cur, "totalexp", next < 0 ? cur : next - grade.optInt("exp"), "honorname", grade.optString("name"),
                "honoricon", b.staticUrl("grade-" + level));
    }
}
