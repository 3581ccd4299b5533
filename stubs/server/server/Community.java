// Stands in for the backend's community calls: REST posts, replies, praises, follows, labels, groups, searches, and the RPC reports, robot answers, free shares and stars.
package server;

import static server.Backend.need;
import static server.Backend.o;
import static server.Backend.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import server.Backend.Fail;
import server.Backend.Post;
import server.Backend.Reply;
import server.Backend.Req;
import server.Backend.User;

final class Community implements Backend.Area {

    static final int SHARE_DAY_LIMIT = 3;
    static final int ENROLL_DAY_LIMIT = 3;
    private final Backend b;
    final Map<Long, Post> posts = new LinkedHashMap<Long, Post>();
    final Map<Long, Reply> replies = new LinkedHashMap<Long, Reply>();
    final Map<Long, Label> labels = new LinkedHashMap<Long, Label>();
    final Map<Long, Group> groups = new LinkedHashMap<Long, Group>();
    final Map<Long, Share> shares = new LinkedHashMap<Long, Share>();
    final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();

    Community(Backend backend) {
        b = backend;
        JSONArray seed = backend.data.optJSONArray("labels");
        for (int i = 0; i < seed.length(); i++) {
            Label label = new Label();
            label.id = seed.optJSONObject(i).optLong("id");
            label.name = seed.optJSONObject(i).optString("name");
            label.type = seed.optJSONObject(i).optInt("type");
            labels.put(label.id, label);
        }
    }

    static class Label {
        long id;
        String name;
        int type;
        /** Following user to the id of the follow. */
        final Map<Long, Long> followers = new LinkedHashMap<Long, Long>();
    }

    static class Group {
        long id;
        String name;
        final Set<Long> members = new LinkedHashSet<Long>();
    }

    static class Share {
        long postid, uid, time;
        String title, area;
        int count, mailtype, condition;
    }

    static class Order {
        long id, postid, uid, time;
        int status;
    }

    // ---------------------------------------------------------------- JSON shapes

    JSONObject postJson(Post p, long viewer) {
        User v = b.users.get(viewer);
        JSONArray labelList = new JSONArray();
        for (long id : p.labels) {
            if (labels.containsKey(id)) {
                labelList.put(labelJson(labels.get(id), viewer));
            }
        }
        return o("tid", p.id, "uid", p.uid, "content", p.content, "vdistinguishflag", p.vflag, "praises",
                p.praises.size(), "replys", repliesOf(p.id).size(), "post_time", p.time / 1000, "typeid", p.typeid,
                "praised", p.praises.containsKey(viewer) ? 1 : 0, "favorited", v != null && v.favorites.containsKey(p.id) ? 1 : 0,
                "user", b.userJson(b.users.get(p.uid), viewer), "image", b.imagesJson(p.images), "is_following",
                v != null && v.idols.containsKey(p.uid) ? 1 : 0, "label", labelList, "expend", p.expend);
    }

    JSONObject replyJson(Reply r, long viewer) {
        return o("rid", r.id, "uid", r.uid, "to_tid", r.tid, "post_time", r.time / 1000, "content", r.content,
                "praises", r.praises.size(), "auth", r.auth, "praised", r.praises.contains(viewer) ? 1 : 0, "user",
                b.userJson(b.users.get(r.uid), viewer));
    }

    /** A mention: the MentionMeReply keys and the user. */
    private JSONObject mentionJson(Reply r, long viewer) {
        return o("uid", r.uid, "content", r.content, "to_rid", r.toRid, "rid", r.id, "praises", r.praises.size(),
                "from_string", r.toRid > 0 ? "回复" : "评论", "to_tid", r.tid, "praised", r.praises.contains(viewer) ? 1 : 0,
                "auth", r.auth, "post_time", r.time / 1000, "user", b.userJson(b.users.get(r.uid), viewer));
    }

    JSONObject labelJson(Label l, long viewer) {
        List<String> urls = new ArrayList<String>();
        int topics = 0;
        for (Post p : newest(x -> x.labels.contains(l.id))) {
            topics++;
            for (long id : p.images) {
                if (urls.size() < 4) {
                    urls.add(b.imageUrl(id));
                }
            }
        }
        return o("id", l.id, "name", l.name, "user_num", l.followers.size(), "topic_num", topics, "image_url", urls,
                "main_image", urls.isEmpty() ? b.staticUrl("label-" + l.id) : urls.get(0), "follow",
                l.followers.containsKey(viewer) ? 1 : 0, "type", l.type);
    }

