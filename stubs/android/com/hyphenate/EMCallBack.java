// Stand-in for the Hyphenate chat SDK's callback (com.hyphenate.EMCallBack).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
