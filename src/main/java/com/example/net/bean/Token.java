package com.example.net.bean;

/**
 * Token for the chat service login.
 */
public class Token {

    /**
     * Fetched by getToken from its own URL, not through the common op route.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
