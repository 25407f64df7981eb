/*
 * Turns each app action into one Retrofit request against ServerApi. init must run once before
 * getInstance; the constructor builds one OkHttp client and one Retrofit proxy that every method
 * shares. Each request map starts from params, which puts op, uid and token first. The helper
 * builders historyParams, payParams, dynamicParams, pageParams and targetParams add the fields
 * their groups share, and noNulls strips null values where arguments may be null. Files go as
 * multipart parts built by part, and most methods hand back an unstarted Call or Observable, while
 * getToken enqueues its own request.
 */
package com.example.net.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.example.net.PreferenceManager;
import com.example.net.bean.AdBean;
import com.example.net.bean.AnchorBean;
import com.example.net.bean.ApplyInfo;
import com.example.net.bean.ApplyStatus;
import com.example.net.bean.BannerBean;
import com.example.net.bean.BaseModel;
import com.example.net.bean.ChargeRecord;
import com.example.net.bean.CodeData;
import com.example.net.bean.Commont;
import com.example.net.bean.DynamicBean;
import com.example.net.bean.DynamicPayInfo;
import com.example.net.bean.Game;
import com.example.net.bean.GetCodeDes;
import com.example.net.bean.GiftShopBean;
import com.example.net.bean.GuardItem;
import com.example.net.bean.Guarder;
import com.example.net.bean.IncomBean;
import com.example.net.bean.LoginInfo;
import com.example.net.bean.Match;
import com.example.net.bean.MatchedVoice;
import com.example.net.bean.MessageData;
import com.example.net.bean.MusicType;
import com.example.net.bean.OutComBean;
import com.example.net.bean.PostCode;
import com.example.net.bean.RankBean;
import com.example.net.bean.ReceivedGift;
import com.example.net.bean.ReceivedVoice;
import com.example.net.bean.Recommond;
import com.example.net.bean.ShareConfig;
import com.example.net.bean.SwitchConfig;
import com.example.net.bean.Token;
import com.example.net.bean.UnRead;
import com.example.net.bean.User;
import com.example.net.bean.UserInfo;
import com.example.net.bean.VCard;
import com.example.net.bean.Version;
import com.example.net.bean.VideoConfig;
import com.example.net.bean.VideoData;
import com.example.net.bean.VoiceListBean;
import com.example.net.bean.WallBean;
import com.example.net.bean.WxPayConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds every business request: all of them post to the base URL, so each carries its operation
 * name as "op", plus "uid" and "token" of the signed-in user, then the call's own parameters.
 */
public class HttpManager {

    /**
     * Set once by init and never cleared; getInstance reads it without locking.
     */
    private static HttpManager instance;
    /**
     * Application context, so the singleton does not keep alive the Activity or Service that
     * called init.
     */
    private final Context context;
    private final ServerApi api;

