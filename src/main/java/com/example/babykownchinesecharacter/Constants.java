package com.example.babykownchinesecharacter;

/**
 * App-wide switches that MyApplication sets from its date check and AndroidLauncher hands to the
 * game.
 */
public class Constants {
    public static boolean ENABLE_AD;
    public static boolean SHOW_MORE_GAME;
}
