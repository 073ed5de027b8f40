/*
 * Tests the make-words game: a word from unit 0 with its character replaced by "( )", and four
 * stones whose labels are distinct characters from column 1 of the first ten content rows, with
 * CurrHangzisite picking the stone that holds the right one. enter opens the screen and waits for
 * the first question; until polls in 0.1 s steps for up to 20 s; open means the question label
 * shows and stopComp is false; stone picks stones relative to the right one. The tests judge wrong
 * and right taps, ignore taps made before a question opens, and check the medal after ten rounds
 * and the unit's second star flag.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ZuciTest {

    /** Taps the make-words entry on the main menu and runs until the first question is open. */
    static ZuciScreen enter(AppHost app) {
        app.tap(field(app.screen(), "img_zuci"));
        app.run(1.5f);
        ZuciScreen zuci = (ZuciScreen) app.screen();
        until(app, () -> open(zuci));
        return zuci;
    }

    static void until(AppHost app, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            app.run(0.1f);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean open(ZuciScreen zuci) {
        return ((Label) field(zuci, "labelPZ")).isVisible() && !(boolean) field(zuci, "stopComp");
    }

    private static Actor stone(ZuciScreen zuci, int offset) {
        int site = field(zuci, "CurrHangzisite");
        // Offset 0 is the right stone and offsets 1 to 3 wrap round the four stones, e.g. site 3
        // with offset 1 gives img_shitou11.
        return field(zuci, "img_shitou1" + ((site + offset) % 4 + 1));
    }

    private static String text(Object screen, String label) {
        return ((Label) field(screen, label)).getText().toString();
    }

    /** Plays ten rounds, missing once in the rounds given, and waits for the trophy. */
    private static void tenRounds(AppHost app, ZuciScreen zuci, List<Integer> missed) {
        for (int round = 0; round < 10; round++) {
            // In a missed round a wrong stone is tapped once before the right ones.
            if (missed.contains(round)) {
                app.tap(stone(zuci, 1));
            }
            // Each round takes four right taps; after each one the test waits until a new question
            // opens, the next button shows, or, after the last round, the trophy shows.
            for (int k = 0; k < 4; k++) {
                app.tap(stone(zuci, 0));
                until(app, () -> open(zuci) || ((Actor) field(zuci, "img_next")).isVisible()
                        || ((Actor) field(zuci, "jiangbeiGroup")).isVisible());
            }
            assertTrue(((Actor) field(zuci, "img_shitou3")).isVisible());
            if (round < 9) {
                app.tap(field(zuci, "img_next"));
                until(app, () -> open(zuci));
            }
        }
        app.run(1);
    }

    private static int star(ZuciScreen zuci, int round) {
        return field(field(zuci, "star" + round + "Actor"), "index");
    }

    @Test
    public void aQuestionBlanksTheCharacterAndOnlyItsStoneFillsTheWord() {
        AppHost app = StartTest.toMainMenu(0);
        ZuciScreen zuci = enter(app);
        app.run(1.1f);
        // The question index picks row q % 10 and word column 2 + q / 10, e.g. q 23 gives row 3,
        // column 4 and sound_cha4_ci3.ogg.
        int q = field(zuci, "CurrHangZiIndex");
        String[] row = Resource.hangzicontent[q % 10];
        String word = row[2 + q / 10];
        assertEquals(word.replace(row[1], "( )"), text(zuci, "labelPZ"));
        assertEquals("sound_cha" + (q % 10 + 1) + "_ci" + (q / 10 + 1) + ".ogg", SoundLog.last());
        Set<String> stones = new HashSet<>();
        for (int i = 1; i <= 4; i++) {
            String c = text(zuci, "labelhangzi" + i);
            // Each stone's character comes from column 1 of the first ten rows, and the set of
            // four holds no duplicates.
            assertTrue(Arrays.stream(Resource.hangzicontent, 0, 10).anyMatch(r -> r[1].equals(c)));
            stones.add(c);
        }
        assertEquals(4, stones.size());
        int site = field(zuci, "CurrHangzisite");
        assertEquals(row[1], text(zuci, "labelhangzi" + (site + 1)));

        // A wrong stone plays a fail sound and raises beat_num to 1.
        app.tap(stone(zuci, 2));
        assertTrue(SoundLog.last().startsWith("fail_"));
        assertEquals(1, (int) field(zuci, "beat_num"));
        Actor right = stone(zuci, 0);
        app.tap(right);
        assertEquals(word, text(zuci, "labelPZ"));
        // After 2.5 s the right stone is hidden and slot img_shitou21 shows at the same x.
        app.run(2.5f);
        Actor slot = field(zuci, "img_shitou21");
        assertTrue(slot.isVisible());
        assertFalse(right.isVisible());
        assertEquals(slot.getX(), right.getX(), 0.01f);
    }

    @Test
    public void stonesTappedWhileTheBearWalksInAreNotJudged() {
        AppHost app = StartTest.toMainMenu(0);
        app.tap(field(app.screen(), "img_zuci")).run(1.5f);
        ZuciScreen zuci = (ZuciScreen) app.screen();
        // Stones tapped before the question opens leave both the right count and beat_num at 0.
        app.tap(field(zuci, "img_shitou11")).tap(field(zuci, "img_shitou12"));
        until(app, () -> open(zuci));
        assertEquals(0, (int) field(zuci, "AnswerRightNum"));
        assertEquals(0, (int) field(zuci, "beat_num"));
    }

    @Test
    public void tenRoundsGiveATrophyAndGoldOnTheNewestUnitSetsItsSecondStar() {
        AppHost app = StartTest.toMainMenu(0);
        ZuciScreen zuci = enter(app);
        // Actor starN tracks round N - 1: round 0 was missed, so star 1 is 0, and star 2 is lit.
        // Three misses give medal index 1 and leave the second star flag unset.
        tenRounds(app, zuci, Arrays.asList(0, 4, 7));
        assertEquals(0, star(zuci, 1));
        assertEquals(1, star(zuci, 2));
        assertTrue(((Actor) field(zuci, "jiangbeiGroup")).isVisible());
        assertEquals(1, (int) field(field(zuci, "jiangbeiActor"), "index"));
        assertFalse(M.getUnlockUnitstar2state());

        app.tap(field(zuci, "jb_exit"));
        assertFalse(((Actor) field(zuci, "jiangbeiGroup")).isVisible());
        // jb_exit clears the stars and a new set of rounds begins on the same screen.
        assertEquals(0, star(zuci, 2));
        until(app, () -> open(zuci));
        // A single miss gives index 0 and the gold medal sound, and with unlock index 0 on unit 0
        // it sets the second star flag.
        tenRounds(app, zuci, Arrays.asList(3));
        assertEquals(0, (int) field(field(zuci, "jiangbeiActor"), "index"));
        assertTrue(SoundLog.played.contains("music/gold_medal.mp3"));
        assertTrue(M.getUnlockUnitstar2state());

        app.tap(field(zuci, "jb_home"));
        app.run(1.5f);
        assertTrue(app.screen() instanceof MainScreen);
    }
}
