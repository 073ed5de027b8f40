/*
 * Checks the character table that Resource.hangzicontent holds: 210 rows of 9 non-empty strings,
 * read as 21 units of 10 rows. Each row is the character's tone-marked pinyin (column 0) and the
 * character (column 1). Then come three two-character words containing it (columns 2 to 4), with
 * their pinyin 4 columns further on (6 to 8), and a short sentence (column 5). Every failure
 * message starts with the row number, so a broken row can be found directly.
 */
package com.example.babykownchinesecharacter.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.Normalizer;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks the shape of Resource.hangzicontent that the screens rely on. */
public class ResourceTest {
    /**
     * One lowercase pinyin syllable: plain or tone-marked vowels and ü only, with no spaces,
     * digits or capitals.
     */
    private static final String SYL = "[a-zāáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜü]+";

    private static String toneless(String s) {
        // NFD splits each marked vowel into its base letter and a combining mark, and only the
        // four tone marks are removed here. The diaeresis survives, so NFC rebuilds ü: "lǜ"
        // becomes "lü".
        String d = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[\u0300\u0301\u0304\u030C]", "");
        return Normalizer.normalize(d, Normalizer.Form.NFC);
    }

    @Test
    public void everyRowFollowsTheRules() {
        String[][] t = Resource.hangzicontent;
        assertEquals(210, t.length);
        Set<String> all = new HashSet<>();
        for (int r = 0; r < t.length; r++) {
            String row = "row " + r + ": ";
            assertEquals(row + "columns", 9, t[r].length);
            for (String cell : t[r]) assertTrue(row + "null or empty cell", cell != null && !cell.isEmpty());
            String py = t[r][0], c = t[r][1];
            // The reading must carry a tone mark, so a neutral-tone syllable such as "ma" fails
            // here.
            assertTrue(row + "pinyin " + py, py.matches(SYL) && !toneless(py).equals(py));
            assertTrue(row + "character " + c, c.length() == 1 && Character.isIdeographic(c.charAt(0)));
            assertTrue(row + "character repeated: " + c, all.add(c));
            Set<String> words = new HashSet<>();
            for (int k = 2; k <= 4; k++) {
                String w = t[r][k], p = t[r][k + 4];
                assertTrue(row + "word " + w, w.length() == 2 && w.contains(c) && words.add(w));
                assertTrue(row + "word pinyin " + p, p.matches(SYL + " " + SYL));
                String[] syl = p.split(" ");
                // indexOf finds the first copy of the character, so its syllable must equal the
                // row's reading exactly.
                assertEquals(row + "reading of " + c + " in " + w, py, syl[w.indexOf(c)]);
                // This matters for a doubled word such as 妈妈, where indexOf found the first copy.
                // The second syllable may then drop its tone, as in "mā ma".
                if (w.charAt(1) == c.charAt(0)) {
                    assertTrue(row + "reading in " + w, syl[1].equals(py) || syl[1].equals(toneless(py)));
                }
            }
            String s = t[r][5];
            // The length counts the final 。, so 9 or 10 characters come before it.
            assertTrue(row + "sentence " + s, s.length() >= 10 && s.length() <= 11 && s.endsWith("。") && s.contains(c));
        }
        // Pinyin may repeat across units but never within one unit of 10 consecutive rows.
        for (int u = 0; u < 21; u++) {
            Set<String> chars = new HashSet<>(), pinyin = new HashSet<>();
            for (int i = 0; i < 10; i++) {
                assertTrue("row " + (u * 10 + i) + ": character repeated in unit", chars.add(t[u * 10 + i][1]));
                assertTrue("row " + (u * 10 + i) + ": pinyin repeated in unit", pinyin.add(t[u * 10 + i][0]));
            }
        }
    }
}
