package com.example.babykownchinesecharacter;

import com.example.babykownchinesecharacter.common.ADListen;

/**
 * Stand-in for the ad network, which is not here: it shows no ad, logs each request and counts
 * them, so that a run can see what the game asked for.
 */
public class BannerADStandIn implements ADListen {
    public int bannerShown, bannerHidden, positions, sizes, interstitials, rewardVideos;

    @Override
    public void showBannerAD(Boolean isShow) {
        if (isShow) bannerShown++; else bannerHidden++;
        System.out.println("ad: banner " + (isShow ? "shown" : "hidden"));
    }

    @Override
    public void setBannerADPostion(int x, int y) {
        positions++;
        System.out.println("ad: banner at " + x + "," + y);
    }

    @Override
    public void setBannerADSize(int w, int h) {
        sizes++;
        System.out.println("ad: banner size " + w + "x" + h);
    }

    @Override
    public void showChaPing() {
        interstitials++;
        System.out.println("ad: interstitial");
    }

    @Override
    public void showRewardVideoAds() {
        rewardVideos++;
        System.out.println("ad: reward video");
    }
}
