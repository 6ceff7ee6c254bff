package com.zensatro.feipeng.bean;

/**
 * One banner slide: the image url NetImageHolderView loads.
 */
public class HomeDataBanners {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
