/*
 * Holds category entries under list, each with three reference prices, a display order, a parent
 * id, an icon and child categories in CategoryInfoModels. Children repeat the same fields, but
 * their own CategoryInfoModels is an untyped List<?>, so typed nesting stops at two levels.
 */
package com.zensatro.feipeng.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean extends BaseBean implements Serializable {


    public List<ListBean> list;

    public static class ListBean implements Serializable {
        public long Id;
        public String Name;
        public double UsedReferencePrice1;
        public double UsedReferencePrice2;
        public double UsedReferencePrice3;
        public long DisplaySequence;
        public long ParentCategoryId;
        public String Icon;
        public List<CategoryInfoModelsBean> CategoryInfoModels;

        public static class CategoryInfoModelsBean implements Serializable {
            public long Id;
            public String Name;
            public double UsedReferencePrice1;
            public double UsedReferencePrice2;
            public double UsedReferencePrice3;
            public long DisplaySequence;
            public long ParentCategoryId;
            public String Icon;
            /**
             * Elements are typed only as Object, so code must cast them, and under Java
             * serialization each one must itself be serializable.
             */
            public List<?> CategoryInfoModels;
        }
    }
}
