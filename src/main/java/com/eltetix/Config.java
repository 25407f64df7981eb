/*
 * Central settings: preference file name, database name and version, WeChat app credentials, and
 * the WeChat OAuth token and user-info endpoints.
 */
package com.eltetix;

public class Config {

    public final static String SP_NAME = "social_sp";//SP名字

    public final static String DB_NAME = "eltetix_db";//数据库名字
    public final static int DB_VERSION = 1;//数据库版本

    public final static String APP_ID_WX = "YOUR_WX_APP_ID";
    public final static String APP_SECRET_WX = "YOUR_WX_APP_SECRET";

    public final static String WX_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";
    public final static String WX_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
}
