// Stands in for the backend's private messages, notices (mail) and unread counters (npush).
package server;

import static server.Backend.need;
import static server.Backend.o;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Backend.Fail;
import server.Backend.User;

final class Inbox implements Backend.Area {

    private final Backend b;
    private final List<Message> messages = new ArrayList<Message>();
    private final Map<Long, Mail> mails = new LinkedHashMap<Long, Mail>();

    Inbox(Backend backend) {
        b = backend;
    }

    static class Message {
        long id, from, to, time;
        String content;
        boolean read, hiddenFrom, hiddenTo;

        boolean between(long me, long other) {
            return from == me && to == other && !hiddenFrom || to == me && from == other && !hiddenTo;
        }
    }

    static class Mail {
        long id, uid, time;
        String sender, content;
    }

    /** A notice to the user, counted as unread (type 6). */
    void mail(long uid, String sender, String content) {
        Mail mail = new Mail();
        mail.id = b.nextId();
        mail.uid = uid;
        mail.time = b.tick();
        mail.sender = sender;
        mail.content = content;
        mails.put(mail.id, mail);
        b.users.get(uid).npush[6]++;
    }

    /** A private message, unread for the receiver until a clear or get (type 5 counts them). */
    Message send(User from, User to, String content) {
        Message m = new Message();
        m.id = b.nextId();
        m.from = from.id;
        m.to = to.id;
        m.time = b.tick();
        m.content = content;
        messages.add(m);
        return m;
    }

    int npushCount(User u, int type) {
        if (type == 7) {
            return Backend.day(System.currentTimeMillis()).equals(u.scheduleSeen) ? 0 : b.garden.unfinishedTasks(u);
        } else if (type == 5) {
            int unread = 0;
            for (Message m : messages) {
                unread += m.to == u.id && !m.read && !m.hiddenTo ? 1 : 0;
            }
            return unread;
        }
        return u.npush[type];
    }

    private JSONObject talkJson(Message m, long viewer) {
        return o("messageid", m.id, "senduser", b.userJson(b.users.get(m.from), viewer), "recvuser",
                b.userJson(b.users.get(m.to), viewer), "content", m.content, "sendtime", Backend.fmt(m.time));
    }

    @Override
    public JSONObject rpc(String method, JSONObject p, User u) {
        if (method.equals("message/homepage")) {
            Map<Long, Message> latest = new LinkedHashMap<Long, Message>();
            Map<Long, Integer> unread = new LinkedHashMap<Long, Integer>();
            for (Message m : messages) {
                long other = m.from == need(u).id ? m.to : m.from;
                if (m.between(u.id, other)) {
                    latest.remove(other);
                    latest.put(other, m);
                    int n = unread.containsKey(other) ? unread.get(other) : 0;
                    unread.put(other, n + (m.to == u.id && !m.read ? 1 : 0));
                }
            }
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Map.Entry<Long, Message> entry : latest.entrySet()) {
                list.add(0, o("count", unread.get(entry.getKey()), "user", b.userJson(b.users.get(entry.getKey()), u.id),
                        "content", entry.getValue().content, "sendtime", Backend.fmt(entry.getValue().time)));
                times.add(0, entry.getValue().time);
            }
            return b.page(p, list, times);
        } else if (method.equals("message/subpage")) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Message m : messages) {
                if (m.between(need(u).id, p.optLong("senduserid"))) {
                    list.add(0, talkJson(m, u.id));
                    times.add(0, m.time);
                }
            }
            return b.page(p, list, times);
        } else if (method.equals("message/get")) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (Message m : messages) {
                if (m.id == p.optLong("messageid") && (m.to == need(u).id || m.from == u.id)) {
                    m.read |= m.to == u.id;
                    list.add(talkJson(m, u.id));
                }
            }
            return b.page(new JSONObject(), list, null);
        } else if (method.equals("message/send")) {
            User to = b.user(p, "recvuserid", null);
            if (to == need(u) || to.identity == 2) {
                throw new Fail(7001, "不能给该用户发私信");
            } else if (p.optString("content").trim().isEmpty()) {
                throw new Fail(1007, "内容不能为空");
            }
            Message m = send(u, to, p.optString("content"));
            List<JSONObject> list = new ArrayList<JSONObject>();
            list.add(talkJson(m, u.id));
            return b.page(new JSONObject(), list, null);
        } else if (method.equals("message/clear") || method.equals("message/del")) {
            long other = p.optLong("senduserid");
            for (Message m : messages) {
                if (m.between(need(u).id, other) || other == 0 && m.to == u.id && method.endsWith("clear")) {
                    m.read |= m.to == u.id;
                    if (method.endsWith("del")) {
                        m.hiddenFrom |= m.from == u.id;
                        m.hiddenTo |= m.to == u.id;
                    }
                }
            }
            return new JSONObject();
        } else if (method.equals("mail/page")) {
            boolean asc = "ASC".equalsIgnoreCase(p.optString("orderdirection"));
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Mail mail : mails.values()) {
                if (mail.uid == need(u).id) {
                    list.add(asc ? list.size() : 0, o("mailid", mail.id, "sendnickname", mail.sender, "content", mail.content,
                            "addtime", Backend.fmt(mail.time), "auth", 1));
                    times.add(asc ? times.size() : 0, mail.time);
                }
            }
            return b.page(p, list, times);
        } else if (method.equals("mail/del")) {
            Mail mail = mails.get(p.optLong("mailid"));
            if (mail == null || mail.uid != need(u).id) {
                throw new Fail(7001, "通知不存在");
            }
            mails.remove(mail.id);
            return new JSONObject();
        } else if (method.equals("npush/get")) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            // Only the types that the app's screens read and clear; points (3) and schedules (7) reach the user by their pushes.
            for (int type = 1; u != null && type <= 7; type++) {
                if ((p.optInt("type") == 0 || p.optInt("type") == type) && type != 3 && type != 7) {
                    list.add(o("type", type, "count", npushCount(u, type)));
                }
            }
            return b.page(new JSONObject(), list, null);
        } else if (method.equals("npush/clear")) {
            int type = p.optInt("type");
            for (int t = 1; t <= 7; t++) {
                if (type == 0 || type == t) {
                    need(u).npush[t] = 0;
                    u.scheduleSeen = t == 7 ? Backend.day(System.currentTimeMillis()) : u.scheduleSeen;
                }
            }
            for (Message m : type == 0 || type == 5 ? messages : new ArrayList<Message>()) {
                m.read |= m.to == u.id;
            }
            return new JSONObject();
        }
        return null;
    }
}
