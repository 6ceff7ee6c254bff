package com.zensatro.feipeng.util;

/**
 * 媒体选择
 * Only the listener is used: a screen that takes a picked image implements it and is handed the
 * picked file's path.
 */

public class ExtendMediaPicker {

    public interface OnMediaPickerListener {
        void onSelectedMediaChanged(String mediaUri);
    }
}
