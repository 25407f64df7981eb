/* Part of the backend stand-in (see StubServer): posts, their images and sound, praise, paid viewing,
 * comments and replies, interaction messages and the background-music catalogue. */
package com.eltetix.server;

import com.eltetix.server.StubServer.ApiError;
import com.eltetix.server.StubServer.Request;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class PostOps {

    static class Post {
        long id;
        String uid;
        String content;
        int type;
        int price;
        List<String> img;
        String sound;
        long time;
        String ymonth;
        final Set<String> praisers = ConcurrentHashMap.newKeySet();
        final Set<String> payers = ConcurrentHashMap.newKeySet();
        final List<Comment> comments = new CopyOnWriteArrayList<>();
    }

    static class Comment {
        long id;
        String uid;
        String content;
        Comment replyTo;
        long ctime;
        final Set<String> praisers = ConcurrentHashMap.newKeySet();
    }

    static class Message {
        String to;
        String from;
        Post post;
        String msg;
        long ctime;
    }

    static class Reader {
        long readUpTo;
        long before;
    }

    private final StubServer s;
    private final List<Post> posts = new CopyOnWriteArrayList<>();
    private final List<Message> messages = new CopyOnWriteArrayList<>();
    private final Map<String, Reader> readers = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> music = new LinkedHashMap<>();

    private PostOps(StubServer s) {
        this.s = s;
    }

    public static void register(StubServer s) {
        PostOps p = new PostOps(s);
        p.addMusic("轻音乐", "清晨", 523);
        p.addMusic("轻音乐", "午后", 440);
        p.addMusic("节奏", "心跳", 330);
        s.register("getDynamicList", p::list);
        s.register("sendDynamic", p::send);
        s.register("doPraise", r -> p.praise(r, true));
        s.register("deletePraise", r -> p.praise(r, false));
        s.register("delete", p::delete);
        s.register("getDynamicPayInfo", p::payInfo);
        s.register("watchDyanmic", p::watch);
        s.register("loadCommont", p::loadComments);
        s.register("sendCommont", p::sendComment);
        s.register("changePraise", p::praiseComment);
        s.register("getMessage", p::getMessage);
        s.register("getUnRead", p::unread);
        s.register("getMusicList", p::musicList);
    }

    /** Viewing cards of a user, spent to see paid posts. */
    static int cards(State.User u) {
        Object v = u.profile.get("card_num");
        return v == null ? 0 : ((Number) v).intValue();
    }

    private Object list(Request r) {
        State.User me = r.user();
        int page = Math.max(1, r.intParam("page", 1));
        int size = r.intParam("size", 10);
        String one = r.param("dynamic_id");
        List<Post> found;
        if (one != null && !one.isEmpty()) {
            found = posts.stream().filter(p -> String.valueOf(p.id).equals(one)).collect(Collectors.toList());
        } else if (r.intParam("type", 0) == 1) {
            String target = r.require("id");
            found = posts.stream().filter(p -> p.uid.equals(target)).collect(Collectors.toList());
        } else {
            int order = r.intParam("order_by", 0);
            found = posts.stream().filter(p -> order != 2 || follows(me, p.uid)).collect(Collectors.toList());
            if (order == 1) {
                found.sort(Comparator.comparingInt((Post p) -> p.praisers.size() + p.comments.size()).reversed());
            }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(found.size(), from + size); i++) items.add(item(found.get(i), me));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", items);
        bean.put("cpage", String.valueOf(page));
        bean.put("ymonth", items.isEmpty() ? r.param("ymonth") : items.get(items.size() - 1).get("ymonth"));
        return bean;
    }

    private boolean follows(State.User me, String uid) {
        Object f = me.profile.get("follows");
        return f instanceof Set && ((Set<?>) f).contains(uid);
    }

    private Map<String, Object> item(Post p, State.User me) {
        Map<String, Object> m = new LinkedHashMap<>();
        State.User author = s.state.users.get(p.uid);
        m.put("id", p.id);
        m.put("uid", Long.parseLong(p.uid));
        m.put("nick", author.profile.get("nick_name"));
        m.put("thead", author.profile.get("avatar"));
        m.put("age", author.profile.get("age"));
        m.put("gender", String.valueOf(author.profile.get("sex")));
        m.put("content", p.content);
        m.put("type", p.type);
        m.put("img", p.img);
        m.put("sound", p.sound);
        m.put("time", p.time);
        m.put("ymonth", p.ymonth);
        m.put("hits", p.praisers.size());
        m.put("is_hist", p.praisers.contains(me.uid) ? 1 : 0);
        m.put("is_see", follows(me, p.uid) ? 1 : 0);
        m.put("pay_num", p.payers.size());
        m.put("talk_num", p.comments.size());
        return m;
    }

    private Post post(Request r) {
        String id = r.require("id");
        for (Post p : posts) if (String.valueOf(p.id).equals(id)) return p;
        throw new ApiError(1, "动态不存在");
    }

    private Object send(Request r) {
        State.User me = r.user();
        String imgs = r.files.get("file[]");
        if (imgs == null) throw new ApiError(1, "请选择图片");
        Post p = new Post();
        p.id = s.state.nextId();
        p.uid = me.uid;
        p.content = r.param("content", "");
        p.type = r.intParam("type", 0);
        p.price = (int) Double.parseDouble(String.valueOf(me.profile.getOrDefault("attention_val", "0")));
        p.img = Arrays.asList(imgs.split(","));
        p.sound = r.files.containsKey("music") ? r.files.get("music") : r.param("music");
        long now = System.currentTimeMillis();
        p.time = now / 1000;
        p.ymonth = new SimpleDateFormat("yyyyMM").format(new Date(now));
        posts.add(0, p);
        return null;
    }

    private Object praise(Request r, boolean on) {
        State.User me = r.user();
        Post p = post(r);
        if (on && p.praisers.add(me.uid)) {
            notify(p.uid, me, p, "赞了你的动态");
        } else if (!on) {
            p.praisers.remove(me.uid);
        }
        return null;
    }

    private Object delete(Request r) {
        State.User me = r.user();
        Post p = post(r);
        if (!p.uid.equals(me.uid)) throw new ApiError(1, "只能删除自己的动态");
        posts.remove(p);
        messages.removeIf(m -> m.post == p);
        return null;
    }

    private boolean canSee(Post p, State.User me) {
        return p.type == 0 || p.uid.equals(me.uid) || p.payers.contains(me.uid);
    }

    private Object payInfo(Request r) {
        State.User me = r.user();
        Post p = post(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_pay", canSee(p, me) ? 1 : 0);
        m.put("pay_num", p.price);
        return m;
    }

    private Object watch(Request r) {
        State.User me = r.user();
        Post p = post(r);
        if (canSee(p, me)) return null;
        synchronized (me) {
            int have = cards(me);
            if (have < p.price) throw new ApiError(10023, "观看卡不足");
            me.profile.put("card_num", have - p.price);
        }
        p.payers.add(me.uid);
        SettingsOps.outcome(s, me, 21, "解锁动态", p.price, "观看卡", s.state.users.get(p.uid));
        return null;
    }

    private Post postByKey(String key) {
        for (Post p : posts) if ((p.ymonth + p.id).equals(key)) return p;
        throw new ApiError(1, "动态不存在");
    }

    private long snapshot(Request r, int page) {
        long rtime = Long.parseLong(r.param("rtime", "0"));
        return page <= 1 || rtime == 0 ? System.currentTimeMillis() : rtime;
    }

    private Object loadComments(Request r) {
        State.User me = r.user();
        Post p = postByKey(r.require("id"));
        int page = Math.max(1, r.intParam("page", 1));
        long rtime = snapshot(r, page);
        List<Comment> all = p.comments.stream().filter(c -> c.ctime <= rtime)
                .sorted(Comparator.comparingLong((Comment c) -> c.ctime).reversed()).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
        for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
            Comment c = all.get(i);
            State.User u = s.state.users.get(c.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("uid", Long.parseLong(c.uid));
            m.put("nick", u.profile.get("nick_name"));
            m.put("thead", u.profile.get("avatar"));
            m.put("is_auth", String.valueOf(u.profile.getOrDefault("is_auth", "0")));
            m.put("sound_type", u.profile.get("sound_type"));
            m.put("ctime", f.format(new Date(c.ctime)));
            m.put("content", c.content);
            if (c.replyTo != null) {
                m.put("u_nick", s.state.users.get(c.replyTo.uid).profile.get("nick_name"));
                m.put("u_content", c.replyTo.content);
            }
            m.put("hits", c.praisers.size());
            m.put("is_hits", c.praisers.contains(me.uid) ? 1 : 0);
            list.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        bean.put("rtime", rtime);
        return bean;
    }

    private Object sendComment(Request r) {
        State.User me = r.user();
        Post p = postByKey(r.require("id"));
        String content = r.require("content");
        Comment c = new Comment();
        c.id = s.state.nextId();
        c.uid = me.uid;
        c.content = content;
        c.ctime = System.currentTimeMillis();
        long link = Long.parseLong(r.param("link_id", "0"));
        if (link != 0) {
            c.replyTo = p.comments.stream().filter(o -> o.id == link).findFirst()
                    .orElseThrow(() -> new ApiError(1, "评论不存在"));
        }
        p.comments.add(c);
        notify(p.uid, me, p, "评论了你的动态");
        if (c.replyTo != null && !c.replyTo.uid.equals(p.uid)) {
            notify(c.replyTo.uid, me, p, "回复了你的评论");
        }
        return null;
    }

    private Object praiseComment(Request r) {
        State.User me = r.user();
        String id = r.require("id");
        boolean on = r.intParam("type", 1) == 1;
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (String.valueOf(c.id).equals(id)) {
                    if (on) c.praisers.add(me.uid);
                    else c.praisers.remove(me.uid);
                    return null;
                }
            }
        }
        throw new ApiError(1, "评论不存在");
    }

    private void notify(String to, State.User from, Post p, String msg) {
        if (to.equals(from.uid)) return;
        Message m = new Message();
        m.to = to;
        m.from = from.uid;
        m.post = p;
        m.msg = msg;
        m.ctime = System.currentTimeMillis();
        messages.add(0, m);
    }

    private Reader reader(State.User me) {
        return readers.computeIfAbsent(me.uid, k -> new Reader());
    }

    private Object getMessage(Request r) {
        State.User me = r.user();
        int page = Math.max(1, r.intParam("page", 1));
        long rtime = snapshot(r, page);
        boolean all = r.intParam("type", 0) == -1;
        Reader rd = reader(me);
        if (page == 1) {
            rd.before = rd.readUpTo;
            rd.readUpTo = Math.max(rd.readUpTo, rtime);
        }
        List<Message> mine = messages.stream()
                .filter(m -> m.to.equals(me.uid) && m.ctime <= rtime && (all || m.ctime > rd.before))
                .collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
        for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
            Message m = mine.get(i);
            State.User u = s.state.users.get(m.from);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", m.from);
            item.put("nick", u.profile.get("nick_name"));
            item.put("thead", u.profile.get("avatar"));
            item.put("ctime", f.format(new Date(m.ctime)));
            item.put("msg", m.msg);
            item.put("img", m.post.img.get(0));
            item.put("dynamic_id", String.valueOf(m.post.id));
            list.add(item);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("list", list);
        bean.put("rtime", rtime);
        return bean;
    }

    private Object unread(Request r) {
        State.User me = r.user();
        long since = reader(me).readUpTo;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgTotal", messages.stream().filter(x -> x.to.equals(me.uid) && x.ctime > since).count());
        return m;
    }

    private Object musicList(Request r) {
        r.user();
        List<Map<String, Object>> types = new ArrayList<>();
        music.forEach((type, tracks) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            tracks.forEach((name, file) -> {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("name", name);
                t.put("url", s.origin() + "/files/" + file);
                items.add(t);
            });
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bgm_type", type);
            m.put("list", items);
            types.add(m);
        });
        return types;
    }

    /** Adds a one-second tone (a WAV file the server serves) to the catalogue. */
    private void addMusic(String type, String name, int hz) {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + rate * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(rate * 2);
        for (int i = 0; i < rate; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * hz * i / rate)));
        String file = s.state.nextId() + "_bgm.wav";
        s.state.files.put(file, b.array());
        music.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, file);
    }
}