    private HttpManager(Context context) {
        this.context = context.getApplicationContext();
        // The callbackExecutor below posts Call.enqueue callbacks, as in getToken, to this
        // main-thread handler; the RxJava3 adapter does not use it, so the Observables returned
        // below emit without passing through it.
        Handler main = new Handler(Looper.getMainLooper());
        // Each timeout bounds one wait (connecting, or a single read or write), not the whole
        // call, so a long upload that keeps sending does not hit the 60 s write limit.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // baseUrl() is read only here, so changing the property after init moves the results of
        // url() but not the relative ServerApi paths; Retrofit also rejects a base whose path does
        // not end in "/".
        api = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ServerApi.class);
    }

    /**
     * Synchronized and idempotent: only the first call builds the instance, and later calls, even
     * with another Context, change nothing.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new HttpManager(context);
        }
    }

    public static HttpManager getInstance() {
        // Throws rather than returning null before init, so no request method can be reached until
        // init has run.
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    /** The server base, set by the system property "eltetix.baseUrl". */
    public static String baseUrl() {
        // Falls back to ServerApi.BASE_URL when the property is unset.
        return System.getProperty("eltetix.baseUrl", ServerApi.BASE_URL);
    }

    /** An absolute server URL (ServerApi constants) moved onto the configured base. */
    public static String url(String url) {
        // Only URLs that start with ServerApi.BASE_URL are rewritten: BASE_URL followed by a path
        // p becomes baseUrl() followed by p. Null and any other URL come back unchanged.
        if (url != null && url.startsWith(ServerApi.BASE_URL)) {
            return baseUrl() + url.substring(ServerApi.BASE_URL.length());
        }
        return url;
    }

    /**
     * Starts every request map. LinkedHashMap keeps op, uid and token first in the form; a later
     * put of the same key changes the value but keeps its place.
     */
    private LinkedHashMap<String, Object> params(String op, String uid) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("op", op);
        // TextUtils.isEmpty is true for both null and "", so either falls back to the signed-in
        // user id from PreferenceManager; callers pass "" to ask for that.
        map.put("uid", TextUtils.isEmpty(uid) ? PreferenceManager.getInstance().getUserId() : uid);
        map.put("token", PreferenceManager.getInstance().getUserToken());
        return map;
    }

    /** Form, query and multipart maps refuse null values. */
    private static LinkedHashMap<String, Object> noNulls(LinkedHashMap<String, Object> map) {
        // Removes entries in place through the values view and returns the same map. Used by
        // reportLocation, sendDyanmic and the private videoSetting, whose arguments may be null.
        map.values().removeIf(Objects::isNull);
        return map;
    }

    private static MultipartBody.Part part(String name, File file) {
        // Each file becomes a form-data part under the given name, carrying its own file name and
        // the generic application/octet-stream type whatever its content.
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /** Appends uid and token to a web page URL. */
    public String mergeComParam(String url, String uid) {
        // Keeps the page URL's existing query and percent-encodes the added values. uid is used as
        // given, with none of the fallback to the stored id that params applies; the token comes
        // from PreferenceManager.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("uid", uid)
                .appendQueryParameter("token", PreferenceManager.getInstance().getUserToken())
                .build().toString();
    }

    // account and profile

    public Call<BaseModel<LoginInfo>> login(String phone, String password) {
        // Sign-in passes "" as uid, so whatever user id and token are already stored still go
        // along with phone and password.
        LinkedHashMap<String, Object> map = params("login", "");
        map.put("phone", phone);
        map.put("password", password);
        return api.login(map);
    }

    public Call<BaseModel<LoginInfo>> loginWithAccount(String account, String password) {
        LinkedHashMap<String, Object> map = params("loginWithAccount", "");
        map.put("account", account);
        map.put("password", password);
        return api.loginWithAccount(map);
    }

    public Call<BaseModel<UserInfo>> getUserInfo(String uid) {
        return api.getPersonInfo(params("getPersonInfo", uid));
    }

    /** Profile fields under the UserInfo names (nick_name, age, sex, ...). */
    public Call<BaseModel<Object>> changeInfo(String uid, Map<String, Object> fields) {
        LinkedHashMap<String, Object> map = params("changeInfo", uid);
        // putAll runs after params, so a key in fields named op, uid or token replaces the value
        // params set; other keys follow token in the form.
        map.putAll(fields);
        return api.changeInfo(map);
    }

    public Call<BaseModel<Object>> changeSetting(String uid, String call_price, int disturb) {
        // Same changeInfo operation and endpoint as changeInfo, with only call_price and disturb
        // set.
        LinkedHashMap<String, Object> map = params("changeInfo", uid);
        map.put("call_price", call_price);
        map.put("disturb", disturb);
        return api.changeInfo(map);
    }

    /** Uploads a profile file; type names the profile field it becomes ("avatar", "audio"). */
    public Call<BaseModel<Object>> uploadFile(String uid, String type, File file) {
        LinkedHashMap<String, Object> map = params("uploadFile", uid);
        map.put("type", type);
        return api.uploadFile(map, part("file", file));
    }

    public Call<BaseModel> upLoadVoice(String uid, File file) {
        // Same uploadFile operation as uploadFile with type fixed to audio, but its one part goes
        // in a list through the List overload of api.uploadFile, and the reply is a raw BaseModel.
        LinkedHashMap<String, Object> map = params("uploadFile", uid);
        map.put("type", "audio");
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(part("file", file));
        return api.uploadFile(map, parts);
    }

    public Call<BaseModel<SwitchConfig>> switchConfig() {
        return api.switchConfig(params("switchConfig", ""));
    }

    public Call<BaseModel<Version>> checkVersion() {
        LinkedHashMap<String, Object> map = params("checkVersion", "");
        try {
            // The running package's versionCode; if the lookup fails, version_code is left out and
            // the request still goes out.
            map.put("version_code", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return api.checkVersion(map);
    }

    public Call<BaseModel<AdBean>> getAd(String uid) {
        return api.getAd(params("getAd", uid));
    }

    public Call<BaseModel<Object>> bindCode(String uid, String code) {
        LinkedHashMap<String, Object> map = params("bindCode", uid);
        map.put("code", code);
        return api.bindCode(map);
    }

    public Call<BaseModel> bindCard(String uid, String name, String card_id) {
        LinkedHashMap<String, Object> map = params("bindCard", uid);
        map.put("name", name);
        map.put("card_id", card_id);
        return api.bindCard(map);
    }

    public Call<BaseModel<Object>> logoutAccount(String uid) {
        return api.logoutAccount(params("logoutAccount", uid));
    }

    public Call<BaseModel<CodeData>> getWxCode(String uid) {
        // The operation sent is getQRCode.
        return api.getQRCode(params("getQRCode", uid));
    }

    public Observable<BaseModel<Object>> reportLocation(double latitude, double longitude, String county, String county_code,
                                                        String city, String city_code, String province, String detail) {
        LinkedHashMap<String, Object> map = params("reportLocation", "");
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("county", county);
        map.put("county_code", county_code);
        map.put("city", city);
        map.put("city_code", city_code);
        map.put("province", province);
        map.put("detail", detail);
        // The doubles are boxed and never null; a null text field is dropped by noNulls rather
        // than sent.
        return api.reportLocation(noNulls(map));
    }

    /** Chat-service token. */
    public void getToken(HttpCallback<Token> callback) {
        // The only method here that starts its own request: enqueue runs it in the background and,
        // through the constructor's callback executor, calls back on the main thread. The address
        // is passed per call and moved onto the configured base by url().
        api.getToken(url(ServerApi.GET_TOEKN), params("getToken", "")).enqueue(callback);
    }

    // chat and calls

    public Observable<BaseModel<Object>> sendTxtMessage(String uid, String to_uid, String content) {
        LinkedHashMap<String, Object> map = params("sendTxtMessage", uid);
        map.put("to_uid", to_uid);
        map.put("content", content);
        return api.sendTxtMessage(map);
    }

    /**
     * width and height go as strings beside the image part; the reply data is a map of strings.
     */
    public Observable<BaseModel<Map<String, String>>> sendImg(String uid, String to_uid, String width, String height, File file) {
        LinkedHashMap<String, Object> map = params("sendImg", uid);
        map.put("to_uid", to_uid);
        map.put("width", width);
        map.put("height", height);
        return api.sendImg(map, part("file", file));
    }

    public Observable<BaseModel<Map<String, String>>> sendVoice(String uid, String to_uid, int length, File file) {
        LinkedHashMap<String, Object> map = params("sendVoice", uid);
        map.put("to_uid", to_uid);
        map.put("length", length);
        return api.sendVoice(map, part("file", file));
    }

    /** Call status: 1 talking, 2 ended after length seconds. */
    public Call<BaseModel> syncStatus(String uid, String anchor_id, int status, long length) {
        LinkedHashMap<String, Object> map = params("syncStatus", uid);
        map.put("anchor_id", anchor_id);
        map.put("status", status);
        map.put("length", length);
        return api.syncStatus(map);
    }

    // anchors, follow, report

    public Call<BaseModel<AnchorBean>> getAnchorInfo(String uid, String anchor_id) {
        LinkedHashMap<String, Object> map = params("getAnchorInfo", uid);
        map.put("anchor_id", anchor_id);
        return api.getAnchorInfo(map);
    }

    /**
     * follow and cancelFollow take anchor_id as an int, while the other anchor calls take a
     * String; the form carries its decimal text either way.
     */
    public Call<BaseModel> follow(String uid, int anchor_id) {
        LinkedHashMap<String, Object> map = params("follow", uid);
        map.put("anchor_id", anchor_id);
        return api.follow(map);
    }

    public Call<BaseModel> cancelFollow(String uid, int anchor_id) {
        LinkedHashMap<String, Object> map = params("cancelFollow", uid);
        map.put("anchor_id", anchor_id);
        return api.cancelFollow(map);
    }

    public Call<BaseModel> report(String uid, String target_id, int reason) {
        LinkedHashMap<String, Object> map = params("report", uid);
        map.put("target_id", target_id);
        map.put("reason", reason);
        return api.report(map);
    }

    public Call<BaseModel<Object>> getWechat(String uid, String anchor_id) {
        LinkedHashMap<String, Object> map = params("getWechat", uid);
        map.put("anchor_id", anchor_id);
        return api.getWechat(map);
    }

    public Call<BaseModel<Object>> buyCard(String uid, String anchor_id) {
        LinkedHashMap<String, Object> map = params("buyCard", uid);
        map.put("anchor_id", anchor_id);
        return api.buyCard(map);
    }

    public Call<BaseModel<Object>> callCheck(String uid, String anchor_id) {
        // callCheck sends the startCall operation.
        LinkedHashMap<String, Object> map = params("startCall", uid);
        map.put("anchor_id", anchor_id);
        return api.startCall(map);
    }

    public Call<BaseModel<RankBean>> getCharmRank() {
        // One request returns both charm_rank and wealth_rank in a single RankBean.
        return api.getCharmRank(params("getCharmRank", ""));
    }

    // gifts, guards, wallet, payment

    public Call<BaseModel<List<GiftShopBean>>> getGiftShopList(String uid) {
        return api.getGiftShopList(params("getGiftShopList", uid));
    }

    public Call<BaseModel<Object>> sendGift(String uid, String anchor_id, int gift_id, Long count) {
        LinkedHashMap<String, Object> map = params("sendGift", uid);
        map.put("anchor_id", anchor_id);
        map.put("gift_id", gift_id);
        map.put("count", count);
        return api.sendGift(map);
    }

    public Call<BaseModel<ReceivedGift>> getGiftList(String uid) {
        return api.getGiftList(params("getGiftList", uid));
    }

    public Call<BaseModel> exchange_prop(String uid, Long type) {
        LinkedHashMap<String, Object> map = params("exchange_prop", uid);
        map.put("type", type);
        return api.exchange_prop(map);
    }

    public Call<BaseModel<List<Guarder>>> getGuardAnchors(String uid) {
        // Sends the getGuarders operation; getGuardFans below pages through getGuardList instead.
        return api.getGuarders(params("getGuarders", uid));
    }

    public Observable<BaseModel<List<Guarder>>> getGuardFans(String uid, int page) {
        LinkedHashMap<String, Object> map = params("getGuardList", uid);
        map.put("page", page);
        return api.getGuardList(map);
    }

    public Observable<BaseModel<LinkedHashMap<Integer, GuardItem>>> getGuardConfig(String uid) {
        // Gson builds the LinkedHashMap from the reply's JSON object, parsing each key as an
        // Integer and keeping the keys in reply order; a non-numeric key fails the parse.
        return api.getGuardConfig(params("getGuardConfig", uid));
    }

    public Observable<BaseModel<Object>> buyGuard(String uid, String anchor_id, int guard_id) {
        LinkedHashMap<String, Object> map = params("buyGuard", uid);
        map.put("anchor_id", anchor_id);
        map.put("guard_id", guard_id);
        return api.buyGuard(map);
    }

    public Call<BaseModel<WallBean>> getDiamon(String uid) {
        // Sends the getDiamons operation; the reply is the WallBean wallet.
        return api.getDiamons(params("getDiamons", uid));
    }

    public Call<BaseModel<IncomBean>> getIncomHistory(int page, int size, String uid, String ymonth) {
        // Builds inline the same fields that historyParams adds.
        LinkedHashMap<String, Object> map = params("getIncomHistory", uid);
        map.put("page", page);
        map.put("size", size);
        map.put("ymonth", ymonth);
        return api.getIncomHistory(map);
    }

    /**
     * Shared by the charge and outcome histories: page, size and ymonth after the common fields.
     */
    private LinkedHashMap<String, Object> historyParams(String op, int page, int size, String uid, String ymonth) {
        LinkedHashMap<String, Object> map = params(op, uid);
        map.put("page", page);
        map.put("size", size);
        map.put("ymonth", ymonth);
        return map;
    }

    public Call<BaseModel<List<ChargeRecord>>> getChargeHistory(int page, int size, String uid, String ymonth) {
        return api.getChargeHistory(historyParams("getChargeHistory", page, size, uid, ymonth));
    }

    public Call<BaseModel<OutComBean>> getOutcomHistory(int page, int size, String uid, String ymonth) {
        return api.getOutcomHistory(historyParams("getOutcomHistory", page, size, uid, ymonth));
    }

    public Call<BaseModel<Object>> cashOut(String uid, String amount) {
        LinkedHashMap<String, Object> map = params("cashOut", uid);
        map.put("amount", amount);
        return api.cashOut(map);
    }

    public Call<BaseModel<List<VCard>>> getVCard(String uid) {
        return api.getVCard(params("getVCard", uid));
    }

    /**
     * Both payment methods send these same four fields; only op and the address differ. unlock_id,
     * sp and amount go as strings.
     */
    private LinkedHashMap<String, Object> payParams(String op, String uid, int type, String unlock_id, String sp, String amount) {
        LinkedHashMap<String, Object> map = params(op, uid);
        map.put("type", type);
        map.put("unlock_id", unlock_id);
        map.put("sp", sp);
        map.put("amount", amount);
        return map;
    }

    public Call<BaseModel<WxPayConfig>> wexPay(String uid, int type, String unlock_id, String sp, String amount) {
        // Each payment posts to its own absolute address from ServerApi, moved onto the configured
        // base by url(); WeChat answers with WxPayConfig fields.
        return api.pay(url(ServerApi.wechat_pay), payParams("pay", uid, type, unlock_id, sp, amount));
    }

    public Call<BaseModel<String>> aliPay(String uid, int type, String unlock_id, String sp, String amount) {
        // The Alipay reply data is a single string rather than a structured object.
        return api.aliPay(url(ServerApi.ali_pay), payParams("aliPay", uid, type, unlock_id, sp, amount));
    }

    // invite code and sharing

    public Call<BaseModel<PostCode>> getCode(String uid) {
        return api.getCode(params("getCode", uid));
    }

    public Call<BaseModel<GetCodeDes>> getDes(String uid) {
        // Sends the getLink operation.
        return api.getLink(params("getLink", uid));
    }

    public Call<BaseModel<ShareConfig>> getShareConfig(String uid) {
        return api.getShareConfig(params("getShareConfig", uid));
    }

    public Call<BaseModel<Object>> shareComplete(String uid) {
        return api.shareComplete(params("shareComplete", uid));
    }

    public Call<BaseModel<List<Game>>> getGames(String uid) {
        return api.getGames(params("getGames", uid));
    }

    // anchor application, video

    public Call<BaseModel<Object>> apply(String uid) {
        return api.apply(params("apply", uid));
    }

    public Call<BaseModel<ApplyStatus>> getApplyStatus(String uid) {
        return api.getApplyStatus(params("getApplyStatus", uid));
    }

    /**
     * Unlike apply and getApplyStatus, this returns an Observable, so it runs only when
     * subscribed.
     */
    public Observable<BaseModel<ApplyInfo>> applyAnchor(String uid) {
        return api.applyAnchor(params("applyAnchor", uid));
    }

    public Call<BaseModel> changeDyanmicPrice(String uid, String attention_val) {
        LinkedHashMap<String, Object> map = params("changeDyanmicPrice", uid);
        map.put("attention_val", attention_val);
        return api.changeDyanmicPrice(map);
    }

    public Observable<BaseModel<VideoData>> getVideoList(String uid) {
        return api.getVideoList(params("getVideoList", uid));
    }

    public Observable<BaseModel<VideoConfig>> getVideoSetting(String uid) {
        return api.getVideoSetting(params("getVideoSetting", uid));
    }

    private Observable<BaseModel<VideoConfig>> videoSetting(String op, Map<String, Object> fields, File file) {
        // The uid for params comes from fields, and the cast throws ClassCastException if it is
        // not a String. With no uid key the stored id is used; a uid key mapped to null is copied
        // over by putAll and then removed by noNulls.
        LinkedHashMap<String, Object> map = params(op, (String) fields.get("uid"));
        map.putAll(fields);
        noNulls(map);
        // A null file sends plain form fields through one api.videoSetting overload; otherwise the
        // file goes as part "file" through the multipart overload.
        return file == null ? api.videoSetting(map) : api.videoSetting(map, part("file", file));
    }

    public Observable<BaseModel<VideoConfig>> videoApply(Map<String, Object> fields, File file) {
        return videoSetting("videoApply", fields, file);
    }

    public Observable<BaseModel<VideoConfig>> videoSetting(Map<String, Object> fields, File file) {
        return videoSetting("videoSetting", fields, file);
    }

    // dynamics and comments

    public Call<BaseModel<DynamicBean>> getDynamicList(String uid, int page, int size, int type, String id,
                                                       Integer order_by, String ymonth) {
        // getDynamicList and getDynamicListOne send the same operation and differ only in the last
        // field: ymonth here, dynamic_id there.
        LinkedHashMap<String, Object> map = params("getDynamicList", uid);
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        map.put("id", id);
        map.put("order_by", order_by);
        map.put("ymonth", ymonth);
        return api.getDynamicList(map);
    }

    public Call<BaseModel<DynamicBean>> getDynamicListOne(String uid, int page, int size, int type, String id,
                                                          Integer order_by, String dynamic_id) {
        LinkedHashMap<String, Object> map = params("getDynamicList", uid);
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        map.put("id", id);
        map.put("order_by", order_by);
        map.put("dynamic_id", dynamic_id);
        return api.getDynamicList(map);
    }

    public Call<BaseModel<Object>> sendDyanmic(String uid, String content, int type, List<File> files, int voice_type, String path) {
        // Sent as sendDynamic. noNulls runs before music may be added, so a null content is
        // dropped here.
        LinkedHashMap<String, Object> map = params("sendDynamic", uid);
        map.put("content", content);
        map.put("type", type);
        map.put("voice_type", voice_type);
        noNulls(map);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each file is its own part, all under the repeated name "file[]"; an empty list sends
        // none.
        for (File file : files) {
            parts.add(part("file[]", file));
        }
        // voice_type 1 with a path uploads that path's file as the music part. For any other
        // voice_type a non-empty path goes as a plain music text field: voice_type 0, two images
        // and a path give two file[] parts plus music set to the path. An empty path sends no
        // music at all.
        if (voice_type == 1 && !TextUtils.isEmpty(path)) {
            return api.sendDynamic(map, parts, part("music", new File(path)));
        }
        if (!TextUtils.isEmpty(path)) {
            map.put("music", path);
        }
        return api.sendDynamic(map, parts);
    }

    /**
     * id and time are Objects, so int ids and long times are boxed as given; each of the five post
     * actions below sends this map.
     */
    private LinkedHashMap<String, Object> dynamicParams(String op, String uid, Object id, Object time) {
        LinkedHashMap<String, Object> map = params(op, uid);
        map.put("id", id);
        map.put("time", time);
        return map;
    }

    public Call<BaseModel<Object>> deleteDynamic(String uid, int id, long time) {
        return api.delete(dynamicParams("delete", uid, id, time));
    }

    public Call<BaseModel<Object>> praise(String uid, int id, long time) {
        return api.doPraise(dynamicParams("doPraise", uid, id, time));
    }

    public Call<BaseModel<Object>> deletePraise(String uid, int id, long time) {
        return api.deletePraise(dynamicParams("deletePraise", uid, id, time));
    }

    public Call<BaseModel> watchDyanmic(String uid, int id, long time) {
        return api.watchDyanmic(dynamicParams("watchDyanmic", uid, id, time));
    }

    /**
     * Takes id and time before uid, unlike its neighbours, though the map it sends has the same
     * layout.
     */
    public Call<BaseModel<DynamicPayInfo>> getDynamicPayInfo(int id, long time, String uid) {
        return api.getDynamicPayInfo(dynamicParams("getDynamicPayInfo", uid, id, time));
    }

    public Call<BaseModel<Commont>> loadCommont(String uid, String id, int page, long rtime) {
        LinkedHashMap<String, Object> map = params("loadCommont", uid);
        map.put("id", id);
        map.put("page", page);
        map.put("rtime", rtime);
        return api.loadCommont(map);
    }

    public Call<BaseModel<Object>> sendCommnt(String uid, String id, int link_id, String content) {
        // The method is sendCommnt but the operation sent is sendCommont; link_id is its only int
        // field.
        LinkedHashMap<String, Object> map = params("sendCommont", uid);
        map.put("id", id);
        map.put("link_id", link_id);
        map.put("content", content);
        return api.sendCommont(map);
    }

    public Call<BaseModel<Object>> changePraise(String uid, int type, int id) {
        LinkedHashMap<String, Object> map = params("changePraise", uid);
        map.put("type", type);
        map.put("id", id);
        return api.changePraise(map);
    }

    public Call<BaseModel<List<MusicType>>> getMusicList(String uid) {
        return api.getMusicList(params("getMusicList", uid));
    }

    public Call<BaseModel<MessageData>> getMessage(String uid, int page, int type, long rtime) {
        LinkedHashMap<String, Object> map = params("getMessage", uid);
        map.put("page", page);
        map.put("type", type);
        // rtime goes beside page; MessageData carries an rtime for this.
        map.put("rtime", rtime);
        return api.getMessage(map);
    }

    // voice match

    private LinkedHashMap<String, Object> pageParams(String op, String uid, int page, int size) {
        // page and size after the common fields; used by the voice lists and getUserList.
        LinkedHashMap<String, Object> map = params(op, uid);
        map.put("page", page);
        map.put("size", size);
        return map;
    }

    /**
     * Only target_id after the common fields; used by the like, unlike, match-voice, agree and
     * play calls.
     */
    private LinkedHashMap<String, Object> targetParams(String op, String uid, int target_id) {
        LinkedHashMap<String, Object> map = params(op, uid);
        map.put("target_id", target_id);
        return map;
    }

    public Call<BaseModel<VoiceListBean>> getVoiceList(String uid, int page, int size) {
        return api.getVoiceList(pageParams("getVoiceList", uid, page, size));
    }

    public Call<BaseModel<Match>> likeVoice(String uid, int target_id) {
        // likeVoice, unLikeVoice and sendMatchVoice all answer with Match.
        return api.likeVoice(targetParams("likeVoice", uid, target_id));
    }

    public Call<BaseModel<Match>> unLikeVoice(String uid, int target_id) {
        return api.unlikeVoice(targetParams("unlikeVoice", uid, target_id));
    }

    public Call<BaseModel<Match>> sendMatchVoice(String uid, int target_id, File file) {
        // The target goes in the form fields and the recorded file as part "file" of the same
        // multipart request.
        return api.sendMatchVoice(targetParams("sendMatchVoice", uid, target_id), part("file", file));
    }

    public Call<BaseModel<Object>> sendMyVoice(String uid, File file) {
        // Sends only the common fields with the file part.
        return api.sendMyVoice(params("sendMyVoice", uid), part("file", file));
    }

    public Call<BaseModel<Object>> deleteVoice(String uid) {
        return api.deleteVoice(params("deleteVoice", uid));
    }

    public Call<BaseModel<Object>> setMatchFilter(String uid, int type) {
        LinkedHashMap<String, Object> map = params("setMatchFilter", uid);
        map.put("type", type);
        return api.setMatchFilter(map);
    }

    public Call<BaseModel<ReceivedVoice>> getMatchVoiceList(String uid, int page, int size) {
        return api.getMatchVoiceList(pageParams("getMatchVoiceList", uid, page, size));
    }

    public Call<BaseModel<ReceivedVoice>> getSuperMatchVoiceList(String uid, int page, int size) {
        return api.getSuperMatchVoiceList(pageParams("getSuperMatchVoiceList", uid, page, size));
    }

    public Call<BaseModel<MatchedVoice>> getMatchedList(String uid, int page, int size) {
        // Sends the getMatched operation.
        return api.getMatched(pageParams("getMatched", uid, page, size));
    }

    public Call<BaseModel<Object>> agreeMatch(String uid, int target_id) {
        return api.agreeMatch(targetParams("agreeMatch", uid, target_id));
    }

    public Call<BaseModel<Object>> playVoice(String uid, int target_id) {
        return api.playVoice(targetParams("playVoice", uid, target_id));
    }

    // home list

    /** type 0 everyone, 1 men, 2 women. */
    public Call<BaseModel<List<User>>> getUserList(String uid, int page, int size, int type) {
        LinkedHashMap<String, Object> map = pageParams("getUserList", uid, page, size);
        map.put("type", type);
        return api.getUserList(map);
    }

    public Call<BaseModel<List<BannerBean>>> getBanner(String uid) {
        return api.getBanner(params("getBanner", uid));
    }

    public Call<BaseModel<List<Recommond>>> getRecommondList(String uid) {
        return api.getRecommondList(params("getRecommondList", uid));
    }

    public Call<BaseModel<UnRead>> getUnRead(String uid) {
        return api.getUnRead(params("getUnRead", uid));
    }
}
