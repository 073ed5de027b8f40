package com.example.babykownchinesecharacter;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Starts the app on its host, Robolectric (the README's start command): runs it until the main
 * menu has been showing for a few seconds, printing each screen as it comes up and the main
 * menu's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws IllegalAccessException {
        AppHost app = AppHost.start();
        AbstractBaseScreen shown = null;
        float menuTime = 0;
        for (float t = 0; menuTime < 3; t += 0.1f) {
            app.run(0.1f);
            if (app.screen() != shown) {
                shown = app.screen();
                System.out.printf("%5.1f s  screen: %s%n", t, shown.getClass().getSimpleName());
            }
            if (shown instanceof MainScreen) {
                menuTime += 0.1f;
            }
        }
        System.out.println("main menu buttons:");
        for (Field field : MainScreen.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(shown);
            if (value instanceof Actor && ((Actor) value).getStage() != null && ((Actor) value).ascendantsVisible()
                    && ((Actor) value).getListeners().size > 0) {
                Actor actor = (Actor) value;
                System.out.printf("  %-15s at %4.0f,%4.0f  %4.0fx%.0f%n", field.getName(), actor.getX(), actor.getY(),
                        actor.getWidth(), actor.getHeight());
            }
        }
        System.out.println("  units: the 21 images of the strip at the bottom");
    }
}
