/*
 * Tests the learning screen for unit 1, whose rows of Resource.hangzicontent start at 10 and whose
 * sound files are numbered by row plus 1. Nine labels show one row; start reads the row's five
 * sounds 2 s apart while lighting groups of labels yellow, and prev and next move through the
 * unit's ten rows. Button state is checked by visibility, and the tests also cover the music
 * toggle, leaving by exit and back, and where the sky pieces sit.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class XueHanziTest {
    /**
     * Listed in content column order, so LABELS[col] shows hangzicontent[row][col].
     */
    private static final String[] LABELS = {"label1", "label2", "label3", "label4", "label5", "label6",
            "labelp3", "labelp4", "labelp5"};

    /** Chooses unit 1 on the main menu and taps 学汉字. */
    private static AppHost enter() {
        AppHost app = StartTest.toMainMenu(1);
        app.tap(StartTest.unit(app, 1));
        app.tap(field(app.screen(), "img_xuehangzi")).run(1.2f);
        assertTrue(app.screen() instanceof XueHanziScreen);
        return app;
    }

    private static Actor actor(AppHost app, String name) {
        return field(app.screen(), name);
    }

    private static void assertButtons(AppHost app, boolean start, boolean prev, boolean next) {
        assertEquals(start, actor(app, "img_start").isVisible());
        assertEquals(prev, actor(app, "img_prev").isVisible());
        assertEquals(next, actor(app, "img_next").isVisible());
    }

    /**
     * E.g. sound(10, 0) is hangzisource/unit1/sound_cha11_ci0.ogg.
     */
    private static String sound(int row, int k) {
        return "hangzisource/unit1/sound_cha" + (row + 1) + "_ci" + k + ".ogg";
    }

    @Test
    public void startReadsTheCharacterPartByPart() {
        AppHost app = enter();
        // After the k-th sound the group lit[k] is yellow, while the first label of the next group
        // is still white.
        String[][] lit = {{"label1", "label2"}, {"label3", "labelp3"}, {"label4", "labelp4"},
                {"label5", "labelp5"}, {"label6"}};
        app.tap(actor(app, "img_start"));
        // All three buttons are hidden while the reading runs.
        assertButtons(app, false, false, false);
        for (int k = 0; k < 5; k++) {
            app.run(2);
            assertEquals(sound(10, k), SoundLog.played.get(SoundLog.played.size() - 1));
            for (String name : lit[k]) {
                assertEquals(name, Color.YELLOW, actor(app, name).getColor());
            }
            if (k < 4) {
                assertEquals(Color.WHITE, actor(app, lit[k + 1][0]).getColor());
            }
        }
        // After 2 s more for each of the five sounds and then 4 s, every label is white again,
        // reading has ended, and prev stays hidden on the first row.
        app.run(4);
        for (String name : LABELS) {
            assertEquals(name, Color.WHITE, actor(app, name).getColor());
        }
        assertFalse(field(app.screen(), "isReading"));
        assertButtons(app, true, false, true);
    }

    @Test
    public void nextAndPrevBrowseTheUnit() {
        AppHost app = enter();
        // The game's AssetManager shows that each row's five sounds are loaded by the time the row
        // is displayed.
        AssetManager sounds = field(app.game(), "assertmanager");
        assertButtons(app, true, false, true);
        for (int i = 0; i < 10; i++) {
            for (int col = 0; col < 9; col++) {
                assertEquals(Resource.hangzicontent[10 + i][col], ((Label) actor(app, LABELS[col])).getText().toString());
            }
            for (int k = 0; k < 5; k++) {
                assertTrue(sounds.isLoaded(sound(10 + i, k)));
            }
            if (i < 9) {
                app.tap(actor(app, "img_next"));
                // Next hides on the last row, reached by the ninth tap, and prev hides again on
                // row 0.
                assertButtons(app, true, true, i < 8);
            }
        }
        for (int i = 8; i >= 0; i--) {
            app.tap(actor(app, "img_prev"));
            assertEquals(Resource.hangzicontent[10 + i][1], ((Label) actor(app, "label2")).getText().toString());
            assertButtons(app, true, i > 0, true);
        }

        // a second tap where start was, while it reads, starts no second reading
        app.tap(actor(app, "img_start")).run(3);
        // 14.5 s covers one full reading of 14 s, so the first sound playing once proves that the
        // second tap started nothing.
        app.tap(actor(app, "img_start")).run(11.5f);
        assertFalse(field(app.screen(), "isReading"));
        assertEquals(1, Collections.frequency(SoundLog.played, sound(10, 0)));
    }

    @Test
    public void exitBackAndTheMusicButton() {
        AppHost app = enter();
        assertTrue(app.game().isBgMusicPlaying());
        assertTrue(actor(app, "image_soundon").isVisible());
        app.tap(actor(app, "image_soundon"));
        assertFalse(app.game().isBgMusicPlaying());
        assertFalse(actor(app, "image_soundon").isVisible());
        assertTrue(actor(app, "image_soundoff").isVisible());
        app.tap(actor(app, "image_soundoff"));
        assertTrue(app.game().isBgMusicPlaying());
        assertTrue(actor(app, "image_soundon").isVisible());
        assertFalse(actor(app, "image_soundoff").isVisible());

        app.tap(actor(app, "image_exit")).run(1.2f);
        assertTrue(app.screen() instanceof MainScreen);
        app.tap(field(app.screen(), "img_xuehangzi")).run(1.2f);
        assertTrue(app.screen() instanceof XueHanziScreen);
        app.back().run(1.2f);
        assertTrue(app.screen() instanceof MainScreen);
    }

    @Test
    public void skyLightAndCloudsSitAtTheTopOfTheStage() {
        AppHost app = enter();
        for (String name : new String[] {"img_lantian", "guangshuActor", "img_baiyun1", "img_baiyun2", "img_baiyun3"}) {
            // The top edge of each piece is at 1080, the stage's height.
            assertEquals(name, 1080, actor(app, name).getTop(), 0.01f);
        }
    }
}
