/*
 * Holds one certification record under list: business type, company and contact data, region,
 * refusal reason, and four lists for services, shop categories, ID card images and business
 * photos. IDCardUrlBean and BusinesPhotoBean each hold a single ImagePath but are distinct types,
 * so their lists are not interchangeable.
 */
package com.zensatro.feipeng.bean;

import java.util.List;

public class CertificateInfoBean extends BaseBean {


    public ListBean list;

    public static class ListBean {

        public boolean IsFirst;
        public int BusinessType;
        public String CompanyName;
        public String CompanyAddress;
        public String Regions;
        public int CompanyRegionId;
        public String ContactsName;
        public String ContactsPhone;
        public String RefuseReason;
        public List<ServicesMapBean> ServicesMap;
        public List<ShopCategoryBean> ShopCategory;
        public List<IDCardUrlBean> IDCardUrl;
        public List<BusinesPhotoBean> BusinesPhoto;

        public static class ServicesMapBean {

            public int Id;
            public String Name;
            public int DisplaySequence;

        }

        public static class ShopCategoryBean {

            public int CategroyId;
            public String CreateTime;
            public String CategroyName;

        }

        public static class BusinesPhotoBean {

            public String ImagePath;

        }

        public static class IDCardUrlBean {

            public String ImagePath;

        }
    }
}
