/*
 * Checks how checkBackKetPressState reports a back key that is held down. A proxy around
 * backCallback counts the calls to sendBackPressHander. The key is pressed through the game's
 * Android view and never released, and the test steps frames of 1/60 s, calling
 * checkBackKetPressState on the current screen after each frame.
 */
package com.example.babykownchinesecharacter;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.example.babykownchinesecharacter.common.GdxToAndroidHanderCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class CheckBackKetPressStateTest {
    private int backCalls;

    /** Runs the game for the given time, checking the back key on the current screen each frame. */
    private void hold(AppHost app, float seconds) {
        // Math.round gives whole frames: 0.5 s is 30 frames and 1.9 s is 114.
        for (int i = 0, n = Math.round(seconds * 60); i < n; i++) {
            app.run(1 / 60f);
            app.screen().checkBackKetPressState(1 / 60f);
        }
    }

    /** Presses the back key through the game's view and keeps it down. */
    private void pressBack(AppHost app) {
        View view = ((AndroidGraphics) app.launcher().getGraphics()).getView();
        // Only ACTION_DOWN is sent and no ACTION_UP follows, so the key stays down for the rest of
        // the test.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void aHeldBackKeyIsReportedOnceAndAgainOnlyAfterTwoSeconds() {
        AppHost app = StartTest.toMainMenu(0);
        GdxToAndroidHanderCallback real = app.game().backCallback;
        app.game().backCallback = (GdxToAndroidHanderCallback) Proxy.newProxyInstance(
                real.getClass().getClassLoader(), new Class<?>[] {GdxToAndroidHanderCallback.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendBackPressHander")) backCalls++;
                    // Forwards every call to the real callback, so the app's own back handling
                    // still runs.
                    return method.invoke(real, args);
                });

        hold(app, 0.5f);
        assertEquals(0, backCalls);
        pressBack(app);
        hold(app, 1.9f);
        assertEquals("held down, reported once", 1, backCalls);
        hold(app, 0.3f);
        assertEquals("still held after more than 2 s", 2, backCalls);
    }
}
