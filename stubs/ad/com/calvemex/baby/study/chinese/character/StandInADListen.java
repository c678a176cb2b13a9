package com.calvemex.baby.study.chinese.character;

import android.util.Log;

import com.calvemex.baby.study.chinese.character.common.ADListen;

/**
 * Stand-in for the ad network, which can't be had here: it shows no ad and only logs each call
 * under the tag "ADListen". The game goes on as it does after a real call.
 */
public class StandInADListen implements ADListen {
    private static final String TAG = "ADListen";

    @Override
    public void setBannerADPostion(int x, int y) {
        Log.i(TAG, "setBannerADPostion(" + x + ", " + y + ")");
    }

    @Override
    public void setBannerADSize(int w, int h) {
        Log.i(TAG, "setBannerADSize(" + w + ", " + h + ")");
    }

    @Override
    public void showBannerAD(Boolean isShow) {
        Log.i(TAG, "showBannerAD(" + isShow + ")");
    }

    @Override
    public void showChaPing() {
        Log.i(TAG, "showChaPing()");
    }

    @Override
    public void showRewardVideoAds() {
        Log.i(TAG, "showRewardVideoAds()");
    }
}
