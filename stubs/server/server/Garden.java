// Stands in for the backend's garden (plants, notes, daily tasks, note shares, care schemes), plant encyclopedia, knowledge and baike calls.
package server;

import static server.Backend.need;
import static server.Backend.o;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Backend.Fail;
import server.Backend.User;

final class Garden implements Backend.Area {

    /** Task types (care action codes) to the note flag that also marks them done. */
    private static final int[] FLAGS = { 0, 1 << 7, 1 << 6, 1 << 5, 1 << 4, 1 << 3 };
    /** Words of a question to the plant detail fields that answer them. */
    private static final String[][] TOPICS = { { "浇水|水", "water" }, { "土|盆", "soil" }, { "光|晒|阳", "sunshine" },
            { "温度|冷|热|冬|夏", "temperaturesuitable", "适宜温度%s℃。" }, { "繁殖|扦插|播种|分株", "breedmode" }, { "修剪|剪", "prune" },
            { "病", "disease" }, { "虫", "pests" }, { "肥|养护|怎么养", "cultivate" }, { "开花|花期", "flowertime" } };
    private final Backend b;
    private final Map<Long, Plant> plants = new LinkedHashMap<Long, Plant>();
    private final Map<Long, Note> notes = new LinkedHashMap<Long, Note>();
    private final Map<String, List<Long>> noteShares = new HashMap<String, List<Long>>();
    private final Set<String> finished = new HashSet<String>();
    private final Map<Long, Integer> visits = new HashMap<Long, Integer>();

    Garden(Backend backend) {
        b = backend;
    }

    static class Plant {
        long id, uid, time, picture;
        String name, breed, area = "", waterdate = "";
        int basin, material, env, isassorted, ispublic = 1, period;
    }

    static class Note {
        long id, uid, plantid, time;
        String date, content;
        int handlemap, period;
        List<Long> pictures = new ArrayList<Long>();
        final Set<Long> likes = new LinkedHashSet<Long>();
    }

    Plant addPlant(User u, String name, String breed) {
        Plant plant = new Plant();
        plant.id = b.nextId();
        plant.uid = u.id;
        plant.time = b.tick();
        plant.name = name;
        plant.breed = breed;
        plants.put(plant.id, plant);
        return plant;
    }

    // ---------------------------------------------------------------- JSON shapes

    private JSONObject plantJson(Plant plant) {
        int likes = 0;
        long picture = plant.picture;
        for (Note note : notesOf(plant.id)) {
            likes += note.likes.size();
            picture = picture == 0 && !note.pictures.isEmpty() ? note.pictures.get(0) : picture;
        }
        String url = b.staticUrl("plant-" + plant.id);
        return o("plantid", plant.id, "userid", plant.uid, "name", plant.name, "picture", picture != 0 ? b.imageJson(picture)
                : o("id", 0, "image_width", 96, "image_height", 96, "image_thumb", url, "image_middle", url,
                        "image_original", url, "image_type", "image/png", "image_size", 0, "image_ext", "png"),
                "breed", plant.breed, "basin", plant.basin, "material", plant.material, "area", plant.area, "env", plant.env,
                "isassorted", plant.isassorted, "ispublic", plant.ispublic, "period", plant.period, "waterdate",
                plant.waterdate, "likecount", likes, "addtime", Backend.fmt(plant.time));
    }

    private JSONObject noteJson(Note note, long viewer) {
        return o("noteid", note.id, "userid", note.uid, "plantid", note.plantid, "notedate", note.date, "handlemap",
                note.handlemap, "content", note.content, "pictures", b.imagesJson(note.pictures), "period", note.period,
                "islike", note.likes.contains(viewer) ? 1 : 0, "addtime", Backend.fmt(note.time));
    }

    /** The user's plants the viewer may see (all of them for the owner), newest first. */
    List<Plant> plantsOf(User u, long viewer) {
        List<Plant> list = new ArrayList<Plant>();
        for (Plant plant : plants.values()) {
            if (plant.uid == u.id && (plant.ispublic == 1 || viewer == u.id)) {
                list.add(0, plant);
            }
        }
        return list;
    }

