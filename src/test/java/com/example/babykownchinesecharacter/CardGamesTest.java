/*
 * Tests both card games, which differ only in what the Game enum holds. Each test starts the app
 * and wraps customMediaPlay in a proxy that records every mediaplay row in said and forwards the
 * call, so the voice still plays. It stores unlock progress through M's static getters and
 * setters, called by name, then opens the game's level screen and waits for state 1. The tests
 * then read the screen's fields by reflection to check the level icons and stars, a won round, a
 * timed-out round, the popup buttons and back navigation.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.CustomMediaPlay;
import com.example.babykownchinesecharacter.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The card games 翻翻乐 (FanFanle) and 找相同 (FindSame), opened from the main menu's top right. */
@RunWith(RobolectricTestRunner.class)
public class CardGamesTest {

    /** What differs between the two games: the menu button, the progress keys and what a card is tapped on. */
    enum Game {
        /**
         * The key suffix "2" makes FANFANLE use names such as getUnlockCheckPoint2, while FINDSAME
         * uses the names without a suffix. FanFanle cards are tapped on their fanfanle_mark
         * images.
         */
        FANFANLE("img_turn", "2", "fanfanle_mark"), FINDSAME("img_same", "", "Card");

        final String button;
        final String keys;
        final String tapped;

        Game(String button, String keys, String tapped) {
            this.button = button;
            this.keys = keys;
            this.tapped = tapped;
        }

