/*
 * Receives named events and page start and end marks for statistics.
 */
package com.example.babykownchinesecharacter.common;

public interface IStatisticsService {
    public void onEvent(String event);
    public void onPageStart(String page);
    public void onPageEnd(String page);
}