    /** The plant's notes, latest date first. */
    private List<Note> notesOf(long plantid) {
        List<Note> list = new ArrayList<Note>();
        for (Note note : notes.values()) {
            if (note.plantid == plantid) {
                list.add(note);
            }
        }
        Collections.sort(list, new Comparator<Note>() {
            @Override
            public int compare(Note x, Note y) {
                int c = y.date.compareTo(x.date);
                return c != 0 ? c : Long.compare(y.id, x.id);
            }
        });
        return list;
    }

    private Plant plant(long id, User u, boolean own) {
        Plant plant = plants.get(id);
        if (plant == null || (own || plant.ispublic == 0) && (u == null || plant.uid != u.id)) {
            throw new Fail(7001, "植物不存在");
        }
        return plant;
    }

    private Note note(long id, User u) {
        Note note = notes.get(id);
        if (note == null || note.uid != need(u).id) {
            throw new Fail(7001, "记录不存在");
        }
        return note;
    }

    /** Each plant is watered every day and fertilised every seventh day after it was added. */
    private List<JSONObject> tasks(User u, String date) {
        Map<Integer, JSONArray> byType = new LinkedHashMap<Integer, JSONArray>();
        for (Plant plant : plantsOf(u, u.id)) {
            long days = (java.sql.Date.valueOf(date).getTime() - java.sql.Date.valueOf(Backend.day(plant.time)).getTime()) / 86400000L;
            for (int type : days < 0 ? new int[0] : days > 0 && days % 7 == 0 ? new int[] { 1, 4 } : new int[] { 1 }) {
                boolean done = finished.contains(u.id + "|" + date + "|" + plant.id + "|" + type);
                for (Note note : notesOf(plant.id)) {
                    done |= note.date.equals(date) && (note.handlemap & FLAGS[type]) != 0;
                }
                if (!byType.containsKey(type)) {
                    byType.put(type, new JSONArray());
                }
                byType.get(type).put(o("plantid", plant.id, "isfinish", done ? 1 : 0, "name", plant.name, "taskid",
                        plant.id * 10 + type));
            }
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Map.Entry<Integer, JSONArray> entry : byType.entrySet()) {
            list.add(o("type", entry.getKey(), "plants", entry.getValue()));
        }
        return list;
    }

    JSONObject note(long id) {
        Note note = notes.get(id);
        return note == null ? null : noteJson(note, note.uid);
    }

    /** The pictures of a note share's notes: a note-share post shows them. */
    List<Long> sharedPictures(String shareid) {
        List<Long> list = new ArrayList<Long>();
        for (long id : noteShares.containsKey(shareid) ? noteShares.get(shareid) : new ArrayList<Long>()) {
            list.addAll(notes.containsKey(id) ? notes.get(id).pictures : new ArrayList<Long>());
        }
        return list;
    }

