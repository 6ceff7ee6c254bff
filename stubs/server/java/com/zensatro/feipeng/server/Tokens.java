// Part of the stand-in for the app's backend (stubs/server): the login tokens it hands out.
package com.zensatro.feipeng.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A token names its user ("u10001-3f9c...") and lasts LIFETIME_MS from its login; changing the
 * password ends every token of that user.
 */
final class Tokens {

    static final long LIFETIME_MS = 30L * 24 * 3600 * 1000;

    private static final class Session {
        final long userId;
        final long expires;

        Session(long userId, long expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    String issue(long userId) {
        StringBuilder token = new StringBuilder("u").append(userId).append('-');
        for (int i = 0; i < 16; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        sessions.put(token.toString(), new Session(userId, System.currentTimeMillis() + LIFETIME_MS));
        return token.toString();
    }

    /**
     * The user of a live token, or null.
     */
    Long userOf(String token) {
        Session s = sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s.userId;
    }

    void endAll(long userId) {
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next().userId == userId) {
                it.remove();
            }
        }
    }
}
