package com.example.babykownchinesecharacter.common;

/**
 * Calls from the game to its host. With a null backCallback, back presses are only debounced.
 */
public interface GdxToAndroidHanderCallback {
    //响应程序反馈按键
    public void feedback();

    public void well();

    //响应程序更多按键
    public void sendMoreGameHander(int index);

    //响应程序VIP按键
    public void vip();

    //响应程序VIP按键
    public void vip2();

    //响应程序VIP按键
    public void vip3();

    //响应程序隐私
    public void privacy();

    //相应程序 用户协议
    public void useragreement();

    //响应后退键
    public void sendBackPressHander();
}
