/*
 * Runs a timed card-matching game on a libGDX Stage, moving through three values of state: 0 while
 * the loading group is on screen, 1 on the level-selection grid and 2 while a level is played.
 * render() drives each frame: it builds the shared HUD and popup once loading is reported done,
 * counts the bar down in state 2, and opens the win popup a second after CardMatchNumber reaches
 * 0. Taps go from CardListen through PlayCardMedia into a delayed CheckTwiceClickCard, which
 * clears a matched pair and starts two particle bursts drawn after the stage. show() must run
 * before render(), and initResource() before any selection or level method, since they create the
 * stage, bar and popup those methods use.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;
import com.example.babykownchinesecharacter.resource.Resource;


/**
 * Screen showing eight checkpoint cards, their star animations, a countdown bar and a popup group.
 *
 * Card-pair screen. StartGame builds one level: a grid of cards, each carrying a character label
 * under a cover image. Every character appears on two cards at shuffled positions.
 *
 * Memory-match screen where cards are paired by index: card 2k matches card 2k+1. Card, HangZi and
 * fanfanle_mark are parallel arrays sharing that card index.
 */
public class FanFanle extends AbstractBaseScreen {
    /**
     * Screen phase read by render, the back image and the Back key: 0 until initResource builds
     * the HUD, 1 on the level-selection grid, 2 while a level is being played. Only initResource,
     * GotoState1Screen and GotoState2Screen write it, and the back handlers use it to choose
     * between returning to selection and leaving for MainScreen.
     */
    private int state = 0;

    //tools
    private M mainGame;
    /**
     * Used only for the two particle effects, drawn in render after stage.draw() so the bursts
     * appear above every stage actor; created in show() and disposed in dispose() together with
     * the stage.
     */
    SpriteBatch batch;
    /**
     * Created in show() over a StretchViewport; its root holds the background, HUD, popup group,
     * checkpoint images and card actors. Actors added later draw over earlier ones, which is why
     * the backgrounds call toBack and the popup calls toFront.
     */
    private Stage stage;
    /**
     * Wraps the stage so touches still reach its actors while keyUp also watches the Back key;
     * getInputProcessor hands it out, and it is null until show() runs.
     */
    InputMultiplexer inputMul;
    /**
     * Holds the loading background, loading image and animated actor; built by
     * getAssertManagerResoure, added to the stage in show(), and only hidden, never removed, by
     * initResource once loading is done.
     */
    Group loadingGroup;
    /**
     * Two loads of the same particle file so each card of a matched pair gets its own burst;
     * render moves them every frame to Position_X/Y and Position_X2/Y2 before drawing them.
     */
    ParticleEffect effect,effect2;
    /**
     * Seconds since the latest match started the bursts; updateLiZhiState adds frame times to it
     * while lizistate is 1 and compares the sum with 0.5, and CheckTwiceClickCard sets it back to
     * 0 on each match.
     */
    private float deltaSum;

    //bar
    /**
     * Seconds gathered since the last countdown step.
     *
     * Remaining countdown steps. The bar value is set from this after every step.
     *
     * Reset to 50 and true at the start of every round.
     */
    float popup_time = 0, stateTime = 0, count = 50;
    /**
     * img_loading_bg and img_loading belong to the loading group; img_bg is replaced, not reused,
     * each time GotoState1Screen or GotoState2Screen swaps between the selection and the level
     * backgrounds.
     */
    Image img_loading_bg, img_loading, img_bg;
    /**
     * Vertical bar with range 0 to 50 and step 1, created in initResource. showProgressBar lowers
     * it one step per second of play and ShowPopup divides its value by its max to award stars, so
     * the max must stay equal to the 50 that StartGame writes to count.
     */
    ProgressBar bar;
    /**
     * Turned false when the bar reaches 0 so the timeout popup opens once per round, even though
     * showProgressBar tests the bar on every frame afterwards; StartGame turns it back on.
     */
    boolean isCount = true;

    //back and sound
    Image img_back, image_soundon, image_soundoff, img_mun_background;
    /**
     * Drawn over img_mun_background in the top-right corner during play; GotoState2Screen passes
     * checkPoint - 1 to its play method, so level 1 gives 0 and level 8 gives 7.
     */
    MultiImgActor NUM_check;

    //popup
    Image popup_bg, img_restar, img_next;
    /**
     * Built with two animations of 0.2 seconds per frame: ShowPopup plays ANIM1, made from the
     * same_pass frames, after a win and ANIM2, made from the same_timeout frames, when the bar
     * runs out.
     */
    AnimActor anim_popup;
    /**
     * Star display placed two thirds of the way up the popup animation; ShowPopup plays it with
     * the earned star count after a win and with 0 after a timeout.
     */
    MultiImgActor popup_star;
    /**
     * One star display per checkpoint image; ShowCheckPoint throws the old ones away and creates
     * new ones on every call, places each at its checkpoint's corner, and makes only those of
     * unlocked levels visible.
     */
    MultiImgActor mul_star1, mul_star2, mul_star3, mul_star4, mul_star5, mul_star6, mul_star7, mul_star8;
    /**
     * Holds popup_bg, anim_popup, popup_star, img_restar and img_next so they show, hide and come
     * to front as one. Its visibility also pauses the countdown in showProgressBar, and render
     * queues the delayed win popup as an action on it.
     */
    Group group_popup;
    /**
     * Window-pixel centre of the first card of the latest matched pair, where effect is drawn; it
     * is in pixels rather than stage units because the particle batch does not use the stage
     * viewport.
     */
    float Position_X, Position_Y;

    //check point
    Image checkpoint1, checkpoint2, checkpoint3, checkpoint4, checkpoint5, checkpoint6, checkpoint7, checkpoint8;
    /**
     * Animated actor of the loading group, built and started looping in getAssertManagerResoure.
     */
    AnimActor Actor_tuzi;
    /**
     * Window-pixel centre of the second card of the latest matched pair, where effect2 is drawn.
     */
    float Position_X2, Position_Y2;

    //节点坐标
    float[][] cardpoint;
    /**
     * Character indices picked for each level, one array per pair count. Each level writes only
     * its own array, so the others keep values from earlier rounds.
     *
     * One sound id per pair, used by level: TwoZimuSite for level 1 through FourteenZimuSite for
     * level 8. Each array needs at least as many entries as the level has pairs.
     */
    int[] TwoZimuSite, ThreeZimuSite, FourZimuSite, SixZimuSite, EightZimuSite,
            TenZimuSite, TwelveZimuSite, FourteenZimuSite;

    /**
     * Card backgrounds of the current level; null until the first level starts and replaced by a
     * new array on every StartGame call, with length equal to the level's card count, from 4 at
     * level 1 to 28 at level 8.
     */
    Image [] Card = null;
    /**
     * Covers placed over each card; CardListen is attached to these alone, so a tapped card's
     * index is found by comparing the touched actor against every entry of this array.
     */
    Image[] fanfanle_mark = null;
    /**
     * Character labels drawn between each card and its cover; CardListen turns a label red when
     * its cover is lifted, a mismatch turns it blue again, and a match hides it.
     */
    Label[] HangZi = null;

    //card clicks
    private int ClickCardTimes = 0;
    /**
     * ClickCardTimes counts taps in the current attempt: 0 for none, 1 with one cover lifted, 2
     * while the delayed check is pending, during which CardListen ignores taps.
     * FirstClickCardIndex and SecondClickCardIndex keep their values after the check runs and are
     * simply overwritten by the next attempt.
     */
    private int FirstClickCardIndex = 0;
    private int SecondClickCardIndex = 0;
    /**
     * Pairs still to find: -1 while no level is waiting to be won, set to the level's pair count
     * by StartGame, lowered by each match, and put back to -1 by render once it hits 0 so the win
     * popup is queued a single time. Example: level 3 starts at 4 and reaches 0 on the fourth
     * match.
     */
    private int CardMatchNumber = -1;
    /**
     * Particle phase: 0 before any match, 1 while the bursts emit, 2 for the step that tells them
     * to finish, 3 afterwards until the next match sets it to 1 again.
     */
    private int lizistate = 0;

