package com.example.babykownchinesecharacter;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;

/**
 * Screen showing eight checkpoint cards, their star animations, a countdown bar and a popup group.
 */
public class FanFanle extends AbstractBaseScreen {

    /**
     * Card images in grid order. They are replaced, not reused, each time ShowCheckPoint runs.
     */
    Image checkpoint1;
    Image checkpoint2;
    Image checkpoint3;
    Image checkpoint4;
    Image checkpoint5;
    Image checkpoint6;
    Image checkpoint7;
    Image checkpoint8;

    ProgressBar bar;
    Group group_popup;
    ParticleEffect effect;
    ParticleEffect effect2;

    /**
     * Star actors paired by number with checkpoint1 to checkpoint8 and placed over the matching
     * card.
     */
    MultiImgActor mul_star1;
    MultiImgActor mul_star2;
    MultiImgActor mul_star3;
    MultiImgActor mul_star4;
    MultiImgActor mul_star5;
    MultiImgActor mul_star6;
    MultiImgActor mul_star7;
    MultiImgActor mul_star8;

    private Stage stage;

    /**
     * Seconds gathered since the last countdown step.
     */
    float stateTime=0.0f;
    /**
     * Remaining countdown steps. The bar value is set from this after every step.
     */
    float count = 50;
    /**
     * Cleared once the bar reaches zero, so the end popup is shown only once.
     */
    boolean isCount = true;

    /**
     * Hides all cards and stars but leaves them on the stage and keeps their listeners, so
     * ShowCheckPoint can remove them later. This requires ShowCheckPoint to have run at least
     * once, because every field is dereferenced without a null check.
     */
    private void HideCheckPoint(){

        checkpoint1.setVisible(false);
        checkpoint2.setVisible(false);
        checkpoint3.setVisible(false);
        checkpoint4.setVisible(false);
        checkpoint5.setVisible(false);
        checkpoint6.setVisible(false);
        checkpoint7.setVisible(false);
        checkpoint8.setVisible(false);

        mul_star1.setVisible(false);
        mul_star2.setVisible(false);
        mul_star3.setVisible(false);
        mul_star4.setVisible(false);
        mul_star5.setVisible(false);
        mul_star6.setVisible(false);
        mul_star7.setVisible(false);
        mul_star8.setVisible(false);

    }

