package com.zensatro.feipeng.util;

/**
 * 常量
 */

public class Constant {

    /**
     * The backend's address, read from the system property feipeng.base_url (the start command
     * and the tests point it at the local backend replacement). Unset, it is the local default.
     * Paths such as "/common/APILogin/PostLogins" and image paths are appended to it.
     */
    public static String BASE_URL() {
        return System.getProperty("feipeng.base_url", "http://127.0.0.1:8080");
    }
}