    // flips a card: records the first or second clicked index, colours its character and plays its sound
    InputListener CardListen = new InputListener() {
        // Returning true even while a pair is pending keeps this listener as the touch's handler
        // so touchUp is delivered; in that case the only difference is that no click sound plays.
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (ClickCardTimes == 2) {
                return true;
            }
            mainGame.playSoundClick();
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // While two covers wait for their one-second check, further taps change nothing, so a
            // third card cannot be lifted in the same attempt.
            if (ClickCardTimes == 2) {
                return;
            }
            // Hiding the cover shows the label and card drawn beneath it; the cover is shown again
            // only if the pair turns out not to match.
            Actor target = event.getTarget();
            target.setVisible(false);
            // A fresh red style is built on each tap and given only to the tapped card's label, so
            // the lifted character stands out from the blue unlifted ones.
            Label.LabelStyle style = new Label.LabelStyle();
            style.font = Assets.instance.assetgetScreenSource.bitmapFont;
            style.fontColor = new Color(1.0f, 0.0f, 0.0f, 1.0f);
            // number of cards on the board of each check point
            int cardCount = 0;
            // These counts must equal the array sizes StartGame builds for each level, because the
            // loops below index fanfanle_mark and HangZi up to cardCount. A value outside 1
            // through 8 leaves cardCount at 0, so the tap hides the cover without recording an
            // index or playing media.
            switch (M.getCheckPoint2()) {
                case 1: cardCount = 4; break;
                case 2: cardCount = 6; break;
                case 3: cardCount = 8; break;
                case 4: cardCount = 12; break;
                case 5: cardCount = 16; break;
                case 6: cardCount = 20; break;
                case 7: cardCount = 24; break;
                case 8: cardCount = 28; break;
                default: break;
            }
            if (cardCount > 0) {
                // First tap of an attempt: the loop scans every cover of the level for the touched
                // actor, stores its index, colours its label and plays the media for that card.
                if (ClickCardTimes == 0) {
                    ClickCardTimes = 1;
                    for (int i = 0; i < cardCount; i++) {
                        if (fanfanle_mark[i] == event.getTarget()) {
                            FirstClickCardIndex = i;
                            HangZi[i].setStyle(style);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                } else if (ClickCardTimes == 1) {
                    // Second tap: the same lookup fills SecondClickCardIndex; the count is set to
                    // 2 before the scan, and it is this value that makes later taps return early
                    // until the check resets it.
                    ClickCardTimes = 2;
                    for (int i = 0; i < cardCount; i++) {
                        if (fanfanle_mark[i] == event.getTarget()) {
                            SecondClickCardIndex = i;
                            HangZi[i].setStyle(style);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            // The check waits one second so both characters stay readable. The action is added to
            // the tapped cover even though it was just hidden, because Stage.act still acts hidden
            // actors, so the delay runs out as usual.
            if (ClickCardTimes == 2) {
                event.getTarget().addAction(Actions.delay(1.0f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The indices are read when the delayed action fires, not when it is
                        // queued; no tap can change them in between because ClickCardTimes stays
                        // at 2 until CheckTwiceClickCard clears it.
                        CheckTwiceClickCard(FirstClickCardIndex, SecondClickCardIndex);
                    }
                })));
            }
        }
    };

    /**
     * Starts the level whose checkpoint image was tapped; ShowCheckPoint adds this listener only
     * to images of unlocked levels, so the closed-card images of locked levels react to nothing.
     */
    InputListener CheckPointListen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Compares against whatever the checkpoint fields hold now; since ShowCheckPoint
            // replaces those images on every call, it first removes this listener from the old
            // ones so stale images cannot start a level.
            if (event.getTarget() == checkpoint1) {
                GotoState2Screen(1);
            } else if (event.getTarget() == checkpoint2) {
                GotoState2Screen(2);
            } else if (event.getTarget() == checkpoint3) {
                GotoState2Screen(3);
            } else if (event.getTarget() == checkpoint4) {
                GotoState2Screen(4);
            } else if (event.getTarget() == checkpoint5) {
                GotoState2Screen(5);
            } else if (event.getTarget() == checkpoint6) {
                GotoState2Screen(6);
            } else if (event.getTarget() == checkpoint7) {
                GotoState2Screen(7);
            } else if (event.getTarget() == checkpoint8) {
                GotoState2Screen(8);
            }
        }
    };

