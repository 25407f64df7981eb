/*
 * Part of the backend stand-in (see StubServer): the settings centre and wallet — anchor application,
 * dynamic price, WeChat-bind QR link, invite code and sharing, props and received gifts, exchange,
 * recharge orders of diamond packages (never paid here unless a test says so), bills and withdrawal.
 * Income is the profile's "surplus" (yuan), share points "point", viewing cards "card_num". Every
 * operation that spends writes the payer's outgoing row (outcome) and, where a user is paid, that
 * user's income row (income), which adds to the surplus.
 */
package com.eltetix.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class SettingsOps {

    /** What a diamond spent on a user earns that user, in yuan: the recharge rate (60 diamonds for 6 yuan). */
    public static final double YUAN_PER_DIAMOND = 0.1;

    /**
     * Recharge orders (ChargeRecord fields plus "paid"), consumption rows (OutComBean.ListBean fields plus
     * "uid") and income rows (IncomBean.ListBean fields plus "uid").
     */
    public static class Wallet {
        public final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> outcomes = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> incomes = new CopyOnWriteArrayList<>();
    }

    private static final Map<StubServer, Wallet> ALL = new WeakHashMap<>();

    public static synchronized Wallet wallet(StubServer s) {
        return ALL.computeIfAbsent(s, k -> new Wallet());
    }

    /** Test hook standing for the billing service's notice: the order is paid and its diamonds credited. */
    public static void paid(StubServer s, String orderNo) {
        for (Map<String, Object> o : wallet(s).orders) {
            if (orderNo.equals(o.get("order_no")) && o.get("status").equals(0)) {
                o.put("status", 1);
                o.put("pay_time", System.currentTimeMillis() / 1000);
                State.User u = s.state.users.get(String.valueOf(o.get("user_id")));
                synchronized (u) {
                    u.profile.put("item", num(u, "item") + (int) o.get("qty"));
                }
            }
        }
    }

    /** The payer's outgoing row: what was spent (num of unit) and on whom (host, or null). */
    public static void outcome(StubServer s, State.User me, int costtype, String des, long num, String unit, State.User host) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", me.uid);
        row.put("costtype", costtype);
        row.put("costtype_des", des);
        row.put("user_num", num);
        row.put("user_item", unit);
        if (host != null) {
            row.put("host_id", Integer.parseInt(host.uid));
            row.put("host_nick", host.profile.get("nick_name"));
            row.put("host_thead", host.profile.get("avatar"));
        }
        row.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        row.put("utime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        wallet(s).outcomes.add(row);
    }

    /** The paid user's income row for diamonds that another user spent; it adds to the withdrawable surplus. */
    public static void income(StubServer s, State.User to, State.User from, int mark, String des, long diamonds) {
        double yuan = diamonds * YUAN_PER_DIAMOND;
        synchronized (to) {
            to.profile.put("surplus", ((Number) to.profile.getOrDefault("surplus", 0.0)).doubleValue() + yuan);
        }
        long now = System.currentTimeMillis();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", to.uid);
        row.put("mark", mark);
        row.put("mark_des", des);
        row.put("guid", Integer.parseInt(from.uid));
        row.put("gnick", from.profile.get("nick_name"));
        row.put("gthead", from.profile.get("avatar"));
        row.put("time", (int) (now / 1000));
        row.put("utime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
        row.put("val", String.format("%.2f", yuan));
        wallet(s).incomes.add(row);
    }

    static void register(StubServer s) {
        Wallet w = wallet(s);
        s.register("getApplyStatus", r -> Collections.singletonMap("auth_status", authStatus(r.user())));
        s.register("apply", r -> {
            State.User me = r.user();
            int status = authStatus(me);
            if (status == 0 || status == 1) throw new StubServer.ApiError(1, status == 0 ? "个人认证审核中" : "已通过认证");
            if (String.valueOf(me.profile.getOrDefault("audio", "")).isEmpty()) {
                throw new StubServer.ApiError(1, "请上传语音简介后再申请");
            }
            me.profile.put("auth_status", 0);
            return null;
        });
        s.register("applyAnchor", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("background", "");
            m.put("apply_switch", authStatus(r.user()) == 1 ? 0 : 1);
            return m;
        });
        s.register("changeDyanmicPrice", r -> {
            State.User me = r.user();
            String price = r.require("attention_val");
            if (Double.parseDouble(price) <= 0) throw new StubServer.ApiError(1, "价格必须大于0");
            me.profile.put("attention_val", price);
            return null;
        });
        s.register("getQRCode", r -> Collections.singletonMap("url", s.baseUrl() + "web/bindWx?uid=" + r.user().uid));
        s.register("getCode", r -> {
            State.User me = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", String.valueOf(inviteCode(s, me)));
            m.put("url", inviteUrl(s, me));
            m.put("desc_next", "<p>好友填写你的邀请码后，你可获得其充值的分成收益</p>");
            return Collections.singletonMap("list", m);
        });
        s.register("getLink", r -> Collections.singletonMap("url", shareUrl(s, r.user())));
        s.register("getShareConfig", r -> {
            State.User me = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "来恋音，听见心动的声音");
            m.put("discip", me.profile.get("nick_name") + "邀请你一起聊天");
            m.put("url", shareUrl(s, me));
            m.put("icon", "");
            return Collections.singletonMap("list", m);
        });
        s.register("shareComplete", r -> {
            State.User me = r.user();
            synchronized (me) {
                me.profile.put("point", num(me, "point") + 1);
            }
            return null;
        });
        s.register("getGiftList", r -> {
            State.User me = r.user();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("num", num(me, "card_num"));
            card.put("point", num(me, "point"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gifnum", num(me, "gifnum"));
            m.put("gif", received(r, me));
            m.put("card", card);
            return m;
        });
        s.register("exchange_prop", r -> {
            State.User me = r.user();
            int n = r.intParam("type", 0);
            if (n <= 0) throw new StubServer.ApiError(1, "请选择兑换数量");
            synchronized (me) {
                int point = num(me, "point");
                if (point < n) throw new StubServer.ApiError(1, "积分不足");
                me.profile.put("point", point - n);
                me.profile.put("card_num", num(me, "card_num") + n);
            }
            outcome(s, me, 2, "兑换观看卡" + n + "张", n, "积分", null);
            return null;
        });
        s.register("cashOut", r -> {
            State.User me = r.user();
            double amount;
            try {
                amount = Double.parseDouble(r.require("amount"));
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(1, "请输入正确的金额");
            }
            if (amount <= 0) throw new StubServer.ApiError(1, "请输入正确的金额");
            synchronized (me) {
                double surplus = ((Number) me.profile.getOrDefault("surplus", 0.0)).doubleValue();
                if (amount > surplus) throw new StubServer.ApiError(1, "提现金额超过可提现收益");
                me.profile.put("surplus", surplus - amount);
            }
            return null;
        });
        s.register("getChargeHistory", r -> {
            State.User me = r.user();
            return page(r, w.orders.stream().filter(o -> me.uid.equals(String.valueOf(o.get("user_id")))
                    && o.get("status").equals(1) && month(r, (long) o.get("pay_time"))).collect(Collectors.toList()));
        });
        s.register("getIncomHistory", r -> {
            State.User me = r.user();
            return history(r, w.incomes.stream().filter(o -> me.uid.equals(o.get("uid"))
                    && month(r, (int) o.get("time"))).collect(Collectors.toList()));
        });
        s.register("getOutcomHistory", r -> {
            State.User me = r.user();
            return history(r, w.outcomes.stream().filter(o -> me.uid.equals(o.get("uid"))
                    && month(r, Long.parseLong((String) o.get("time")))).collect(Collectors.toList()));
        });
        StubServer.Op vcardPay = s.op("pay");
        StubServer.Op vcardAliPay = s.op("aliPay");
        s.register("pay", r -> {
            if (r.intParam("type", 0) == 100 && vcardPay != null) return vcardPay.run(r);
            Map<String, Object> order = order(w, r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wx_stand_in");
            m.put("partnerid", "stand_in");
            m.put("prepayid", order.get("order_no"));
            m.put("packageValue", "Sign=WXPay");
            m.put("noncestr", Long.toHexString(System.nanoTime()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", "");
            return m;
        });
        s.register("aliPay", r -> {
            if (r.intParam("type", 0) == 100 && vcardAliPay != null) return vcardAliPay.run(r);
            Map<String, Object> order = order(w, r);
            return "out_trade_no=" + order.get("order_no") + "&total_amount=" + order.get("amount") + "&subject=" + order.get("des");
        });
    }

    private static int authStatus(State.User u) {
        Object v = u.profile.get("auth_status");
        return v instanceof Number ? ((Number) v).intValue() : -1;
    }

    private static synchronized int inviteCode(StubServer s, State.User u) {
        int code = num(u, "user_code");
        if (code == 0) {
            code = 100000 + (int) (Long.parseLong(u.uid) % 900000);
            u.profile.put("user_code", code);
        }
        return code;
    }

    /** The share link names the user; only getCode hands out an invite code. */
    private static String shareUrl(StubServer s, State.User u) {
        return s.baseUrl() + "web/invite?uid=" + u.uid;
    }

    private static String inviteUrl(StubServer s, State.User u) {
        return s.baseUrl() + "web/invite?code=" + inviteCode(s, u);
    }

    public static int num(State.User u, String key) {
        Object v = u.profile.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    /** Runs another domain's operation (gift shop, wallet, profiles) for the same signed-in user. */
    private static Object call(StubServer.Request r, String op, String... params) {
        StubServer.Op o = r.server.op(op);
        if (o == null) throw new StubServer.ApiError(404, "unknown operation " + op);
        StubServer.Request q = new StubServer.Request(r.server, r.path);
        q.params.put("token", r.param("token"));
        for (int i = 0; i < params.length; i += 2) q.params.put(params[i], params[i + 1]);
        return o.run(q);
    }

    /** The gifts the user received, as the profile page lists them (des, icon, num). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> received(StubServer.Request r, State.User me) {
        if (r.server.op("getAnchorInfo") == null) return new ArrayList<>();
        return (List<Map<String, Object>>) ((Map<String, Object>) call(r, "getAnchorInfo", "anchor_id", me.uid)).get("gif");
    }

    private static boolean month(StubServer.Request r, long seconds) {
        String ymonth = r.param("ymonth", "");
        return ymonth.isEmpty() || ymonth.equals(new SimpleDateFormat("yyyyMM").format(new Date(seconds * 1000)));
    }

    private static List<Map<String, Object>> page(StubServer.Request r, List<Map<String, Object>> rows) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = r.intParam("size", 10);
        Collections.reverse(rows);
        return rows.stream().skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    private static Map<String, Object> history(StubServer.Request r, List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cpage", Math.max(1, r.intParam("page", 1)));
        m.put("ymonth", r.intParam("ymonth", 0));
        m.put("list", page(r, rows));
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> order(Wallet w, StubServer.Request r) {
        State.User me = r.user();
        int id = r.intParam("unlock_id", 0);
        List<Map<String, Object>> packages = (List<Map<String, Object>>) ((Map<String, Object>) call(r, "getDiamons")).get("point");
        Map<String, Object> pack = packages.stream().filter(k -> ((Number) k.get("id")).intValue() == id).findFirst()
                .orElseThrow(() -> new StubServer.ApiError(1, "没有这个充值套餐"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("user_id", Integer.parseInt(me.uid));
        o.put("order_no", "charge" + r.server.state.nextId());
        o.put("unlock_id", id);
        o.put("qty", ((Number) pack.get("qty")).intValue());
        o.put("amount", pack.get("amount"));
        o.put("des", pack.get("item_name"));
        o.put("payment", r.param("op"));
        o.put("status", 0);
        o.put("pay_time", 0L);
        w.orders.add(o);
        return o;
    }
}
