/*
 * Gathers the home screen data under list: an app version and three lists, of slides with image
 * and link, of per-category price figures with a release flag, and of articles. Each list stays
 * null until assigned, so check it before iterating.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class HomeBean extends BaseBean {


    public ListBean list;

    public static class ListBean {
        public String AppVersion;
        public List<SlideModelBean> SlideModel;
        public List<TypeExtendModelBean> TypeExtendModel;
        public List<ArticleModelsBean> ArticleModels;

        public static class SlideModelBean {
            /**
             * SlideId : 16
             * Description :
             * Url :
             * DisplaySequence : 1
             */

            public long SlideId;
            public String Description;
            public String ImgUrl;
            public String Url;
            /**
             * An int order, 1 in the sample above; nothing here sorts the slides by it.
             */
            public int DisplaySequence;
        }

        public static class TypeExtendModelBean {
            /**
             * categroyId : 6
             * UsedReferencePrice : 1
             * WastePrice : 10
             * ReducedScale : 5
             * NewReferencePrice : 1
             */

            public long categroyId;
            /**
             * These four figures are doubles; the sample's whole numbers, such as 10 and 5, read
             * back as 10.0 and 5.0.
             */
            public double UsedReferencePrice;
            public double WastePrice;
            public double ReducedScale;
            public double NewReferencePrice;
            public String TypeName;
            public boolean IsRelease;
        }

        public static class ArticleModelsBean {
            /**
             * Id : 13
             * title : 测试测试
             * addDate : 2017-11-15 19:04
             * Content : &lt;p&gt;测试&lt;br/&gt;&lt;/p&gt;
             */

            public long Id;
            public String title;
            public String addDate;
            /**
             * Content arrives HTML-escaped, as in the sample (&lt;p&gt;), so unescape it before
             * rendering it as markup.
             */
            public String Content;
            public String IconUrl;
        }
    }
}
