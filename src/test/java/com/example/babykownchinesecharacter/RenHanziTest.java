/*
 * Drives the mole-tapping game for unit 1 through AppHost under Robolectric, finding actors and
 * game state by reading the screen's private fields by name. The helpers build on one another:
 * enter reaches the screen from the main menu, untilQuestion polls until a question's six moles
 * and characters show, answer taps by the 0-based answer slot CorrectZiMusite, and round chains
 * ten questions and returns the medal index. The tests check one question's characters, sounds and
 * star, that taps made while no question is open change nothing, and the medal index and unit star
 * flag after rounds of different scores.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenHanziTest {

    /** Chooses unit 1, the newest unlocked one, on the main menu and taps 认汉字. */
    private static AppHost enter() {
        AppHost app = StartTest.toMainMenu(1);
        app.tap(StartTest.unit(app, 1));
        // The 1.2 s run lets the screen change finish before the instanceof check.
        app.tap(field(app.screen(), "img_renhangzi")).run(1.2f);
        assertTrue(app.screen() instanceof RenHanziScreen);
        return app;
    }

    private static Actor actor(AppHost app, String name) {
        return field(app.screen(), name);
    }

    /**
     * Uses the same lookup as actor, typed int so that screen counters and indices compare
     * directly with ints.
     */
    private static int state(AppHost app, String name) {
        return field(app.screen(), name);
    }

    /** Runs until question q is up: its six moles out with their characters. */
    private static void untilQuestion(AppHost app, int q) {
        // Bounded at 100 steps of 0.1 s, so 10 s of game time; the question index alone is not
        // enough, since the sixth character must also be showing. The asserts after the loop turn
        // a timeout into a failure.
        for (int i = 0; i < 100 && !(state(app, "CurrentTiMuIdex") == q && actor(app, "ZimuActor6").isVisible()); i++) {
            app.run(0.1f);
        }
        assertEquals(q, state(app, "CurrentTiMuIdex"));
        for (int i = 1; i <= 6; i++) {
            assertTrue(actor(app, "dishuActor" + i).isVisible());
            assertTrue(actor(app, "ZimuActor" + i).isVisible());
        }
    }

    /** Taps the mole holding the answer, after a wrong one when right is false. */
    private static void answer(AppHost app, boolean right) {
        // The slot is 0-based and mole names are 1-based, hence site + 1; the wrong mole (site +
        // 1) % 6 + 1 always differs, e.g. site 5 gives mole 1 and site 0 gives mole 2.
        int site = state(app, "CorrectZiMusite");
        if (!right) {
            // the hammer swings for 0.6 s beside that tap and could cover the right mole
            app.tap(actor(app, "dishuActor" + ((site + 1) % 6 + 1))).run(0.7f);
        }
        // No time passes here; the caller's next untilQuestion or wait advances the game.
        app.tap(actor(app, "dishuActor" + (site + 1)));
    }

    /**
     * A star's index is 1 when it is lit and 0 when it is not, which lets round sum the indices as
     * a count.
     */
    private static int star(AppHost app, int q) {
        return field(actor(app, "star" + q + "Actor"), "index");
    }

    /** Plays a round of ten with the given number of first-try answers; returns the medal shown. */
    private static int round(AppHost app, int right) {
        for (int q = 1; q <= 10; q++) {
            untilQuestion(app, q);
            // Answers the last right questions first try, e.g. right = 7 answers 4 to 10 first try
            // and 1 to 3 after a miss.
            answer(app, q > 10 - right);
        }
        // Waits at most 5 s for the trophy group after the tenth answer.
        for (int i = 0; i < 50 && !actor(app, "jiangbeiGroup").isVisible(); i++) {
            app.run(0.1f);
        }
        assertTrue(actor(app, "jiangbeiGroup").isVisible());
        app.run(0.6f);
        int lit = 0;
        for (int q = 1; q <= 10; q++) {
            lit += star(app, q);
        }
        // Only a first-try answer lights its star, so the lit count must equal right.
        assertEquals(right, lit);
        return field(actor(app, "jiangbeiActor"), "index");
    }

    @Test
    public void aQuestionAndItsStar() {
        AppHost app = enter();
        untilQuestion(app, 1);
        // SixZimuindex holds indices into the unit's rows of Resource.hangzicontent, which start
        // at row 10; column 1 of a row is the character shown on the mole.
        int[] six = field(app.screen(), "SixZimuindex");
        for (int i = 0; i < 6; i++) {
            assertEquals(Resource.hangzicontent[10 + six[i]][1], ((Label) actor(app, "ZimuActor" + (i + 1))).getText().toString());
        }
        // The sound number is the row plus 1, e.g. index 3 gives row 13 and sound_cha14_ci0.ogg.
        String answer = "sound_cha" + (10 + six[state(app, "CorrectZiMusite")] + 1) + "_ci0.ogg";
        assertEquals(answer, SoundLog.last());
        // Clearing the log means the next check proves that img_laba replays the sound, rather
        // than finding the earlier entry.
        SoundLog.played.clear();
        app.tap(actor(app, "img_laba"));
        assertEquals(answer, SoundLog.last());

        answer(app, true);
        untilQuestion(app, 2);
        assertEquals(1, star(app, 1));
        assertTrue(SoundLog.played.contains("music/getstar.mp3"));

        int site = state(app, "CorrectZiMusite");
        // A miss first, then the right mole after the hammer's 0.7 s: star 2 stays 0 and
        // DatiCorrectNum still counts only question 1.
        app.tap(actor(app, "dishuActor" + ((site + 1) % 6 + 1)));
        assertTrue(SoundLog.last().startsWith("fail_"));
        app.run(0.7f).tap(actor(app, "dishuActor" + (site + 1)));
        untilQuestion(app, 3);
        assertEquals(0, star(app, 2));
        assertEquals(1, state(app, "DatiCorrectNum"));
    }

    @Test
    public void molesAreJudgedOnlyWhileTheirQuestionIsUp() {
        AppHost app = enter();
        // still in the intro: no question is up and no answer slot is chosen
        app.tap(actor(app, "dishuActor1")).run(1f);
        untilQuestion(app, 1);
        answer(app, true);
        Actor mole = actor(app, "dishuActor" + (state(app, "CorrectZiMusite") + 1));
        // Waits up to 2 s, in 0.05 s steps, for the winning mole to start its flight, so that the
        // next tap lands mid-flight.
        for (int i = 0; i < 40 && mole.getActions().size == 0; i++) {
            app.run(0.05f);
        }
        // the winning mole again, while it flies to its star
        app.tap(mole);
        untilQuestion(app, 2);
        // Question 2 is still current after 5 s more, so neither the intro tap nor the mid-flight
        // tap advanced the game.
        app.run(5f);
        assertEquals(2, state(app, "CurrentTiMuIdex"));
    }

    @Test
    public void roundsEndInTheirMedals() {
        AppHost app = enter();
        // Seven right gives medal index 1 and leaves the unit's first star flag unset.
        assertEquals(1, round(app, 7));
        assertFalse(M.getUnlockUnitstar1state());
        // jb_exit hides the trophy and clears the stars for a new round on the same screen.
        app.tap(actor(app, "jb_exit"));
        assertFalse(actor(app, "jiangbeiGroup").isVisible());
        assertEquals(0, star(app, 1));
        // Four right gives index 2 and five gives 1; only the eight-right round, with index 0,
        // sets the first star flag.
        assertEquals(2, round(app, 4));
        app.tap(actor(app, "jb_exit"));
        assertEquals(1, round(app, 5));
        app.tap(actor(app, "jb_exit"));
        assertEquals(0, round(app, 8));
        assertTrue(M.getUnlockUnitstar1state());
        // jb_home returns to the main menu after the 1.2 s switch.
        app.tap(actor(app, "jb_home")).run(1.2f);
        assertTrue(app.screen() instanceof MainScreen);
    }
}
