/*
 * Stores the signed-in user's profile fields, tokens and a few app flags in one private
 * SharedPreferences file, and reads them back with defaults. init must run once with a Context
 * before getInstance, which otherwise throws; later init calls are ignored. Every setter writes
 * through one shared Editor and calls apply, so the disk write is queued in the background while
 * getters already see the new value in memory. clear wipes the file but carries the first-install
 * and policy flags across.
 */
package com.example.net;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {

    public static final String PREFERENCE_NAME = "saveInfo";
    /**
     * Static, so the file handle and editor are set by the single constructor call and shared by
     * every method.
     */
    private static SharedPreferences mSharedPreferences;
    private static PreferenceManager instance;
    private static SharedPreferences.Editor editor;
    private static String SHARED_KEY_CURRENTUSER_NICK = "SHARED_KEY_CURRENTUSER_NICK";
    private static String SHARED_KEY_CURRENTUSER_AVATAR = "SHARED_KEY_CURRENTUSER_AVATAR";
    private static final String APP_TOKEN = "app_toekn";
    private static final String USER_ID = "user_id";
    private static final String NEW_TOUCH = "new_touch";
    private static final String APP_TOKEN_PWD = "app_token_pwd";
    private static final String FIRST_INSTALL = "first_install";
    private static final String POLICY = "policy";
    private static final String USER_INFO = "user_info";
    private static final String OPEN_CONFIG = "open_config";
    private static final String TOTAL = "dynamic_total";
    private static final String NODE = "dynamic_node";

    /**
     * Private so the only instance comes from init; it opens the file and creates the one editor
     * that all setters reuse.
     */
    private PreferenceManager(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized so two threads calling init at once cannot build two instances; a second call
     * with another Context keeps the first one.
     */
    public static synchronized void init(Context cxt) {
        if (instance == null) {
            instance = new PreferenceManager(cxt);
        }
    }

    /**
     * 单例模式，获取instance对象
     */
    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init first!");
        }

        return instance;
    }

    public void setNickName(String nick) {
        editor.putString(SHARED_KEY_CURRENTUSER_NICK, nick);
        editor.apply();
    }

    /**
     * Returns null when no nickname has been saved, unlike the token and id getters, which fall
     * back to an empty string.
     */
    public String getNickName() {
        return mSharedPreferences.getString(SHARED_KEY_CURRENTUSER_NICK, null);

    }

    public void setUserAvatar(String avatar) {
        editor.putString(SHARED_KEY_CURRENTUSER_AVATAR, avatar);
        editor.apply();
    }

    public String getUserAvatar() {
        return mSharedPreferences.getString(SHARED_KEY_CURRENTUSER_AVATAR, null);
    }



    public void setTokenPwd(String token) {
        editor.putString(APP_TOKEN_PWD, token);
        editor.apply();
    }

    public String getTokenPwd() {
        return mSharedPreferences.getString(APP_TOKEN_PWD, "");
    }

    public void setUserToken(String token) {
        editor.putString(APP_TOKEN, token);
        editor.apply();
    }

    public String getUserToken() {
        return mSharedPreferences.getString(APP_TOKEN, "");
    }

    public void setNewTouch(boolean b) {
        editor.putBoolean(NEW_TOUCH, b);
        editor.apply();
    }

    public boolean haveNewTouch() {
        return mSharedPreferences.getBoolean(NEW_TOUCH, false);
    }

    public void setUserId(String uid) {
        editor.putString(USER_ID, uid);
        editor.apply();
    }

    public String getUserId() {
        return mSharedPreferences.getString(USER_ID, "");
    }

    /**
     * Defaults to true, so a fresh install reads true until setFirstInstall(false) is stored.
     */
    public boolean isFirstInstall() {
        return mSharedPreferences.getBoolean(FIRST_INSTALL, true);
    }

    public void setFirstInstall(boolean firstInstall) {
        editor.putBoolean(FIRST_INSTALL, firstInstall);
        editor.apply();
    }

    public int getTotal() {
        return mSharedPreferences.getInt(TOTAL, 0);
    }

    public void setTotal(int total) {
        editor.putInt(TOTAL, total);
        editor.apply();
    }

    public int getNode() {
        return mSharedPreferences.getInt(NODE, 0);

    }

    public void setNode(int node) {
        editor.putInt(NODE, node);
        editor.apply();
    }

    public void setPolicy(boolean b) {
        editor.putBoolean(POLICY, b);
        editor.apply();
    }

    public boolean getPolicy() {
        return mSharedPreferences.getBoolean(POLICY, false);
    }

    /**
     * Both flags are read before the wipe because clear removes them too; commit clears
     * synchronously, then the two setters write the saved values back. Example: firstInstall false
     * and policy true before the call stay false and true after it, while token, id and nickname
     * return to their defaults.
     */
    public void clear() {
        boolean firstInstall = isFirstInstall();
        boolean getPolicy = getPolicy();
        editor.clear().commit();
        setFirstInstall(firstInstall);
        setPolicy(getPolicy);
    }
}