        /** M's progress for this game, e.g. pref("UnlockCheckPoint") or pref("CheckPoint1star"). */
        int pref(String name) {
            try {
                // Builds the method name from "get", the name and the key suffix, so
                // pref("CheckPoint") on FANFANLE calls getCheckPoint2. Any reflection error
                // becomes an IllegalStateException, which fails the test.
                return (int) M.class.getMethod("get" + name + keys).invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(String name, int value) {
            try {
                M.class.getMethod("set" + name + keys, int.class).invoke(null, value);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The character rows the game asked AndroidLauncher to say. */
    private final List<Integer> said = new ArrayList<>();

    /** Starts the app with levels up to unlocked open and opens the game's level screen. */
    private AppHost open(Game game, int unlocked) {
        return levels(toMainMenu(game, unlocked), game);
    }

    private AppHost toMainMenu(Game game, int unlocked) {
        AppHost app = AppHost.start();
        SoundLog.install();
        // The real launcher is kept so that the proxy can forward every call to it.
        CustomMediaPlay launcher = app.game().customMediaPlay;
        app.game().customMediaPlay = (CustomMediaPlay) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CustomMediaPlay.class}, (p, method, args) -> {
                    // Only mediaplay is recorded, and args[0] is the row it was asked to say.
                    if (method.getName().equals("mediaplay")) said.add((Integer) args[0]);
                    return method.invoke(launcher, args);
                });
        // Stored before the menu opens, so the level screen reads the new value when it is built.
        game.set("UnlockCheckPoint", unlocked);
        return StartTest.untilMainMenu(app);
    }

    /** Taps the game's button on the main menu and runs until its level screen shows. */
    private static AppHost levels(AppHost app, Game game) {
        app.tap(field(app.screen(), game.button));
        // Waits at most 20 steps of 0.5 s, 10 s in all. State 1 is the level screen and state 2 a
        // level in play.
        for (int i = 0; i < 20 && state(app) != 1; i++) {
            app.run(0.5f);
        }
        assertEquals(1, state(app));
        return app;
    }

    private static int state(AppHost app) {
        AbstractBaseScreen screen = app.screen();
        // Any other screen gives -1, so the loop keeps waiting through the transition.
        return screen instanceof FanFanle || screen instanceof FindSame ? field(screen, "state") : -1;
    }

    private static <T> T get(AppHost app, String name) {
        return field(app.screen(), name);
    }

    private static void tapCard(AppHost app, Game game, int i) {
        Image[] cards = get(app, game.tapped);
        app.tap(cards[i]);
    }

    /** Matches every pair: cards 2k and 2k+1 show one character. */
    private static void matchAll(AppHost app, Game game) {
        // Runs 1 s after each odd index so the pair can resolve before the next tap, and 0 s after
        // each even index. The count always comes from the Card array, including in FanFanle,
        // where the taps land on marks.
        for (int i = 0; i < ((Image[]) get(app, "Card")).length; i++) {
            tapCard(app, game, i);
            app.run(i % 2 == 1 ? 1f : 0);
        }
        // The extra 1.5 s lets the last pair and the end popup settle.
        app.run(1.5f);
    }

    private static boolean visible(AppHost app, String name) {
        return ((Actor) get(app, name)).isVisible();
    }

    private static int index(AppHost app, String multiImgActor) {
        return field(get(app, multiImgActor), "index");
    }

    private static Object region(AppHost app, String image) {
        return ((TextureRegionDrawable) ((Image) get(app, image)).getDrawable()).getRegion();
    }

    private void levelsShowUnlockedAndStars(Game game) {
        AppHost app = toMainMenu(game, 3);
        game.set("CheckPoint1star", 2);
        game.set("CheckPoint2star", 3);
        levels(app, game);
        for (int i = 1; i <= 8; i++) {
            // With 3 levels unlocked, levels 1 to 3 show their own checkpoint regions and levels 4
            // to 8 show closedcard.
            Object open = field(Assets.instance.assetgetPic2, i <= 3 ? "checkpoint" + i : "closedcard");
            assertSame("level " + i, open, region(app, "checkpoint" + i));
            assertEquals("level " + i, i <= 3, visible(app, "mul_star" + i));
        }
        // Each star actor's index equals the saved star count; an open level that has not been
        // played shows 0.
        assertEquals(2, index(app, "mul_star1"));
        assertEquals(3, index(app, "mul_star2"));
        assertEquals(0, index(app, "mul_star3"));

        app.tap(get(app, "checkpoint4"));
        assertEquals("a closed level does nothing", 1, state(app));
        app.tap(get(app, "checkpoint3"));
        assertEquals(2, state(app));
        // Opening level 3 records it as the current level, and it deals 8 cards.
        assertEquals(3, game.pref("CheckPoint"));
        assertEquals(8, ((Image[]) get(app, "Card")).length);
    }

    @Test
    public void fanFanleLevels() {
        levelsShowUnlockedAndStars(Game.FANFANLE);
    }

    @Test
    public void findSameLevels() {
        levelsShowUnlockedAndStars(Game.FINDSAME);
    }

    private void playLevel(Game game) {
        AppHost app = open(game, 1);
        app.tap(get(app, "checkpoint1"));
        int[] rows = get(app, "TwoZimuSite");
        Label[] characters = get(app, "HangZi");
        // Each pair of labels shows one character, so label 2 shows the character in row rows[1].
        assertEquals(Resource.hangzicontent[rows[1]][1], characters[2].getText().toString());
        // Letting 25 s pass before the first tap fixes how much time is left for the star check at
        // the end.
        app.run(25);

        tapCard(app, game, 0);
        // The tapped card's label turns red and the voice for its row is requested.
        assertEquals(Color.RED, characters[0].getStyle().fontColor);
        assertEquals(List.of(rows[0]), said);
        MediaPlayer player = field(app.launcher(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        tapCard(app, game, 2);
        assertEquals(List.of(rows[0], rows[1]), said);
        // Cards 0 and 2 hold different characters, so after 1 s the miss sound plays and the label
        // turns blue again.
        app.run(1);
        assertEquals("comp_faile.wav", SoundLog.last());
        assertEquals(Color.BLUE, characters[0].getStyle().fontColor);
        if (game == Game.FANFANLE) {
            assertTrue(((Image[]) get(app, "fanfanle_mark"))[0].isVisible());
        }

        matchAll(app, game);
        for (Image card : (Image[]) get(app, "Card")) {
            assertFalse(card.isVisible());
        }
        assertTrue(visible(app, "group_popup"));
        assertTrue(visible(app, "img_next"));
        assertEquals("about 25 of 50 s left: 2 stars", 2, index(app, "popup_star"));
        // Winning saves 2 stars for level 1 and unlocks level 2.
        assertEquals(2, game.pref("CheckPoint1star"));
        assertEquals(2, game.pref("UnlockCheckPoint"));
    }

    @Test
    public void fanFanlePlayLevel() {
        playLevel(Game.FANFANLE);
    }

    @Test
    public void findSamePlayLevel() {
        playLevel(Game.FINDSAME);
    }

    private void timeOut(Game game) {
        AppHost app = open(game, 1);
        app.tap(get(app, "checkpoint1"));
        // Nothing has ended at 45 s. Another 10 s takes the round past its limit, which the popup
        // check shows lies between 45 and 55 s.
        app.run(45);
        assertFalse(visible(app, "group_popup"));
        app.run(10);
        assertTrue(visible(app, "group_popup"));
        // The failure popup is ANIM2 with img_next hidden. No star is saved and the unlock count
        // stays at 1.
        assertEquals(AnimActor.ANIM_STATE.ANIM2, field(get(app, "anim_popup"), "state"));
        assertFalse(visible(app, "img_next"));
        assertEquals("timeout.mp3", SoundLog.last());
        assertEquals(1, game.pref("UnlockCheckPoint"));
        assertEquals(0, game.pref("CheckPoint1star"));
    }

    @Test
    public void fanFanleTimeOut() {
        timeOut(Game.FANFANLE);
    }

    @Test
    public void findSameTimeOut() {
        timeOut(Game.FINDSAME);
    }

    private void popupAndBackButtons(Game game) {
        AppHost app = open(game, 1);
        app.tap(get(app, "checkpoint1"));
        matchAll(app, game);
        // Next opens level 2, which deals 6 cards and whose NUM_check index is 1.
        app.tap(get(app, "img_next"));
        assertEquals(2, game.pref("CheckPoint"));
        assertEquals(1, index(app, "NUM_check"));
        Image[] cards = get(app, "Card");
        assertEquals(6, cards.length);
        matchAll(app, game);
        // Restart keeps the level but builds a new Card array and takes the old cards off the
        // stage.
        app.tap(get(app, "img_restar"));
        assertFalse(visible(app, "group_popup"));
        assertEquals(2, game.pref("CheckPoint"));
        assertNotSame(cards, get(app, "Card"));
        assertNull("the old round is taken off", cards[0].getStage());
        assertEquals(6, ((Image[]) get(app, "Card")).length);

        app.tap(get(app, "img_back"));
        assertEquals(1, state(app));
        // Winning level 2 unlocked level 3, so its icon is now open.
        assertSame(Assets.instance.assetgetPic2.checkpoint3, region(app, "checkpoint3"));
        // The sound buttons switch the background music and swap which button is visible.
        app.tap(get(app, "image_soundon"));
        assertFalse(app.game().isBgMusicPlaying());
        assertTrue(visible(app, "image_soundoff"));
        app.tap(get(app, "image_soundoff"));
        assertTrue(app.game().isBgMusicPlaying());
        assertTrue(visible(app, "image_soundon"));
        app.tap(get(app, "img_back"));
        StartTest.untilMainMenu(app);

        levels(app, game);
        app.tap(get(app, "checkpoint1"));
        // The back key steps out the same way img_back does: from a level to the level screen,
        // then from the level screen to the menu.
        app.back();
        assertEquals(1, state(app));
        app.back();
        StartTest.untilMainMenu(app);
    }

    @Test
    public void fanFanlePopupAndBack() {
        popupAndBackButtons(Game.FANFANLE);
    }

    @Test
    public void findSamePopupAndBack() {
        popupAndBackButtons(Game.FINDSAME);
    }
}
