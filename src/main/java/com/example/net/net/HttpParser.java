/*
 * Maps a Throwable to a fixed user message by checking its type in order, and falls back to a
 * default message when no branch matches.
 */
package com.example.net.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * 数据解析类
 */

public class HttpParser {

    public static String parseException(Throwable error) {
        // The default covers null as well, since instanceof is false for null, so
        // parseException(null) returns this message.
        String strMessage = "获取数据失败";
        // The parse checks must come before RuntimeException, because JsonParseException and
        // JsonSyntaxException extend it and would otherwise get the network message.
        if (error instanceof SocketTimeoutException) {
            strMessage = "请求超时";
        } else if (error instanceof ConnectException) {
            strMessage = "网络异常";
        } else if (error instanceof JsonParseException
                || error instanceof JSONException
                || error instanceof ParseException
                || error instanceof JsonSyntaxException) {
            strMessage = "数据解析异常";
        } else if (error instanceof RuntimeException) {
            strMessage = "网络异常";
        }
        return strMessage;
    }


}
