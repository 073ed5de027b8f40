/*
 * Runs a timed pair-matching card game on a libGDX Stage. The field state goes from 0 (loading
 * group) to 1 (a grid of eight checkpoint buttons) to 2 (a round of labelled cards), and later
 * back to 1. Each frame, render finishes setup once, ticks the 50-second bar during a round,
 * schedules the result popup when the pair counter reaches zero, and draws two particle effects
 * over the stage. Taps arrive through the multiplexer made in show(). CardListen records two
 * picks, and CheckTwiceClickCard judges them a second later by index, because StartGame gives
 * cards 2k and 2k+1 the same text.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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

import java.util.Random;

/**
 * Every actor lives on the single Stage made in show(). Fields such as bar, group_popup and the
 * sound icons stay null until initResource has run, so only code reached once state is 1 or 2 may
 * touch them. Render, the three listeners and the delayed Runnables then read and write the fields
 * below in turn. dispose releases the stage, the SpriteBatch and both particle effects, the four
 * objects show() creates.
 */
public class FindSame extends AbstractBaseScreen {
    //定义图片资源
    /*背景*/
    Image img_bg;
    /**
     * Both belong to loadingGroup, built by getAssertManagerResoure while show() runs.
     * initResource hides the whole group instead of removing it, so these images stay on the
     * stage, beneath everything added later, without being drawn.
     */
    Image img_loading_bg;
    /**
     * Top-left back button handled by listen. In a round (state 2) it returns to the checkpoint
     * grid; otherwise it switches to MainScreen. The hardware BACK key handler in show() applies
     * the same rule, so the two must change together.
     */
    Image img_back;
    Image img_loading;
    /**
     * Both load the same particle file, and one plays at each card of a matched pair. They are
     * drawn with batch after the stage, in window pixels rather than stage units, so they appear
     * above every actor, the result popup included.
     */
    ParticleEffect effect;
    ParticleEffect effect2;
    /**
     * Made in show() with a StretchViewport of M.WIDTH by M.HEIGHT. Every setPosition value in
     * this class, such as 960, 540 or 1080, is in these stage units, not window pixels; only the
     * particle positions are converted to pixels.
     */
    private Stage stage;
    /**
     * Wraps the stage and adds BACK-key handling. getInputProcessor hands it out, and it stays
     * null until show() has run.
     */
    InputMultiplexer inputMul;
    /**
     * The game passed to the constructor, cast to M. It is used here for the click and result
     * sounds and to read and switch the background music.
     */
    private M mainGame;
    /**
     * Loading screen shown while state is 0. It is the first actor put on the stage, so once
     * hidden it simply stops drawing beneath the rest.
     */
    Group loadingGroup;
    /**
     * Looping animation inside loadingGroup. It is sized from the first frame of its region list
     * and started at once, so it moves for the whole loading phase.
     */
    AnimActor Actor_tuzi;
    SpriteBatch batch;
    /**
     * Two icons at the same top-right spot. In state 1 exactly one is visible, matching
     * mainGame.isBgMusicPlaying(). In a round both are hidden and img_mun_background with
     * NUM_check take that corner.
     */
    Image image_soundon;
    Image image_soundoff;
    Image img_mun_background;
    /**
     * Eight checkpoint buttons in a two-by-four grid. ShowCheckPoint replaces all eight objects on
     * every call, so a reference kept from an earlier call no longer points at what is on the
     * stage. Only unlocked buttons carry CheckPointListen.
     */
    Image checkpoint1;
    Image checkpoint2;
    Image checkpoint3;
    Image checkpoint4;
    Image checkpoint5;
    Image checkpoint6;
    Image checkpoint7;
    Image checkpoint8;
    /**
     * Shows the current checkpoint during a round. GotoState2Screen chooses what it plays by
     * passing checkpoint-1.
     */
    MultiImgActor NUM_check;
    /**
     * Star overlays, one per checkpoint button, recreated together with the buttons. A star is
     * visible only over an unlocked checkpoint, and it plays the star count stored for that
     * checkpoint.
     */
    MultiImgActor mul_star1;
    MultiImgActor mul_star2;
    MultiImgActor mul_star3;
    MultiImgActor mul_star4;
    MultiImgActor mul_star5;
    MultiImgActor mul_star6;
    MultiImgActor mul_star7;
    MultiImgActor mul_star8;
    /**
     * Card[i] and HangZi[i] form one card: an image and the label drawn on it. StartGame replaces
     * both arrays each round, with twice as many entries as pairs, and gives indices 2k and 2k+1
     * the same text. CheckTwiceClickCard compares indices only, never the text itself.
     */
    Image[] Card=null;
    Label[] HangZi=null;
    /**
     * One array per checkpoint size, each holding the Resource.hangzicontent row used by each
     * pair: pair k, cards 2k and 2k+1, takes entry k. StartGame fills only the array for the
     * chosen checkpoint. PlayCardMedia reads that same array when a card is picked, so both must
     * go by the same checkpoint value.
     */
    int[] TwoZimuSite;
    int[] ThreeZimuSite;
    int[] FourZimuSite;
    int[] SixZimuSite;
    int[] EightZimuSite;
    int[] TenZimuSite;
    int[] TwelveZimuSite;
    int[] FourteenZimuSite;
    /**
     * Slot coordinates for the current round, one [x, y] row per card. StartGame fills it for the
     * chosen checkpoint and then assigns cards to slots in shuffled order.
     */
    float[][] cardpoint;
    /**
     * Vertical bar with range 0 to 50 that mirrors count. Its value ends the round when it reaches
     * 0 and sets the star count in ShowPopup.
     */
    ProgressBar bar;//定义进度条
    Image popup_bg;
    Group group_popup;
    AnimActor anim_popup;
    MultiImgActor popup_star;
    Image img_next;
    Image img_restar;
    float popup_time = 0;
    /**
     * Seconds collected toward the next countdown step. showProgressBar sets it back to 0 after
     * each step.
     */
    float stateTime=0;
    /**
     * Seconds left in a round. StartGame puts it back to 50, and showProgressBar lowers it by one
     * per second while the popup is hidden. It never goes below 0.
     */
    float count = 50;//定义50秒
    /**
     * Works as a latch. The first frame that sees the bar at 0 clears it and opens the timeout
     * popup, so later frames at 0 do nothing until StartGame sets it again.
     */
    boolean isCount = true;//是否倒计时
    /**
     * Seconds since the last matched pair restarted the particles. It is read only while lizistate
     * is 1.
     */
    private float deltaSum;//粒子
    /**
     * 0 while loading, 1 on the checkpoint grid, 2 during a round. render, the back button and the
     * BACK key all branch on it.
     */
    private int state=0;//状态
    /**
     * Number of cards picked in the current attempt. It is 0 or 1 while picking, and 2 from the
     * second pick until CheckTwiceClickCard runs a second later and sets it back to 0. While it is
     * 2, card taps are ignored.
     */
    private int ClickCardTimes=0;
    /**
     * Card indices of the two picks. CardListen sets them, and PlayCardMedia and
     * CheckTwiceClickCard read them.
     */
    private int FirstClickCardIndex=0;
    private int SecondClickCardIndex=0;
    /**
     * Pairs still to be matched. It is -1 outside a round, set to the pair count by StartGame and
     * lowered by one per match. render treats 0 as a pass: it sets the value back to -1 at once
     * and schedules the popup.
     */
    private int CardMatchNumber=-1;
    /**
     * Window-pixel centers of the two cards of the last matched pair. CheckTwiceClickCard computes
     * them, and render applies them to the two effects every frame.
     */
    float Position_X;
    float Position_Y;
    float Position_X2;
    float Position_Y2;
    /**
     * 0 before any match, 1 while the restarted particles emit, 2 for the single step that lets
     * them finish, and 3 afterwards. Each match sets it back to 1.
     */
    private int lizistate=0;//粒子状态
    //构造函数
    public FindSame(AbstractBaseGame game) {
        super(game);
        // The cast throws ClassCastException unless the game passed in is an M.
        mainGame=(M)game;
    }
    //初始化资源
    private void initResource(){
        //状态为0，并且资源取完
        if(state==0&&getGame().getGenResouceState()==-1){
            // render calls this every frame. The body runs once: on the first frame where state is
            // still 0 and getGame().getGenResouceState() returns -1. It ends by setting state to
            // 1, and nothing sets state back to 0, so it never runs again on this screen. Until
            // then only loadingGroup is on the stage.
            loadingGroup.setVisible(false);
            // The grid background. GotoState1Screen and GotoState2Screen later swap it for a new
            // Image and send that to the back.
            img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
            img_bg.setPosition(0, 0);
            img_back= new Image(Assets.instance.assetgetPic2.same_back);
            // Top-left corner with an 8-unit margin: a button 100 high gets y = 1080 - 100 - 8 =
            // 972.
            img_back.setPosition(8, 1080.0f-img_back.getHeight()-8);
            //设置声音图标
            image_soundon = new Image(Assets.instance.assetgetPic2.same_soundon);
            image_soundoff = new Image(Assets.instance.assetgetPic2.same_soundoff);
            // Both icons share the top-right corner with the same margin: an icon 120 wide gets x
            // = 1920 - 120 - 8 = 1792. Only one of them is made visible further down.
            image_soundon.setPosition(1920.0f-image_soundon.getWidth()-8 ,1080-image_soundon.getHeight()-8);
            image_soundoff.setPosition(1920.0f-image_soundoff.getWidth()-8 ,1080-image_soundoff.getHeight()-8);
            img_mun_background = new Image(Assets.instance.assetgetPic2.mun_background);
            // Same corner as the sound icons. It is hidden until a round starts, and then the
            // sound icons are hidden instead, so the two never show together.
            img_mun_background.setPosition(1920.0f-img_mun_background.getWidth()-8,
                    1080-img_mun_background.getHeight()-8);
            //设置关卡数字
            NUM_check = new MultiImgActor(Assets.instance.assetgetPic2.same_mun);
            // x sits one fifth of the way into the background, and y centers the number
            // vertically. With a background at y=900 that is 120 high and a number 60 high, y =
            // 900 + 60 - 30 = 930.
            NUM_check.setPosition(img_mun_background.getX()+img_mun_background.getWidth()/5.0f,
                    img_mun_background.getY()+img_mun_background.getHeight()/2.0f-NUM_check.getHeight()/2.0f);
            /*进度条*/
            ProgressBar.ProgressBarStyle progressBarStyle = new ProgressBar.ProgressBarStyle();//定义进度条样式
            // The bar's track and its fill come from two regions. knobBefore draws the filled part
            // from the minimum up to the current value.
            progressBarStyle.background = new TextureRegionDrawable(Assets.instance.assetgetPic2.progress_bar);//设置进度条图片
            progressBarStyle.knobBefore = new TextureRegionDrawable(Assets.instance.assetgetPic2.knob_progress_bar);
            progressBarStyle.knobBefore.setMinHeight(0);
            // Vertical bar from 0 to 50 in steps of 1, the same range as count, so each one-second
            // tick moves it one step. It starts full.
            bar = new ProgressBar(0, 50, 1, true, progressBarStyle);
            bar.setValue(50);
            bar.setSize(Assets.instance.assetgetPic2.progress_bar.getRegionWidth(), Assets.instance.assetgetPic2.progress_bar.getRegionHeight());
            // Placed near the right edge, 50 units above the bottom. The gap from x=1920 is half
            // its preferred width plus 80.
            bar.setPosition(1920.0f  - bar.getPrefWidth() /2- 80, 50);
            //添加入界面
            stage.addActor(img_bg);
            stage.addActor(img_back);
            stage.addActor(image_soundon);
            stage.addActor(image_soundoff);
            stage.addActor(img_mun_background);
            stage.addActor(NUM_check);
            stage.addActor(bar);
            // Hidden until GotoState2Screen shows it for a round.
            bar.setVisible(false);
            /*-------------------------popup---------------------------*/
            popup_bg = new Image(Assets.instance.assetgetScreenSource.popup_bg);
            popup_bg.setPosition(0, 0);

            // Holds two animations, each at 0.2 s per frame. ShowPopup picks ANIM1 for a pass and
            // ANIM2 for a timeout. Its size comes from the first same_pass frame.
            anim_popup = new AnimActor(
                    new Animation(0.2f, Assets.instance.assetgetPic2.same_pass, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetPic2.same_timeout, Animation.PlayMode.LOOP));
            anim_popup.setSize(Assets.instance.assetgetPic2.same_pass.get(0).getRegionWidth(), Assets.instance.assetgetPic2.same_pass.get(0).getRegionHeight());
            // Centered on (960, 540): a popup 600 wide starts at x = 960 - 300 = 660.
            anim_popup.setPosition(960.0f - anim_popup.getWidth() / 2, 540.0f - anim_popup.getHeight() / 2);

            popup_star = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
            // Centered horizontally on the popup animation, with its own center two thirds of the
            // way up the animation.
            popup_star.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2.0f - popup_star.getWidth() / 2.0f, anim_popup.getY()+ anim_popup.getHeight() * 2 / 3.0f-popup_star.getHeight()/2.0f);

            img_restar = new Image(Assets.instance.assetgetPic2.same_restar);
            // Restart sits one button width in from the popup's left edge and next sits two widths
            // in from its right edge. Both are one button height above the popup's bottom.
            // ShowPopup moves restart to the center whenever next is hidden.
            img_restar.setPosition(anim_popup.getX()+img_restar.getWidth(), anim_popup.getY()+img_restar.getHeight());
            img_next = new Image(Assets.instance.assetgetPic2.same_next);
            img_next.setPosition(anim_popup.getX()+anim_popup.getWidth()-img_next.getWidth()*2, anim_popup.getY()+img_restar.getHeight());

            // The group lets one setVisible or toFront call act on all five popup actors.
            // ShowCheckPoint adds the checkpoint buttons after this group, so ShowPopup must call
            // toFront to draw the popup above them.
            group_popup = new Group();
            group_popup.addActor(popup_bg);
            group_popup.addActor(anim_popup);
            group_popup.addActor(popup_star);
            group_popup.addActor(img_restar);
            group_popup.addActor(img_next);
            stage.addActor(group_popup);
            // Stays hidden until ShowPopup runs.
            group_popup.setVisible(false);
            // listen tells its actors apart by event target, so these two buttons and the back and
            // sound icons share one instance.
            img_next.addListener(listen);
            img_restar.addListener(listen);
            /*---------------------------------------------------------*/
            img_mun_background.setVisible(false);
            NUM_check.setVisible(false);
            //添加监听器
            image_soundon.addListener(listen);
            image_soundoff.addListener(listen);
            img_back.addListener(listen);
            // Music may already be playing or stopped when this screen opens, so the icon follows
            // the actual state instead of a default.
            if (mainGame.isBgMusicPlaying()) {
                image_soundon.setVisible(true);
                image_soundoff.setVisible(false);
            } else {
                image_soundon.setVisible(false);
                image_soundoff.setVisible(true);
            }
            // M.getUnlockCheckPoint() must be in 1 to 8 here. The buttons are still null on this
            // first call, and ShowCheckPoint positions them after its switch, so a value matching
            // no case would leave nothing to position.
            ShowCheckPoint(M.getUnlockCheckPoint());
            state = 1;
        }
    }
    /**
     * Hides, without removing, all eight buttons and stars when a round starts; the next
     * ShowCheckPoint call detaches and replaces them. Each field must be non-null. That holds
     * because every caller is reached only after initResource has called ShowCheckPoint.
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
    private void ShowCheckPoint(int checkpoint){
        // Detaches the previous buttons and stars and drops the listener. Without this, calling
        // the method once per return from a round would pile up actors and listeners on the stage.
        // On the first call all the fields are null and nothing is removed.
        if(checkpoint1!=null){
            stage.getRoot().removeActor(checkpoint1);
            checkpoint1.removeListener(CheckPointListen);
        }
        if(checkpoint2!=null){
            stage.getRoot().removeActor(checkpoint2);
            checkpoint2.removeListener(CheckPointListen);
        }
        if(checkpoint3!=null){
            stage.getRoot().removeActor(checkpoint3);
            checkpoint3.removeListener(CheckPointListen);
        }
        if(checkpoint4!=null){
            stage.getRoot().removeActor(checkpoint4);
            checkpoint4.removeListener(CheckPointListen);
        }
        if(checkpoint5!=null){
            stage.getRoot().removeActor(checkpoint5);
            checkpoint5.removeListener(CheckPointListen);
        }
        if(checkpoint6!=null){
            stage.getRoot().removeActor(checkpoint6);
            checkpoint6.removeListener(CheckPointListen);
        }
        if(checkpoint7!=null){
            stage.getRoot().removeActor(checkpoint7);
            checkpoint7.removeListener(CheckPointListen);
        }
        if(checkpoint8!=null){
            stage.getRoot().removeActor(checkpoint8);
            checkpoint8.removeListener(CheckPointListen);
        }
        if(mul_star1!=null){
            stage.getRoot().removeActor(mul_star1);
        }
        if(mul_star2!=null){
            stage.getRoot().removeActor(mul_star2);
        }
        if(mul_star3!=null){
            stage.getRoot().removeActor(mul_star3);
        }
        if(mul_star4!=null){
            stage.getRoot().removeActor(mul_star4);
        }
        if(mul_star5!=null){
            stage.getRoot().removeActor(mul_star5);
        }
        if(mul_star6!=null){
            stage.getRoot().removeActor(mul_star6);
        }
        if(mul_star7!=null){
            stage.getRoot().removeActor(mul_star7);
        }
        if(mul_star8!=null){
            stage.getRoot().removeActor(mul_star8);
        }
        // Fresh stars start hidden. The switch reveals only those over unlocked checkpoints.
        mul_star1=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star2=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star3=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star4=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star5=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star6=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star7=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star8=new MultiImgActor(Assets.instance.assetgetPic2.same_star);
        mul_star1.setVisible(false);
        mul_star2.setVisible(false);
        mul_star3.setVisible(false);
        mul_star4.setVisible(false);
        mul_star5.setVisible(false);
        mul_star6.setVisible(false);
        mul_star7.setVisible(false);
        mul_star8.setVisible(false);
        // checkpoint is the number unlocked. Buttons 1 to checkpoint get their own texture, a
        // visible star playing the stored count, and CheckPointListen. The rest show closedcard
        // and have no listener, so tapping them does nothing. For checkpoint 3, buttons 1 to 3 are
        // live and 4 to 8 are closed. A value outside 1 to 8 matches no case.
        switch (checkpoint){
            case 1:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint3=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint4=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                checkpoint1.addListener(CheckPointListen);
                break;
            case 2:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint4=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                break;
            case 3:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint5=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                break;
            case 4:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint6=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                break;
            case 5:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5=new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                break;
            case 6:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5=new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6=new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7=new Image(Assets.instance.assetgetPic2.closedcard);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                checkpoint6.addListener(CheckPointListen);
                break;
            case 7:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5=new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6=new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7=new Image(Assets.instance.assetgetPic2.checkpoint7);
                checkpoint8=new Image(Assets.instance.assetgetPic2.closedcard);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star());
                mul_star7.setVisible(true);
                mul_star7.play(M.getCheckPoint7star());
                checkpoint1.addListener(CheckPointListen);
                checkpoint2.addListener(CheckPointListen);
                checkpoint3.addListener(CheckPointListen);
                checkpoint4.addListener(CheckPointListen);
                checkpoint5.addListener(CheckPointListen);
                checkpoint6.addListener(CheckPointListen);
                checkpoint7.addListener(CheckPointListen);
                break;
            case 8:
                checkpoint1=new Image(Assets.instance.assetgetPic2.checkpoint1);
                checkpoint2=new Image(Assets.instance.assetgetPic2.checkpoint2);
                checkpoint3=new Image(Assets.instance.assetgetPic2.checkpoint3);
                checkpoint4=new Image(Assets.instance.assetgetPic2.checkpoint4);
                checkpoint5=new Image(Assets.instance.assetgetPic2.checkpoint5);
                checkpoint6=new Image(Assets.instance.assetgetPic2.checkpoint6);
                checkpoint7=new Image(Assets.instance.assetgetPic2.checkpoint7);
                checkpoint8=new Image(Assets.instance.assetgetPic2.checkpoint8);
                mul_star1.setVisible(true);
                mul_star1.play(M.getCheckPoint1star());
                mul_star2.setVisible(true);
                mul_star2.play(M.getCheckPoint2star());
                mul_star3.setVisible(true);
                mul_star3.play(M.getCheckPoint3star());
                mul_star4.setVisible(true);
                mul_star4.play(M.getCheckPoint4star());
                mul_star5.setVisible(true);
                mul_star5.play(M.getCheckPoint5star());
                mul_star6.setVisible(true);
                mul_star6.play(M.getCheckPoint6star());
                mul_star7.setVisible(true);
                mul_star7.play(M.getCheckPoint7star());
                mul_star8.setVisible(true);
                mul_star8.play(M.getCheckPoint8star());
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
        //定位点
        checkpoint1.setPosition(320, 540);
        checkpoint2.setPosition(640, 540);
        checkpoint3.setPosition(960, 540);
        checkpoint4.setPosition(1280, 540);
        checkpoint5.setPosition(320, 270);
        checkpoint6.setPosition(640, 270);
        checkpoint7.setPosition(960, 270);
        checkpoint8.setPosition(1280, 270);

        // Each star shares its button's lower-left corner.
        mul_star1.setPosition(checkpoint1.getX(), checkpoint1.getY());
        mul_star2.setPosition(checkpoint2.getX(), checkpoint2.getY());
        mul_star3.setPosition(checkpoint3.getX(), checkpoint3.getY());
        mul_star4.setPosition(checkpoint4.getX(), checkpoint4.getY());
        mul_star5.setPosition(checkpoint5.getX(), checkpoint5.getY());
        mul_star6.setPosition(checkpoint6.getX(), checkpoint6.getY());
        mul_star7.setPosition(checkpoint7.getX(), checkpoint7.getY());
        mul_star8.setPosition(checkpoint8.getX(), checkpoint8.getY());

        // Buttons go in before stars, so every star draws over its button. Both draw above the
        // background and above the popup group, which was added earlier.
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
        // Called each frame only in state 2. A step happens on the first frame after more than one
        // second has built up, and any time beyond that second is dropped. At 60 frames per second
        // the sum passes 1 after about 61 frames; count then falls from 50 to 49 and stateTime
        // restarts at 0. While the popup shows, time keeps building but no step is taken.
        stateTime += delta;
        if ( stateTime > 1 && count > 0&& !group_popup.isVisible()) {
            count--;
            stateTime = 0;
            bar.setValue(count);
        }
        // Checks the bar, which got count's value in the step above, so the timeout fires on the
        // same frame that count reaches 0. isCount limits ShowPopup(1) to one call per round.
        if (isCount && bar.getValue() == 0) {
            isCount = false;
            System.out.println("get max value");
            ShowPopup(1);
        }
    }
    void updateLiZhiState(float delta) {
        // Runs every frame. In phase 1 it lets the restarted particles emit for half a second. The
        // check for phase 2 follows in the same call, so the frame that reaches 0.5 s also calls
        // allowCompletion on both effects and moves to phase 3. Nothing more happens until the
        // next match.
        if (lizistate == 1) {
            deltaSum += delta;
            if (deltaSum >= 0.5f) {
                lizistate = 2;
            }
        }
        if (lizistate == 2) {
            // allowCompletion lets each emitter finish its live particles and stop instead of
            // emitting more. reset() in CheckTwiceClickCard restarts the emitters, so this step
            // has to run again after every match.
            effect.allowCompletion();
            effect2.allowCompletion();
            lizistate = 3;
        }
    }
    private void ShowPopup(int type) {
        // type 0 opens the pass popup and type 1 the timeout popup. Both store a star result for
        // the checkpoint read back from M.getCheckPoint(). Any other type does nothing.
        int star = 0;
        if (type == 0) {//S pass 需要按时间判断
            // Stars come from the time left, out of a maximum of 50. Below 16.67 gives 1, below
            // 33.33 gives 2, and below 50 gives 3. For example, a bar at 40 gives 3, at 17 gives 2
            // and at 16 gives 1. A bar still at 50, before the first tick, falls to the else
            // branch and gives 0.
            if (bar.getValue() < bar.getMaxValue() / 3.0f) {
                star = 1;
            } else if (bar.getValue() < bar.getMaxValue() * 2.0f / 3.0f) {
                star = 2;
            } else if (bar.getValue() < bar.getMaxValue()) {
                star = 3;
            } else {
                star = 0;
            }
            // Showing the popup also stops the countdown, because showProgressBar takes a step
            // only while this group is hidden.
            group_popup.setVisible(true);
            group_popup.toFront();
            anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
            // Plays the computed count, from 0 to 3, on the popup's star actor.
            popup_star.play(star);
            mainGame.playSound(Assets.instance.assetgetScreenSource.Spopup);
            // Below the last checkpoint, restart goes back to its left spot, since an earlier
            // timeout may have centered it, and next is shown.
            if (M.getCheckPoint() < 8) {
                img_restar.setPosition(anim_popup.getX() + img_restar.getWidth(), anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(true);
                // Unlocks the next checkpoint only when the one just passed is the highest
                // unlocked, so passing an earlier checkpoint again does not unlock anything
                // further. This branch runs only below 8, so the unlock value never goes past 8
                // here.
                if (M.getCheckPoint() == M.getUnlockCheckPoint()) {
                    M.setUnlockCheckPoint(M.getUnlockCheckPoint() + 1);
                }
            } else {
                // Checkpoint 8 has no next, so restart is centered under the animation and next is
                // hidden.
                img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2.0f - img_restar.getWidth() / 2.0f, anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(false);
            }
            // Writes the result over any earlier star count for this checkpoint. A checkpoint
            // outside 1 to 8 matches no case and stores nothing.
            switch (M.getCheckPoint()) {
                case 1:
                    M.setCheckPoint1star(star);
                    break;
                case 2:
                    M.setCheckPoint2star(star);
                    break;
                case 3:
                    M.setCheckPoint3star(star);
                    break;
                case 4:
                    M.setCheckPoint4star(star);
                    break;
                case 5:
                    M.setCheckPoint5star(star);
                    break;
                case 6:
                    M.setCheckPoint6star(star);
                    break;
                case 7:
                    M.setCheckPoint7star(star);
                    break;
                case 8:
                    M.setCheckPoint8star(star);
                    break;
            }
        }
        else if (type == 1) {//timeout
            // A timeout scores 0 stars, offers only a centered restart, and writes 0 over the
            // stored result for the checkpoint.
            star = 0;
            group_popup.setVisible(true);
            group_popup.toFront();
            anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            popup_star.play(star);
            img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2.0f - img_restar.getWidth() / 2.0f, anim_popup.getY() + img_restar.getHeight());
            img_next.setVisible(false);
            mainGame.playSound(Assets.instance.assetgetScreenSource.Stimeout);
            switch (M.getCheckPoint()) {
                case 1:
                    M.setCheckPoint1star(star);
                    break;
                case 2:
                    M.setCheckPoint2star(star);
                    break;
                case 3:
                    M.setCheckPoint3star(star);
                    break;
                case 4:
                    M.setCheckPoint4star(star);
                    break;
                case 5:
                    M.setCheckPoint5star(star);
                    break;
                case 6:
                    M.setCheckPoint6star(star);
                    break;
                case 7:
                    M.setCheckPoint7star(star);
                    break;
                case 8:
                    M.setCheckPoint8star(star);
                    break;
            }
        }
    }
    //重写Render函数
    @Override
    public void render(float delta) {
        // Clears to white each frame before anything is drawn.
        Gdx.gl.glClearColor(1.0f,1.0f,1.0f,1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The particle phase is advanced before setup and drawing, so the allowCompletion step
        // takes effect in this frame's draw.
        updateLiZhiState(delta);
        // Does its work only once, on the frame loading has finished.
        initResource();
        // The countdown runs only during a round. On the grid and while loading, count is left
        // unchanged.
        if(state==2){
            showProgressBar(delta);
        }
        // Set back to -1 at once so the popup is scheduled only once. The popup then appears one
        // second after the last match, over the emptied board.
        if(CardMatchNumber==0){
            CardMatchNumber=-1;
            // The action is attached to group_popup because it stays on the stage from
            // initResource on, so the stage.act() call below keeps advancing the delay.
            // ShowPopup(0) then runs inside a later act call.
            group_popup.addAction(Actions.delay(1,Actions.run(new Runnable() {
                @Override
                public void run() {
                    ShowPopup(0);
                }
            })));
        }

        //更新stage
        stage.act();
        //绘制stage
        stage.draw();
        // These positions are in window pixels and are set in CheckTwiceClickCard. Applying them
        // every frame is harmless when they have not changed.
        effect.setPosition(Position_X, Position_Y);
        effect2.setPosition(Position_X2, Position_Y2);
        // This batch keeps its default projection, so it draws in window pixels over the stage
        // already drawn. draw(batch, delta) both advances and renders each effect.
        batch.begin();
        effect.draw(batch, delta);
        effect2.draw(batch, delta);
        batch.end();
    }
    //获得图片资源
    public void getAssertManagerResoure(){
        // Builds the loading group but does not add it. show() calls this before the stage exists
        // and adds loadingGroup afterwards.
        img_loading_bg = new Image(Assets.instance.assetgetScreenSource.loading_bg);
        img_loading_bg.setPosition(0, 0);
        img_loading= new Image(Assets.instance.assetgetScreenSource.loading);
        // Centered horizontally on 960, and 120 units below the vertical center 540.
        img_loading.setPosition(960.0f - img_loading.getWidth()/2.0f  , 540.0f - img_loading.getHeight()/2.0f-120);

        // A new frame every 0.2 s, looping. The size comes from the first frame so the next line
        // can center it 50 units above the middle.
        Actor_tuzi=new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.tuzit,Animation.PlayMode.LOOP));
        Actor_tuzi.setSize(Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionWidth(),Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionHeight());
        Actor_tuzi.setPosition(960.0f-Actor_tuzi.getWidth()/2.0f ,540.0f-Actor_tuzi.getHeight()/2.0f+50);
        loadingGroup=new Group();
        loadingGroup.addActor(img_loading_bg);
        loadingGroup.addActor(img_loading);
        loadingGroup.addActor(Actor_tuzi);
        // Started here so the animation runs for the whole loading phase.
        Actor_tuzi.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    }
    //初始化
    @Override
    public void show() {
        // The batch and both effects are created before the stage, so dispose() can take stage !=
        // null as a sign that all four exist.
        batch = new SpriteBatch();
        effect = new ParticleEffect();
        // The first argument is the effect file; the second is the directory its images are loaded
        // from.
        effect.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        // Lets the effect finish rather than run on before any pair has been matched. Each match
        // restarts it through reset().
        effect.allowCompletion();
        effect2 = new ParticleEffect();
        effect2.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        effect2.allowCompletion();
        getAssertManagerResoure();
        // StretchViewport scales the M.WIDTH by M.HEIGHT world to fill the window on both axes,
        // with no bars and no fixed aspect ratio. That stretch is why CheckTwiceClickCard scales x
        // and y separately when it converts card centers to pixels.
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
        stage.addActor(loadingGroup);
        // The stage is the only processor. keyUp is overridden to act on BACK before the key is
        // passed on.
        inputMul = new InputMultiplexer(stage){
            @Override
            public boolean keyDown(int keycode) {
                // Passes the key straight to the stage.
                return super.keyDown(keycode);
            }
            @Override
            public boolean keyUp(int keycode) {
                //Keys.BACK是goBack按键
                if (Input.Keys.BACK == keycode) {
                    // BACK does what img_back does: in a round it returns to the grid, otherwise
                    // it leaves for MainScreen.
                    if(state==2){
                        GotoState1Screen();
                    }else{
                        game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                    }
                }
                // The key still reaches the stage after it has been handled here.
                return super.keyUp(keycode);
            }
        };
    }
    private void GotoState1Screen(){
        // Rebuilds the grid from M.getUnlockCheckPoint(), so a checkpoint unlocked by the round
        // just played appears at once, with its new star count.
        ShowCheckPoint(M.getUnlockCheckPoint());
        // The popup may be open after a pass or a timeout, or the round may have been left midway
        // with the popup already hidden.
        group_popup.setVisible(false);
        if(img_bg!=null){
            stage.getRoot().removeActor(img_bg);
        }
        // The round background is replaced by the grid background. toBack puts the new image
        // behind every actor, including the hidden loadingGroup.
        img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        // The sound icons come back, matching the current music state.
        if (mainGame.isBgMusicPlaying()) {
            image_soundon.setVisible(true);
            image_soundoff.setVisible(false);
        } else {
            image_soundon.setVisible(false);
            image_soundoff.setVisible(true);
        }
        img_mun_background.setVisible(false);
        NUM_check.setVisible(false);
        bar.setVisible(false);
        // Takes this round's cards and labels off the stage. The arrays themselves are kept.
        // Removing an actor that is no longer a child just returns false, so GotoState2Screen can
        // safely run the same loop later.
        if(Card!=null){
            for(int i=0;i<Card.length;i++){
                if(Card[i]!=null){
                    stage.getRoot().removeActor(Card[i]);
                    stage.getRoot().removeActor(HangZi[i]);
                }
            }
        }
        // Back on the grid. From here render stops the countdown, and the back button leaves the
        // screen.
        state=1;
    }

    private void GotoState2Screen(int checkpoint){
        // Stored first because ShowPopup, PlayCardMedia and CardListen all read the current
        // checkpoint back through M.getCheckPoint().
        M.setCheckPoint(checkpoint);
        // Hides the grid instead of rebuilding it. The next return to the grid replaces it anyway.
        HideCheckPoint();
        if(img_bg!=null){
            stage.getRoot().removeActor(img_bg);
        }
        // Swaps in the round background, again sent to the back so cards and labels draw over it.
        img_bg = new Image(Assets.instance.assetgetPic2.same_background);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        // Both sound icons give their corner to the checkpoint number during a round.
        image_soundon.setVisible(false);
        image_soundoff.setVisible(false);
        img_mun_background.setVisible(true);
        NUM_check.setVisible(true);
        // Passes one below the checkpoint, so checkpoint 1 passes 0.
        NUM_check.play(checkpoint-1);
        bar.setVisible(true);
        // state becomes 2 before StartGame, so the countdown in render runs from the next frame.
        state=2;
        // Restart and next arrive here straight from a finished round, so the old cards are still
        // on the stage. They must be removed before new ones are dealt, or both sets would show.
        if(Card!=null){
            for(int i=0;i<Card.length;i++){
                if(Card[i]!=null){
                    stage.getRoot().removeActor(Card[i]);
                    stage.getRoot().removeActor(HangZi[i]);
                }
            }
        }
        // Deals the new round, resets the timer and hides the popup.
        StartGame(checkpoint);
    }
    @Override
    public void hide() {
        // Screens are not shown again once left, so leaving frees what show() made.
        dispose();
    }

    @Override
    public InputProcessor getInputProcessor() {
        // Null until show() has built the multiplexer.
        return inputMul;
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        // stage is non-null only after show(), which also made the batch and both effects, so one
        // check covers all four. This method is reached from hide().
        if(stage!=null){
            stage.dispose();
            batch.dispose();
            effect.dispose();
            effect2.dispose();
        }
    }
    //响应监听器
    InputListener listen = new InputListener() {
        // Plays the click, then grows the tapped actor to 1.1 times its size over 0.5 s and
        // shrinks it back over another 0.5 s. These images keep the default origin, so the pulse
        // grows from their lower-left corner.
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f)));
            // Returning true claims the touch, which is what makes scene2d send touchUp to this
            // listener.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Acts on release, and the event target decides which button was meant.
            if (event.getTarget() == img_back) {
                if (state == 2) {
                    GotoState1Screen();
                } else {
                    // Outside a round it leaves for MainScreen. That means state 1 here, because
                    // this button only exists after initResource has set state to 1.
                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
                }
            } else if (event.getTarget() == image_soundon || event.getTarget() == image_soundoff) {
                // Toggles the music and flips which icon shows. The hidden icon cannot be hit, so
                // the visible one receives the next tap.
                if (mainGame.isBgMusicPlaying()) {
                    mainGame.stopBgMusic();
                    image_soundon.setVisible(false);
                    image_soundoff.setVisible(true);
                } else {
                    mainGame.playBgMusic();
                    image_soundon.setVisible(true);
                    image_soundoff.setVisible(false);
                }
            } else if (event.getTarget() == img_restar) {
                // Replays the same checkpoint with newly dealt cards.
                GotoState2Screen(M.getCheckPoint());
            } else if (event.getTarget() == img_next) {
                // img_next is visible only after a pass below checkpoint 8, so the value passed on
                // is at most 8.
                GotoState2Screen(M.getCheckPoint() + 1);
            }
        }
    };
    /**
     * Shared by every Card and HangZi actor of a round; a tap on a card image or on its label
     * counts the same. A picked card loses this listener on both its actors. CheckTwiceClickCard
     * later either hides the pair or puts the listener back.
     */
    InputListener CardListen=new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // While two picks wait for judgement, the touch is still claimed, but no click sound
            // plays.
            if(ClickCardTimes==2){
                return true;
            }
            mainGame.playSoundClick();
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Any tap made during the one-second wait is dropped.
            if(ClickCardTimes==2){
                return ;
            }
            // Red marks a picked card. StartGame and a mismatch use blue.
            Label.LabelStyle labelStyle = new Label.LabelStyle();
            labelStyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
            labelStyle.fontColor=new Color(1,0.0f,0.0f,1);
            // Each branch searches the round's cards: 4, 6, 8, 12, 16, 20, 24 or 28 for
            // checkpoints 1 to 8, which matches the Card.length StartGame gave that checkpoint.
            // The target is either a card image or its label.
            if(M.getCheckPoint()==1){
                if(ClickCardTimes==0){
                    // The count changes before the search. The target belongs to this round, since
                    // only this round's actors carry the listener.
                    ClickCardTimes=1;
                    for(int i=0;i<4;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            // Removing the listener from the picked card stops it being chosen
                            // again as the second pick, so the two indices passed to
                            // CheckTwiceClickCard differ.
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            // Plays the media for this card's pair at once, on each pick.
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    // The second pick sets the count to 2. That blocks further taps and triggers
                    // the delayed check at the end of this method.
                    ClickCardTimes = 2;
                    for(int i=0;i<4;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }

                }
            }
            else if(M.getCheckPoint()==2){
                // Checkpoint 2 deals six cards, three pairs.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<6;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<6;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==3){
                // Checkpoint 3 deals eight cards, four pairs.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<8;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<8;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==4){
                // Checkpoint 4 deals twelve cards, six pairs, in three rows.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<12;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<12;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==5){
                // Checkpoint 5 deals sixteen cards, eight pairs, in four rows.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<16;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<16;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==6){
                // Checkpoint 6 deals twenty cards, ten pairs.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<20;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<20;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==7){
                // Checkpoint 7 deals twenty-four cards, twelve pairs.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<24;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<24;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            else if(M.getCheckPoint()==8){
                // Checkpoint 8 deals twenty-eight cards, fourteen pairs, the largest board.
                if(ClickCardTimes==0){
                    ClickCardTimes=1;
                    for(int i=0;i<28;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            FirstClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(FirstClickCardIndex);
                        }
                    }
                }
                else if(ClickCardTimes == 1) {
                    ClickCardTimes = 2;
                    for(int i=0;i<28;i++){
                        if(HangZi[i]==event.getTarget()||Card[i]==event.getTarget()){
                            HangZi[i].removeListener(CardListen);
                            Card[i].removeListener(CardListen);
                            SecondClickCardIndex=i;
                            HangZi[i].setStyle(labelStyle);
                            PlayCardMedia(SecondClickCardIndex);
                        }
                    }
                }
            }
            // The check waits one second on the tapped actor, so both red picks and their media
            // are seen before a match hides them or a mismatch resets them. That actor stays on
            // the stage, so stage.act() keeps advancing the delay.
            if(ClickCardTimes==2){
                event.getTarget().addAction(Actions.delay(1,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        CheckTwiceClickCard(FirstClickCardIndex,SecondClickCardIndex);
                    }
                })));
            }
        }
    };
    /**
     * Attached only to unlocked checkpoint buttons, by ShowCheckPoint. Which button was released
     * gives the number of the checkpoint to start.
     */
    InputListener CheckPointListen=new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Claims the touch so that touchUp follows.
            mainGame.playSoundClick();
            return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Compares against the current eight fields. ShowCheckPoint replaces them and moves
            // the listener to the new objects, so a tap matches the buttons actually on the stage.
            if(event.getTarget()==checkpoint1){
                GotoState2Screen(1);
            }
            else if(event.getTarget()==checkpoint2){
                GotoState2Screen(2);
            }
            else if(event.getTarget()==checkpoint3){
                GotoState2Screen(3);
            }
            else if(event.getTarget()==checkpoint4){
                GotoState2Screen(4);
            }
            else if(event.getTarget()==checkpoint5){
                GotoState2Screen(5);
            }
            else if(event.getTarget()==checkpoint6){
                GotoState2Screen(6);
            }
            else if(event.getTarget()==checkpoint7){
                GotoState2Screen(7);
            }
            else if(event.getTarget()==checkpoint8){
                GotoState2Screen(8);
            }
        }
    };
    private void StartGame(int checkpoint){
        Random random=new Random();
        // Resets everything a new round needs: count and the bar back to 50, the timeout latch
        // set, no picks made, and the popup hidden.
        count=50;
        bar.setValue(count);
        isCount=true;
        ClickCardTimes=0;
        group_popup.setVisible(false);
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
        // Blue is the colour of an unpicked label.
        labelStyle.fontColor=new Color(0.0f,0.0f,1,1);
        // Each case deals 2n cards for n pairs, where n is 2, 3, 4, 6, 8, 10, 12 or 14 for
        // checkpoints 1 to 8. It sets CardMatchNumber to n and lays the cards on a fixed grid in
        // shuffled order. Checkpoints 1 to 4 scale the cards up; 5 to 8 do not.
        switch (checkpoint){
            case 1:{
                CardMatchNumber=2;
                Card=new Image[4];
                HangZi=new Label[4];
                // Entries 0 and 1 of the result are used as Resource.hangzicontent row indices for
                // pairs 0 and 1. Matching goes by index, so two equal entries would give two pairs
                // identical text while each pair still accepted only its own two cards.
                TwoZimuSite= M.randomArray(0,209,2);
                for(int i=0;i<Card.length;i++){
                    // Every card shows the same card_bg image; only the label tells pairs apart.
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                // The text for pair k goes on labels 2k and 2k+1, taken from column 1 of its row.
                // Labels 0 and 1 share row TwoZimuSite[0]; labels 2 and 3 share row
                // TwoZimuSite[1].
                HangZi[0]=new Label(Resource.hangzicontent[TwoZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[TwoZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[TwoZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[TwoZimuSite[1]][1],labelStyle);
                // Four slots in two rows of two: x 640 and 960, y 540 and 216.
                cardpoint=new float[4][2];
                cardpoint[0][0]=640;
                cardpoint[0][1]=540;

                cardpoint[1][0]=960;
                cardpoint[1][1]=540;

                cardpoint[2][0]=640;
                cardpoint[2][1]=216;

                cardpoint[3][0]=960;
                cardpoint[3][1]=216;

                // The result gives each card a slot: Card[i] goes to cardpoint[cardindex[i]].
                // Cards keep their indices, so pairs stay at 2k and 2k+1 while their places on
                // screen change. This needs the four entries to be distinct slot indices from 0 to
                // 3, or cards would stack on one slot.
                int[] cardindex=M.randomArray(0,3,4);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                // Scale is applied at draw time around the origin set below, so setting it before
                // the origin gives the same result.
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                for(int i=0;i<Card.length;i++){
                    // Each label follows its card. Its width is measured before the 1.5 font scale
                    // below, so subtracting 3/4 of it (1.5 / 2) centers the scaled text. For
                    // example, a card 200 wide at x=640 with a label 40 wide gives x = 640 + 100 -
                    // 30 = 710, and the 60-wide scaled text spans 710 to 770, centered on 740.
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()*3.0f/4.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()*1.0f/2.0f);
                    HangZi[i].setFontScale(1.5f);
                }
                // Centered origins make the 1.5 scale grow each card about its middle. The card's
                // center therefore stays at x + width/2, which is where its label was centered.
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                // Each label is added right after its card, so it draws on top and is hit first
                // over its own area. Both actors carry CardListen, so a tap on either picks the
                // card.
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 2:{
                // Three pairs on six slots.
                CardMatchNumber=3;
                Card=new Image[6];
                HangZi=new Label[6];
                ThreeZimuSite= M.randomArray(0,209,3);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[ThreeZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[ThreeZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[ThreeZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[ThreeZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[ThreeZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[ThreeZimuSite[2]][1],labelStyle);
                cardpoint=new float[6][2];
                // Two rows of three, 384 apart: x 384, 768 and 1152, at y 540 and 216.
                cardpoint[0][0]=384;
                cardpoint[0][1]=540;
                cardpoint[1][0]=768;
                cardpoint[1][1]=540;
                cardpoint[2][0]=1152;
                cardpoint[2][1]=540;

                cardpoint[3][0]=384;
                cardpoint[3][1]=216;
                cardpoint[4][0]=768;
                cardpoint[4][1]=216;
                cardpoint[5][0]=1152;
                cardpoint[5][1]=216;

                // A shuffled slot for each of the six cards, as for checkpoint 1.
                int[] cardindex=M.randomArray(0,5,6);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()*3.0f/4.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()*1.0f/2.0f);
                    HangZi[i].setFontScale(1.5f);
                }
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 3:{
                // Four pairs on eight slots.
                CardMatchNumber=4;
                Card=new Image[8];
                HangZi=new Label[8];
                FourZimuSite= M.randomArray(0,209,4);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[FourZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[FourZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[FourZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[FourZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[FourZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[FourZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[FourZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[FourZimuSite[3]][1],labelStyle);
                cardpoint=new float[8][2];
                // Two rows of four at x 320 to 1280 in steps of 320, at y 540 and 216.
                cardpoint[0][0]=320;
                cardpoint[0][1]=540;
                cardpoint[1][0]=640;
                cardpoint[1][1]=540;
                cardpoint[2][0]=960;
                cardpoint[2][1]=540;
                cardpoint[3][0]=1280;
                cardpoint[3][1]=540;

                cardpoint[4][0]=320;
                cardpoint[4][1]=216;
                cardpoint[5][0]=640;
                cardpoint[5][1]=216;
                cardpoint[6][0]=960;
                cardpoint[6][1]=216;
                cardpoint[7][0]=1280;
                cardpoint[7][1]=216;

                int[] cardindex=M.randomArray(0,7,8);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[0].setScale(1.5f);
                Card[1].setScale(1.5f);
                Card[2].setScale(1.5f);
                Card[3].setScale(1.5f);
                Card[4].setScale(1.5f);
                Card[5].setScale(1.5f);
                Card[6].setScale(1.5f);
                Card[7].setScale(1.5f);
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()*3.0f/4.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()*1.0f/2.0f);
                    HangZi[i].setFontScale(1.5f);
                }
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 4:{
                // Six pairs on twelve slots.
                CardMatchNumber=6;
                Card=new Image[12];
                HangZi=new Label[12];
                SixZimuSite= M.randomArray(0,209,6);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[SixZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[SixZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[SixZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[SixZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[SixZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[SixZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[SixZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[SixZimuSite[3]][1],labelStyle);
                HangZi[8]=new Label(Resource.hangzicontent[SixZimuSite[4]][1],labelStyle);
                HangZi[9]=new Label(Resource.hangzicontent[SixZimuSite[4]][1],labelStyle);
                HangZi[10]=new Label(Resource.hangzicontent[SixZimuSite[5]][1],labelStyle);
                HangZi[11]=new Label(Resource.hangzicontent[SixZimuSite[5]][1],labelStyle);
                cardpoint=new float[12][2];
                // Three rows of four, using the same columns as checkpoint 3, with rows 270 apart
                // at y 594, 324 and 54.
                cardpoint[0][0]=320;
                cardpoint[0][1]=594;
                cardpoint[1][0]=640;
                cardpoint[1][1]=594;
                cardpoint[2][0]=960;
                cardpoint[2][1]=594;
                cardpoint[3][0]=1280;
                cardpoint[3][1]=594;

                cardpoint[4][0]=320;
                cardpoint[4][1]=324;
                cardpoint[5][0]=640;
                cardpoint[5][1]=324;
                cardpoint[6][0]=960;
                cardpoint[6][1]=324;
                cardpoint[7][0]=1280;
                cardpoint[7][1]=324;

                cardpoint[8][0]=320;
                cardpoint[8][1]=54;
                cardpoint[9][0]=640;
                cardpoint[9][1]=54;
                cardpoint[10][0]=960;
                cardpoint[10][1]=54;
                cardpoint[11][0]=1280;
                cardpoint[11][1]=54;

                int[] cardindex=M.randomArray(0,11,12);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[8].setPosition(cardpoint[cardindex[8]][0],cardpoint[cardindex[8]][1]);
                Card[9].setPosition(cardpoint[cardindex[9]][0],cardpoint[cardindex[9]][1]);
                Card[10].setPosition(cardpoint[cardindex[10]][0],cardpoint[cardindex[10]][1]);
                Card[11].setPosition(cardpoint[cardindex[11]][0],cardpoint[cardindex[11]][1]);
                // A smaller 1.2 scale for the denser grid.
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
                for(int i=0;i<Card.length;i++){
                    // 3/5 is half of the 1.2 font scale below, the same centering rule as 3/4 for
                    // 1.5. A label 40 wide is shifted back by 24, half of its 48-wide scaled text.
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()*3.0f/5.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()*1.0f/2.0f);
                    HangZi[i].setFontScale(1.2f);
                }
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                Card[8].setOrigin(Card[8].getWidth()/2.0f,Card[8].getHeight()/2.0f);
                Card[9].setOrigin(Card[9].getWidth()/2.0f,Card[9].getHeight()/2.0f);
                Card[10].setOrigin(Card[10].getWidth()/2.0f,Card[10].getHeight()/2.0f);
                Card[11].setOrigin(Card[11].getWidth()/2.0f,Card[11].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 5:{
                // Eight pairs on sixteen slots.
                CardMatchNumber=8;
                Card=new Image[16];
                HangZi=new Label[16];
                // Entries 0 to 7 feed labels 0 to 15, two labels per entry.
                EightZimuSite= M.randomArray(0,209,8);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[EightZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[EightZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[EightZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[EightZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[EightZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[EightZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[EightZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[EightZimuSite[3]][1],labelStyle);
                HangZi[8]=new Label(Resource.hangzicontent[EightZimuSite[4]][1],labelStyle);
                HangZi[9]=new Label(Resource.hangzicontent[EightZimuSite[4]][1],labelStyle);
                HangZi[10]=new Label(Resource.hangzicontent[EightZimuSite[5]][1],labelStyle);
                HangZi[11]=new Label(Resource.hangzicontent[EightZimuSite[5]][1],labelStyle);
                HangZi[12]=new Label(Resource.hangzicontent[EightZimuSite[6]][1],labelStyle);
                HangZi[13]=new Label(Resource.hangzicontent[EightZimuSite[6]][1],labelStyle);
                HangZi[14]=new Label(Resource.hangzicontent[EightZimuSite[7]][1],labelStyle);
                HangZi[15]=new Label(Resource.hangzicontent[EightZimuSite[7]][1],labelStyle);

                cardpoint=new float[16][2];
                // Four columns 240 apart, x 480 to 1200, on the four row heights listed below,
                // from top to bottom.
                cardpoint[0][0]=480;
                cardpoint[0][1]=608.7273f;
                cardpoint[1][0]=720;
                cardpoint[1][1]=608.7273f;
                cardpoint[2][0]=960;
                cardpoint[2][1]=608.7273f;
                cardpoint[3][0]=1200;
                cardpoint[3][1]=608.7273f;

                cardpoint[4][0]=480;
                cardpoint[4][1]=412.36365f;
                cardpoint[5][0]=720;
                cardpoint[5][1]=412.36365f;
                cardpoint[6][0]=960;
                cardpoint[6][1]=412.36365f;
                cardpoint[7][0]=1200;
                cardpoint[7][1]=412.36365f;

                cardpoint[8][0]=480;
                cardpoint[8][1]=216;
                cardpoint[9][0]=720;
                cardpoint[9][1]=216;
                cardpoint[10][0]=960;
                cardpoint[10][1]=216;
                cardpoint[11][0]=1200;
                cardpoint[11][1]=216;

                cardpoint[12][0]=480;
                cardpoint[12][1]=19.636364f;
                cardpoint[13][0]=720;
                cardpoint[13][1]=19.636364f;
                cardpoint[14][0]=960;
                cardpoint[14][1]=19.636364f;
                cardpoint[15][0]=1200;
                cardpoint[15][1]=19.636364f;

                int[] cardindex=M.randomArray(0,15,16);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[8].setPosition(cardpoint[cardindex[8]][0],cardpoint[cardindex[8]][1]);
                Card[9].setPosition(cardpoint[cardindex[9]][0],cardpoint[cardindex[9]][1]);
                Card[10].setPosition(cardpoint[cardindex[10]][0],cardpoint[cardindex[10]][1]);
                Card[11].setPosition(cardpoint[cardindex[11]][0],cardpoint[cardindex[11]][1]);
                Card[12].setPosition(cardpoint[cardindex[12]][0],cardpoint[cardindex[12]][1]);
                Card[13].setPosition(cardpoint[cardindex[13]][0],cardpoint[cardindex[13]][1]);
                Card[14].setPosition(cardpoint[cardindex[14]][0],cardpoint[cardindex[14]][1]);
                Card[15].setPosition(cardpoint[cardindex[15]][0],cardpoint[cardindex[15]][1]);

                // No scaling from checkpoint 5 on, so labels are centered on cards using plain
                // halves of both sizes.
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()/2.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()/2.0f);
                }

                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                Card[8].setOrigin(Card[8].getWidth()/2.0f,Card[8].getHeight()/2.0f);
                Card[9].setOrigin(Card[9].getWidth()/2.0f,Card[9].getHeight()/2.0f);
                Card[10].setOrigin(Card[10].getWidth()/2.0f,Card[10].getHeight()/2.0f);
                Card[11].setOrigin(Card[11].getWidth()/2.0f,Card[11].getHeight()/2.0f);
                Card[12].setOrigin(Card[12].getWidth()/2.0f,Card[12].getHeight()/2.0f);
                Card[13].setOrigin(Card[13].getWidth()/2.0f,Card[13].getHeight()/2.0f);
                Card[14].setOrigin(Card[14].getWidth()/2.0f,Card[14].getHeight()/2.0f);
                Card[15].setOrigin(Card[15].getWidth()/2.0f,Card[15].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 6:{
                // Ten pairs on twenty slots.
                CardMatchNumber=10;
                Card=new Image[20];
                HangZi=new Label[20];
                TenZimuSite= M.randomArray(0,209,10);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[TenZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[TenZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[TenZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[TenZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[TenZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[TenZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[TenZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[TenZimuSite[3]][1],labelStyle);
                HangZi[8]=new Label(Resource.hangzicontent[TenZimuSite[4]][1],labelStyle);
                HangZi[9]=new Label(Resource.hangzicontent[TenZimuSite[4]][1],labelStyle);
                HangZi[10]=new Label(Resource.hangzicontent[TenZimuSite[5]][1],labelStyle);
                HangZi[11]=new Label(Resource.hangzicontent[TenZimuSite[5]][1],labelStyle);
                HangZi[12]=new Label(Resource.hangzicontent[TenZimuSite[6]][1],labelStyle);
                HangZi[13]=new Label(Resource.hangzicontent[TenZimuSite[6]][1],labelStyle);
                HangZi[14]=new Label(Resource.hangzicontent[TenZimuSite[7]][1],labelStyle);
                HangZi[15]=new Label(Resource.hangzicontent[TenZimuSite[7]][1],labelStyle);
                HangZi[16]=new Label(Resource.hangzicontent[TenZimuSite[8]][1],labelStyle);
                HangZi[17]=new Label(Resource.hangzicontent[TenZimuSite[8]][1],labelStyle);
                HangZi[18]=new Label(Resource.hangzicontent[TenZimuSite[9]][1],labelStyle);
                HangZi[19]=new Label(Resource.hangzicontent[TenZimuSite[9]][1],labelStyle);

                cardpoint=new float[20][2];
                // Five columns 240 apart, x 360 to 1320, on the same four row heights as
                // checkpoint 5.
                cardpoint[0][0]=360;
                cardpoint[0][1]=608.7273f;
                cardpoint[1][0]=600;
                cardpoint[1][1]=608.7273f;
                cardpoint[2][0]=840;
                cardpoint[2][1]=608.7273f;
                cardpoint[3][0]=1080;
                cardpoint[3][1]=608.7273f;
                cardpoint[4][0]=1320;
                cardpoint[4][1]=608.7273f;

                cardpoint[5][0]=360;
                cardpoint[5][1]=412.36365f;
                cardpoint[6][0]=600;
                cardpoint[6][1]=412.36365f;
                cardpoint[7][0]=840;
                cardpoint[7][1]=412.36365f;
                cardpoint[8][0]=1080;
                cardpoint[8][1]=412.36365f;
                cardpoint[9][0]=1320;
                cardpoint[9][1]=412.36365f;

                cardpoint[10][0]=360;
                cardpoint[10][1]=216;
                cardpoint[11][0]=600;
                cardpoint[11][1]=216;
                cardpoint[12][0]=840;
                cardpoint[12][1]=216;
                cardpoint[13][0]=1080;
                cardpoint[13][1]=216;
                cardpoint[14][0]=1320;
                cardpoint[14][1]=216;

                cardpoint[15][0]=360;
                cardpoint[15][1]=19.636364f;
                cardpoint[16][0]=600;
                cardpoint[16][1]=19.636364f;
                cardpoint[17][0]=840;
                cardpoint[17][1]=19.636364f;
                cardpoint[18][0]=1080;
                cardpoint[18][1]=19.636364f;
                cardpoint[19][0]=1320;
                cardpoint[19][1]=19.636364f;

                int[] cardindex=M.randomArray(0,19,20);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[8].setPosition(cardpoint[cardindex[8]][0],cardpoint[cardindex[8]][1]);
                Card[9].setPosition(cardpoint[cardindex[9]][0],cardpoint[cardindex[9]][1]);
                Card[10].setPosition(cardpoint[cardindex[10]][0],cardpoint[cardindex[10]][1]);
                Card[11].setPosition(cardpoint[cardindex[11]][0],cardpoint[cardindex[11]][1]);
                Card[12].setPosition(cardpoint[cardindex[12]][0],cardpoint[cardindex[12]][1]);
                Card[13].setPosition(cardpoint[cardindex[13]][0],cardpoint[cardindex[13]][1]);
                Card[14].setPosition(cardpoint[cardindex[14]][0],cardpoint[cardindex[14]][1]);
                Card[15].setPosition(cardpoint[cardindex[15]][0],cardpoint[cardindex[15]][1]);
                Card[16].setPosition(cardpoint[cardindex[16]][0],cardpoint[cardindex[16]][1]);
                Card[17].setPosition(cardpoint[cardindex[17]][0],cardpoint[cardindex[17]][1]);
                Card[18].setPosition(cardpoint[cardindex[18]][0],cardpoint[cardindex[18]][1]);
                Card[19].setPosition(cardpoint[cardindex[19]][0],cardpoint[cardindex[19]][1]);
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()/2.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()/2.0f);
                }

                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                Card[8].setOrigin(Card[8].getWidth()/2.0f,Card[8].getHeight()/2.0f);
                Card[9].setOrigin(Card[9].getWidth()/2.0f,Card[9].getHeight()/2.0f);
                Card[10].setOrigin(Card[10].getWidth()/2.0f,Card[10].getHeight()/2.0f);
                Card[11].setOrigin(Card[11].getWidth()/2.0f,Card[11].getHeight()/2.0f);
                Card[12].setOrigin(Card[12].getWidth()/2.0f,Card[12].getHeight()/2.0f);
                Card[13].setOrigin(Card[13].getWidth()/2.0f,Card[13].getHeight()/2.0f);
                Card[14].setOrigin(Card[14].getWidth()/2.0f,Card[14].getHeight()/2.0f);
                Card[15].setOrigin(Card[15].getWidth()/2.0f,Card[15].getHeight()/2.0f);
                Card[16].setOrigin(Card[16].getWidth()/2.0f,Card[16].getHeight()/2.0f);
                Card[17].setOrigin(Card[17].getWidth()/2.0f,Card[17].getHeight()/2.0f);
                Card[18].setOrigin(Card[18].getWidth()/2.0f,Card[18].getHeight()/2.0f);
                Card[19].setOrigin(Card[19].getWidth()/2.0f,Card[19].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 7:{
                // Twelve pairs on twenty-four slots.
                CardMatchNumber=12;
                Card=new Image[24];
                HangZi=new Label[24];
                TwelveZimuSite= M.randomArray(0,209,12);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[TwelveZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[TwelveZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[TwelveZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[TwelveZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[TwelveZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[TwelveZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[TwelveZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[TwelveZimuSite[3]][1],labelStyle);
                HangZi[8]=new Label(Resource.hangzicontent[TwelveZimuSite[4]][1],labelStyle);
                HangZi[9]=new Label(Resource.hangzicontent[TwelveZimuSite[4]][1],labelStyle);
                HangZi[10]=new Label(Resource.hangzicontent[TwelveZimuSite[5]][1],labelStyle);
                HangZi[11]=new Label(Resource.hangzicontent[TwelveZimuSite[5]][1],labelStyle);
                HangZi[12]=new Label(Resource.hangzicontent[TwelveZimuSite[6]][1],labelStyle);
                HangZi[13]=new Label(Resource.hangzicontent[TwelveZimuSite[6]][1],labelStyle);
                HangZi[14]=new Label(Resource.hangzicontent[TwelveZimuSite[7]][1],labelStyle);
                HangZi[15]=new Label(Resource.hangzicontent[TwelveZimuSite[7]][1],labelStyle);
                HangZi[16]=new Label(Resource.hangzicontent[TwelveZimuSite[8]][1],labelStyle);
                HangZi[17]=new Label(Resource.hangzicontent[TwelveZimuSite[8]][1],labelStyle);
                HangZi[18]=new Label(Resource.hangzicontent[TwelveZimuSite[9]][1],labelStyle);
                HangZi[19]=new Label(Resource.hangzicontent[TwelveZimuSite[9]][1],labelStyle);
                HangZi[20]=new Label(Resource.hangzicontent[TwelveZimuSite[10]][1],labelStyle);
                HangZi[21]=new Label(Resource.hangzicontent[TwelveZimuSite[10]][1],labelStyle);
                HangZi[22]=new Label(Resource.hangzicontent[TwelveZimuSite[11]][1],labelStyle);
                HangZi[23]=new Label(Resource.hangzicontent[TwelveZimuSite[11]][1],labelStyle);

                cardpoint=new float[24][2];
                // Six columns 240 apart, x 240 to 1440, on the same four rows.
                cardpoint[0][0]=240;
                cardpoint[0][1]=608.7273f;
                cardpoint[1][0]=480;
                cardpoint[1][1]=608.7273f;
                cardpoint[2][0]=720;
                cardpoint[2][1]=608.7273f;
                cardpoint[3][0]=960;
                cardpoint[3][1]=608.7273f;
                cardpoint[4][0]=1200;
                cardpoint[4][1]=608.7273f;
                cardpoint[5][0]=1440;
                cardpoint[5][1]=608.7273f;

                cardpoint[6][0]=240;
                cardpoint[6][1]=412.36365f;
                cardpoint[7][0]=480;
                cardpoint[7][1]=412.36365f;
                cardpoint[8][0]=720;
                cardpoint[8][1]=412.36365f;
                cardpoint[9][0]=960;
                cardpoint[9][1]=412.36365f;
                cardpoint[10][0]=1200;
                cardpoint[10][1]=412.36365f;
                cardpoint[11][0]=1440;
                cardpoint[11][1]=412.36365f;

                cardpoint[12][0]=240;
                cardpoint[12][1]=216;
                cardpoint[13][0]=480;
                cardpoint[13][1]=216;
                cardpoint[14][0]=720;
                cardpoint[14][1]=216;
                cardpoint[15][0]=960;
                cardpoint[15][1]=216;
                cardpoint[16][0]=1200;
                cardpoint[16][1]=216;
                cardpoint[17][0]=1440;
                cardpoint[17][1]=216;

                cardpoint[18][0]=240;
                cardpoint[18][1]=19.636364f;
                cardpoint[19][0]=480;
                cardpoint[19][1]=19.636364f;
                cardpoint[20][0]=720;
                cardpoint[20][1]=19.636364f;
                cardpoint[21][0]=960;
                cardpoint[21][1]=19.636364f;
                cardpoint[22][0]=1200;
                cardpoint[22][1]=19.636364f;
                cardpoint[23][0]=1440;
                cardpoint[23][1]=19.636364f;

                int[] cardindex=M.randomArray(0,23,24);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[8].setPosition(cardpoint[cardindex[8]][0],cardpoint[cardindex[8]][1]);
                Card[9].setPosition(cardpoint[cardindex[9]][0],cardpoint[cardindex[9]][1]);
                Card[10].setPosition(cardpoint[cardindex[10]][0],cardpoint[cardindex[10]][1]);
                Card[11].setPosition(cardpoint[cardindex[11]][0],cardpoint[cardindex[11]][1]);
                Card[12].setPosition(cardpoint[cardindex[12]][0],cardpoint[cardindex[12]][1]);
                Card[13].setPosition(cardpoint[cardindex[13]][0],cardpoint[cardindex[13]][1]);
                Card[14].setPosition(cardpoint[cardindex[14]][0],cardpoint[cardindex[14]][1]);
                Card[15].setPosition(cardpoint[cardindex[15]][0],cardpoint[cardindex[15]][1]);
                Card[16].setPosition(cardpoint[cardindex[16]][0],cardpoint[cardindex[16]][1]);
                Card[17].setPosition(cardpoint[cardindex[17]][0],cardpoint[cardindex[17]][1]);
                Card[18].setPosition(cardpoint[cardindex[18]][0],cardpoint[cardindex[18]][1]);
                Card[19].setPosition(cardpoint[cardindex[19]][0],cardpoint[cardindex[19]][1]);
                Card[20].setPosition(cardpoint[cardindex[20]][0],cardpoint[cardindex[20]][1]);
                Card[21].setPosition(cardpoint[cardindex[21]][0],cardpoint[cardindex[21]][1]);
                Card[22].setPosition(cardpoint[cardindex[22]][0],cardpoint[cardindex[22]][1]);
                Card[23].setPosition(cardpoint[cardindex[23]][0],cardpoint[cardindex[23]][1]);
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()/2.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()/2.0f);
                }
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                Card[8].setOrigin(Card[8].getWidth()/2.0f,Card[8].getHeight()/2.0f);
                Card[9].setOrigin(Card[9].getWidth()/2.0f,Card[9].getHeight()/2.0f);
                Card[10].setOrigin(Card[10].getWidth()/2.0f,Card[10].getHeight()/2.0f);
                Card[11].setOrigin(Card[11].getWidth()/2.0f,Card[11].getHeight()/2.0f);
                Card[12].setOrigin(Card[12].getWidth()/2.0f,Card[12].getHeight()/2.0f);
                Card[13].setOrigin(Card[13].getWidth()/2.0f,Card[13].getHeight()/2.0f);
                Card[14].setOrigin(Card[14].getWidth()/2.0f,Card[14].getHeight()/2.0f);
                Card[15].setOrigin(Card[15].getWidth()/2.0f,Card[15].getHeight()/2.0f);
                Card[16].setOrigin(Card[16].getWidth()/2.0f,Card[16].getHeight()/2.0f);
                Card[17].setOrigin(Card[17].getWidth()/2.0f,Card[17].getHeight()/2.0f);
                Card[18].setOrigin(Card[18].getWidth()/2.0f,Card[18].getHeight()/2.0f);
                Card[19].setOrigin(Card[19].getWidth()/2.0f,Card[19].getHeight()/2.0f);
                Card[20].setOrigin(Card[20].getWidth()/2.0f,Card[20].getHeight()/2.0f);
                Card[21].setOrigin(Card[21].getWidth()/2.0f,Card[21].getHeight()/2.0f);
                Card[22].setOrigin(Card[22].getWidth()/2.0f,Card[22].getHeight()/2.0f);
                Card[23].setOrigin(Card[23].getWidth()/2.0f,Card[23].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
            case 8:{
                // Fourteen pairs on twenty-eight slots.
                CardMatchNumber=14;
                Card=new Image[28];
                HangZi=new Label[28];
                FourteenZimuSite= M.randomArray(0,209,14);
                for(int i=0;i<Card.length;i++){
                    Card[i]=new Image(Assets.instance.assetgetPic2.card_bg);
                }
                HangZi[0]=new Label(Resource.hangzicontent[FourteenZimuSite[0]][1],labelStyle);
                HangZi[1]=new Label(Resource.hangzicontent[FourteenZimuSite[0]][1],labelStyle);
                HangZi[2]=new Label(Resource.hangzicontent[FourteenZimuSite[1]][1],labelStyle);
                HangZi[3]=new Label(Resource.hangzicontent[FourteenZimuSite[1]][1],labelStyle);
                HangZi[4]=new Label(Resource.hangzicontent[FourteenZimuSite[2]][1],labelStyle);
                HangZi[5]=new Label(Resource.hangzicontent[FourteenZimuSite[2]][1],labelStyle);
                HangZi[6]=new Label(Resource.hangzicontent[FourteenZimuSite[3]][1],labelStyle);
                HangZi[7]=new Label(Resource.hangzicontent[FourteenZimuSite[3]][1],labelStyle);
                HangZi[8]=new Label(Resource.hangzicontent[FourteenZimuSite[4]][1],labelStyle);
                HangZi[9]=new Label(Resource.hangzicontent[FourteenZimuSite[4]][1],labelStyle);
                HangZi[10]=new Label(Resource.hangzicontent[FourteenZimuSite[5]][1],labelStyle);
                HangZi[11]=new Label(Resource.hangzicontent[FourteenZimuSite[5]][1],labelStyle);
                HangZi[12]=new Label(Resource.hangzicontent[FourteenZimuSite[6]][1],labelStyle);
                HangZi[13]=new Label(Resource.hangzicontent[FourteenZimuSite[6]][1],labelStyle);
                HangZi[14]=new Label(Resource.hangzicontent[FourteenZimuSite[7]][1],labelStyle);
                HangZi[15]=new Label(Resource.hangzicontent[FourteenZimuSite[7]][1],labelStyle);
                HangZi[16]=new Label(Resource.hangzicontent[FourteenZimuSite[8]][1],labelStyle);
                HangZi[17]=new Label(Resource.hangzicontent[FourteenZimuSite[8]][1],labelStyle);
                HangZi[18]=new Label(Resource.hangzicontent[FourteenZimuSite[9]][1],labelStyle);
                HangZi[19]=new Label(Resource.hangzicontent[FourteenZimuSite[9]][1],labelStyle);
                HangZi[20]=new Label(Resource.hangzicontent[FourteenZimuSite[10]][1],labelStyle);
                HangZi[21]=new Label(Resource.hangzicontent[FourteenZimuSite[10]][1],labelStyle);
                HangZi[22]=new Label(Resource.hangzicontent[FourteenZimuSite[11]][1],labelStyle);
                HangZi[23]=new Label(Resource.hangzicontent[FourteenZimuSite[11]][1],labelStyle);
                HangZi[24]=new Label(Resource.hangzicontent[FourteenZimuSite[12]][1],labelStyle);
                HangZi[25]=new Label(Resource.hangzicontent[FourteenZimuSite[12]][1],labelStyle);
                HangZi[26]=new Label(Resource.hangzicontent[FourteenZimuSite[13]][1],labelStyle);
                HangZi[27]=new Label(Resource.hangzicontent[FourteenZimuSite[13]][1],labelStyle);

                cardpoint=new float[28][2];
                // Seven columns 240 apart, x 120 to 1560, spanning most of the stage width.
                cardpoint[0][0]=120;
                cardpoint[0][1]=608.7273f;
                cardpoint[1][0]=360;
                cardpoint[1][1]=608.7273f;
                cardpoint[2][0]=600;
                cardpoint[2][1]=608.7273f;
                cardpoint[3][0]=840;
                cardpoint[3][1]=608.7273f;
                cardpoint[4][0]=1080;
                cardpoint[4][1]=608.7273f;
                cardpoint[5][0]=1320;
                cardpoint[5][1]=608.7273f;
                cardpoint[6][0]=1560;
                cardpoint[6][1]=608.7273f;

                cardpoint[7][0]=120;
                cardpoint[7][1]=412.36365f;
                cardpoint[8][0]=360;
                cardpoint[8][1]=412.36365f;
                cardpoint[9][0]=600;
                cardpoint[9][1]=412.36365f;
                cardpoint[10][0]=840;
                cardpoint[10][1]=412.36365f;
                cardpoint[11][0]=1080;
                cardpoint[11][1]=412.36365f;
                cardpoint[12][0]=1320;
                cardpoint[12][1]=412.36365f;
                cardpoint[13][0]=1560;
                cardpoint[13][1]=412.36365f;


                cardpoint[14][0]=120;
                cardpoint[14][1]=216;
                cardpoint[15][0]=360;
                cardpoint[15][1]=216;
                cardpoint[16][0]=600;
                cardpoint[16][1]=216;
                cardpoint[17][0]=840;
                cardpoint[17][1]=216;
                cardpoint[18][0]=1080;
                cardpoint[18][1]=216;
                cardpoint[19][0]=1320;
                cardpoint[19][1]=216;
                cardpoint[20][0]=1560;
                cardpoint[20][1]=216;

                cardpoint[21][0]=120;
                cardpoint[21][1]=19.636364f;
                cardpoint[22][0]=360;
                cardpoint[22][1]=19.636364f;
                cardpoint[23][0]=600;
                cardpoint[23][1]=19.636364f;
                cardpoint[24][0]=840;
                cardpoint[24][1]=19.636364f;
                cardpoint[25][0]=1080;
                cardpoint[25][1]=19.636364f;
                cardpoint[26][0]=1320;
                cardpoint[26][1]=19.636364f;
                cardpoint[27][0]=1560;
                cardpoint[27][1]=19.636364f;

                int[] cardindex=M.randomArray(0,27,28);
                Card[0].setPosition(cardpoint[cardindex[0]][0],cardpoint[cardindex[0]][1]);
                Card[1].setPosition(cardpoint[cardindex[1]][0],cardpoint[cardindex[1]][1]);
                Card[2].setPosition(cardpoint[cardindex[2]][0],cardpoint[cardindex[2]][1]);
                Card[3].setPosition(cardpoint[cardindex[3]][0],cardpoint[cardindex[3]][1]);
                Card[4].setPosition(cardpoint[cardindex[4]][0],cardpoint[cardindex[4]][1]);
                Card[5].setPosition(cardpoint[cardindex[5]][0],cardpoint[cardindex[5]][1]);
                Card[6].setPosition(cardpoint[cardindex[6]][0],cardpoint[cardindex[6]][1]);
                Card[7].setPosition(cardpoint[cardindex[7]][0],cardpoint[cardindex[7]][1]);
                Card[8].setPosition(cardpoint[cardindex[8]][0],cardpoint[cardindex[8]][1]);
                Card[9].setPosition(cardpoint[cardindex[9]][0],cardpoint[cardindex[9]][1]);
                Card[10].setPosition(cardpoint[cardindex[10]][0],cardpoint[cardindex[10]][1]);
                Card[11].setPosition(cardpoint[cardindex[11]][0],cardpoint[cardindex[11]][1]);
                Card[12].setPosition(cardpoint[cardindex[12]][0],cardpoint[cardindex[12]][1]);
                Card[13].setPosition(cardpoint[cardindex[13]][0],cardpoint[cardindex[13]][1]);
                Card[14].setPosition(cardpoint[cardindex[14]][0],cardpoint[cardindex[14]][1]);
                Card[15].setPosition(cardpoint[cardindex[15]][0],cardpoint[cardindex[15]][1]);
                Card[16].setPosition(cardpoint[cardindex[16]][0],cardpoint[cardindex[16]][1]);
                Card[17].setPosition(cardpoint[cardindex[17]][0],cardpoint[cardindex[17]][1]);
                Card[18].setPosition(cardpoint[cardindex[18]][0],cardpoint[cardindex[18]][1]);
                Card[19].setPosition(cardpoint[cardindex[19]][0],cardpoint[cardindex[19]][1]);
                Card[20].setPosition(cardpoint[cardindex[20]][0],cardpoint[cardindex[20]][1]);
                Card[21].setPosition(cardpoint[cardindex[21]][0],cardpoint[cardindex[21]][1]);
                Card[22].setPosition(cardpoint[cardindex[22]][0],cardpoint[cardindex[22]][1]);
                Card[23].setPosition(cardpoint[cardindex[23]][0],cardpoint[cardindex[23]][1]);
                Card[24].setPosition(cardpoint[cardindex[24]][0],cardpoint[cardindex[24]][1]);
                Card[25].setPosition(cardpoint[cardindex[25]][0],cardpoint[cardindex[25]][1]);
                Card[26].setPosition(cardpoint[cardindex[26]][0],cardpoint[cardindex[26]][1]);
                Card[27].setPosition(cardpoint[cardindex[27]][0],cardpoint[cardindex[27]][1]);
                for(int i=0;i<Card.length;i++){
                    HangZi[i].setPosition(Card[i].getX()+Card[i].getWidth()/2.0f-HangZi[i].getWidth()/2.0f,Card[i].getY()+Card[i].getHeight()/2.0f-HangZi[i].getHeight()/2.0f);
                }
                Card[0].setOrigin(Card[0].getWidth()/2.0f,Card[0].getHeight()/2.0f);
                Card[1].setOrigin(Card[1].getWidth()/2.0f,Card[1].getHeight()/2.0f);
                Card[2].setOrigin(Card[2].getWidth()/2.0f,Card[2].getHeight()/2.0f);
                Card[3].setOrigin(Card[3].getWidth()/2.0f,Card[3].getHeight()/2.0f);
                Card[4].setOrigin(Card[4].getWidth()/2.0f,Card[4].getHeight()/2.0f);
                Card[5].setOrigin(Card[5].getWidth()/2.0f,Card[5].getHeight()/2.0f);
                Card[6].setOrigin(Card[6].getWidth()/2.0f,Card[6].getHeight()/2.0f);
                Card[7].setOrigin(Card[7].getWidth()/2.0f,Card[7].getHeight()/2.0f);
                Card[8].setOrigin(Card[8].getWidth()/2.0f,Card[8].getHeight()/2.0f);
                Card[9].setOrigin(Card[9].getWidth()/2.0f,Card[9].getHeight()/2.0f);
                Card[10].setOrigin(Card[10].getWidth()/2.0f,Card[10].getHeight()/2.0f);
                Card[11].setOrigin(Card[11].getWidth()/2.0f,Card[11].getHeight()/2.0f);
                Card[12].setOrigin(Card[12].getWidth()/2.0f,Card[12].getHeight()/2.0f);
                Card[13].setOrigin(Card[13].getWidth()/2.0f,Card[13].getHeight()/2.0f);
                Card[14].setOrigin(Card[14].getWidth()/2.0f,Card[14].getHeight()/2.0f);
                Card[15].setOrigin(Card[15].getWidth()/2.0f,Card[15].getHeight()/2.0f);
                Card[16].setOrigin(Card[16].getWidth()/2.0f,Card[16].getHeight()/2.0f);
                Card[17].setOrigin(Card[17].getWidth()/2.0f,Card[17].getHeight()/2.0f);
                Card[18].setOrigin(Card[18].getWidth()/2.0f,Card[18].getHeight()/2.0f);
                Card[19].setOrigin(Card[19].getWidth()/2.0f,Card[19].getHeight()/2.0f);
                Card[20].setOrigin(Card[20].getWidth()/2.0f,Card[20].getHeight()/2.0f);
                Card[21].setOrigin(Card[21].getWidth()/2.0f,Card[21].getHeight()/2.0f);
                Card[22].setOrigin(Card[22].getWidth()/2.0f,Card[22].getHeight()/2.0f);
                Card[23].setOrigin(Card[23].getWidth()/2.0f,Card[23].getHeight()/2.0f);
                Card[24].setOrigin(Card[24].getWidth()/2.0f,Card[24].getHeight()/2.0f);
                Card[25].setOrigin(Card[25].getWidth()/2.0f,Card[25].getHeight()/2.0f);
                Card[26].setOrigin(Card[26].getWidth()/2.0f,Card[26].getHeight()/2.0f);
                Card[27].setOrigin(Card[27].getWidth()/2.0f,Card[27].getHeight()/2.0f);
                for(int j=0;j<Card.length;j++){
                    stage.addActor(Card[j]);
                    stage.addActor(HangZi[j]);
                    HangZi[j].addListener(CardListen);
                    Card[j].addListener(CardListen);
                }
            }
            break;
        }
    }
    private void PlayCardMedia(int clickcardindex){
        // Every checkpoint follows the same rule: card i plays entry i/2 of the site array
        // StartGame filled for that checkpoint, so cards 4 and 5 both use entry 2. The second
        // argument is 0 in every call. An index past the round's cards matches no case and plays
        // nothing, and so does a checkpoint outside 1 to 8.
        if(M.getCheckPoint()==1){
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(TwoZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(TwoZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(TwoZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(TwoZimuSite[1],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==2){
            // Checkpoint 2: indices 0 to 5 map onto ThreeZimuSite entries 0 to 2.
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(ThreeZimuSite[2],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==3){
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(FourZimuSite[3],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==4){
            // Checkpoint 4: indices 0 to 11 map onto SixZimuSite entries 0 to 5.
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[3],0);
                }
                break;
                case 8:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[4],0);
                }
                break;
                case 9:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[4],0);
                }
                break;
                case 10:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[5],0);
                }
                break;
                case 11:
                {
                    getGame().customMediaPlay.mediaplay(SixZimuSite[5],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==5){
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[3],0);
                }
                break;
                case 8:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[4],0);
                }
                break;
                case 9:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[4],0);
                }
                break;
                case 10:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[5],0);
                }
                break;
                case 11:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[5],0);
                }
                break;
                case 12:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[6],0);
                }
                break;
                case 13:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[6],0);
                }
                break;
                case 14:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[7],0);
                }
                break;
                case 15:
                {
                    getGame().customMediaPlay.mediaplay(EightZimuSite[7],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==6){
            // Checkpoint 6: indices 0 to 19 map onto TenZimuSite entries 0 to 9.
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[3],0);
                }
                break;
                case 8:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[4],0);
                }
                break;
                case 9:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[4],0);
                }
                break;
                case 10:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[5],0);
                }
                break;
                case 11:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[5],0);
                }
                break;
                case 12:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[6],0);
                }
                break;
                case 13:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[6],0);
                }
                break;
                case 14:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[7],0);
                }
                break;
                case 15:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[7],0);
                }
                break;
                case 16:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[8],0);
                }
                break;
                case 17:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[8],0);
                }
                break;
                case 18:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[9],0);
                }
                break;
                case 19:
                {
                    getGame().customMediaPlay.mediaplay(TenZimuSite[9],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==7){
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[3],0);
                }
                break;
                case 8:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[4],0);
                }
                break;
                case 9:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[4],0);
                }
                break;
                case 10:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[5],0);
                }
                break;
                case 11:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[5],0);
                }
                break;
                case 12:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[6],0);
                }
                break;
                case 13:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[6],0);
                }
                break;
                case 14:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[7],0);
                }
                break;
                case 15:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[7],0);
                }
                break;
                case 16:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[8],0);
                }
                break;
                case 17:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[8],0);
                }
                break;
                case 18:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[9],0);
                }
                break;
                case 19:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[9],0);
                }
                break;
                case 20:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[10],0);
                }
                break;
                case 21:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[10],0);
                }
                break;
                case 22:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[11],0);
                }
                break;
                case 23:
                {
                    getGame().customMediaPlay.mediaplay(TwelveZimuSite[11],0);
                }
                break;
            }
        }
        else if(M.getCheckPoint()==8){
            // Checkpoint 8: indices 0 to 27 map onto FourteenZimuSite entries 0 to 13.
            switch (clickcardindex){
                case 0:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[0],0);
                }
                break;
                case 1:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[0],0);
                }
                break;
                case 2:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[1],0);
                }
                break;
                case 3:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[1],0);
                }
                break;
                case 4:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[2],0);
                }
                break;
                case 5:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[2],0);
                }
                break;
                case 6:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[3],0);
                }
                break;
                case 7:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[3],0);
                }
                break;
                case 8:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[4],0);
                }
                break;
                case 9:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[4],0);
                }
                break;
                case 10:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[5],0);
                }
                break;
                case 11:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[5],0);
                }
                break;
                case 12:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[6],0);
                }
                break;
                case 13:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[6],0);
                }
                break;
                case 14:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[7],0);
                }
                break;
                case 15:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[7],0);
                }
                break;
                case 16:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[8],0);
                }
                break;
                case 17:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[8],0);
                }
                break;
                case 18:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[9],0);
                }
                break;
                case 19:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[9],0);
                }
                break;
                case 20:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[10],0);
                }
                break;
                case 21:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[10],0);
                }
                break;
                case 22:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[11],0);
                }
                break;
                case 23:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[11],0);
                }
                break;
                case 24:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[12],0);
                }
                break;
                case 25:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[12],0);
                }
                break;
                case 26:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[13],0);
                }
                break;
                case 27:
                {
                    getGame().customMediaPlay.mediaplay(FourteenZimuSite[13],0);
                }
                break;
            }
        }
    }
    //卡片2k与2k+1显示同一个汉字
    private void CheckTwiceClickCard(int first,int second){
        // Starts as no match; only the branches below can set it to true.
        boolean iscorrect=false;
        // A match needs the two indices to be neighbours with the larger one odd, which is exactly
        // the pair {2k, 2k+1} StartGame gave the same text. For example, 3 and 2 are neighbours
        // and 3 is odd, so they match. 2 and 1 are neighbours, but the larger, 2, is even: they
        // belong to pairs 0 and 1 and fail. 0 and 5 are not neighbours and fail at once. Pick
        // order does not matter.
        if((first+1==second)||(first==second+1)){
            if(first>second){
                if(first%2==1){
                    iscorrect=true;
                }
                else{
                    iscorrect=false;
                }
            }
            else if(second>first){
                if(second%2==1){
                    iscorrect=true;
                }
                else{
                    iscorrect=false;
                }
            }
        }
        else{
            iscorrect=false;
        }
        // A match hides both cards and labels instead of removing them. Their listeners were taken
        // off at pick time, so they stay inert until the round's cards are removed.
        if(iscorrect){
            Card[first].setVisible(false);
            Card[second].setVisible(false);
            HangZi[first].setVisible(false);
            HangZi[second].setVisible(false);
            // Converts the card's center from stage units to window pixels for the pixel-space
            // batch. x and y are scaled separately because StretchViewport stretches each axis on
            // its own. With a window half as wide as the stage, a center at x=800 becomes 400.
            Position_X = (Card[first].getX() + Card[first].getWidth() / 2.0f)* Gdx.graphics.getWidth()/M.WIDTH;
            Position_Y = (Card[first].getY() + Card[first].getHeight() / 2.0f)* Gdx.graphics.getHeight()/M.HEIGHT;
            // Calls reset() only when the previous burst has finished. An effect still running
            // simply moves to the new spot.
            if (effect.isComplete()) {
                effect.reset();
            }
            Position_X2 = (Card[second].getX() + Card[second].getWidth() / 2.0f)* Gdx.graphics.getWidth()/M.WIDTH;
            Position_Y2 = (Card[second].getY() + Card[second].getHeight() / 2.0f)* Gdx.graphics.getHeight()/M.HEIGHT;
            if (effect2.isComplete()) {
                effect2.reset();
            }
            // Phase 1 with a zero timer: updateLiZhiState lets both effects emit for 0.5 s and
            // then lets them finish.
            lizistate = 1;
            deltaSum = 0;
            mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
            // When this reaches 0, render schedules the pass popup on its next frame.
            CardMatchNumber--;
        }
        else{
            // A mismatch leaves both cards in place. Each label gets another relative scale change
            // of -0.2 and goes back to blue.
            HangZi[first].addAction(Actions.scaleBy(-0.2f,-0.2f));
            HangZi[second].addAction(Actions.scaleBy(-0.2f,-0.2f));
            Label.LabelStyle labelStyle = new Label.LabelStyle();
            labelStyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
            labelStyle.fontColor=new Color(0.0f,0.0f,1,1);
            HangZi[first].setStyle(labelStyle);
            HangZi[second].setStyle(labelStyle);
            // The listener goes back on both the label and the image, since a tap on either one
            // picks the card.
            HangZi[first].addListener(CardListen);
            HangZi[second].addListener(CardListen);
            Card[first].addListener(CardListen);
            Card[second].addListener(CardListen);
            mainGame.playSound(Assets.instance.assetgetScreenSource.sCompFaile);
        }
        // Both outcomes end here, which reopens card taps for the next attempt.
        ClickCardTimes=0;
    }
}
