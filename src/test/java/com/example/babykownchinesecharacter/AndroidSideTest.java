/*
 * Drives the app through AppHost and StartTest to the main menu and taps scene2d actors that are
 * looked up by reflection with field(). It then checks the Android side: whether the activity
 * finishes, the dialogs, the toasts, the store intents and the counters kept by BannerADStandIn.
 * Each dialog is shown on a looper thread of its own. awaitDialog records the dialog in a field,
 * click posts onto that dialog's looper, and the @After method quits the looper. Tests that need
 * the ad or more-games flags set them on the game before StartTest.untilMainMenu builds the menu.
 */
package com.example.babykownchinesecharacter;

import static com.example.babykownchinesecharacter.AppHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the main menu hands to Android through GdxToAndroidHandle, and the ad and
 * more-games parts behind MyApplication's date check.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest {
    /**
     * Set by awaitDialog. Because it is kept in a field, endDialogThread can still stop the
     * dialog's thread when an assertion fails before the dialog is closed.
     */
    private Dialog dialog;

    /** The dialogs run on a thread of their own; end it with the test if its dialog stays open. */
    @After
    public void endDialogThread() {
        if (dialog != null) {
            // quitSafely handles the messages already due and then lets loop() return, so the
            // dialog's thread can end.
            looper(dialog).quitSafely();
        }
    }

    private static Looper looper(Dialog dialog) {
        // The private mHandler is read by reflection; its looper is the one the dialog posts its
        // work to.
        return AppHost.<Handler>field(dialog, "mHandler").getLooper();
    }

    /** Waits for the dialog the tap started on its own thread, until that thread idles in loop(). */
    private Dialog awaitDialog() throws InterruptedException {
        // The tap creates the dialog on another thread, so this polls up to 600 times at 50 ms,
        // about 30 s in all.
        for (int i = 0; i < 600 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
        }
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        // Idling the dialog's looper runs the pending show, so that isShowing is already true.
        shadowOf(looper(dialog)).idle();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks a dialog button on the dialog's own thread, as a finger would. */
    private static void click(Dialog dialog, int id) {
        // Calling performClick here would run the listener on the test thread. Posting it and
        // idling the looper runs it on the dialog's thread.
        new Handler(looper(dialog)).post(() -> dialog.findViewById(id).performClick());
        shadowOf(looper(dialog)).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String nextStore(AppHost app) {
        // Robolectric records each startActivity call; this reads the oldest one not yet taken.
        Intent intent = shadowOf(app.launcher()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void backOnTheMainMenuFinishesTheActivity() {
        AppHost app = StartTest.toMainMenu(0);
        assertFalse(app.launcher().isFinishing());
        app.back();
        assertTrue(app.launcher().isFinishing());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirDialogs() throws InterruptedException {
        AppHost app = StartTest.toMainMenu(0);
        // Each row gives the field name of the link actor, then the expected title and the
        // expected content, both read from the app's resources.
        String[][] links = {
                {"useragreement", app.launcher().getString(R.string.title_useragreement), app.launcher().getString(R.string.useragreement_content)},
                {"privacy", app.launcher().getString(R.string.title_privacy), app.launcher().getString(R.string.privacy_content)}};
        for (String[] link : links) {
            ShadowDialog.reset();
            app.tap(field(app.screen(), link[0]));
            Dialog shown = awaitDialog();
            assertEquals(link[1], text(shown, R.id.tv_title));
            assertEquals(link[2], text(shown, R.id.tv_content));
            // These dialogs hide the cancel button and the bottom text, which leaves OK as the
            // only way to close them.
            assertEquals(View.GONE, shown.findViewById(R.id.tv_cancle).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.bottom_tx).getVisibility());
            click(shown, R.id.tv_ok);
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void feedbackClosesWithTheThankYouToast() throws InterruptedException {
        AppHost app = StartTest.toMainMenu(0);
        app.tap(field(app.screen(), "feedback"));
        Dialog shown = awaitDialog();
        // Confirms there is no toast before the click, so the check after it sees only the toast
        // raised by the feedback button.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(shown, R.id.but_feedback);
        assertFalse(shown.isShowing());
        assertEquals("感谢您的反馈,我们会尽快处理您的意见。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void todayTheDateGateKeepsAdsMoreGamesAndVipOff() {
        AppHost app = StartTest.toMainMenu(0);
        // With both flags false, the vip and more-apps actors are never put on a stage, and not
        // one banner or video call is counted.
        assertFalse(app.game().IsShowMoreGame || app.game().IsShowBannerAD);
        for (String name : new String[] {"more_app", "vip", "vip2", "vip3", "well"}) {
            assertNull(name, AppHost.<Actor>field(app.screen(), name).getStage());
        }
        BannerADStandIn ads = (BannerADStandIn) app.game().adlisten;
        assertEquals(0, ads.bannerShown + ads.bannerHidden + ads.rewardVideos);
    }

    @Test
    public void moreGamesPanelAndStorePages() {
        AppHost app = AppHost.start();
        app.game().IsShowMoreGame = true;
        StartTest.untilMainMenu(app);
        // package_names belongs to the object that encloses backCallback, reached through the
        // this$0 field of the inner class.
        String[] packages = field(field(app.game().backCallback, "this$0"), "package_names");
        // Each member button opens the page of one of the listed packages.
        String[] vips = {"vip", "vip2", "vip3", "well"};
        // For each button in vips, in the same order, the index into package_names of the page it
        // should open.
        int[] pages = {3, 6, 5, 3};
        for (int i = 0; i < vips.length; i++) {
            app.tap(field(app.screen(), vips[i]));
            assertEquals(vips[i], "market://details?id=" + packages[pages[i]], nextStore(app));
        }

        Actor moreApp = field(app.screen(), "more_app");
        Group panel = field(app.screen(), "moreappGroup");
        // show() hides the more-apps button, and vip sits in its place: bring it back to tap it.
        moreApp.setVisible(true);
        moreApp.toFront();
        app.tap(moreApp);
        assertTrue(panel.isVisible());

        // moreapp1 to moreapp10 open package_names[0] to [9]; for example, moreapp3 opens
        // packages[2].
        for (int i = 1; i <= 10; i++) {
            app.tap(field(app.screen(), "moreapp" + i));
            assertEquals("market://details?id=" + packages[i - 1], nextStore(app));
        }
        // with no app market to open a page, a toast says so
        shadowOf(app.launcher().getApplication()).checkActivities(true);
        app.tap(field(app.screen(), "moreapp1"));
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
        app.tap(field(app.screen(), "more_close"));
        assertFalse(panel.isVisible());
    }

    @Test
    public void adsAskForAVideoBeforeAGame() {
        AppHost app = AppHost.start();
        // Set before the menu is built, so the menu wires in the banner and the video prompt.
        app.game().IsShowBannerAD = true;
        StartTest.untilMainMenu(app);
        BannerADStandIn ads = (BannerADStandIn) app.game().adlisten;
        // Reaching the main menu hides the banner exactly once.
        assertEquals(1, ads.bannerHidden);
        Group confirm = field(app.screen(), "dialogGroup");

        app.tap(field(app.screen(), "img_xuehangzi"));
        assertTrue(confirm.isVisible());
        // Cancel closes the prompt, requests no video and leaves the player on the menu.
        app.tap(field(app.screen(), "cancel"));
        assertFalse(confirm.isVisible());
        assertEquals(0, ads.rewardVideos);
        assertTrue(app.screen() instanceof MainScreen);

        app.tap(field(app.screen(), "img_xuehangzi"));
        app.tap(field(app.screen(), "ok"));
        // Two seconds let the video request and the screen switch finish. After that, one video
        // and one banner show are counted.
        app.run(2);
        assertEquals(1, ads.rewardVideos);
        assertEquals(1, ads.bannerShown);
        assertTrue(app.screen() instanceof XueHanziScreen);
    }
}
