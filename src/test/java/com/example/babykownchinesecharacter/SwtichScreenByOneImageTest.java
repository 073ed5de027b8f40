/*
 * Tests AbstractBaseGame.swtichScreenByOneImage, which uses one image on the switch stage of each
 * screen. The first image slides down from y 1080 to 0 over the old screen, the screen changes
 * once it has covered it, and the second image slides from near 0 up to 1080 over the new screen.
 * The two-argument form switches at once while no switch image is set, and slides with the image
 * given to the static setSwtichImg once one is.
 */
package com.example.babykownchinesecharacter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwtichScreenByOneImageTest {

    /** Full-view (1920x1080) regions of the shared atlases, the size the switch positions assume. */
    private static AtlasRegion loadingBg() {
        return Assets.instance.assetgetScreenSource.loadingaltas.findRegion("loading_bg");
    }

    private static AtlasRegion moreBg() {
        return Assets.instance.assetgetScreenSource.moreappaltas.findRegion("more_bg");
    }

    private static Actor onlyImage(AbstractBaseScreen screen) {
        // Exactly one actor must be on the switch stage, so the actor returned is the switch
        // image.
        assertEquals(1, screen.getSwitchStage().getActors().size);
        return screen.getSwitchStage().getActors().first();
    }

    @Test
    public void firstImageCoversTheScreenThenSecondUncoversTheNewOne() {
        AppHost app = StartTest.toMainMenu(0);
        AbstractBaseScreen from = app.screen();
        MainScreen to = new MainScreen(app.game());
        app.game().swtichScreenByOneImage(from, to, loadingBg(), moreBg());

        Actor first = onlyImage(from);
        // Starts at 1080, just above the 1080-high view.
        assertEquals(1080, first.getY(), 0);
        app.run(0.25f);
        assertSame(from, app.screen());
        assertEquals("half way down after 0.25 s", 540, first.getY(), 40);

        // By 0.6 s the first image covers the view at y 0 and the new screen is current.
        app.run(0.35f);
        assertSame(to, app.screen());
        assertEquals(0, first.getY(), 0);
        Actor second = onlyImage(to);
        assertTrue("the second image starts over the new screen", second.getY() < 150);

        app.run(0.3f);
        // At 0.9 s the second image is part way up, and by 1.4 s it rests at 1080, off the view.
        assertTrue(second.getY() > 300 && second.getY() < 1000);
        app.run(0.5f);
        assertEquals("off the view", 1080, second.getY(), 0);
    }

    @Test
    public void twoArgumentFormSwitchesAtOnceWithoutImagesAndSlidesWithThem() {
        AppHost app = StartTest.toMainMenu(0);
        AbstractBaseScreen from = app.screen();
        MainScreen to = new MainScreen(app.game());
        app.game().swtichScreenByOneImage(from, to);
        // One frame is enough for the switch when no image is set, and the old screen's switch
        // stage stays empty.
        app.run(1 / 60f);
        assertSame(to, app.screen());
        assertEquals(0, from.getSwitchStage().getActors().size);

        MainScreen back = new MainScreen(app.game());
        // The static image applies to later two-argument calls, which then slide like the
        // four-argument form.
        AbstractBaseGame.setSwtichImg(loadingBg());
        app.game().swtichScreenByOneImage(to, back);
        Actor first = onlyImage(to);
        app.run(0.25f);
        assertSame(to, app.screen());
        assertTrue(first.getY() < 1080);
        app.run(1);
        assertSame(back, app.screen());
        // After 1.25 s the new screen holds its own image, already back at 1080.
        assertEquals(1080, onlyImage(back).getY(), 0);
    }
}
