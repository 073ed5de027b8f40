/*
 * Callback that AnimActor runs once when a non-looping animation passes its end.
 */
package com.example.babykownchinesecharacter.Actor;

public interface AnimCallBack {
    void animCallBack();
}
