/* Part of the backend stand-in (see StubServer): the in-memory accounts and files that every domain shares. */
package com.eltetix.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class State {
    private final AtomicLong ids = new AtomicLong(10000);
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** An account; its profile fields go out under the JSON names the app's beans read. */
    public static class User {
        public final String uid;
        public String phone;
        public String password;
        public String token;
        public final Map<String, Object> profile = new ConcurrentHashMap<>();

        User(String uid) {
            this.uid = uid;
        }
    }

    public User newUser(String phone, String password) {
        User u = new User(String.valueOf(nextId()));
        u.phone = phone;
        u.password = password;
        users.put(u.uid, u);
        return u;
    }

    public User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public User byToken(String token) {
        if (token == null) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public String newToken(User u) {
        u.token = UUID.randomUUID().toString();
        return u.token;
    }
}
