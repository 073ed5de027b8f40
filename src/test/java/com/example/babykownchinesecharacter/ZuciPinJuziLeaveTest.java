/*
 * Checks leaving games entered from the main menu. The exit button and the back key each return to
 * MainScreen, re-entering builds a new screen of the same class, and the sound button switches the
 * background music off and on. A second visit to each of the six entries must leave the count of
 * managed textures unchanged.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZuciPinJuziLeaveTest {

    /** The sound button turns the music off and back on, then exit leaves; back leaves a new visit. */
    private static void soundThenLeave(AppHost app, String entry) {
        app.tap(field(app.screen(), entry));
        app.run(1.5f);
        AbstractBaseScreen game = app.screen();
        Actor on = field(game, "image_soundon");
        Actor off = field(game, "image_soundoff");
        app.tap(on);
        assertFalse(app.game().isBgMusicPlaying());
        assertTrue(off.isVisible() && !on.isVisible());
        app.tap(off);
        assertTrue(app.game().isBgMusicPlaying());
        assertTrue(on.isVisible() && !off.isVisible());
        app.tap(field(game, "image_exit"));
        app.run(1.5f);
        assertTrue(app.screen() instanceof MainScreen);

        app.tap(field(app.screen(), entry));
        app.run(1.5f);
        // A new instance of the same class shows that the earlier screen was not reused.
        assertTrue(app.screen() != game && app.screen().getClass() == game.getClass());
        app.back();
        app.run(1.5f);
        assertTrue(app.screen() instanceof MainScreen);
    }

    private static void visit(AppHost app, String entry) {
        app.tap(field(app.screen(), entry));
        // Two seconds each way covers both screen switches.
        app.run(2);
        app.back();
        app.run(2);
        assertTrue(entry, app.screen() instanceof MainScreen);
    }

    @Test
    public void aScreenLeftFreesTheTexturesItMade() {
        AppHost app = StartTest.toMainMenu(0);
        String[] entries = {"img_xuehangzi", "img_renhangzi", "img_zuci", "img_pinhangzi", "img_turn", "img_same"};
        // first visits also load what the games keep for later ones
        for (String entry : entries) {
            visit(app, entry);
        }
        // Sampled after the warm-up pass, so any difference comes from the second visit itself.
        int textures = Texture.getNumManagedTextures();
        for (String entry : entries) {
            visit(app, entry);
            assertEquals(entry, textures, Texture.getNumManagedTextures());
        }
    }

    @Test
    public void exitAndBackReturnToTheMenuAndTheSoundButtonTogglesTheMusic() {
        AppHost app = StartTest.toMainMenu(0);
        soundThenLeave(app, "img_zuci");
        soundThenLeave(app, "img_pinhangzi");
    }
}