    /** CanYuUserInfoTotal of one page of users. */
    private JSONObject usersTotal(Req r, List<User> all, long viewer) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (User u : all) {
            items.add(b.userItem(u.id, u, viewer));
        }
        JSONObject page = paged(r, items);
        return put(page, "count", page.optJSONArray("list").length());
    }

    // ---------------------------------------------------------------- queries and paging

    /** Posts matching, newest first. */
    List<Post> newest(Predicate<Post> filter) {
        List<Post> list = new ArrayList<Post>();
        for (Post p : posts.values()) {
            if (filter.test(p)) {
                list.add(0, p);
            }
        }
        return list;
    }

    List<Reply> repliesOf(long tid) {
        List<Reply> list = new ArrayList<Reply>();
        for (Reply r : replies.values()) {
            if (r.tid == tid) {
                list.add(0, r);
            }
        }
        return list;
    }

    private List<JSONObject> postItems(List<Post> list, long viewer) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Post p : list) {
            items.add(o("id", p.id, "topic", postJson(p, viewer)));
        }
        return items;
    }

    /** The items (each with a paging "id") below the id_max cursor, highest id first, page_size of them. */
    private JSONObject cursor(Req r, List<JSONObject> items) {
        Collections.sort(items, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Long.compare(y.optLong("id"), x.optLong("id"));
            }
        });
        long max = r.num("id_max", Long.MAX_VALUE);
        long size = r.num("page_size", 20);
        JSONArray list = new JSONArray();
        for (JSONObject item : items) {
            if (item.optLong("id") < max && list.length() < size) {
                list.put(item);
            }
        }
        return o("list", list, "total", items.size());
    }

    /** One page (page from 1, page_size) of the items. */
    private JSONObject paged(Req r, List<JSONObject> items) {
        int size = (int) Math.max(1, r.num("page_size", 20));
        int from = (int) Math.min(items.size(), (Math.max(1, r.num("page", 1)) - 1) * size);
        return o("list", items.subList(from, Math.min(items.size(), from + size)), "total", items.size());
    }

    private static User me(Req r) {
        if (r.user == null) {
            throw new Fail(401, "请先登录");
        }
        return r.user;
    }

    private Post post(long tid, int status) {
        Post p = posts.get(tid);
        if (p == null) {
            throw new Fail(status, "帖子不存在");
        }
        return p;
    }

    private Label label(long id) {
        Label l = labels.get(id);
        if (l == null) {
            throw new Fail(404, "标签不存在");
        }
        return l;
    }

    private Group group(long id) {
        Group g = groups.get(id);
        if (g == null) {
            throw new Fail(404, "小组不存在");
        }
        return g;
    }

    private boolean mentions(String content, User u) {
        return !u.nickname.isEmpty() && content.contains("@" + u.nickname);
    }

    // ---------------------------------------------------------------- changes

    Post publish(User u, String content, int typeid, int vflag, long groupId, List<Long> images, List<String> names,
            List<String> types, String expend) {
        Post p = new Post();
        p.id = b.nextId();
        p.uid = u.id;
        p.time = b.tick();
        p.content = content;
        p.typeid = typeid;
        p.vflag = vflag;
        p.groupId = groupId;
        p.images = images;
        p.expend = expend;
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i).trim();
            if (!name.isEmpty()) {
                Label l = labelNamed(name, types != null && i < types.size() ? Integer.parseInt(types.get(i).trim()) : 0);
                if (!p.labels.contains(l.id)) {
                    p.labels.add(l.id);
                }
            }
        }
        posts.put(p.id, p);
        for (User each : b.users.values()) {
            if (each != u && mentions(content, each)) {
                each.npush[4]++;
            }
        }
        b.accounts.award(u, 2, 5);
        return p;
    }

    Label labelNamed(String name, int type) {
        for (Label l : labels.values()) {
            if (l.name.equals(name)) {
                return l;
            }
        }
        Label l = new Label();
        l.id = b.nextId();
        l.name = name;
        l.type = type;
        labels.put(l.id, l);
        return l;
    }

    Reply reply(User u, Post p, Reply to, String content, int auth) {
        Reply r = new Reply();
        r.id = b.nextId();
        r.tid = p.id;
        r.uid = u.id;
        r.toRid = to == null ? 0 : to.id;
        r.time = b.tick();
        r.content = content;
        r.auth = auth;
        replies.put(r.id, r);
        Set<Long> told = new LinkedHashSet<Long>(Arrays.asList(p.uid, to == null ? p.uid : to.uid));
        told.remove(u.id);
        for (long id : told) {
            b.users.get(id).npush[1]++;
        }
        for (User each : b.users.values()) {
            if (each != u && mentions(content, each)) {
                r.mentions.add(each.id);
                each.npush[4]++;
            }
        }
        return r;
    }

    void follow(User u, long idol) {
        if (idol != u.id && b.users.containsKey(idol) && !u.idols.containsKey(idol)) {
            u.idols.put(idol, b.nextId());
        }
    }

    long addGroup(String name, long... members) {
        Group g = new Group();
        g.id = b.nextId();
        g.name = name;
        for (long id : members) {
            g.members.add(id);
        }
        groups.put(g.id, g);
        return g.id;
    }

    private void delete(Post p) {
        posts.remove(p.id);
        replies.values().removeIf(x -> x.tid == p.id);
        shares.remove(p.id);
        orders.values().removeIf(x -> x.postid == p.id);
    }

    // ---------------------------------------------------------------- REST

    Object rest(Req r) {
        String path = r.path;
        String m = r.method;
        long viewer = r.user == null ? 0 : r.user.id;
        User v = r.user;
        if (path.equals("/topic_api/hot")) {
            List<Post> all = newest(x -> true);
            long top = r.num("version", all.isEmpty() ? 0 : all.get(0).id);
            List<Post> hot = newest(x -> x.id <= top);
            Collections.sort(hot, new Comparator<Post>() {
                @Override
                public int compare(Post x, Post y) {
                    int hx = x.praises.size() + 2 * repliesOf(x.id).size();
                    int hy = y.praises.size() + 2 * repliesOf(y.id).size();
                    return hx != hy ? hy - hx : Long.compare(y.id, x.id);
                }
            });
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (int i = 0; i < hot.size(); i++) {
                items.add(o("id", hot.size() - i, "topic", postJson(hot.get(i), viewer)));
            }
            return put(r.param("page") != null ? paged(r, items) : cursor(r, items), "now_v", String.valueOf(top));
        } else if (path.equals("/topic_api/f_square") || path.equals("/topic_api/square_web")) {
            long type = r.num("typeid", Long.MIN_VALUE);
            return cursor(r, postItems(newest(x -> type == Long.MIN_VALUE || x.typeid == type), viewer));
        } else if (path.equals("/topic_api/timeline")) {
            return cursor(r, postItems(newest(x -> x.uid == me(r).id || me(r).idols.containsKey(x.uid)), viewer));
        } else if (path.equals("/topic_api/user")) {
            long uid = r.num("uid", viewer);
            return cursor(r, postItems(newest(x -> x.uid == uid), viewer));
        } else if (path.equals("/topic_api/mentionme")) {
            return cursor(r, postItems(newest(x -> x.uid != me(r).id && mentions(x.content, me(r))), viewer));
        } else if (path.equals("/search_api/topic")) {
            String key = String.valueOf(r.param("keyword")).trim().toLowerCase();
            return cursor(r, postItems(newest(x -> !key.isEmpty() && (x.content.toLowerCase().contains(key)
                    || x.labels.stream().anyMatch(id -> labels.get(id).name.toLowerCase().equals(key)))), viewer));
        } else if (path.equals("/favorite_api/favorite")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Map.Entry<Long, Long> fav : me(r).favorites.entrySet()) {
                if (posts.containsKey(fav.getKey())) {
                    items.add(o("id", fav.getValue(), "topic", postJson(posts.get(fav.getKey()), viewer)));
                }
            }
            return cursor(r, items);
        } else if (path.equals("/topic_api/topic") && m.equals("GET")) {
            return postJson(post(r.num("tid", 0), 404), viewer);
        } else if (path.equals("/topic_api/topic") && m.equals("DELETE")) {
            Post p = post(r.num("tid", 0), 404);
            if (p.uid != me(r).id) {
                throw new Fail(403, "只能删除自己的帖子");
            }
            delete(p);
            return new JSONObject();
        } else if (path.equals("/topic_api/f_topic")) {
            if (me(r).muted) {
                throw new Fail(419, "您已被禁言!");
            }
            JSONObject body = r.json();
            List<Long> images = b.imageIds(body.optString("extra_id"));
            Object expend = body.opt("expend");
            if (images.isEmpty() && body.optInt("typeid") == 4) {
                try {
                    images = b.garden.sharedPictures(new JSONObject(String.valueOf(expend)).getJSONObject("note_share")
                            .getString("collectionid"));
                } catch (Exception e) {
                }
            }
            if (body.optString("content").trim().isEmpty() && images.isEmpty()) {
                throw new Fail(400, "内容不能为空");
            }
            String names = body.optString("label");
            Post p = publish(v, body.optString("content"), body.optInt("typeid"), body.optInt("vdistinguishflag"),
                    groups.containsKey(body.optLong("group_id")) ? body.optLong("group_id") : 0, images,
                    names.isEmpty() ? new ArrayList<String>() : Arrays.asList(names.split(",")),
                    Arrays.asList(body.optString("type").split(",")), expend == null ? "" : expend.toString());
            return postJson(p, viewer);
        } else if (path.equals("/label_api/topic")) {
            long id = label(r.num("id", 0)).id;
            return paged(r, postItems(newest(x -> x.labels.contains(id)), viewer));
        } else if (path.equals("/group_api/topic_list")) {
            long id = group(r.num("group_id", 0)).id;
            return paged(r, postItems(newest(x -> x.groupId == id), viewer));
        } else if (path.equals("/reply_api/replylist")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Reply reply : repliesOf(post(r.num("tid", 0), 404).id)) {
                JSONObject json = replyJson(reply, viewer);
                if (replies.containsKey(reply.toRid)) {
                    put(json, "to_reply", o("reply", replyJson(replies.get(reply.toRid), viewer)));
                }
                items.add(o("id", reply.id, "reply", json));
            }
            return cursor(r, items);
        } else if (path.equals("/reply_api/comment") || path.equals("/reply_api/reply")) {
            me(r);
            Post p = post(r.num("tid", 0), 404);
            Reply to = path.endsWith("reply") ? replies.get(r.num("rid", 0)) : null;
            if (path.endsWith("reply") && to == null) {
                throw new Fail(404, "评论不存在");
            } else if (r.json().optString("content").trim().isEmpty()) {
                throw new Fail(400, "内容不能为空");
            }
            Reply reply = reply(v, p, to, r.json().optString("content"), 0);
            if (to != null && r.json().optInt("without_mention") == 0 && to.uid != v.id) {
                reply.mentions.add(to.uid);
            }
            b.accounts.award(v, 1, 2);
            return replyJson(reply, viewer);
        } else if (path.equals("/reply_api/replyme")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Reply reply : replies.values()) {
                Reply to = replies.get(reply.toRid);
                Post p = posts.get(reply.tid);
                if (reply.uid != me(r).id && (p.uid == viewer || to != null && to.uid == viewer)) {
                    JSONObject json = replyJson(reply, viewer);
                    put(json, "to_reply", to == null ? o("exists", 0) : o("exists", 1, "reply", replyJson(to, viewer)));
                    put(json, "to_topic", o("exists", 1, "topic", postJson(p, viewer)));
                    items.add(o("id", reply.id, "reply", json));
                }
            }
            return cursor(r, items);
        } else if (path.equals("/reply_api/mentionme")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Reply reply : replies.values()) {
                if (reply.mentions.contains(me(r).id)) {
                    // The reply also carries its parents as /reply_api/replyme does (the @-me comment list reads them there).
                    Reply to = replies.get(reply.toRid);
                    JSONObject json = put(mentionJson(reply, viewer), "to_topic", o("exists", 1, "topic", postJson(posts.get(reply.tid), viewer)));
                    put(json, "to_reply", to == null ? o("exists", 0) : o("exists", 1, "reply", replyJson(to, viewer)));
                    JSONObject item = o("id", reply.id, "reply", json, "to_topic",
                            postJson(posts.get(reply.tid), viewer));
                    items.add(replies.containsKey(reply.toRid) ? put(item, "to_reply", mentionJson(replies.get(reply.toRid), viewer)) : item);
                }
            }
            return cursor(r, items);
        } else if (path.equals("/praise_api/praise")) {
            Post p = post(r.num("tid", 0), 404);
            if (m.equals("DELETE")) {
                p.praises.remove(me(r).id);
            } else if (!p.praises.containsKey(me(r).id)) {
                p.praises.put(v.id, b.nextId());
                if (p.uid != v.id) {
                    b.users.get(p.uid).npush[2]++;
                }
            }
            return o("praises", p.praises.size(), "praised", p.praises.containsKey(viewer) ? 1 : 0);
        } else if (path.equals("/praise_api/r_praise")) {
            Reply reply = replies.get(r.num("rid", 0));
            if (reply == null) {
                throw new Fail(404, "评论不存在");
            } else if (m.equals("DELETE")) {
                reply.praises.remove(me(r).id);
            } else if (reply.praises.add(me(r).id) && reply.uid != v.id) {
                b.users.get(reply.uid).npush[2]++;
            }
            return o("praises", reply.praises.size(), "praised", reply.praises.contains(viewer) ? 1 : 0);
        } else if (path.equals("/praise_api/praisors")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Map.Entry<Long, Long> praise : post(r.num("tid", 0), 404).praises.entrySet()) {
                items.add(0, b.userItem(praise.getValue(), b.users.get(praise.getKey()), viewer));
            }
            return paged(r, items);
        } else if (path.equals("/praise_api/tome")) {
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Post p : newest(x -> x.uid == me(r).id)) {
                for (Map.Entry<Long, Long> praise : p.praises.entrySet()) {
                    if (praise.getKey() != viewer) {
                        items.add(o("id", praise.getValue(), "topic", postJson(p, viewer)));
                    }
                }
            }
            return cursor(r, items);
        } else if (path.equals("/relation_api/fans") || path.equals("/relation_api/idols")) {
            long uid = r.num("uid", viewer);
            User owner = b.users.get(uid);
            if (owner == null) {
                throw new Fail(404, "用户不存在");
            }
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (User each : b.users.values()) {
                Long id = path.endsWith("fans") ? each.idols.get(uid) : owner.idols.get(each.id);
                if (id != null) {
                    items.add(b.userItem(id, each, viewer));
                }
            }
            return cursor(r, items);
        } else if (path.equals("/relation_api/status")) {
            User other = b.users.get(r.num("other_uid", 0));
            int mine = v != null && other != null && v.idols.containsKey(other.id) ? 1 : 0;
            return o("status", mine + (other != null && other.idols.containsKey(viewer) ? 2 : 0));
        } else if (path.equals("/relation_api/idol")) {
            long idol = r.num("idol_uid", 0);
            if (!b.users.containsKey(idol)) {
                throw new Fail(404, "用户不存在");
            } else if (m.equals("DELETE")) {
                me(r).idols.remove(idol);
            } else {
                follow(me(r), idol);
            }
            return o("idols", new JSONArray().put(o("is_following", v.idols.containsKey(idol) ? 1 : 2, "follow_me",
                    b.users.get(idol).idols.containsKey(v.id) ? 1 : 2)));
        } else if (path.equals("/user_api/tally")) {
            User u = b.users.get(r.num("uid", viewer));
            if (u == null) {
                throw new Fail(404, "用户不存在");
            }
            List<Post> own = newest(x -> x.uid == u.id);
            int fans = 0;
            for (User each : b.users.values()) {
                fans += each.idols.containsKey(u.id) ? 1 : 0;
            }
            return o("uid", String.valueOf(u.id), "nickname", u.nickname, "latest_tid", own.isEmpty() ? 0 : own.get(0).id,
                    "gender", u.sex, "topics", own.size(), "favs", u.favorites.size(), "fans", fans, "idols",
                    u.idols.size(), "weibo_uid", "", "is_following", v != null && v.idols.containsKey(u.id) ? 1 : 0);
        } else if (path.equals("/search_api/f_user")) {
            String key = String.valueOf(r.param("keyword")).trim().toLowerCase();
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (User each : b.users.values()) {
                if (!key.isEmpty() && each.identity != 2 && (each.nickname.toLowerCase().contains(key) || each.username.toLowerCase().contains(key))) {
                    items.add(b.userItem(each.id, each, viewer));
                }
            }
            return paged(r, items);
        } else if (path.equals("/label_api/list") || path.equals("/label_api/search")) {
            String key = String.valueOf(r.param("keyword")).trim();
            boolean exactly = r.num("exactly", 0) == 1;
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (Label l : labels.values()) {
                if (path.endsWith("list") || !key.isEmpty() && (exactly ? l.name.equals(key) : l.name.contains(key))) {
                    items.add(labelJson(l, viewer));
                }
            }
            Collections.sort(items, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject x, JSONObject y) {
                    int t = y.optInt("topic_num") - x.optInt("topic_num");
                    return t != 0 ? t : Long.compare(x.optLong("id"), y.optLong("id"));
                }
            });
            return paged(r, items);
        } else if (path.equals("/label_api/label") && m.equals("GET")) {
            return labelJson(label(r.num("id", 0)), viewer);
        } else if (path.equals("/label_api/label")) {
            Label l = label(r.num("id", 0));
            if (m.equals("DELETE")) {
                l.followers.remove(me(r).id);
                v.labels.remove(l.id);
            } else if (!l.followers.containsKey(me(r).id)) {
                l.followers.put(v.id, b.nextId());
                v.labels.put(l.id, l.followers.get(v.id));
            }
            return new JSONArray().put(labelJson(l, viewer));
        } else if (path.equals("/label_api/create")) {
            me(r);
            String name = r.json().optString("name").trim();
            if (name.isEmpty()) {
                throw new Fail(400, "标签名不能为空");
            }
            return labelJson(labelNamed(name, r.json().optInt("type")), viewer);
        } else if (path.equals("/label_api/update")) {
            me(r);
            Label l = label(r.json().optLong("id"));
            l.type = r.json().optInt("type", l.type);
            return labelJson(l, viewer);
        } else if (path.equals("/label_api/user")) {
            Label l = label(r.num("id", 0));
            Set<User> users = new LinkedHashSet<User>();
            for (Post p : newest(x -> x.labels.contains(l.id))) {
                users.add(b.users.get(p.uid));
            }
            for (long id : l.followers.keySet()) {
                users.add(b.users.get(id));
            }
            return usersTotal(r, new ArrayList<User>(users), viewer);
        } else if (path.equals("/group_api/my_group")) {
            JSONArray list = new JSONArray();
            for (Group g : groups.values()) {
                if (g.members.contains(me(r).id)) {
                    list.put(o("group_id", g.id, "group_name", g.name));
                }
            }
            return o("groups", list);
        } else if (path.equals("/group_api/member")) {
            List<User> members = new ArrayList<User>();
            for (long id : group(r.num("group_id", 0)).members) {
                members.add(b.users.get(id));
            }
            return usersTotal(r, members, viewer);
        }
        throw new Fail(404, "没有这个接口: " + m + " " + path);
    }

    // ---------------------------------------------------------------- RPC

    @Override
    public JSONObject rpc(String method, JSONObject p, User u) {
        long viewer = u == null ? Backend.GUEST : u.id;
        if (method.equals("report/posts")) {
            Post post = posts.get(p.optLong("destpostid"));
            if (post == null) {
                throw new Fail(7001, "帖子不存在");
            } else if (!post.reporters.add(need(u).id)) {
                throw new Fail(7202, "您已举报过该帖子");
            }
            b.reports.put(o("userid", u.id, "destuserid", p.optLong("destuserid"), "destpostid", post.id, "type",
                    p.optInt("type"), "reason", p.optString("reason"), "addtime", Backend.fmt(b.tick())));
            return new JSONObject();
        } else if (method.equals("auto/distinguish") || method.equals("auto/reply")) {
            need(u);
            Post post = posts.get(p.optLong("postid"));
            if (post == null) {
                throw new Fail(7001, "帖子不存在");
            }
            String text = method.endsWith("reply") ? p.optString("ask") : post.content;
            for (long id : post.labels) {
                text += " " + labels.get(id).name;
            }
            String answer = method.endsWith("reply") ? b.garden.answer(text) : b.garden.recognise(text).toString();
            reply(b.users.values().iterator().next(), post, null, answer, method.endsWith("reply") ? 0 : 2);
            return new JSONObject();
        } else if (method.equals("follow/pagelabel")) {
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (long id : need(u).labels.keySet()) {
                list.add(0, labelJson(labels.get(id), viewer));
            }
            return b.page(p, list, null);
        } else if (method.startsWith("share/")) {
            return share(method.substring(6), p, u, viewer);
        } else if (method.equals("star/getseries")) {
            Set<String> series = new LinkedHashSet<String>();
            for (Post post : newest(x -> x.uid == need(u).id && x.expend.contains("series"))) {
                try {
                    series.add(new JSONObject(post.expend).getString("series"));
                } catch (Exception e) {
                }
            }
            return o("list", series);
        } else if (method.equals("star/pagecolumn")) {
            User dest = b.user(p, "destuserid", null);
            JSONArray types = p.optJSONArray("types");
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Post post : newest(x -> x.uid == dest.id && x.expend.contains("series"))) {
                JSONObject column;
                try {
                    column = new JSONObject(post.expend);
                } catch (Exception e) {
                    continue;
                }
                int type = column.optInt("column", 1);
                boolean wanted = types == null || types.length() == 0;
                for (int i = 0; types != null && i < types.length(); i++) {
                    wanted |= types.optInt(i) == type;
                }
                if (wanted) {
                    list.add(o("id", post.id, "topic", postJson(post, viewer), "column", o("postid", post.id, "type", type,
                            "series", column.optString("series"), "addtime", Backend.fmt(post.time))));
                    times.add(post.time);
                }
            }
            return b.page(p, list, times);
        } else if (method.equals("star/pageactivestar")) {
            long kingdom = p.optLong("kingdomid", -1);
            long since = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            Map<Long, Integer> counts = new LinkedHashMap<Long, Integer>();
            for (Post post : newest(x -> x.time >= since && (kingdom < 0 || x.groupId == kingdom))) {
                counts.put(post.uid, counts.containsKey(post.uid) ? counts.get(post.uid) + 1 : 1);
            }
            List<Map.Entry<Long, Integer>> ranked = new ArrayList<Map.Entry<Long, Integer>>(counts.entrySet());
            Collections.sort(ranked, new Comparator<Map.Entry<Long, Integer>>() {
                @Override
                public int compare(Map.Entry<Long, Integer> x, Map.Entry<Long, Integer> y) {
                    return y.getValue() - x.getValue();
                }
            });
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (Map.Entry<Long, Integer> entry : ranked) {
                list.add(o("user", b.userJson(b.users.get(entry.getKey()), viewer), "count", entry.getValue()));
            }
            return b.page(p, list, null);
        }
        return null;
    }

    private JSONObject shareJson(Share s, long viewer) {
        Order mine = orderOf(s.postid, viewer);
        Post post = posts.get(s.postid);
        return o("postid", s.postid, "userid", s.uid, "content", post.content, "addtime", Backend.fmt(s.time), "mailtype",
                s.mailtype, "title", s.title, "area", s.area, "count", s.count, "status", mine == null ? -2 : mine.status,
                "condition", s.condition, "ordercount", activeOrders(s.postid));
    }

    private Order orderOf(long postid, long uid) {
        for (Order order : orders.values()) {
            if (order.postid == postid && order.uid == uid) {
                return order;
            }
        }
        return null;
    }

    private int activeOrders(long postid) {
        int n = 0;
        for (Order order : orders.values()) {
            n += order.postid == postid && order.status >= 0 ? 1 : 0;
        }
        return n;
    }

    private Share share(JSONObject p) {
        Share s = shares.get(p.optLong("postid"));
        if (s == null) {
            throw new Fail(7007, "分享不存在");
        }
        return s;
    }

    private boolean today(long time) {
        return Backend.day(time).equals(Backend.day(System.currentTimeMillis()));
    }

    private JSONObject share(String call, JSONObject p, User u, long viewer) {
        if (call.equals("isallow") || call.equals("add")) {
            int made = 0;
            for (Share s : shares.values()) {
                made += s.uid == need(u).id && today(s.time) ? 1 : 0;
            }
            if (made >= SHARE_DAY_LIMIT) {
                throw new Fail(7402, "今天的分享次数已达上限");
            } else if (call.equals("isallow")) {
                return new JSONObject();
            } else if (p.optString("title").trim().isEmpty() || p.optInt("count") <= 0) {
                throw new Fail(1007, "参数错误");
            }
            Post post = publish(u, p.optString("content"), 3, 0, 0, b.imageIds(p.optString("photos")),
                    new ArrayList<String>(), null, "");
            Share s = new Share();
            s.postid = post.id;
            s.uid = u.id;
            s.time = post.time;
            s.title = p.optString("title");
            s.area = p.optString("area");
            s.count = p.optInt("count");
            s.mailtype = p.optInt("mailtype");
            s.condition = Math.max(1, p.optInt("condition", 1));
            shares.put(s.postid, s);
            return o("postid", post.id);
        } else if (call.equals("get")) {
            return o("share", shareJson(share(p), viewer));
        } else if (call.equals("page") || call.equals("search")) {
            int type = p.optInt("type");
            String key = p.optString("keyword").trim();
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Post post : newest(x -> shares.containsKey(x.id))) {
                Order mine = orderOf(post.id, viewer);
                boolean keep = call.equals("search") ? !key.isEmpty() && (post.content.contains(key) || shares.get(post.id).title.contains(key))
                        : type == 0 || type == 1 && post.uid == (p.has("destuserid") ? p.optLong("destuserid") : need(u).id) || type == 2 && mine != null && mine.status >= 0;
                if (keep) {
                    list.add(o("id", post.id, "topic", postJson(post, viewer)));
                    times.add(post.time);
                }
            }
            return b.page(p, list, times);
        } else if (call.equals("del")) {
            Share s = share(p);
            if (s.uid != need(u).id) {
                throw new Fail(7007, "只能删除自己的分享");
            } else if (activeOrders(s.postid) > 0) {
                throw new Fail(7407, "已有人报名，这条分享不能删除");
            }
            delete(posts.get(s.postid));
            return new JSONObject();
        } else if (call.equals("orderadd")) {
            Share s = share(p);
            User owner = b.users.get(s.uid);
            int enrolled = 0;
            for (Order order : orders.values()) {
                enrolled += order.uid == need(u).id && today(order.time) ? 1 : 0;
            }
            int grade = b.grade(u.exp).optInt("id");
            if (s.uid == u.id) {
                throw new Fail(7007, "不能领取自己的分享");
            } else if (orderOf(s.postid, u.id) != null) {
                throw new Fail(7403, "您已报名");
            } else if (activeOrders(s.postid) >= s.count) {
                throw new Fail(7404, "已经被领完了");
            } else if (s.condition == 2 && !u.idols.containsKey(s.uid) || s.condition == 3 && grade < 3
                    || s.condition == 4 && grade < 5) {
                throw new Fail(7406, "不满足领取条件");
            } else if (enrolled >= ENROLL_DAY_LIMIT) {
                throw new Fail(7408, "今天的领取次数已达上限");
            }
            Order order = new Order();
            order.id = b.nextId();
            order.postid = s.postid;
            order.uid = u.id;
            order.time = b.tick();
            orders.put(order.id, order);
            b.inbox.mail(owner.id, u.nickname, u.nickname + " 报名了你的分享「" + s.title + "」");
            return o("orderid", order.id);
        } else if (call.equals("orderfinish")) {
            Share s = share(p);
            Order order = orderOf(s.postid, need(u).id);
            if (order == null || order.status != 0) {
                throw new Fail(7405, "订单状态异常");
            }
            order.status = 1;
            b.inbox.mail(s.uid, u.nickname, u.nickname + " 已确认收到你分享的「" + s.title + "」");
            return new JSONObject();
        } else if (call.equals("orderremove")) {
            Order order = orders.get(p.optLong("orderid"));
            Share s = order == null ? null : shares.get(order.postid);
            if (s == null || s.uid != need(u).id) {
                throw new Fail(7007, "订单不存在");
            } else if (order.status != 0) {
                throw new Fail(7405, "订单状态异常");
            }
            order.status = -1;
            b.inbox.mail(order.uid, u.nickname, "你已被分享者移除：「" + s.title + "」");
            return new JSONObject();
        } else if (call.equals("orderpage")) {
            Share s = share(p);
            List<JSONObject> list = new ArrayList<JSONObject>();
            List<Long> times = new ArrayList<Long>();
            for (Order order : orders.values()) {
                if (order.postid == s.postid) {
                    list.add(0, o("orderid", order.id, "postid", order.postid, "user", b.userJson(b.users.get(order.uid), viewer),
                            "count", 1, "status", order.status, "addtime", Backend.fmt(order.time)));
                    times.add(0, order.time);
                }
            }
            return b.page(p, list, times);
        }
        return null;
    }
}