    int unfinishedTasks(User u) {
        int n = 0;
        for (JSONObject task : tasks(u, Backend.day(System.currentTimeMillis()))) {
            for (int i = 0; i < task.optJSONArray("plants").length(); i++) {
                n += task.optJSONArray("plants").optJSONObject(i).optInt("isfinish") == 0 ? 1 : 0;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- encyclopedia data

    private List<JSONObject> items(String key) {
        return items(b.data.optJSONArray(key));
    }

    /** The catalogue with its children as "sublist", down to the given depth. */
    private JSONObject catalogueJson(JSONObject c, int depth) {
        JSONObject json = o("catalogueid", c.optLong("catalogueid"), "name", c.optString("name"), "picture",
                b.staticUrl("catalogue-" + c.optLong("catalogueid")), "describe", c.optString("describe"));
        JSONArray sub = c.optJSONArray("sublist");
        List<JSONObject> children = new ArrayList<JSONObject>();
        for (int i = 0; depth > 0 && sub != null && i < sub.length(); i++) {
            children.add(catalogueJson(sub.optJSONObject(i), depth - 1));
        }
        return depth > 0 ? Backend.put(json, "sublist", children) : json;
    }

    private JSONObject findCatalogue(JSONArray list, long id) {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject c = list.optJSONObject(i);
            JSONObject found = c.optLong("catalogueid") == id ? c : findCatalogue(c.optJSONArray("sublist"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Set<Long> catalogueIds(JSONObject c, Set<Long> ids) {
        ids.add(c.optLong("catalogueid"));
        JSONArray sub = c.optJSONArray("sublist");
        for (int i = 0; sub != null && i < sub.length(); i++) {
            catalogueIds(sub.optJSONObject(i), ids);
        }
        return ids;
    }

    private JSONObject plantInfoJson(JSONObject plant) {
        int favs = 0;
        for (JSONObject k : items("knowledge")) {
            for (User u : k.optString("name").equals(plant.optString("name")) ? b.users.values() : new ArrayList<User>()) {
                favs += u.knowledge.containsKey(k.optLong("knowledgeid")) ? 1 : 0;
            }
        }
        long id = plant.optLong("plantid");
        return o("plantid", id, "name", plant.optString("name"), "picture", b.staticUrl("plant-info-" + id), "favcount",
                favs, "visitcount", visits.containsKey(id) ? visits.get(id) : 0);
    }

    private List<String> names(JSONObject plant) {
        List<String> names = new ArrayList<String>();
        names.add(plant.optString("name"));
        for (String alias : plant.optJSONObject("detail").optString("alias").split("[,，、 ]")) {
            if (!alias.trim().isEmpty()) {
                names.add(alias.trim());
            }
        }
        return names;
    }

    private JSONObject plantNamed(String text) {
        for (JSONObject plant : items("plants")) {
            for (String name : names(plant)) {
                if (text.contains(name)) {
                    return plant;
                }
            }
        }
        return null;
    }

    /** The robot's answer to a question, from the encyclopedia and the knowledge articles. */
    String answer(String ask) {
        JSONObject plant = plantNamed(ask);
        if (plant == null) {
            for (JSONObject k : items("knowledge")) {
                if (ask.contains(k.optString("name"))) {
                    return "【" + k.optString("name") + "】" + k.optString("content");
                }
            }
            return "暂时没有找到相关的养护知识，换个问法试试吧～";
        }
        JSONObject detail = plant.optJSONObject("detail");
        StringBuilder text = new StringBuilder("【" + plant.optString("name") + "】");
        for (String[] topic : TOPICS) {
            if (ask.matches(".*(" + topic[0] + ").*") && !detail.optString(topic[1]).isEmpty()) {
                text.append(String.format(topic.length > 2 ? topic[2] : "%s", detail.optString(topic[1]))).append(' ');
            }
        }
        return text.toString().endsWith("】") ? text + detail.optString("cultivate") : text.toString().trim();
    }

    /** A recognition result, scores in per cent: the plant named in the text first (100), then the closest names by shared characters. */
    JSONObject recognise(String text) {
        JSONObject plant = plantNamed(text);
        List<JSONObject> scored = new ArrayList<JSONObject>();
        for (JSONObject each : items("plants")) {
            String name = each.optString("name");
            int shared = 0;
            for (char c : name.toCharArray()) {
                shared += text.indexOf(c) >= 0 ? 1 : 0;
            }
            String url = b.staticUrl("plant-info-" + each.optLong("plantid"));
            scored.add(o("name", name, "score", each == plant ? 100 : Math.round(10000.0 * shared / name.length()) / 100.0,
                    "thumbnailurl", url, "originalurl", url));
        }
        Collections.sort(scored, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Double.compare(y.optDouble("score"), x.optDouble("score"));
            }
        });
        return o("flag", 0, "result", scored.subList(0, Math.min(3, scored.size())));
    }

    private JSONObject brief(JSONObject k) {
        return o("knowledgeid", k.optLong("knowledgeid"), "photo", b.staticUrl("knowledge-" + k.optLong("knowledgeid")),
                "name", k.optString("name"), "content", k.optString("content"));
    }

    private JSONObject knowledge(long id) {
        for (JSONObject k : items("knowledge")) {
            if (k.optLong("knowledgeid") == id) {
                return k;
            }
        }
        throw new Fail(7001, "知识不存在");
    }

    /** /server/user/pagefavorite: the user's favourite knowledge articles (type 3), newest first. */
    JSONObject pageFavorite(JSONObject p) {
        User u = b.users.get(p.optLong("userid"));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (long id : u == null ? new HashSet<Long>() : u.knowledge.keySet()) {
            list.add(0, brief(knowledge(id)));
        }
        JSONObject paging = o("pagenum", p.optInt("pageNum", 1), "numperpage", p.optInt("numPerPage", 20));
        if (p.has("updatetimestamp")) {
            Backend.put(paging, "updatetimestamp", p.optLong("updatetimestamp"));
        }
        JSONObject page = b.page(paging, list, null);
        JSONObject result = page.optJSONObject("page");
        return o("updatetimestamp", page.optLong("updatetimestamp"), "result", Backend.put(Backend.put(result, "code",
                u == null ? 7001 : 0), "message", u == null ? "用户不存在" : "成功"));
    }

    /** /baike/<id>.html: the article as a web page. */
    byte[] baikePage(String path) {
        for (JSONObject a : items("baike")) {
            if (path.equals("/baike/" + a.optLong("baikeid") + ".html")) {
                return ("<html><head><meta charset=\"utf-8\"><title>" + a.optString("title") + "</title></head><body><h1>"
                        + a.optString("title") + "</h1><p>" + a.optString("content") + "</p></body></html>").getBytes(Backend.UTF8);
            }
        }
        throw new Fail(404, "文章不存在");
    }

    // ---------------------------------------------------------------- RPC

    @Override
    public JSONObject rpc(String method, JSONObject p, User u) {
        long viewer = u == null ? Backend.GUEST : u.id;
        List<JSONObject> list = new ArrayList<JSONObject>();
        List<Long> times = new ArrayList<Long>();
        if (method.equals("garden/plantpage")) {
            for (Plant plant : plantsOf(b.user(p, "destuserid", u), viewer)) {
                list.add(plantJson(plant));
                times.add(plant.time);
            }
            return b.page(p, list, times);
        } else if (method.equals("garden/plantget")) {
            return o("gardenplant", plantJson(plant(p.optLong("plantid"), u, false)));
        } else if (method.equals("garden/plantdel")) {
            Plant plant = plant(p.optLong("plantid"), need(u), true);
            plants.remove(plant.id);
            notes.values().removeIf(x -> x.plantid == plant.id);
            return new JSONObject();
        } else if (method.equals("garden/datetask")) {
            User dest = b.user(p, "destuserid", need(u));
            return b.page(new JSONObject(), dest == u ? tasks(u, p.optString("taskdate")) : list, null);
        } else if (method.equals("garden/finishtask") || method.equals("garden/finishtaskbatch")) {
            String date = p.optString("taskdate");
            for (JSONObject task : tasks(need(u), date)) {
                for (int i = 0; i < task.optJSONArray("plants").length(); i++) {
                    long plantid = task.optJSONArray("plants").optJSONObject(i).optLong("plantid");
                    if (method.endsWith("batch") || plantid == p.optLong("plantid") && task.optInt("type") == p.optInt("type")) {
                        finished.add(u.id + "|" + date + "|" + plantid + "|" + task.optInt("type"));
                        list.add(task);
                    }
                }
            }
            if (list.isEmpty()) {
                throw new Fail(7001, "没有这个任务");
            }
            return new JSONObject();
        } else if (method.equals("garden/isexistnote")) {
            for (Note note : notesOf(plant(p.optLong("plantid"), u, false).id)) {
                if (note.date.equals(p.optString("notedate"))) {
                    return o("isexist", 1, "gardennote", noteJson(note, viewer));
                }
            }
            return o("isexist", 0);
        } else if (method.equals("garden/noteadd") || method.equals("garden/noteupdate")) {
            Note note = method.endsWith("add") ? new Note() : note(p.optLong("noteid"), u);
            Plant plant = plant(method.endsWith("add") ? p.optLong("plantid") : note.plantid, need(u), true);
            if (method.endsWith("add")) {
                if (!p.optString("notedate").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    throw new Fail(1007, "日期格式错误");
                }
                note.id = b.nextId();
                note.uid = u.id;
                note.plantid = plant.id;
                note.time = b.tick();
                note.date = p.optString("notedate");
                notes.put(note.id, note);
                b.accounts.award(u, 1, 3);
            }
            note.content = p.optString("content");
            note.handlemap = p.optInt("handlemap");
            note.period = p.optInt("period");
            note.pictures = b.imageIds(p.opt("pictureids"));
            plant.period = note.period > 0 && notesOf(plant.id).get(0) == note ? note.period : plant.period;
            return o("gardennote", noteJson(note, viewer));
        } else if (method.equals("garden/notedel")) {
            notes.remove(note(p.optLong("noteid"), u).id);
            return new JSONObject();
        } else if (method.equals("garden/notelike")) {
            Note note = notes.get(p.optLong("noteid"));
            if (note == null) {
                throw new Fail(7001, "记录不存在");
            } else if (!note.likes.remove(need(u).id)) {
                note.likes.add(u.id);
            }
            return o("islike", note.likes.contains(u.id) ? 1 : 0);
        } else if (method.equals("garden/notepage")) {
            for (Note note : notesOf(plant(p.optLong("plantid"), u, false).id)) {
                list.add(noteJson(note, viewer));
                times.add(note.time);
            }
            return b.page(p, list, times);
        } else if (method.equals("garden/noteshare")) {
            JSONArray ids = p.optJSONArray("noteids");
            List<Long> shared = new ArrayList<Long>();
            for (int i = 0; ids != null && i < ids.length(); i++) {
                shared.add(note(ids.optLong(i), u).id);
            }
            if (shared.isEmpty()) {
                throw new Fail(1007, "请选择要分享的记录");
            }
            String id = String.valueOf(b.nextId());
            noteShares.put(id, shared);
            return o("shareid", id);
        } else if (method.equals("garden/noteshareget")) {
            List<Long> shared = noteShares.get(p.optString("shareid"));
            if (shared == null) {
                throw new Fail(7001, "分享不存在");
            }
            for (long id : shared) {
                if (notes.containsKey(id)) {
                    list.add(noteJson(notes.get(id), viewer));
                }
            }
            return o("notes", list);
        } else if (method.equals("garden/schememarkpage")) {
            for (JSONObject s : items("schemes")) {
                long id = s.optLong("schemeid");
                int marks = 0;
                for (User each : b.users.values()) {
                    marks += each.schemes.containsKey(id) ? 1 : 0;
                }
                User official = b.users.values().iterator().next();
                list.add(o("userid", official.id, "schemeid", id, "breed", s.optString("breed"), "addtime",
                        s.optString("addtime"), "ismark", u != null && u.schemes.containsKey(id) ? 1 : 0, "subscribecount",
                        marks, "name", s.optString("name"), "picture", b.staticUrl("scheme-" + id), "nickname",
                        official.nickname, "usericon", official.icon));
            }
            Collections.sort(list, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject x, JSONObject y) {
                    int c = y.optInt("ismark") - x.optInt("ismark");
                    return c != 0 ? c : y.optInt("subscribecount") - x.optInt("subscribecount");
                }
            });
            return b.page(p, list, null);
        } else if (method.equals("plant/homelist")) {
            for (JSONObject c : items("catalogues")) {
                list.add(catalogueJson(c, 0));
            }
            return b.page(new JSONObject(), list, null);
        } else if (method.equals("plant/sublist")) {
            JSONObject c = findCatalogue(b.data.optJSONArray("catalogues"), p.optLong("catalogueid"));
            if (c == null) {
                throw new Fail(7001, "分类不存在");
            }
            return b.page(new JSONObject(), catalogueJson(c, 2).optJSONArray("sublist") == null ? list
                    : items(catalogueJson(c, 2).optJSONArray("sublist")), null);
        } else if (method.equals("plant/page") || method.equals("plant/search")) {
            JSONObject c = findCatalogue(b.data.optJSONArray("catalogues"), p.optLong("catalogueid"));
            Set<Long> ids = c == null ? new HashSet<Long>() : catalogueIds(c, new HashSet<Long>());
            String key = p.optString("keyword").trim();
            for (JSONObject plant : items("plants")) {
                boolean match = false;
                for (String name : names(plant)) {
                    match |= !key.isEmpty() && name.contains(key);
                }
                if (method.endsWith("page") ? ids.contains(plant.optLong("catalogueid")) : match) {
                    list.add(plantInfoJson(plant));
                }
            }
            return b.page(p, list, null);
        } else if (method.equals("plant/get") || method.equals("plant/more")) {
            JSONObject found = null;
            for (JSONObject plant : items("plants")) {
                found = plant.optLong("plantid") == p.optLong("plantid") ? plant : found;
            }
            if (found == null) {
                throw new Fail(7001, "植物不存在");
            } else if (method.endsWith("get")) {
                long id = found.optLong("plantid");
                visits.put(id, visits.containsKey(id) ? visits.get(id) + 1 : 1);
                return o("plant", plantInfoJson(found), "detail", found.optJSONObject("detail"));
            }
            List<JSONObject> others = items("plants");
            others.remove(found);
            final long catalogue = found.optLong("catalogueid");
            Collections.sort(others, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject x, JSONObject y) {
                    return (y.optLong("catalogueid") == catalogue ? 1 : 0) - (x.optLong("catalogueid") == catalogue ? 1 : 0);
                }
            });
            for (JSONObject plant : others.subList(0, Math.min(others.size(), p.optInt("count", 6)))) {
                list.add(plantInfoJson(plant));
            }
            return b.page(new JSONObject(), list, null);
        } else if (method.equals("baike/page") || method.equals("baike/search")) {
            String type = p.optString("typename");
            String key = p.optString("keyword").trim();
            for (JSONObject a : items("baike")) {
                if ((type.isEmpty() || type.equals(a.optString("typename"))) && (method.endsWith("page")
                        || !key.isEmpty() && (a.optString("title").contains(key) || a.optString("content").contains(key)))) {
                    long id = a.optLong("baikeid");
                    list.add(o("baikeid", id, "createtime", a.optString("createtime"), "content", a.optString("content"),
                            "title", a.optString("title"), "photo", b.staticUrl("baike-" + id), "url",
                            b.baseUrl() + "/baike/" + id + ".html", "typename", a.optString("typename")));
                }
            }
            Collections.sort(list, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject x, JSONObject y) {
                    return y.optString("createtime").compareTo(x.optString("createtime"));
                }
            });
            return b.page(p, list, null);
        } else if (method.equals("knowledge/page")) {
            for (JSONObject k : items("knowledge")) {
                if (k.optInt("typeid") == p.optInt("typeid")) {
                    list.add(brief(k));
                }
            }
            return b.page(p, list, null);
        } else if (method.equals("knowledge/get")) {
            JSONObject k = knowledge(p.optLong("knowledgeid"));
            JSONArray catalogue = k.optJSONArray("catalogue");
            for (int i = 0; catalogue != null && i < catalogue.length(); i++) {
                JSONObject c = catalogue.optJSONObject(i);
                list.add(o("month", c.optString("month"), "title", c.optString("title"), "photo",
                        b.staticUrl("knowledge-" + k.optLong("knowledgeid") + "-" + i), "content", c.optString("content")));
            }
            return o("knowledge", o("isfav", u != null && u.knowledge.containsKey(k.optLong("knowledgeid")) ? 1 : 0, "photo",
                    brief(k).optString("photo"), "content", k.optString("content"), "catalogue", list));
        } else if (method.equals("knowledge/user/fav/do")) {
            long id = knowledge(p.optLong("knowledgeid")).optLong("knowledgeid");
            if (need(u).knowledge.remove(id) == null) {
                u.knowledge.put(id, b.nextId());
            }
            return o("isfav", u.knowledge.containsKey(id) ? 1 : 0);
        }
        return null;
    }

    private List<JSONObject> items(JSONArray array) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }
}
