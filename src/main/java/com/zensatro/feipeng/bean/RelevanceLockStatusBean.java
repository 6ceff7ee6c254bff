/*
 * Holds three boolean flags under list, and each reads false until set.
 */
package com.zensatro.feipeng.bean;

public class RelevanceLockStatusBean extends BaseBean {

    public ListBean list;

    public static class ListBean {

        public boolean type0;
        public boolean type1;
        public boolean type2;
    }
}
