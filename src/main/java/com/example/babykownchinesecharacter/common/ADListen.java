package com.example.babykownchinesecharacter.common;

/**
 * Implemented outside the game and reached through AbstractBaseGame.adlisten.
 */
public interface ADListen {

    public void showBannerAD(Boolean isShow);//调用该方法传入 true 为显示banner   或者传入 false 为隐藏banner

    public void setBannerADPostion(int x, int y);//调用该方法设置 banner 的位置

    public void setBannerADSize(int w, int h); // 调用该方法设置 banner 的宽度和高度

    public void showChaPing();  //显示插屏

    public void showRewardVideoAds();   //显示视频
}
