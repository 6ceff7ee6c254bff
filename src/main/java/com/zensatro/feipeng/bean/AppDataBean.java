/*
 * Keeps Android and iOS data side by side under list: each platform has its own version, status
 * flag, content text and update flag, and nothing here links the two sets.
 */
package com.zensatro.feipeng.bean;

public class AppDataBean extends BaseBean {


    public ListBean list;

    public static class ListBean {
        public String AppVersion;//安卓
        public boolean AppStatus;//安卓
        public String AppContent;//安卓
        public String IOSAppVersion;//ios
        public boolean IOSAppStatus;//ios
        public String IOSAppContent;//ios
        public boolean IsUpdate;//安卓
        public boolean IsIosUpdate;//ios
    }
}
