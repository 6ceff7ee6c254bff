/*
 * Wraps a single productId under list; status, msg and success come from BaseBean.
 */
package com.zensatro.feipeng.bean;

public class AddProductBean extends BaseBean {

    /**
     * list : {"productId":7}
     */



    /**
     * productId : 7
     */

    public ListBean list;

    public static class ListBean {
        public long productId;

    }
}
