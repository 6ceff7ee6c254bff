package com.zensatro.feipeng.bean;

import java.util.List;

/**
 * Holds a list of options, each with a Selected flag, an int Value and a Text.
 */
public class YouPositionBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {

        public boolean Selected;

        public int Value;

        public String Text;
    }
}
