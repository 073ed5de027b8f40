/*
 * Starts the game under Robolectric and checks the splash, the main menu's unit table and the unit
 * star and unlock state kept in the static M settings. toMainMenu and unit are shared with the
 * other tests. toMainMenu installs SoundLog right after start and sets the unlock index before
 * polling for the menu, and untilMainMenu polls in 0.5 s steps.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the app and runs it until the main menu shows, with the unlock index given. */
    static AppHost toMainMenu(int unlocked) {
        AppHost app = AppHost.start();
        // SoundLog goes in before the shared assets load, so the sounds loaded later are recorded;
        // the unlock index is set before the menu shows.
        SoundLog.install();
        M.setUnlockUnitIndex(unlocked);
        return untilMainMenu(app);
    }

    /** Runs until the main menu shows: the splash stays until the shared resources are loaded. */
    static AppHost untilMainMenu(AppHost app) {
        // At most 60 steps of 0.5 s, so 30 s for loading; a further 0.5 s passes after the menu
        // appears, and the host is returned for chaining.
        for (int i = 0; i < 60 && !(app.screen() instanceof MainScreen); i++) {
            app.run(0.5f);
        }
        assertTrue(app.screen() instanceof MainScreen);
        return app.run(0.5f);
    }

    /**
     * Table children are indexed from 0 by unit, e.g. child 2 is unit index 2, whose tap plays
     * unit3.mp3.
     */
    static Actor unit(AppHost app, int i) {
        Table table = field(app.screen(), "table");
        return table.getChildren().get(i);
    }

    @Test
    public void splashThenMainMenuWithMusic() {
        AppHost app = AppHost.start();
        app.run(4);
        StartScreen splash = (StartScreen) app.screen();
        AnimActor rabbit = field(splash, "ActorTuzi");
        // After 4 s the rabbit is at y 360 within 1 pixel and every title part shows.
        assertEquals(360, rabbit.getY(), 1);
        Group title = field(splash, "titlegroup");
        for (Actor part : title.getChildren()) {
            assertTrue(part.isVisible());
        }
        // At 4.8 s the splash is still up.
        app.run(0.8f);
        assertTrue("the splash stays for 5 s", app.screen() instanceof StartScreen);
        untilMainMenu(app);
        // Reaching the menu means the shared screen assets are loaded and the background music
        // plays.
        assertNotNull(Assets.instance.assetgetScreenSource);
        assertTrue(app.game().isBgMusicPlaying());
    }

    @Test
    public void tappingAnUnlockedUnitChoosesIt() {
        AppHost app = toMainMenu(2);
        app.tap(unit(app, 2));
        assertEquals(2, M.getUnitIndex());
        assertEquals(2, (int) field(field(app.screen(), "titleActor"), "index"));
        assertEquals("unit3.mp3", SoundLog.last());
    }

    @Test
    public void aLockedUnitOnlyPlaysThePrompt() {
        AppHost app = toMainMenu(0);
        // A locked unit is drawn at half alpha, and tapping it leaves the chosen unit at 0.
        assertEquals(0.5f, unit(app, 1).getColor().a, 0);
        app.tap(unit(app, 1));
        assertEquals(0, M.getUnitIndex());
        assertEquals("unlocked_prompt.mp3", SoundLog.last());
    }

    @Test
    public void earnedStarsLightAndThreeUnlockTheNextUnit() {
        AppHost app = AppHost.start();
        M.setUnlockUnitstar1state(true);
        // in short steps, so the menu is checked well before the star's 2 s delay is over
        for (int i = 0; i < 300 && !(app.screen() instanceof MainScreen); i++) {
            app.run(0.1f);
        }
        // The earned star shows as unlit when the menu appears and lights 2 s later, which also
        // sets its shown flag.
        MultiImgActor star1 = field(app.screen(), "star1Actor");
        assertEquals(0, (int) field(star1, "index"));
        app.run(2f);
        assertEquals(1, (int) field(star1, "index"));
        assertTrue(M.getUnlockUnitstar1showstate());

        M.setUnlockUnitstar2state(true);
        M.setUnlockUnitstar3state(true);
        // A fresh menu with all three star flags set raises the unlock index to 1, clears every
        // flag and shows unit 1 at full alpha, so it can be chosen.
        app.game().setScreen(new MainScreen(app.game()));
        app.run(0.5f);
        assertEquals(1, M.getUnlockUnitIndex());
        assertFalse(M.getUnlockUnitstar1state() || M.getUnlockUnitstar2state() || M.getUnlockUnitstar3state());
        assertEquals(1f, unit(app, 1).getColor().a, 0);
        app.tap(unit(app, 1));
        assertEquals(1, M.getUnitIndex());
    }
}
