/*
 * Calls Assets.assetAllResourceOnce right after start and checks that it fills every holder in one
 * call: the unit sounds, the backgrounds, the 21 titles and both picture holders. It then lets the
 * splash's staged loading run on the same manager until the main menu shows.
 */
package com.example.babykownchinesecharacter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.example.babykownchinesecharacter.common.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetAllResourceOnceTest {

    @Test
    public void buildsEveryHolderAtOnceAndTheGameRunsOnIt() {
        AppHost app = AppHost.start();
        Assets assets = Assets.instance;
        // Still null right after start, so whatever the checks below find was built by
        // assetAllResourceOnce alone.
        assertNull(assets.assetgetScreenSource);
        assets.assetAllResourceOnce();

        Assets.AssetgetScreenSource screen = assets.assetgetScreenSource;
        // A sound at index 20 means the unitSound array has at least 21 entries, the same number
        // as the titles.
        assertNotNull(screen.unitSound[20]);
        assertNotNull(screen.mMainbg);
        assertNotNull(screen.loading_bg);
        assertEquals(21, screen.title.size);
        assertNotNull(assets.assetgetPic);
        assertNotNull(assets.assetgetPic2.card_bg);
        assertEquals(8, assets.assetgetPic2.same_mun.size);

        // The splash's own staged loading then runs on the same manager up to the main menu.
        StartTest.untilMainMenu(app);
    }
}
