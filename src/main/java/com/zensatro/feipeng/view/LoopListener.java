/*
 * Callback that receives the index of the item selected while scrolling.
 */
package com.zensatro.feipeng.view;

/**
 * 滚动监听
 */

public interface LoopListener {
    public void onItemSelect(int index);

}
