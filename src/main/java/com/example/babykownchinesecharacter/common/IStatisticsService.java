package com.example.babykownchinesecharacter.common;

/**
 * Statistics hooks, held in a static field shared by all game instances.
 */
public interface IStatisticsService {
    public void onEvent(String event);
    public void onPageStart(String str);
    public void onPageEnd(String str);
}
