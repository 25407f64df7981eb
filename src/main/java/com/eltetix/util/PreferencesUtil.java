/*
 * Stores login, profile and a few small app flags in one private SharedPreferences file, through a
 * single lazily created instance and one shared editor. Objects and collections are saved as Gson
 * JSON strings and parsed back, with a new default object or empty collection returned when the
 * key is absent. Every write except clear commits synchronously; clear applies asynchronously and
 * also clears PreferenceManager. The day-based features compare yyyy-MM-dd strings of the device's
 * local date.
 */
package com.eltetix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.net.PreferenceManager;
import com.example.net.bean.LoginInfo;
import com.example.net.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltetix.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferencesUtil {

    private static final String USER_INFO = "user_config";
    private static final String TOUCH_CHAT = "touch_chat";
    private static final String LOGIN_INFO = "user_info";
    private static final String FIRST_SHOW = "first_show";
    private static final String SHOW_TIME = "show_time";
    private static final String OPEN_DAY = "open_day";
    private static PreferencesUtil sp;
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public static PreferencesUtil getInstance() {
        if (sp == null) {
            sp = new PreferencesUtil();
        }
        return sp;
    }

    private PreferencesUtil() {
        sharedPreferences = MyApplication.mInstance.getSharedPreferences("social_sp", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setLoginfo(LoginInfo data) {
        // Besides saving the JSON, sets MyApplication.uid in memory and passes the password to
        // PreferenceManager, so data must not be null.
        editor.putString(LOGIN_INFO, new Gson().toJson(data)).commit();
        MyApplication.uid = data.getUid() + "";
        PreferenceManager.getInstance().setTokenPwd(data.getPassword());
    }

    public void clear() {
        editor.clear().apply();
        PreferenceManager.getInstance().clear();
    }

    public LoginInfo getLoginInfo() {
        String stringInfo = sharedPreferences.getString(LOGIN_INFO, "");
        if (!TextUtils.isEmpty(stringInfo)) {
            return new Gson().fromJson(stringInfo, LoginInfo.class);
        }
        return new LoginInfo();
    }

    /**
     * Logged in means the stored login has a non-zero uid; with nothing stored, the default
     * LoginInfo from getLoginInfo is checked instead.
     */
    public boolean isLogin() {
        LoginInfo info = getLoginInfo();
        return !(info == null || info.getUid() == 0);
    }

    /**
     * Returns whether the name was already recorded and records it if not, so the first call for a
     * name returns false and later calls return true.
     */
    public boolean inTouchChatList(String name) {
        List<String> list = getTouchChatList();
        if (list.contains(name)) {
            return true;
        } else {
            list.add(name);
            setTouchChatList(list);
            return false;
        }
    }

    private List<String> getTouchChatList() {
        String stringInfo = sharedPreferences.getString(TOUCH_CHAT, "");
        if (!TextUtils.isEmpty(stringInfo)) {
            return new Gson().fromJson(stringInfo,
                    new TypeToken<List<String>>() {
                    }.getType());
        }
        return new ArrayList<>();
    }

    public void setTouchChatList(List<String> list) {
        String json = new Gson().toJson(list);
        editor.putString(TOUCH_CHAT, json).commit();
    }

    /**
     * True until setShowTime has saved today's date, including when nothing was ever saved, so
     * this turns false at most once per calendar day.
     */
    public boolean showLimitDialog() {
        String stringInfo = sharedPreferences.getString(SHOW_TIME, "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        return !date.equals(stringInfo);
    }

    public void setShowTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date());
        editor.putString(SHOW_TIME, date).commit();
    }

    public void setUserInfo(UserInfo userInfo) {
        editor.putString(USER_INFO, new Gson().toJson(userInfo)).commit();
    }

    public UserInfo getUserInfo() {
        String stringInfo = sharedPreferences.getString(USER_INFO, "");
        if (!TextUtils.isEmpty(stringInfo)) {
            return new Gson().fromJson(stringInfo, UserInfo.class);
        }
        return new UserInfo();
    }

    /**
     * Defaults to false when the flag was never written.
     */
    public boolean isShowMarket() {
        return sharedPreferences.getBoolean(FIRST_SHOW, false);
    }

    public void setHasShowMarket(boolean isShow) {
        editor.putBoolean(FIRST_SHOW, isShow).commit();
    }

    /**
     * Parsed from the stored JSON array of yyyy-MM-dd strings; an empty set when nothing is
     * stored.
     */
    public HashSet<String> getOpenDay() {
        String stringInfo = sharedPreferences.getString(OPEN_DAY, "");
        if (!TextUtils.isEmpty(stringInfo)) {
            return new Gson().fromJson(stringInfo, new TypeToken<Set<String>>() {
            }.getType());
        }
        return new HashSet<>();
    }

    /**
     * Being a set, repeated calls on the same day store that day only once.
     */
    public void addCurrentDay() {
        String dayStr = getDayStr(0);
        HashSet<String> openDay = getOpenDay();
        openDay.add(dayStr);
        String json = new Gson().toJson(openDay);
        editor.putString(OPEN_DAY, json).commit();
    }


    /**
     * The user counts as active only if today, yesterday and the day before are all recorded.
     * Otherwise the history keeps only yesterday and the day before and records today, so three
     * days in a row make the user active.
     */
    public boolean isActive3Day() {
        HashSet<String> openDay = getOpenDay();
        boolean active = false;
        String day0 = getDayStr(0);
        String day1 = getDayStr(1);
        String day2 = getDayStr(2);
        // When active, nothing is written, because all three days, today included, are already
        // stored.
        if (openDay.contains(day0) && openDay.contains(day1) && openDay.contains(day2)){
          active = true;
        }

        if (!active){
          openDay.retainAll(Arrays.asList(day1, day2));
          openDay.add(day0);
          String json = new Gson().toJson(openDay);
          editor.putString(OPEN_DAY, json).commit();
        }
        return active;
    }

    /**
     * Formats the local date daysAgo days back as yyyy-MM-dd; Calendar.add rolls over month and
     * year, so one day before the first of a month gives the last day of the previous month.
     */
    public String getDayStr(int daysAgo){
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      Calendar cal = Calendar.getInstance();
      cal.setTime(new Date());
      cal.add(Calendar.DATE, -daysAgo);
      return sdf.format(cal.getTime());
    }
}
