/*
 * Tests the game reached through the train entry, where pinyin bubbles are dragged onto train
 * cars. enter waits until the train and the bubble group have finished their actions and the first
 * bubble shows. fourpinyinsite maps a bubble to its car, and FourHangziindex maps a car to its row
 * in the character table. The tests check the hand hint, wrong drops that send a bubble back,
 * right drops that show the character and play its voice, and the stars, trophy and unit unlock
 * after ten rounds.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static com.example.babykownchinesecharacter.ZuciTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PinJuziTest {

    /** Taps the train entry on the main menu and runs until the train and the bubbles are in. */
    static PinJuziScreen enter(AppHost app) {
        app.tap(field(app.screen(), "img_pinhangzi"));
        // 1.5 s covers the screen switch. The cast that follows throws if some other screen is
        // showing.
        app.run(1.5f);
        PinJuziScreen pin = (PinJuziScreen) app.screen();
        until(app, () -> arrived(pin));
        return pin;
    }

    private static boolean arrived(PinJuziScreen pin) {
        Actor train = field(pin, "huochetouActor");
        Actor bubbles = field(pin, "qipaogroup");
        return train.getActions().isEmpty() && bubbles.getActions().isEmpty() && bubble(pin, 0).isVisible();
    }

    private static Actor bubble(PinJuziScreen pin, int i) {
        return field(pin, "img_qipao" + (i + 1));
    }

    /** The car whose character bubble i carries the pinyin of. */
    private static int car(PinJuziScreen pin, int i) {
        return ((int[]) field(pin, "fourpinyinsite"))[i];
    }

    private static void drop(AppHost app, PinJuziScreen pin, int i, int car) {
        Rectangle target = ((Rectangle[]) field(pin, "lablehanziRects"))[car];
        app.drag(bubble(pin, i), target.x, target.y);
    }

    /** The table row of the character on the car (unit 0). */
    private static int row(PinJuziScreen pin, int car) {
        return ((int[]) field(pin, "FourHangziindex"))[car];
    }

    private static String voice(PinJuziScreen pin, int car) {
        // Uses the same file pattern as AndroidLauncher.mediaplay, so row 4 gives
        // sound_cha5_ci0.ogg.
        return "sound_cha" + (row(pin, car) + 1) + "_ci0.ogg";
    }

    /** Plays ten rounds, dropping a bubble on a wrong car first in the rounds given. */
    private static void tenRounds(AppHost app, PinJuziScreen pin, List<Integer> missed) {
        for (int round = 0; round < 10; round++) {
            if (missed.contains(round)) {
                // (car + 1) % 4 always picks one of the other three cars; for example, car 3 gives
                // car 0.
                drop(app, pin, 0, (car(pin, 0) + 1) % 4);
                app.run(0.6f);
            }
            for (int i = 0; i < 4; i++) {
                drop(app, pin, i, car(pin, i));
            }
            // Waits for the next-round button, or, after the last round, for the trophy group.
            until(app, () -> ((Actor) field(pin, "pjz_next")).isVisible()
                    || ((Actor) field(pin, "jiangbeiGroup")).isVisible());
            if (round < 9) {
                app.tap(field(pin, "pjz_next"));
                until(app, () -> arrived(pin));
            }
        }
        app.run(1);
    }

    private static int star(PinJuziScreen pin, int round) {
        return field(field(pin, "star" + round + "Actor"), "index");
    }

    @Test
    public void aBubbleOnItsOwnCarShowsThePinyinAndMistakesSendItBack() {
        AppHost app = StartTest.toMainMenu(0);
        PinJuziScreen pin = enter(app);
        Actor hand = field(pin, "img_hand");
        assertTrue(hand.isVisible());
        assertTrue(M.getHandState());
        // labelhangzi3 is the label on car index 2. Tapping it hides the hand and says that car's
        // character.
        app.tap(field(pin, "labelhangzi3"));
        assertFalse(hand.isVisible());
        assertEquals(voice(pin, 2), SoundLog.last());

        Actor b = bubble(pin, 0);
        float homeX = b.getX();
        drop(app, pin, 0, (car(pin, 0) + 1) % 4);
        assertEquals("comp_faile.wav", SoundLog.last());
        // After a wrong drop and the miss sound, 0.6 s brings the bubble back to where it started.
        app.run(0.6f);
        assertEquals(homeX, b.getX(), 0.01f);
        drop(app, pin, 0, car(pin, 0));
        assertFalse(b.isVisible());
        int car = car(pin, 0);
        assertEquals(Resource.hangzicontent[row(pin, car)][0], ((Label) field(pin, "labelhangzi" + (car + 1))).getText().toString());
        assertEquals(voice(pin, car), SoundLog.last());

        Actor b2 = bubble(pin, 1);
        // A drop onto no car also sends bubble 2 back, to x 360. Together with the earlier wrong
        // drop, beat_num then reads 2.
        app.drag(b2, 400, 200);
        app.run(0.6f);
        assertTrue(b2.isVisible());
        assertEquals(360, b2.getX(), 0.01f);
        assertEquals(2, (int) field(pin, "beat_num"));

        app.back();
        app.run(1.5f);
        PinJuziScreen again = enter(app);
        // Once the hand has been dismissed, it stays hidden after leaving the screen and coming
        // back.
        assertFalse(((Actor) field(again, "img_hand")).isVisible());
    }

    @Test
    public void tenRoundsGiveATrophyAndGoldOnTheNewestUnitSetsItsThirdStar() {
        AppHost app = StartTest.toMainMenu(0);
        M.setHandState(true);
        PinJuziScreen pin = enter(app);
        Actor train = field(pin, "huochetouActor");
        float stop = train.getX();
        tenRounds(app, pin, Arrays.asList(0, 4, 7));
        // Ten rounds move the train 750 to the left of where it stopped.
        assertEquals(stop - 750, train.getX(), 0.01f);
        // With misses in rounds 0, 4 and 7, star1 reads 0 and star2 reads 1. The trophy index is
        // 1, and unit star 3 stays locked.
        assertEquals(0, star(pin, 1));
        assertEquals(1, star(pin, 2));
        assertTrue(((Actor) field(pin, "jiangbeiGroup")).isVisible());
        assertEquals(1, (int) field(field(pin, "jiangbeiActor"), "index"));
        assertFalse(M.getUnlockUnitstar3state());

        app.tap(field(pin, "jb_exit"));
        assertFalse(((Actor) field(pin, "jiangbeiGroup")).isVisible());
        // Closing the trophy sets star2 back to 0 for the next set of rounds.
        assertEquals(0, star(pin, 2));
        until(app, () -> arrived(pin));
        // A set with a single miss, in round 3, gives trophy index 0, plays the gold medal sound
        // and unlocks unit star 3.
        tenRounds(app, pin, Arrays.asList(3));
        assertEquals(0, (int) field(field(pin, "jiangbeiActor"), "index"));
        assertTrue(SoundLog.played.contains("music/gold_medal.mp3"));
        assertTrue(M.getUnlockUnitstar3state());

        app.tap(field(pin, "jb_home"));
        app.run(1.5f);
        assertTrue(app.screen() instanceof MainScreen);
    }
}
