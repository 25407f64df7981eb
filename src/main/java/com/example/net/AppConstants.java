/*
 * Groups fixed strings shared by the app: a database name, a table name and an app id.
 */
package com.example.net;

public class AppConstants {

    public static final String DB_NAME = "social_db";
    public static final String TABLE_NAME = "system_msg";

    /**
     * for WeChat
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
