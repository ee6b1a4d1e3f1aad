// Stand-in for the vendor ad SDK's full-screen video callback.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isNetAvailable, String type, int code);
}