    /**
     * Rebuilds the eight-card grid for progress check_point. Cards 1 to check_point show their own
     * image, get CheckPointListen and a visible playing star. The rest show closedcard with no
     * listener and a hidden star. The switch has no default, so only values 1 to 8 assign new card
     * images.
     */
    private void ShowCheckPoint(int check_point){

        // Old cards are taken off the stage root and lose the shared CheckPointListen before the
        // fields are overwritten. Otherwise repeated calls would stack stale, clickable cards
        // under the new ones. The null checks cover the first call, when no card exists yet.
        if (checkpoint1 != null){
            stage.getRoot().removeActor(checkpoint1);
            checkpoint1.removeListener(CheckPointListen);
        }
        if (checkpoint2 != null){
            stage.getRoot().removeActor(checkpoint2);
            checkpoint2.removeListener(CheckPointListen);
        }
        if (checkpoint3 != null){
            stage.getRoot().removeActor(checkpoint3);
            checkpoint3.removeListener(CheckPointListen);
        }
        if (checkpoint4 != null){
            stage.getRoot().removeActor(checkpoint4);
            checkpoint4.removeListener(CheckPointListen);
        }
        if (checkpoint5 != null){
            stage.getRoot().removeActor(checkpoint5);
            checkpoint5.removeListener(CheckPointListen);
        }
        if (checkpoint6 != null){
            stage.getRoot().removeActor(checkpoint6);
            checkpoint6.removeListener(CheckPointListen);
        }
        if (checkpoint7 != null){
            stage.getRoot().removeActor(checkpoint7);
            checkpoint7.removeListener(CheckPointListen);
        }
        if (checkpoint8 != null){
            stage.getRoot().removeActor(checkpoint8);
            checkpoint8.removeListener(CheckPointListen);
        }

        if (mul_star1 != null)
            stage.getRoot().removeActor(mul_star1);
        if (mul_star2 != null)
            stage.getRoot().removeActor(mul_star2);
        if (mul_star3 != null)
            stage.getRoot().removeActor(mul_star3);
        if (mul_star4 != null)
            stage.getRoot().removeActor(mul_star4);
        if (mul_star5 != null)
            stage.getRoot().removeActor(mul_star5);
        if (mul_star6 != null)
            stage.getRoot().removeActor(mul_star6);
        if (mul_star7 != null)
            stage.getRoot().removeActor(mul_star7);
        if (mul_star8 != null)
            stage.getRoot().removeActor(mul_star8);

        // Fresh star actors are made on every call and start hidden. Each switch case then shows
        // and plays only the stars of unlocked cards.
        mul_star1 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star2 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star3 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star4 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star5 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star6 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star7 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star8 = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star1.setVisible(false);
        mul_star2.setVisible(false);
        mul_star3.setVisible(false);
        mul_star4.setVisible(false);
        mul_star5.setVisible(false);
        mul_star6.setVisible(false);
        mul_star7.setVisible(false);
        mul_star8.setVisible(false);

        switch(check_point)
        {
            case 1:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                // Each star plays the value from M for its own checkpoint number, matching card N
                // to star N.
                mul_star1.play(M.getCheckPoint1star2());
                checkpoint1.addListener(CheckPointListen);
                break;

            case 2:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                break;

            case 3:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                break;

            case 4:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                break;

            case 5:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star2());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                break;

            case 6:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star2());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star2());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                checkpoint6.addListener(CheckPointListen);
                break;

            case 7:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.checkpoint7);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star2());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star2());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star2());
                mul_star7.setVisible(true);
                mul_star7.play(M.getCheckPoint7star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                checkpoint6.addListener(CheckPointListen);
                checkpoint7.addListener(CheckPointListen);
                break;

            case 8:
                checkpoint1 = new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2 = new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3 = new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4 = new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5 = new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6 = new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7 = new Image(Assets.instance.assetgetPic2.checkpoint7);
                checkpoint8 = new Image(Assets.instance.assetgetPic2.checkpoint8);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star2());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star2());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star2());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star2());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star2());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star2());
                mul_star7.setVisible(true);
                mul_star7.play(M.getCheckPoint7star2());
                mul_star8.setVisible(true);
                mul_star8.play(M.getCheckPoint8star2());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                checkpoint6.addListener(CheckPointListen);
                checkpoint7.addListener(CheckPointListen);
                checkpoint8.addListener(CheckPointListen);
                break;
        }

        // Two rows of four, 320 px apart horizontally. The top row is at y 540 and the bottom row
        // at y 270, so cards 1 to 4 sit above cards 5 to 8.
        checkpoint1.setPosition(320, 540);
        checkpoint2.setPosition(640, 540);
        checkpoint3.setPosition(960, 540);
        checkpoint4.setPosition(1280, 540);
        checkpoint5.setPosition(320, 270);
        checkpoint6.setPosition(640, 270);
        checkpoint7.setPosition(960, 270);
        checkpoint8.setPosition(1280, 270);

        // Each star takes its card's position, so both share the same lower-left corner.
        mul_star1.setPosition(checkpoint1.getX(),checkpoint1.getY());
        mul_star2.setPosition(checkpoint2.getX(),checkpoint2.getY());
        mul_star3.setPosition(checkpoint3.getX(),checkpoint3.getY());
        mul_star4.setPosition(checkpoint4.getX(),checkpoint4.getY());
        mul_star5.setPosition(checkpoint5.getX(),checkpoint5.getY());
        mul_star6.setPosition(checkpoint6.getX(),checkpoint6.getY());
        mul_star7.setPosition(checkpoint7.getX(),checkpoint7.getY());
        mul_star8.setPosition(checkpoint8.getX(),checkpoint8.getY());

        // Cards are added before stars, and scene2d draws children in insertion order, so each
        // star is drawn on top of its card.
        stage.addActor(checkpoint1);
        stage.addActor(checkpoint2);
        stage.addActor(checkpoint3);
        stage.addActor(checkpoint4);
        stage.addActor(checkpoint5);
        stage.addActor(checkpoint6);
        stage.addActor(checkpoint7);
        stage.addActor(checkpoint8);

        stage.addActor(mul_star1);
        stage.addActor(mul_star2);
        stage.addActor(mul_star3);
        stage.addActor(mul_star4);
        stage.addActor(mul_star5);
        stage.addActor(mul_star6);
        stage.addActor(mul_star7);
        stage.addActor(mul_star8);

    }

    private void showProgressBar(float delta){

        stateTime += delta;

        // Counts down one step for every interval of more than one second. This happens only while
        // the popup is hidden, so popup time is not charged. stateTime is reset to 0 rather than
        // reduced by 1, so the overshoot is dropped and each step takes slightly over a second.
        // From count 50 that is at least 50 s of play. stateTime keeps growing while the popup is
        // open, so the first frame after it closes takes a step at once.
        if (stateTime > 1 && count > 0 && !group_popup.isVisible()) {
            count-=1;
            stateTime = 0;
            bar.setValue(count);
        }

        // Tests the bar's value, not count. Because count falls by exactly 1 from 50, it reaches
        // exactly 0.0f. isCount makes ShowPopup(1) fire only once per run of the timer.
        if (isCount && bar.getValue() == 0){
            isCount = false;
            System.out.println("get max value");
            ShowPopup(1);
        }

    }

    /**
     * 0 idle, 1 waiting, 2 releasing, 3 finished. See updateLiZhiState.
     */
    private int lizistate=0;
    private float deltaSum;
    /**
     * Small state machine for the two particle effects. 0 is idle and 1 is waiting. 2 asks both
     * effects to finish their current particles and stop emitting. 3 is done, so allowCompletion
     * is not called again. Leaving state 1 and releasing the effects happen in the same frame,
     * because the state-2 test comes after the state-1 block.
     */
    void updateLiZhiState(float delta){
        if (lizistate == 1) {
            // deltaSum is only increased in this method. The half-second wait in state 1 counts
            // from whatever value it already held.
            deltaSum += delta;
            if ( deltaSum >= 0.5f) {
                lizistate =2;
            }
        }
        if (lizistate == 2) {
            effect.allowCompletion();
            effect2.allowCompletion();
            lizistate=3;
        }
    }
}
