/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation that turns each
 * method call into a request and converts the reply. Most methods post to ".", which resolves to
 * BASE_URL itself, so those methods differ only in how their parameters travel and in the type the
 * reply is parsed into. Parameters travel as a body map, form fields, a query string or multipart
 * parts, and most replies are parsed into a BaseModel wrapper. Methods returning Call send nothing
 * until execute or enqueue is called, and methods returning Observable send nothing until
 * subscribed. Methods with an @Url argument reach whatever address the caller passes instead of
 * the shared endpoint.
 */
package com.example.net.net;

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
import com.example.net.bean.SplashBean;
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
import com.example.net.bean.WXAccessTokenEntity;
import com.example.net.bean.WXUserInfo;
import com.example.net.bean.WallBean;
import com.example.net.bean.WxPayConfig;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ServerApi {
    /**
     * Retrofit rejects a base URL that does not end in a slash, and the relative "." in the
     * annotations below resolves against it to the same napp/ directory, so dropping the trailing
     * slash would break every "." method.
     */
    public static final String BASE_URL = "https://www.voiceapp.example/napp/";
    /**
     * Uses the ws scheme on the same host and path as BASE_URL; no method in this interface refers
     * to it, so it only matters to code that opens the socket connection itself.
     */
    public static final String LINK = "ws://www.voiceapp.example/napp";
    public static final String GET_TOEKN = "https://www.voiceapp.example/napp//ws/Api/Room/getToken";
    public static final String wechat_pay = "https://www.voiceapp.example/napp//pay/Wechat/orderApp";
    public static final String ali_pay = "https://www.voiceapp.example/napp//pay/AliPay/orderApp";
    public static final String USER_PRIVATE = "https://www.voiceapp.example/napp//web/Rule/privacyPolicy";
    public static final String CASH_OUT_RULE = "https://www.voiceapp.example/napp//web/Rule/cashAgreement";
    public static final String MONEY_SETTLEMENT_RULE = "https://www.voiceapp.example/napp//web/Rule/index";
    public static final String USER_AGREEMENT = "https://www.voiceapp.example/napp//web/Rule/agreement";
    public static final String SERVER_CHAT="https://www.voiceapp.example/napp//web/Service/chat";

    @FormUrlEncoded
    @POST(".")
    Observable<BaseModel<Object>> reportLocation(@FieldMap Map<String, Object> params);

    /**
     * An Observable return type works only if the Retrofit instance was built with an RxJava3 call
     * adapter; each subscription issues a new request.
     */
    @POST(".")
    Observable<BaseModel<Object>> buyGuard(@Body Map<String, Object> params);

    /**
     * A Call object can be executed or enqueued only once; a retry needs clone().
     */
    @POST(".")
    Call<BaseModel<Object>> getWechat(@Body Map<String, Object> params);

    /**
     * The reply is parsed straight into the given type with no BaseModel wrapper, and the query
     * map is appended to whatever URL the caller passes.
     */
    @GET
    Call<WXAccessTokenEntity> getWXToken(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Call<WXUserInfo> getUserInfo(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * A HashMap body has no defined key order, so a converter walking it may emit fields in any
     * order.
     */
    @POST(".")
    Call<BaseModel<LoginInfo>> loginWithAccount(@Body HashMap<String, Object> param);

    /**
     * LinkedHashMap iterates in put order, so a converter that walks the map writes the fields in
     * the order the caller added them.
     */
    @POST(".")
    Call<BaseModel<PostCode>> getCode(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> bindCode(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> apply(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<ApplyStatus>> getApplyStatus(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<List<ChargeRecord>>> getChargeHistory(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<List<User>>> getUserList(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<UserInfo>> getPersonInfo(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<List<BannerBean>>> getBanner(@Body Map<String, Object> param);

    /**
     * A raw BaseModel carries no type for its payload, so callers get whatever the converter
     * produces for an untyped value and must cast it themselves.
     */
    @POST(".")
    Call<BaseModel> getSettingInfo(@Body Map<String, Object> param);

    /**
     * This path is relative. It keeps the napp path of BASE_URL and resolves to
     * ws/Api/Room/index under napp.
     */
    @POST("ws/Api/Room/index")
    Call<BaseModel> syncStatus(@Body LinkedHashMap<String, Object> param);

    /**
     * Shares its reply type with loginWithAccount but accepts any Map as the body rather than only
     * a HashMap.
     */
    @POST(".")
    Call<BaseModel<LoginInfo>> login(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> logoutAccount(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<AnchorBean>> getAnchorInfo(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel> follow(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> cancelFollow(@Body LinkedHashMap<String, Object> param);

    @Multipart
    @POST(".")
    Call<BaseModel> uploadFile(@QueryMap Map<String, Object> param, @Part List<MultipartBody.Part> params);

    /**
     * Overloads of uploadFile are picked at compile time by argument type: a single part gets this
     * typed reply, and a list gets the raw one.
     */
    @Multipart
    @POST(".")
    Call<BaseModel<Object>> uploadFile(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @POST(".")
    Call<BaseModel<RankBean>> getCharmRank(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<CodeData>> getQRCode(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<MessageData>> getMessage(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<OutComBean>> getOutcomHistory(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<IncomBean>> getIncomHistory(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<List<VCard>>> getVCard(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> changeInfo(@Body Map<String, Object> param);

    /**
     * The payload map has Integer keys, so the converter must turn each object key into a number;
     * LinkedHashMap keeps the order in which the converter inserts them.
     */
    @POST(".")
    Observable<BaseModel<LinkedHashMap<Integer, GuardItem>>> getGuardConfig(@Body Map<String, Object> param);

    @POST(".")
    Observable<BaseModel<VideoConfig>> getVideoSetting(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<List<Guarder>>> getGuarders(@Body HashMap<String, Object> param);


    /**
     * Gets the same List<Guarder> payload type as getGuarders, but through an Observable instead
     * of a Call.
     */
    @POST(".")
    Observable<BaseModel<List<Guarder>>> getGuardList(@Body Map<String, Object> param);


    @POST(".")
    Call<BaseModel<List<GiftShopBean>>> getGiftShopList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<DynamicBean>> getRecommondDynamic(@Body HashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<DynamicBean>> getDynamicList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> watchDyanmic(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> changeDyanmicPrice(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> getProp(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> exchange_prop(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<DynamicPayInfo>> getDynamicPayInfo(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<GetCodeDes>> getLink(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Match>> likeVoice(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Match>> unlikeVoice(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> startCall(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<ReceivedGift>> getGiftList(@Body LinkedHashMap<String, Object> param);

    @Multipart
    @POST(".")
    Call<BaseModel<Object>> sendMyVoice(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @Multipart
    @POST(".")
    Call<BaseModel<Match>> sendMatchVoice(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @Multipart
    @POST(".")
    Call<BaseModel<Object>> sendDynamic(@QueryMap Map<String, Object> param, @Part List<MultipartBody.Part> params);

    /**
     * This overload adds the music file as one more part after the list, so the request carries
     * one more part than the other sendDynamic.
     */
    @Multipart
    @POST(".")
    Call<BaseModel<Object>> sendDynamic(@QueryMap Map<String, Object> param, @Part List<MultipartBody.Part> params,
                                        @Part MultipartBody.Part music);

    @POST(".")
    Call<BaseModel<List<MusicType>>> getMusicList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<List<Recommond>>> getRecommondList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> delete(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Observable<BaseModel<Object>> sendTxtMessage(@Body Map<String, Object> param);

    /**
     * The payload comes back as a string-to-string map rather than a bean class.
     */
    @Multipart
    @POST(".")
    Observable<BaseModel<Map<String, String>>> sendImg(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @POST(".")
    Observable<BaseModel<VideoConfig>> videoSetting(@QueryMap Map<String, Object> param);

    /**
     * Same call as the overload above but adds one file part, which makes it a multipart request.
     */
    @Multipart
    @POST(".")
    Observable<BaseModel<VideoConfig>> videoSetting(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @Multipart
    @POST(".")
    Observable<BaseModel<Map<String, String>>> sendVoice(@QueryMap Map<String, Object> param, @Part MultipartBody.Part params);

    @POST(".")
    Call<BaseModel<Object>> buyCard(@Body Map<String, Object> param);

    @POST(".")
    Observable<BaseModel<VideoData>> getVideoList(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> playVoice(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel> bindCard(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<ReceivedVoice>> getMatchVoiceList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Version>> checkVersion(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> setMatchFilter(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> sendGift(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<VoiceListBean>> getVoiceList(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> deleteVoice(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<MatchedVoice>> getMatched(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> agreeMatch(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> cashOut(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> doPraise(@Body LinkedHashMap<String, Object> param);

    /**
     * The target comes entirely from the caller: an absolute URL is used as is, while a relative
     * one resolves against BASE_URL.
     */
    @POST
    Call<BaseModel<WxPayConfig>> pay(@Url String url , @Body Map<String, Object> param);

    @POST
    Call<BaseModel<Token>> getToken(@Url String url , @Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Commont>> loadCommont(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> changePraise(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> sendCommont(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<ReceivedVoice>> getSuperMatchVoiceList(@Body LinkedHashMap<String, Object> param);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @POST(".")
    Call<BaseModel<SplashBean>> getSplashInfo(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<AdBean>> getAd(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> shareComplete(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<ShareConfig>> getShareConfig(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Observable<BaseModel<ApplyInfo>> applyAnchor(@Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<SwitchConfig>> switchConfig(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<WallBean>> getDiamons(@Body Map<String, Object> param);

    /**
     * The payload is declared as a plain String rather than a bean class.
     */
    @POST
    Call<BaseModel<String>> aliPay(@Url String url , @Body Map<String, Object> param);

    @POST(".")
    Call<BaseModel<UnRead>> getUnRead(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<List<Game>>> getGames(@Body LinkedHashMap<String, Object> param);

    /**
     * Like the other raw BaseModel methods, the payload type is left to the converter.
     */
    @POST(".")
    Call<BaseModel> report(@Body LinkedHashMap<String, Object> param);

    @POST(".")
    Call<BaseModel<Object>> deletePraise(@Body LinkedHashMap<String, Object> param);
}
