/*
 * Supplies banner pages: createView builds a bare ImageView and UpdateUI loads the banner's url
 * into it through ImageLoadUtil. The holder keeps only the view it created last, so createView
 * must run before UpdateUI.
 */
package com.zensatro.feipeng.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.util.ImageLoadUtil;

public class NetImageHolderView implements Holder<HomeDataBanners> {
    private ImageView imageView;
    /**
     * Scale code: 0 stretches the image to fill (FIT_XY); any other value, including the default
     * 1, centers and crops.
     */
    private int scaleType = 1;

    public NetImageHolderView() {
        this.scaleType = 1;
    }

    public NetImageHolderView(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(this.scaleType == 0 ?
            ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        return this.imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeDataBanners data) {
        ImageLoadUtil.loadImage(context, data.getUrl(), imageView);
    }
}