    /**
     * Shared by the back, sound-on, sound-off, restart and next images. Every press plays the
     * click and pulses the pressed image up to 1.1 scale over half a second and back over another
     * half.
     */
    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
                    Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Back leads from a level to the selection grid, and from anywhere else out to a new
            // MainScreen with transition 3, the same choice the Back key makes in show().
            if (event.getTarget() == img_back) {
                if (state == 2) {
                    GotoState1Screen();
                } else {
                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                }
            } else if (event.getTarget() != image_soundon && event.getTarget() != image_soundoff) {
                if (event.getTarget() == img_restar) {
                    GotoState2Screen(M.getCheckPoint2());
                } else if (event.getTarget() == img_next) {
                    GotoState2Screen(M.getCheckPoint2() + 1);
                }
            } else if (mainGame.isBgMusicPlaying()) {
                mainGame.stopBgMusic();
                image_soundon.setVisible(false);
                image_soundoff.setVisible(true);
            } else {
                mainGame.playBgMusic();
                image_soundon.setVisible(true);
                image_soundoff.setVisible(false);
            }
        }
    };

    //构造函数
    public FanFanle(AbstractBaseGame game) {
        // mainGame is the same object as game, kept under type M for the music and sound calls;
        // the cast throws ClassCastException if the game passed in is of another type.
        super(game);
        mainGame = (M)game;
    }

    // 初始化显示场景
    private void initResource(){
        // Called from render on every frame but does its work once: only while state is 0 and
        // getGame().getGenResouceState() returns -1, and it sets state to 1 at the end so later
        // frames skip it. Until then the loading group stays the only thing drawn.
        if (state == 0 && getGame().getGenResouceState() == -1){
            loadingGroup.setVisible(false);
            img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
            img_bg.setPosition(0, 0);
            img_back = new Image(Assets.instance.assetgetPic2.same_back);
            // Positions here are written against a 1920 by 1080 layout: the back image sits 8
            // units in from the left and top edges, the sound images and the number background 8
            // units in from the right and top.
            img_back.setPosition(8, 1080 - img_back.getHeight() - 8);
            image_soundon = new Image(Assets.instance.assetgetPic2.same_soundon);
            image_soundoff = new Image(Assets.instance.assetgetPic2.same_soundoff);
            image_soundon.setPosition(1920 - image_soundon.getWidth() - 8, 1080 - image_soundon.getHeight() - 8);
            image_soundoff.setPosition(1920 - image_soundoff.getWidth() - 8, 1080 - image_soundoff.getHeight() - 8);
            img_mun_background = new Image(Assets.instance.assetgetPic2.mun_background);
            img_mun_background.setPosition(1920 - img_mun_background.getWidth() - 8, 1080 - img_mun_background.getHeight() - 8);
            NUM_check = new MultiImgActor(Assets.instance.assetgetPic2.same_mun);
            // The level number starts a fifth of the way across its background and is centred on
            // it vertically.
            NUM_check.setPosition(img_mun_background.getX() + img_mun_background.getWidth() / 5,
                    img_mun_background.getY() + img_mun_background.getHeight() / 2 - NUM_check.getHeight() / 2);
            ProgressBar.ProgressBarStyle style = new ProgressBar.ProgressBarStyle();
            style.background = new TextureRegionDrawable(Assets.instance.assetgetPic2.progress_bar);
            style.knobBefore = new TextureRegionDrawable(Assets.instance.assetgetPic2.knob_progress_bar);
            // A minimum height of 0 lets the filled part of the vertical bar shrink all the way
            // down as the value falls to 0.
            style.knobBefore.setMinHeight(0);
            bar = new ProgressBar(0, 50, 1, true, style);
            bar.setValue(50f);
            bar.setSize(Assets.instance.assetgetPic2.progress_bar.getRegionWidth(), Assets.instance.assetgetPic2.progress_bar.getRegionHeight());
            // Placed near the right edge, 50 units above the bottom, so it runs up the side of the
            // playing area below the number background.
            bar.setPosition(1920 - bar.getPrefWidth() / 2 - 80, 50);
            stage.addActor(img_bg);//background
            stage.addActor(img_back);//back
            stage.addActor(image_soundon);//sound_on
            stage.addActor(image_soundoff);//sound_off
            stage.addActor(img_mun_background);//mun
            stage.addActor(NUM_check);
            stage.addActor(bar);
            // The bar and the number are on the stage from now on but stay hidden on the selection
            // grid; GotoState2Screen shows them when a level starts.
            bar.setVisible(false);
            popup_bg = new Image(Assets.instance.assetgetScreenSource.popup_bg);
            popup_bg.setPosition(0, 0);
            //anim_popup
            anim_popup = new AnimActor(new Animation(0.2f, Assets.instance.assetgetPic2.same_pass, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetPic2.same_timeout, Animation.PlayMode.LOOP));
            // The popup animation takes the size of the first same_pass frame and is centred on
            // the point 960, 540 of the layout.
            anim_popup.setSize(Assets.instance.assetgetPic2.same_pass.get(0).getRegionWidth(), Assets.instance.assetgetPic2.same_pass.get(0).getRegionHeight());
            anim_popup.setPosition(960 - anim_popup.getWidth() / 2, 540 - anim_popup.getHeight() / 2);
            //popup_star
            popup_star = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
            popup_star.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - popup_star.getWidth() / 2,
                    anim_popup.getY() + anim_popup.getHeight() * 2 / 3 - popup_star.getHeight() / 2);

            img_restar = new Image(Assets.instance.assetgetPic2.same_restar);
            // Restart sits one button width and height in from the popup's lower-left corner and
            // next two widths in from its right side; ShowPopup centres restart whenever next is
            // hidden.
            img_restar.setPosition(anim_popup.getX() + img_restar.getWidth(), anim_popup.getY() + img_restar.getHeight());
            img_next = new Image(Assets.instance.assetgetPic2.same_next);
            img_next.setPosition(anim_popup.getX() + anim_popup.getWidth() - img_next.getWidth() * 2, anim_popup.getY() + img_restar.getHeight());
            group_popup = new Group();//group_popup
            group_popup.addActor(popup_bg);
            group_popup.addActor(anim_popup);
            group_popup.addActor(popup_star);
            group_popup.addActor(img_restar);
            group_popup.addActor(img_next);
            // Added after every HUD actor so it draws above them; it stays hidden until ShowPopup,
            // and cards added later are covered because ShowPopup calls toFront.
            stage.addActor(group_popup);
            group_popup.setVisible(false);
            //popup
            img_next.addListener(listen);
            img_restar.addListener(listen);
            img_mun_background.setVisible(false);
            NUM_check.setVisible(false);


            image_soundon.addListener(listen);
            image_soundoff.addListener(listen);
            img_back.addListener(listen);
            // The visible sound image follows the current music state, which may have been changed
            // on another screen.
            if (mainGame.isBgMusicPlaying()) {
                image_soundon.setVisible(true);
                image_soundoff.setVisible(false);
            } else {
                image_soundon.setVisible(false);
                image_soundoff.setVisible(true);
            }
            // Builds the selection grid for the levels unlocked so far; state becomes 1 right
            // after, so the next frame treats this screen as the selection grid.
            ShowCheckPoint(M.getUnlockCheckPoint2());
            state = 1;
        }
    }


    /**
     * Hides all eight checkpoint images and star displays without removing them, for use when a
     * level starts; ShowCheckPoint removes and rebuilds them on return. It needs ShowCheckPoint to
     * have run once, because before that these fields are null.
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
     * Rebuilds the selection grid for check_point unlocked levels: old images and stars are
     * removed from the root and their listener detached, then eight new images and eight new stars
     * are made. Levels up to check_point get their own picture, the listener and a visible star;
     * the rest show closedcard. Example: 3 gives three tappable images with stars and five closed
     * cards.
     */
    private void ShowCheckPoint(int check_point){

        // The null checks cover the first call from initResource, when no images exist yet;
        // removing before rebuilding keeps repeated calls from leaving old, still-listening images
        // on the stage.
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

        // Every star is created hidden and switched on only inside the matching case, so levels
        // above the unlocked count show no star.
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

        // Callers must pass 1 through 8, because only those values assign the checkpoint fields
        // that the positioning below reads.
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
                // Each visible star plays the value read from its level's M.getCheckPointNstar2
                // getter, the same level slot that ShowPopup writes to at the end of a round.
                mul_star1.play(M.getCheckPoint1star2());
                checkpoint1.addListener(CheckPointListen);
                break;

            // Each following case repeats the pattern with one more level opened: its own picture,
            // a playing star and the listener, while the remaining slots keep closedcard.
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

            // With all eight levels unlocked every image carries its own picture and the listener,
            // and all eight stars are visible.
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

        // Two rows of four, 320 units apart from x 320 to 1280, at heights 540 and 270; these are
        // the images' lower-left corners, used for every unlock count.
        checkpoint1.setPosition(320, 540);
        checkpoint2.setPosition(640, 540);
        checkpoint3.setPosition(960, 540);
        checkpoint4.setPosition(1280, 540);
        checkpoint5.setPosition(320, 270);
        checkpoint6.setPosition(640, 270);
        checkpoint7.setPosition(960, 270);
        checkpoint8.setPosition(1280, 270);

        // Each star shares the lower-left corner of its checkpoint image, so the two overlap at
        // that corner.
        mul_star1.setPosition(checkpoint1.getX(),checkpoint1.getY());
        mul_star2.setPosition(checkpoint2.getX(),checkpoint2.getY());
        mul_star3.setPosition(checkpoint3.getX(),checkpoint3.getY());
        mul_star4.setPosition(checkpoint4.getX(),checkpoint4.getY());
        mul_star5.setPosition(checkpoint5.getX(),checkpoint5.getY());
        mul_star6.setPosition(checkpoint6.getX(),checkpoint6.getY());
        mul_star7.setPosition(checkpoint7.getX(),checkpoint7.getY());
        mul_star8.setPosition(checkpoint8.getX(),checkpoint8.getY());

        stage.addActor(checkpoint1);
        stage.addActor(checkpoint2);
        stage.addActor(checkpoint3);
        stage.addActor(checkpoint4);
        stage.addActor(checkpoint5);
        stage.addActor(checkpoint6);
        stage.addActor(checkpoint7);
        stage.addActor(checkpoint8);

        // Stars are added after the images so they draw on top of them.
        stage.addActor(mul_star1);
        stage.addActor(mul_star2);
        stage.addActor(mul_star3);
        stage.addActor(mul_star4);
        stage.addActor(mul_star5);
        stage.addActor(mul_star6);
        stage.addActor(mul_star7);
        stage.addActor(mul_star8);

    }

    /**
     * Called on each frame only in state 2. stateTime adds frame times; once it passes 1 second,
     * count drops by one and stateTime restarts at 0, dropping the leftover, so each step lasts at
     * least a second. Starting from 50, the bar reaches 0 after a little more than 50 seconds of
     * play.
     */
    private void showProgressBar(float delta){

        stateTime += delta;

        // No step is taken while the popup is visible, so the bar stops after a win or a timeout,
        // and it never goes below 0.
        if (stateTime > 1 && count > 0 && !group_popup.isVisible()) {
            count-=1;
            stateTime = 0;
            bar.setValue(count);
        }

        // Tests the bar value rather than count; isCount lets the timeout popup fire a single time
        // per round even though the bar stays at 0 on later frames.
        if (isCount && bar.getValue() == 0){
            isCount = false;
            System.out.println("get max value");
            // Type 1 is the timeout popup.
            ShowPopup(1);
        }

    }
    /**
     * First step of every render. CheckTwiceClickCard sets lizistate to 1; once 0.5 seconds of
     * frame time have been added up, both effects are told to finish, so each burst emits for
     * about half a second and then dies out. The second test is a separate if, so the change to 2
     * and the finishing call happen in the same frame.
     */
    void updateLiZhiState(float delta){
        if (lizistate == 1) {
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
    


    /**
     * Type 0 is the win popup and type 1 the timeout popup; any other value does nothing. Both
     * branches show the group and bring it to front, so it covers the card actors added after it.
     */
    private void ShowPopup(int type) {
        if(type == 0){
            int starNum = 0;
            // Stars come from the bar value left against its max of 50: below 16.67 gives 1, below
            // 33.33 gives 2, below 50 gives 3. Example: finishing with 40 left gives 3 stars, with
            // 20 left 2 stars, with 10 left 1 star.
            if (bar.getValue() < bar.getMaxValue() / 3)
                starNum = 1;
            else if (bar.getValue() < bar.getMaxValue() * 2 / 3)
                starNum = 2;
            else if (bar.getValue() < bar.getMaxValue())
                starNum = 3;

            group_popup.setVisible(true);
            group_popup.toFront();

            anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            popup_star.play(starNum);
            mainGame.playSound(Assets.instance.assetgetScreenSource.Spopup);

            // Below level 8 the popup offers next, and the following level is unlocked only when
            // the current one is the newest unlocked level, so replaying an older level unlocks
            // nothing. On level 8 restart is centred and next is hidden.
            if (M.getCheckPoint2() < 8) {
                img_restar.setPosition(anim_popup.getX() + img_restar.getWidth(), anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(true);
                if (M.getCheckPoint2() == M.getUnlockCheckPoint2())
                    M.setUnlockCheckPoint2(M.getUnlockCheckPoint2() + 1);
            } else {
                img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - img_restar.getWidth() / 2, anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(false);
            }

            // Passes the star count to the setter for the level just won; ShowCheckPoint later
            // plays that level's star display with the value from the matching getter.
            switch (M.getCheckPoint2()) {
                case 1:
                    M.setCheckPoint1star2(starNum);
                    break;
                case 2:
                    M.setCheckPoint2star2(starNum);
                    break;
                case 3:
                    M.setCheckPoint3star2(starNum);
                    break;
                case 4:
                    M.setCheckPoint4star2(starNum);
                    break;
                case 5:
                    M.setCheckPoint5star2(starNum);
                    break;
                case 6:
                    M.setCheckPoint6star2(starNum);
                    break;
                case 7:
                    M.setCheckPoint7star2(starNum);
                    break;
                case 8:
                    M.setCheckPoint8star2(starNum);
                    break;
                default:
                    break;
            }
        }else if(type == 1) {
            // Timeout: the same_timeout animation, no stars, and only restart, centred, while next
            // is hidden.
            group_popup.setVisible(true);
            group_popup.toFront();

            anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            popup_star.play(0);

            img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - img_restar.getWidth() / 2, anim_popup.getY() + img_restar.getHeight());
            img_next.setVisible(false);
            mainGame.playSound(Assets.instance.assetgetScreenSource.Stimeout);

            // The timeout passes 0 to the same star setter for the current level that a win would
            // use.
            switch (M.getCheckPoint2()) {
                case 1:
                    M.setCheckPoint1star2(0);
                    break;
                case 2:
                    M.setCheckPoint2star2(0);
                    break;
                case 3:
                    M.setCheckPoint3star2(0);
                    break;
                case 4:
                    M.setCheckPoint4star2(0);
                    break;
                case 5:
                    M.setCheckPoint5star2(0);
                    break;
                case 6:
                    M.setCheckPoint6star2(0);
                    break;
                case 7:
                    M.setCheckPoint7star2(0);
                    break;
                case 8:
                    M.setCheckPoint8star2(0);
                    break;
            }
        }
    }
    /**
     * The order matters: particle phase first, then initResource so the first frame after loading
     * already runs in state 1, then the queued popup before stage.act so its delay starts counting
     * this frame, and the particles drawn last over the stage.
     */
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        updateLiZhiState(delta);
        initResource();
        if (state == 2) {
            showProgressBar(delta);
        }

        // CardMatchNumber reaches 0 only through a match in CheckTwiceClickCard; setting it to -1
        // at once means the one-second delayed ShowPopup(0) is queued a single time rather than on
        // every frame.
        if (CardMatchNumber == 0) {
            CardMatchNumber = -1;
            group_popup.addAction(Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ShowPopup(0);
                }
            })));
        }


        // act() with no argument takes the graphics frame time itself rather than the delta passed
        // to render.
        stage.act();
        stage.draw();

        // Positions are in window pixels, computed at the last match; the effects are drawn with
        // the separate batch rather than through the stage viewport.
        effect.setPosition(Position_X, Position_Y);
        effect2.setPosition(Position_X2,Position_Y2);

        batch.begin();
        // Drawing with delta also advances each effect, so the bursts move on only while render
        // runs.
        effect.draw(batch, delta);
        effect2.draw(batch, delta);
        batch.end();

    }



    /**
     * Builds the loading group shown while resources load; show() calls it before adding
     * loadingGroup to the stage, which relies on the group existing by then.
     */
    public void  getAssertManagerResoure() {

        img_loading_bg = new Image(Assets.instance.assetgetScreenSource.loading_bg);
        img_loading_bg.setPosition(0, 0);

        img_loading = new Image(Assets.instance.assetgetScreenSource.loading);
        // The loading image is centred horizontally, 120 units below the middle of the layout, and
        // the animated actor 50 units above it.
        img_loading.setPosition(960 - img_loading.getWidth() / 2, 540 - img_loading.getHeight() / 2 - 120);

        Actor_tuzi = new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.tuzit, Animation.PlayMode.LOOP));
        Actor_tuzi.setSize(Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionHeight());
        Actor_tuzi.setPosition(960 - Actor_tuzi.getWidth() / 2, 540 - Actor_tuzi.getHeight() / 2 + 50);

        loadingGroup = new Group();
        loadingGroup.addActor(img_loading_bg);
        loadingGroup.addActor(img_loading);
        loadingGroup.addActor(Actor_tuzi);
        Actor_tuzi.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    }

    /**
     * Creates the batch, both effects, the loading group, the stage and the input multiplexer;
     * render uses all of them, so this must run before the first frame.
     */
    @Override
    public void show() {

        batch = new SpriteBatch();
        effect = new ParticleEffect();
        // Both effects load the same particle file and take their images from the same directory.
        effect.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        // Telling each effect to finish right after loading keeps it from running on by itself;
        // CheckTwiceClickCard resets an effect that has completed to start a new burst.
        effect.allowCompletion();

        effect2 = new ParticleEffect();
        effect2.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        effect2.allowCompletion();


        getAssertManagerResoure();

        // Stage units span M.WIDTH by M.HEIGHT stretched over the window; CheckTwiceClickCard
        // scales card positions by the window size against these to get pixel positions for the
        // particles.
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
        stage.addActor(loadingGroup);

        // keyDown only passes the key on, while keyUp first handles the Back key and then passes
        // it on as well.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The Back key follows the back image: from a level it returns to the selection
                // grid, anywhere else it leaves for MainScreen.
                if (Keys.BACK == keycode) {
                    if (state == 2)
                        GotoState1Screen();
                    else
                        game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                }
                return super.keyUp(keycode);
            }

        };
    }

    /**
     * Leaves a level for the selection grid. The card actors are removed from the root but the
     * arrays stay in place until the next StartGame replaces them, and state goes back to 1 so the
     * countdown stops.
     */
    private void GotoState1Screen() {

        // Rebuilding the images picks up the star value and any unlock that ShowPopup stored at
        // the end of the round.
        ShowCheckPoint(M.getUnlockCheckPoint2());
        group_popup.setVisible(false);
        if (img_bg != null)
            stage.getRoot().removeActor(img_bg);
        // A new background image replaces the old one and is pushed to the back so the checkpoints
        // stay drawn over it.
        img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        if (mainGame.isBgMusicPlaying()) {
            image_soundon.setVisible(true);
            image_soundoff.setVisible(false);
        } else {
            image_soundon.setVisible(false);
            image_soundoff.setVisible(true);
        }


        // The level number, its background and the bar are only hidden, since GotoState2Screen
        // shows them again for the next level.
        img_mun_background.setVisible(false);
        NUM_check.setVisible(false);
        bar.setVisible(false);

        // Null entries are skipped; HangZi and fanfanle_mark are read at the same index because
        // StartGame builds all three arrays with Card's length.
        if (Card != null) {
            for (int i = 0; i < Card.length; i++) {
                if (Card[i] == null)
                    continue;
                stage.getRoot().removeActor(Card[i]);
                stage.getRoot().removeActor(HangZi[i]);
                stage.getRoot().removeActor(fanfanle_mark[i]);

            }
        }
        state = 1;
    }

    /**
     * Enters level checkPoint, which callers pass as 1 through 8: the checkpoint listener gives
     * its own number, restart the current level, next the current level plus one. The value goes
     * to M.setCheckPoint2, and the listeners, PlayCardMedia and ShowPopup branch on
     * M.getCheckPoint2() from then on.
     */
    private void GotoState2Screen(final int checkPoint) {
        M.setCheckPoint2(checkPoint);

        HideCheckPoint();
        if (img_bg != null)
            stage.getRoot().removeActor(img_bg);
        img_bg = new Image(Assets.instance.assetgetPic2.same_background);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        // Both sound images are hidden during play, so the number background can use the same
        // top-right corner.
        image_soundon.setVisible(false);
        image_soundoff.setVisible(false);

        img_mun_background.setVisible(true);
        NUM_check.setVisible(true);
        NUM_check.play(checkPoint - 1);
        bar.setVisible(true);

        // state 2 is set before StartGame, so the next frame starts counting the bar down for the
        // new round.
        state = 2;


        // The previous round's actors are removed before StartGame replaces the arrays; once the
        // arrays are replaced those actors could no longer be found to remove.
        if (Card != null) {
            for (int i = 0; i < Card.length; i++) {
                if (Card[i] == null)
                    continue;
                stage.getRoot().removeActor(Card[i]);
                stage.getRoot().removeActor(HangZi[i]);
                stage.getRoot().removeActor(fanfanle_mark[i]);

            }
        }
        StartGame(checkPoint);
    }

    /**
     * Resets the round first. Each case then builds the level's card, cover and label arrays,
     * draws the pair characters via M.randomArray(0, 209, pairs), fills labels so cards 2k and
     * 2k+1 share entry k, fills cardpoint with grid slots, places card i at slot site[i], centres
     * label and cover on it, adds the actors and attaches CardListen. Levels 1 to 8 use 2, 3, 4,
     * 6, 8, 10, 12 and 14 pairs.
     */
    private void StartGame(int level)
    {
        count = 50;
        bar.setValue(count);
        isCount = true;
        ClickCardTimes = 0;
        group_popup.setVisible(false);

        // For card i, site[i] is read as the index of its cardpoint slot; each level asks
        // M.randomArray for a result whose lowest value, highest value and count match that
        // level's slots.
        int[] site;

        // Labels start blue; CardListen swaps in a red style when a cover lifts and
        // CheckTwiceClickCard restores a blue one on a mismatch.
        Label.LabelStyle labelstyle = new Label.LabelStyle();
        labelstyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
        labelstyle.fontColor = new Color(0,0,1, 1);

        // A level outside 1 through 8 builds nothing, leaving the arrays and CardMatchNumber as
        // the previous round left them.
        switch (level)
        {
            // Level 1: 4 cards, 2 pairs, a 2 by 2 grid with columns at 640 and 960 and rows at 540
            // and 216, 324 apart, drawn at 1.5 scale.
            case 1:
                //4个

                CardMatchNumber = 2;

                Card = new Image[4];
                this.fanfanle_mark = new Image[4];

                HangZi = new Label[4];
                TwoZimuSite = M.randomArray(0, 209, 2);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Each label takes column 1 of the hangzicontent row chosen by TwoZimuSite; cards
                // 0 and 1 share TwoZimuSite[0] and cards 2 and 3 share TwoZimuSite[1], the pairing
                // CheckTwiceClickCard tests.
                HangZi[0] = new Label(Resource.hangzicontent[TwoZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TwoZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TwoZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TwoZimuSite[1]][1], labelstyle);

                cardpoint = new float[4][2];
                //第一行
                cardpoint[0][0] = 640;
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 960;
                cardpoint[1][1] = 540;

                cardpoint[2][0] = 640;
                cardpoint[2][1] = 216;
                cardpoint[3][0] = 960;
                cardpoint[3][1] = 216;

                site = M.randomArray(0, 3, 4);

                // Card i goes to slot site[i]. Example: with site = {2, 0, 3, 1}, card 0 lands at
                // 640, 216 and its partner card 1 at 640, 540.
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);


                // The 1.5 scale is applied around each card's origin, which is centred a few lines
                // below before anything is drawn.
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);

                for (int i = 0; i < Card.length; i++)
                {

                    // The label is placed against the card's unscaled centre, which is also its
                    // centre after scaling because the card scales about its middle. For a label
                    // 100 wide, its left edge sits 75 units left of that centre.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.5f);

                    // The cover takes the card's size, a centred origin and the same scale, so its
                    // position works out to the card's own: x = card.x + w/2 - w/2 = card.x.
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                // With a centred origin the 1.5 scale grows the card around its middle, keeping it
                // lined up with its label and cover.
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                // Adding card, label and cover in that order for each index puts every cover above
                // its own label, and each later triple draws over earlier ones.
                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    // Covers are new objects each round, so the listener is attached afresh and
                    // never needs removing.
                    fanfanle_mark[i].addListener(CardListen);
                }

                break;
            // Level 2: 6 cards, 3 pairs, two rows of three at x 384, 768 and 1152, 384 apart, with
            // rows at 540 and 216 and 1.5 scale.
            case 2:
                //6个

                CardMatchNumber = 3;

                Card = new Image[6];
                HangZi = new Label[6];
                this.fanfanle_mark = new Image[6];

                ThreeZimuSite = M.randomArray(0, 209, 3);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                //放置汉字
                HangZi[0] = new Label(Resource.hangzicontent[ThreeZimuSite[0]][1], labelstyle);
                // Cards 2k and 2k+1 take the same ThreeZimuSite entry k, which PlayCardMedia also
                // reads to choose the media.
                HangZi[1] = new Label(Resource.hangzicontent[ThreeZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[ThreeZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[ThreeZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[ThreeZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[ThreeZimuSite[2]][1], labelstyle);

                //卡片位置
                cardpoint = new float[6][2];
                //第一行
                cardpoint[0][0] = 384;
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 768;
                cardpoint[1][1] = 540;
                cardpoint[2][0] = 1152;
                cardpoint[2][1] = 540;

                //第二行
                cardpoint[3][0] = 384;
                cardpoint[3][1] = 216;
                cardpoint[4][0] = 768;
                cardpoint[4][1] = 216;
                cardpoint[5][0] = 1152;
                cardpoint[5][1] = 216;

                // site comes from a call whose range and count match the six slots of this level.
                site = M.randomArray(0, 5, 6);
                //摆放卡片
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);


                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.5f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }

                break;

            // Level 3: 8 cards, 4 pairs, two rows of four at x 320 to 1280, 320 apart, with rows
            // at 540 and 216 and 1.5 scale.
            case 3:
                //8个
                CardMatchNumber = 4;

                Card = new Image[8];
                HangZi = new Label[8];
                this.fanfanle_mark = new Image[8];

                FourZimuSite = M.randomArray(0, 209, 4);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share FourZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[FourZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[FourZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[FourZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[FourZimuSite[1]][1], labelstyle);

                HangZi[4] = new Label(Resource.hangzicontent[FourZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[FourZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[FourZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[FourZimuSite[3]][1], labelstyle);

                cardpoint = new float[8][2];
                //第一行
                cardpoint[0][0] = 320;
                cardpoint[0][1] = 540;
                cardpoint[1][0] = 640;
                cardpoint[1][1] = 540;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 540;
                cardpoint[3][0] = 1280;
                cardpoint[3][1] = 540;

                //第二行
                cardpoint[4][0] = 320;
                cardpoint[4][1] = 216;
                cardpoint[5][0] = 640;
                cardpoint[5][1] = 216;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 216;
                cardpoint[7][0] = 1280;
                cardpoint[7][1] = 216;

                site = M.randomArray(0, 7, 8);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);


                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                Card[6].setScale(1.5f);
                Card[7].setScale(1.5f);
                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 4,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.5f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.5f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Level 4: 12 cards, 6 pairs, three rows of four at x 320 to 1280, rows at 594, 324
            // and 54, 270 apart; cards, covers and fonts use 1.2 scale.
            case 4:

                //12
                CardMatchNumber = 6;
                Card = new Image[12];
                HangZi = new Label[12];
                this.fanfanle_mark = new Image[12];

                SixZimuSite = M.randomArray(0, 209, 6);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share SixZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[SixZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[SixZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[SixZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[SixZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[SixZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[SixZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[SixZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[SixZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[SixZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[SixZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[SixZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[SixZimuSite[5]][1], labelstyle);

                cardpoint = new float[12][2];
                //第一行
                cardpoint[0][0] = 320;
                cardpoint[0][1] = 594;
                cardpoint[1][0] = 640;
                cardpoint[1][1] = 594;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 594;
                cardpoint[3][0] = 1280;
                cardpoint[3][1] = 594;

                //第二行
                cardpoint[4][0] = 320;
                cardpoint[4][1] = 324;
                cardpoint[5][0] = 640;
                cardpoint[5][1] = 324;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 324;
                cardpoint[7][0] = 1280;
                cardpoint[7][1] = 324;

                //第三行
                cardpoint[8][0] = 320;
                cardpoint[8][1] = 54;
                cardpoint[9][0] = 640;
                cardpoint[9][1] = 54;
                cardpoint[10][0] = 960;
                cardpoint[10][1] = 54;
                cardpoint[11][0] = 1280;
                cardpoint[11][1] = 54;

                site = M.randomArray(0, 11, 12);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);


                Card[0].setScale(1.2f);
                Card[1].setScale(1.2f);
                Card[2].setScale(1.2f);
                Card[3].setScale(1.2f);
                Card[4].setScale(1.2f);
                Card[5].setScale(1.2f);
                Card[6].setScale(1.2f);
                Card[7].setScale(1.2f);
                Card[8].setScale(1.2f);
                Card[9].setScale(1.2f);
                Card[10].setScale(1.2f);
                Card[11].setScale(1.2f);
                for (int i = 0; i < Card.length; i++)
                {

                    // At this level the label shifts left by three fifths of its width instead of
                    // three quarters; a label 100 wide starts 60 units left of the card's centre.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() * 3 / 5,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() * 1 / 2);
                    HangZi[i].setFontScale(1.2f);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setScale(1.2f);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Level 5: 16 cards, 8 pairs, four rows of four at x 480 to 1200, 240 apart, with rows
            // about 196.36 units apart; from here on no scale is set, so cards, covers and labels
            // draw at their natural size.
            case 5:
                //16

                CardMatchNumber = 8;
                
                Card = new Image[16];
                HangZi = new Label[16];
                this.fanfanle_mark = new Image[16];
                
                EightZimuSite = M.randomArray(0, 209, 8);
                
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share EightZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[EightZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[EightZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[EightZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[EightZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[EightZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[EightZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[EightZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[EightZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[EightZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[EightZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[EightZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[EightZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[EightZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[EightZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[EightZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[EightZimuSite[7]][1], labelstyle);

                cardpoint = new float[16][2];
                //第一行
                cardpoint[0][0] = 480;
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 720;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 960;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 1200;
                cardpoint[3][1] = 608.7273f;

                //第二行
                cardpoint[4][0] = 480;
                cardpoint[4][1] = 412.36365f;
                cardpoint[5][0] = 720;
                cardpoint[5][1] = 412.36365f;
                cardpoint[6][0] = 960;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 1200;
                cardpoint[7][1] = 412.36365f;

                //第三行
                cardpoint[8][0] = 480;
                cardpoint[8][1] = 216;
                cardpoint[9][0] = 720;
                cardpoint[9][1] = 216;
                cardpoint[10][0] = 960;
                cardpoint[10][1] = 216;
                cardpoint[11][0] = 1200;
                cardpoint[11][1] = 216;

                //第四行
                cardpoint[12][0] = 480;
                cardpoint[12][1] = 19.636364f;
                cardpoint[13][0] = 720;
                cardpoint[13][1] = 19.636364f;
                cardpoint[14][0] = 960;
                cardpoint[14][1] = 19.636364f;
                cardpoint[15][0] = 1200;
                cardpoint[15][1] = 19.636364f;
                site = M.randomArray(0, 15, 16);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);

                for (int i = 0; i < Card.length; i++)
                {

                    // Unscaled labels are centred exactly, shifted by half their width and height.
                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    // The cover takes the card's size and is left unscaled, matching the unscaled
                    // card.
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }
                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Level 6: 20 cards, 10 pairs, four rows of five at x 360 to 1320, 240 apart, on the
            // same four row heights as level 5.
            case 6:
                //20

                CardMatchNumber = 10;
                Card = new Image[20];
                HangZi = new Label[20];
                this.fanfanle_mark = new Image[20];

                TenZimuSite = M.randomArray(0, 209, 10);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share TenZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[TenZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TenZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TenZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TenZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[TenZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[TenZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[TenZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[TenZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[TenZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[TenZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[TenZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[TenZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[TenZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[TenZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[TenZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[TenZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[TenZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[TenZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[TenZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[TenZimuSite[9]][1], labelstyle);

                cardpoint = new float[20][2];
                //第一行
                cardpoint[0][0] = 360;
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 600;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 840;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 1080;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1320;
                cardpoint[4][1] = 608.7273f;


                //第二行
                cardpoint[5][0] = 360;
                cardpoint[5][1] = 412.36365f;
                cardpoint[6][0] = 600;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 840;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 1080;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 1320;
                cardpoint[9][1] = 412.36365f;


                //第三行
                cardpoint[10][0] = 360;
                cardpoint[10][1] = 216;
                cardpoint[11][0] = 600;
                cardpoint[11][1] = 216;
                cardpoint[12][0] = 840;
                cardpoint[12][1] = 216;
                cardpoint[13][0] = 1080;
                cardpoint[13][1] = 216;
                cardpoint[14][0] = 1320;
                cardpoint[14][1] = 216;


                //第四行
                cardpoint[15][0] = 360;
                cardpoint[15][1] = 19.636364f;
                cardpoint[16][0] = 600;
                cardpoint[16][1] = 19.636364f;
                cardpoint[17][0] = 840;
                cardpoint[17][1] = 19.636364f;
                cardpoint[18][0] = 1080;
                cardpoint[18][1] = 19.636364f;
                cardpoint[19][0] = 1320;
                cardpoint[19][1] = 19.636364f;

                site = M.randomArray(0, 19, 20);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);

                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);

                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Level 7: 24 cards, 12 pairs, four rows of six at x 240 to 1440, 240 apart, on the
            // same four row heights.
            case 7:
                //24
                CardMatchNumber = 12;
                Card = new Image[24];
                HangZi = new Label[24];
                this.fanfanle_mark = new Image[24];

                TwelveZimuSite = M.randomArray(0, 209, 12);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share TwelveZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[TwelveZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[TwelveZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[TwelveZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[TwelveZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[TwelveZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[TwelveZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[TwelveZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[TwelveZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[TwelveZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[TwelveZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[TwelveZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[TwelveZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[TwelveZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[TwelveZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[TwelveZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[TwelveZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[TwelveZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[TwelveZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[TwelveZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[TwelveZimuSite[9]][1], labelstyle);
                HangZi[20] = new Label(Resource.hangzicontent[TwelveZimuSite[10]][1], labelstyle);
                HangZi[21] = new Label(Resource.hangzicontent[TwelveZimuSite[10]][1], labelstyle);
                HangZi[22] = new Label(Resource.hangzicontent[TwelveZimuSite[11]][1], labelstyle);
                HangZi[23] = new Label(Resource.hangzicontent[TwelveZimuSite[11]][1], labelstyle);

                cardpoint = new float[24][2];
                //第一行
                cardpoint[0][0] = 240;
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 480;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 720;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 960;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1200;
                cardpoint[4][1] = 608.7273f;
                cardpoint[5][0] = 1440;
                cardpoint[5][1] = 608.7273f;


                //第二行
                cardpoint[6][0] = 240;
                cardpoint[6][1] = 412.36365f;
                cardpoint[7][0] = 480;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 720;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 960;
                cardpoint[9][1] = 412.36365f;
                cardpoint[10][0] = 1200;
                cardpoint[10][1] = 412.36365f;
                cardpoint[11][0] = 1440;
                cardpoint[11][1] = 412.36365f;


                //第三行
                cardpoint[12][0] = 240;
                cardpoint[12][1] = 216;
                cardpoint[13][0] = 480;
                cardpoint[13][1] = 216;
                cardpoint[14][0] = 720;
                cardpoint[14][1] = 216;
                cardpoint[15][0] = 960;
                cardpoint[15][1] = 216;
                cardpoint[16][0] = 1200;
                cardpoint[16][1] = 216;
                cardpoint[17][0] = 1440;
                cardpoint[17][1] = 216;

                //第四行
                cardpoint[18][0] = 240;
                cardpoint[18][1] = 19.636364f;
                cardpoint[19][0] = 480;
                cardpoint[19][1] = 19.636364f;
                cardpoint[20][0] = 720;
                cardpoint[20][1] = 19.636364f;
                cardpoint[21][0] = 960;
                cardpoint[21][1] = 19.636364f;
                cardpoint[22][0] = 1200;
                cardpoint[22][1] = 19.636364f;
                cardpoint[23][0] = 1440;
                cardpoint[23][1] = 19.636364f;


                site = M.randomArray(0, 23, 24);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);
                Card[20].setPosition(cardpoint[site[20]][0], cardpoint[site[20]][1]);
                Card[21].setPosition(cardpoint[site[21]][0], cardpoint[site[21]][1]);
                Card[22].setPosition(cardpoint[site[22]][0], cardpoint[site[22]][1]);
                Card[23].setPosition(cardpoint[site[23]][0], cardpoint[site[23]][1]);


                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);
                Card[20].setOrigin(Card[20].getWidth() / 2, Card[20].getHeight() / 2);
                Card[21].setOrigin(Card[21].getWidth() / 2, Card[21].getHeight() / 2);
                Card[22].setOrigin(Card[22].getWidth() / 2, Card[22].getHeight() / 2);
                Card[23].setOrigin(Card[23].getWidth() / 2, Card[23].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            // Level 8: 28 cards, 14 pairs, four rows of seven at x 120 to 1560, 240 apart, on the
            // same four row heights.
            case 8:
                //28
                CardMatchNumber = 14;
                Card = new Image[28];
                HangZi = new Label[28];
                this.fanfanle_mark = new Image[28];

                FourteenZimuSite = M.randomArray(0, 209, 14);
                for (int i = 0; i < Card.length; i++)
                {
                    Card[i] = new Image(Assets.instance.assetgetPic2.card_bg);
                    //翻翻乐显示标志
                    this.fanfanle_mark[i] = new Image(Assets.instance.assetgetPic2.fanfanle_mark2);
                }

                // Cards 2k and 2k+1 share FourteenZimuSite entry k.
                HangZi[0] = new Label(Resource.hangzicontent[FourteenZimuSite[0]][1], labelstyle);
                HangZi[1] = new Label(Resource.hangzicontent[FourteenZimuSite[0]][1], labelstyle);
                HangZi[2] = new Label(Resource.hangzicontent[FourteenZimuSite[1]][1], labelstyle);
                HangZi[3] = new Label(Resource.hangzicontent[FourteenZimuSite[1]][1], labelstyle);
                HangZi[4] = new Label(Resource.hangzicontent[FourteenZimuSite[2]][1], labelstyle);
                HangZi[5] = new Label(Resource.hangzicontent[FourteenZimuSite[2]][1], labelstyle);
                HangZi[6] = new Label(Resource.hangzicontent[FourteenZimuSite[3]][1], labelstyle);
                HangZi[7] = new Label(Resource.hangzicontent[FourteenZimuSite[3]][1], labelstyle);
                HangZi[8] = new Label(Resource.hangzicontent[FourteenZimuSite[4]][1], labelstyle);
                HangZi[9] = new Label(Resource.hangzicontent[FourteenZimuSite[4]][1], labelstyle);
                HangZi[10] = new Label(Resource.hangzicontent[FourteenZimuSite[5]][1], labelstyle);
                HangZi[11] = new Label(Resource.hangzicontent[FourteenZimuSite[5]][1], labelstyle);
                HangZi[12] = new Label(Resource.hangzicontent[FourteenZimuSite[6]][1], labelstyle);
                HangZi[13] = new Label(Resource.hangzicontent[FourteenZimuSite[6]][1], labelstyle);
                HangZi[14] = new Label(Resource.hangzicontent[FourteenZimuSite[7]][1], labelstyle);
                HangZi[15] = new Label(Resource.hangzicontent[FourteenZimuSite[7]][1], labelstyle);
                HangZi[16] = new Label(Resource.hangzicontent[FourteenZimuSite[8]][1], labelstyle);
                HangZi[17] = new Label(Resource.hangzicontent[FourteenZimuSite[8]][1], labelstyle);
                HangZi[18] = new Label(Resource.hangzicontent[FourteenZimuSite[9]][1], labelstyle);
                HangZi[19] = new Label(Resource.hangzicontent[FourteenZimuSite[9]][1], labelstyle);
                HangZi[20] = new Label(Resource.hangzicontent[FourteenZimuSite[10]][1], labelstyle);
                HangZi[21] = new Label(Resource.hangzicontent[FourteenZimuSite[10]][1], labelstyle);
                HangZi[22] = new Label(Resource.hangzicontent[FourteenZimuSite[11]][1], labelstyle);
                HangZi[23] = new Label(Resource.hangzicontent[FourteenZimuSite[11]][1], labelstyle);
                HangZi[24] = new Label(Resource.hangzicontent[FourteenZimuSite[12]][1], labelstyle);
                HangZi[25] = new Label(Resource.hangzicontent[FourteenZimuSite[12]][1], labelstyle);
                HangZi[26] = new Label(Resource.hangzicontent[FourteenZimuSite[13]][1], labelstyle);
                HangZi[27] = new Label(Resource.hangzicontent[FourteenZimuSite[13]][1], labelstyle);

                cardpoint = new float[28][2];
                //第一行
                cardpoint[0][0] = 120;
                cardpoint[0][1] = 608.7273f;
                cardpoint[1][0] = 360;
                cardpoint[1][1] = 608.7273f;
                cardpoint[2][0] = 600;
                cardpoint[2][1] = 608.7273f;
                cardpoint[3][0] = 840;
                cardpoint[3][1] = 608.7273f;
                cardpoint[4][0] = 1080;
                cardpoint[4][1] = 608.7273f;
                cardpoint[5][0] = 1320;
                cardpoint[5][1] = 608.7273f;
                cardpoint[6][0] = 1560;
                cardpoint[6][1] = 608.7273f;


                //第二行
                cardpoint[7][0] = 120;
                cardpoint[7][1] = 412.36365f;
                cardpoint[8][0] = 360;
                cardpoint[8][1] = 412.36365f;
                cardpoint[9][0] = 600;
                cardpoint[9][1] = 412.36365f;
                cardpoint[10][0] = 840;
                cardpoint[10][1] = 412.36365f;
                cardpoint[11][0] = 1080;
                cardpoint[11][1] = 412.36365f;
                cardpoint[12][0] = 1320;
                cardpoint[12][1] = 412.36365f;
                cardpoint[13][0] = 1560;
                cardpoint[13][1] = 412.36365f;


                //第三行
                cardpoint[14][0] = 120;
                cardpoint[14][1] = 216;
                cardpoint[15][0] = 360;
                cardpoint[15][1] = 216;
                cardpoint[16][0] = 600;
                cardpoint[16][1] = 216;
                cardpoint[17][0] = 840;
                cardpoint[17][1] = 216;
                cardpoint[18][0] = 1080;
                cardpoint[18][1] = 216;
                cardpoint[19][0] = 1320;
                cardpoint[19][1] = 216;
                cardpoint[20][0] = 1560;
                cardpoint[20][1] = 216;


                //第四行
                cardpoint[21][0] = 120;
                cardpoint[21][1] = 19.636364f;
                cardpoint[22][0] = 360;
                cardpoint[22][1] = 19.636364f;
                cardpoint[23][0] = 600;
                cardpoint[23][1] = 19.636364f;
                cardpoint[24][0] = 840;
                cardpoint[24][1] = 19.636364f;
                cardpoint[25][0] = 1080;
                cardpoint[25][1] = 19.636364f;
                cardpoint[26][0] = 1320;
                cardpoint[26][1] = 19.636364f;
                cardpoint[27][0] = 1560;
                cardpoint[27][1] = 19.636364f;

                // Same pattern as the other levels, with the range 0 to 27 and a count of 28
                // matching the slots above.
                site = M.randomArray(0, 27, 28);
                Card[0].setPosition(cardpoint[site[0]][0], cardpoint[site[0]][1]);
                Card[1].setPosition(cardpoint[site[1]][0], cardpoint[site[1]][1]);
                Card[2].setPosition(cardpoint[site[2]][0], cardpoint[site[2]][1]);
                Card[3].setPosition(cardpoint[site[3]][0], cardpoint[site[3]][1]);
                Card[4].setPosition(cardpoint[site[4]][0], cardpoint[site[4]][1]);
                Card[5].setPosition(cardpoint[site[5]][0], cardpoint[site[5]][1]);
                Card[6].setPosition(cardpoint[site[6]][0], cardpoint[site[6]][1]);
                Card[7].setPosition(cardpoint[site[7]][0], cardpoint[site[7]][1]);
                Card[8].setPosition(cardpoint[site[8]][0], cardpoint[site[8]][1]);
                Card[9].setPosition(cardpoint[site[9]][0], cardpoint[site[9]][1]);
                Card[10].setPosition(cardpoint[site[10]][0], cardpoint[site[10]][1]);
                Card[11].setPosition(cardpoint[site[11]][0], cardpoint[site[11]][1]);
                Card[12].setPosition(cardpoint[site[12]][0], cardpoint[site[12]][1]);
                Card[13].setPosition(cardpoint[site[13]][0], cardpoint[site[13]][1]);
                Card[14].setPosition(cardpoint[site[14]][0], cardpoint[site[14]][1]);
                Card[15].setPosition(cardpoint[site[15]][0], cardpoint[site[15]][1]);
                Card[16].setPosition(cardpoint[site[16]][0], cardpoint[site[16]][1]);
                Card[17].setPosition(cardpoint[site[17]][0], cardpoint[site[17]][1]);
                Card[18].setPosition(cardpoint[site[18]][0], cardpoint[site[18]][1]);
                Card[19].setPosition(cardpoint[site[19]][0], cardpoint[site[19]][1]);
                Card[20].setPosition(cardpoint[site[20]][0], cardpoint[site[20]][1]);
                Card[21].setPosition(cardpoint[site[21]][0], cardpoint[site[21]][1]);
                Card[22].setPosition(cardpoint[site[22]][0], cardpoint[site[22]][1]);
                Card[23].setPosition(cardpoint[site[23]][0], cardpoint[site[23]][1]);
                Card[24].setPosition(cardpoint[site[24]][0], cardpoint[site[24]][1]);
                Card[25].setPosition(cardpoint[site[25]][0], cardpoint[site[25]][1]);
                Card[26].setPosition(cardpoint[site[26]][0], cardpoint[site[26]][1]);
                Card[27].setPosition(cardpoint[site[27]][0], cardpoint[site[27]][1]);


                for (int i = 0; i < Card.length; i++)
                {

                    HangZi[i].setPosition(
                            Card[i].getX() + Card[i].getWidth() / 2 - HangZi[i].getWidth() / 2,
                            Card[i].getY() + Card[i].getHeight() / 2 - HangZi[i].getHeight() / 2);
                    fanfanle_mark[i].setSize(Card[i].getWidth(), Card[i].getHeight());
                    fanfanle_mark[i].setOrigin(fanfanle_mark[i].getWidth() / 2, fanfanle_mark[i].getHeight() / 2);
                    fanfanle_mark[i].setPosition(Card[i].getX() + Card[i].getWidth() / 2 - fanfanle_mark[i].getWidth() / 2
                            , Card[i].getY() + Card[i].getHeight() / 2 - fanfanle_mark[i].getHeight() / 2);
                }

                Card[0].setOrigin(Card[0].getWidth() / 2, Card[0].getHeight() / 2);
                Card[1].setOrigin(Card[1].getWidth() / 2, Card[1].getHeight() / 2);
                Card[2].setOrigin(Card[2].getWidth() / 2, Card[2].getHeight() / 2);
                Card[3].setOrigin(Card[3].getWidth() / 2, Card[3].getHeight() / 2);
                Card[4].setOrigin(Card[4].getWidth() / 2, Card[4].getHeight() / 2);
                Card[5].setOrigin(Card[5].getWidth() / 2, Card[5].getHeight() / 2);
                Card[6].setOrigin(Card[6].getWidth() / 2, Card[6].getHeight() / 2);
                Card[7].setOrigin(Card[7].getWidth() / 2, Card[7].getHeight() / 2);
                Card[8].setOrigin(Card[8].getWidth() / 2, Card[8].getHeight() / 2);
                Card[9].setOrigin(Card[9].getWidth() / 2, Card[9].getHeight() / 2);
                Card[10].setOrigin(Card[10].getWidth() / 2, Card[10].getHeight() / 2);
                Card[11].setOrigin(Card[11].getWidth() / 2, Card[11].getHeight() / 2);
                Card[12].setOrigin(Card[12].getWidth() / 2, Card[12].getHeight() / 2);
                Card[13].setOrigin(Card[13].getWidth() / 2, Card[13].getHeight() / 2);
                Card[14].setOrigin(Card[14].getWidth() / 2, Card[14].getHeight() / 2);
                Card[15].setOrigin(Card[15].getWidth() / 2, Card[15].getHeight() / 2);
                Card[16].setOrigin(Card[16].getWidth() / 2, Card[16].getHeight() / 2);
                Card[17].setOrigin(Card[17].getWidth() / 2, Card[17].getHeight() / 2);
                Card[18].setOrigin(Card[18].getWidth() / 2, Card[18].getHeight() / 2);
                Card[19].setOrigin(Card[19].getWidth() / 2, Card[19].getHeight() / 2);
                Card[20].setOrigin(Card[20].getWidth() / 2, Card[20].getHeight() / 2);
                Card[21].setOrigin(Card[21].getWidth() / 2, Card[21].getHeight() / 2);
                Card[22].setOrigin(Card[22].getWidth() / 2, Card[22].getHeight() / 2);
                Card[23].setOrigin(Card[23].getWidth() / 2, Card[23].getHeight() / 2);
                Card[24].setOrigin(Card[24].getWidth() / 2, Card[24].getHeight() / 2);
                Card[25].setOrigin(Card[25].getWidth() / 2, Card[25].getHeight() / 2);
                Card[26].setOrigin(Card[26].getWidth() / 2, Card[26].getHeight() / 2);
                Card[27].setOrigin(Card[27].getWidth() / 2, Card[27].getHeight() / 2);

                for (int i = 0; i < Card.length; i++)
                {
                    stage.addActor(Card[i]);
                    stage.addActor(HangZi[i]);
                    stage.addActor(fanfanle_mark[i]);
                    fanfanle_mark[i].addListener(CardListen);
                }
                break;
            default:
                break;
        }

    }




	/**
	 * Plays the media for the card at index in the current level: the first argument is entry
	 * index/2 of that level's array and the second is always 0. Example: level 2, index 5 gives
	 * ThreeZimuSite[2]. Indices past the level's card count, and levels outside 1 through 8, play
	 * nothing. The arrays read are those the latest StartGame wrote for that level.
	 */
	private void PlayCardMedia(int index) {
		if (M.getCheckPoint2() == 1) {//第一关
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TwoZimuSite[1], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 2) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(ThreeZimuSite[2], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 3) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(FourZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(FourZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(FourZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(FourZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(FourZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(FourZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(FourZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(FourZimuSite[3], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 4) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(SixZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(SixZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(SixZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(SixZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(SixZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(SixZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(SixZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(SixZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(SixZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(SixZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(SixZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(SixZimuSite[5], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 5) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(EightZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(EightZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(EightZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(EightZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(EightZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(EightZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(EightZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(EightZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(EightZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(EightZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(EightZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(EightZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(EightZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(EightZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(EightZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(EightZimuSite[7], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 6) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TenZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TenZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TenZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TenZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(TenZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(TenZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(TenZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(TenZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(TenZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(TenZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(TenZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(TenZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(TenZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(TenZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(TenZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(TenZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(TenZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(TenZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(TenZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(TenZimuSite[9], 0);
				break;
			default:
				break;
			}
		}else if (M.getCheckPoint2() == 7) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[9], 0);
				break;
			case 20:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[10], 0);
				break;
			case 21:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[10], 0);
				break;
			case 22:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[11], 0);
				break;
			case 23:
				getGame().customMediaPlay.mediaplay(TwelveZimuSite[11], 0);
				break;

			default:
				break;
			}
		}else if (M.getCheckPoint2() == 8) {
			switch (index) {
			case 0:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[0], 0);
				break;
			case 1:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[0], 0);
				break;
			case 2:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[1], 0);
				break;
			case 3:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[1], 0);
				break;
			case 4:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[2], 0);
				break;
			case 5:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[2], 0);
				break;
			case 6:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[3], 0);
				break;
			case 7:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[3], 0);
				break;
			case 8:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[4], 0);
				break;
			case 9:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[4], 0);
				break;
			case 10:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[5], 0);
				break;
			case 11:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[5], 0);
				break;
			case 12:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[6], 0);
				break;
			case 13:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[6], 0);
				break;
			case 14:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[7], 0);
				break;
			case 15:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[7], 0);
				break;
			case 16:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[8], 0);
				break;
			case 17:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[8], 0);
				break;
			case 18:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[9], 0);
				break;
			case 19:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[9], 0);
				break;
			case 20:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[10], 0);
				break;
			case 21:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[10], 0);
				break;
			case 22:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[11], 0);
				break;
			case 23:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[11], 0);
				break;
			case 24:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[12], 0);
				break;
			case 25:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[12], 0);
				break;
			case 26:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[13], 0);
				break;
			case 27:
				getGame().customMediaPlay.mediaplay(FourteenZimuSite[13], 0);
				break;
			default:
				break;
			}
		}
	}



	/**
	 * Two indices match only when they differ by 1 and the larger is odd, so they form a pair 2k,
	 * 2k+1. Examples: 4 and 5 match; 5 and 6 are next to each other but the larger, 6, is even, so
	 * they do not; 2 and 4 are not next to each other. A match clears both cards and starts the
	 * bursts; a mismatch turns both back face down.
	 */
	private void CheckTwiceClickCard(int PrevIndex, int NextIndex) {
		// cards 2k and 2k+1 form a matching pair
		boolean AdjacentState = false;
		if (((PrevIndex + 1) == NextIndex) || (PrevIndex == (NextIndex + 1))) {
			AdjacentState = true;
		}
		boolean MatchingState = false;
		if (AdjacentState) {
			if (PrevIndex > NextIndex) {
				if (PrevIndex % 2 == 1) {
					MatchingState = true;
				}
			} else if (NextIndex > PrevIndex) {
				if (NextIndex % 2 == 1) {
					MatchingState = true;
				}
			}
		}
		if (MatchingState) {
			// The covers were already hidden by CardListen, so hiding card and label leaves both
			// slots empty.
			Card[PrevIndex].setVisible(false);
			Card[NextIndex].setVisible(false);
			HangZi[PrevIndex].setVisible(false);
			HangZi[NextIndex].setVisible(false);

			// Converts the card's centre from stage units to window pixels by the ratio of window
			// size to stage size. Example: in a window exactly as wide as the stage x is
			// unchanged; in one half as wide, x halves.
			Position_X = (Card[PrevIndex].getX() + Card[PrevIndex].getWidth() / 2f) * Gdx.graphics.getWidth() / M.WIDTH;
			Position_Y = (Card[PrevIndex].getY() + Card[PrevIndex].getHeight() / 2f) * Gdx.graphics.getHeight()
					/ M.HEIGHT;
			// An effect is reset only when its last burst has completed; one still running just
			// moves to the new spot on the next frame.
			if (effect.isComplete()) {
				effect.reset();
			}
			Position_X2 = (Card[NextIndex].getX() + Card[NextIndex].getWidth() / 2f) * Gdx.graphics.getWidth() / M.WIDTH;
			Position_Y2 = (Card[NextIndex].getY() + Card[NextIndex].getHeight() / 2f) * Gdx.graphics.getHeight()
					/ M.HEIGHT;
			if (effect2.isComplete()) {
				effect2.reset();
			}
			// Starts the half-second timer that updateLiZhiState runs before telling both bursts
			// to finish.
			lizistate = 1;
			deltaSum = 0;
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass); //播放音乐

			// When this reaches 0, render queues the win popup a second later.
			CardMatchNumber = CardMatchNumber - 1;
		} else {
			// Each mismatch takes 0.2 off both labels' scale through an instant action applied on
			// the next stage act.
			HangZi[PrevIndex].addAction(Actions.scaleBy(-0.2f, -0.2f));
			HangZi[NextIndex].addAction(Actions.scaleBy(-0.2f, -0.2f));
			Label.LabelStyle ls = new Label.LabelStyle();
			ls.font = Assets.instance.assetgetScreenSource.bitmapFont;
			ls.fontColor = new Color(0f, 0f, 1f, 1);
			HangZi[PrevIndex].setStyle(ls);
			HangZi[NextIndex].setStyle(ls);
			// Showing the covers again lets both cards be tried in a later attempt.
			fanfanle_mark[PrevIndex].setVisible(true);
			fanfanle_mark[NextIndex].setVisible(true);
			mainGame.playSound(Assets.instance.assetgetScreenSource.sCompFaile); //播放音乐
		}
		// Done after both branches, so CardListen accepts taps again whatever the outcome.
		ClickCardTimes = 0;
	}


	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {

	}

	@Override
	public void hide() {
		// Screens are not shown again once left, so leaving frees what show() made.
		dispose();
	}

	@Override
	public void dispose() {
		// The check makes dispose do nothing before show() has run, since the batch and both
		// effects are created in show() together with the stage.
		if (stage != null) {
			stage.dispose();
			batch.dispose();
			effect.dispose();
			effect2.dispose();
		}
	}


	@Override
	public InputProcessor getInputProcessor() {
		// Returns the multiplexer built in show(), or null before show() runs.
		return inputMul;
	}
}
