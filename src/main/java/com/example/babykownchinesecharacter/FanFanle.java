package com.example.babykownchinesecharacter;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;

public class FanFanle extends AbstractBaseScreen {
    /**
     * 0 until initResource has built the scene, then 1. The back button treats 2 as being inside a
     * level and returns to check point selection.
     */
    private int state = 0;

    //tools
    private M mainGame;
    SpriteBatch batch;
    private Stage stage;
    InputMultiplexer inputMul;
    Group loadingGroup;
    ParticleEffect effect,effect2;
    private float deltaSum;

    //bar
    float popup_time = 0, stateTime = 0, count = 50;
    Image img_loading_bg, img_loading, img_bg;
    ProgressBar bar;
    boolean isCount = true;

    //back and sound
    Image img_back, image_soundon, image_soundoff, img_mun_background;
    MultiImgActor NUM_check;

    //popup
    Image popup_bg, img_restar, img_next;
    AnimActor anim_popup;
    MultiImgActor popup_star;
    MultiImgActor mul_star1, mul_star2, mul_star3, mul_star4, mul_star5, mul_star6, mul_star7, mul_star8;
    Group group_popup;
    float Position_X, Position_Y;

    //check point
    Image checkpoint1, checkpoint2, checkpoint3, checkpoint4, checkpoint5, checkpoint6, checkpoint7, checkpoint8;
    AnimActor Actor_tuzi;
    float Position_X2, Position_Y2;

    //节点坐标
    float[][] cardpoint;
    int[] TwoZimuSite, ThreeZimuSite, FourZimuSite, SixZimuSite, EightZimuSite,
            TenZimuSite, TwelveZimuSite, FourteenZimuSite;

    Image [] Card = null;
    Image[] fanfanle_mark = null;
    Label[] HangZi = null;

    //card clicks
    private int ClickCardTimes = 0;
    private int FirstClickCardIndex = 0;
    private int SecondClickCardIndex = 0;
    private int CardMatchNumber = -1;
    private int lizistate = 0;

    // flips a card: records the first or second clicked index, colours its character and plays its sound
    InputListener CardListen = new InputListener() {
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
            // A third card is ignored while the one-second check of the first two is still
            // pending; touchDown still returns true so that this touchUp is delivered and can
            // return here.
            if (ClickCardTimes == 2) {
                return;
            }
            Actor target = event.getTarget();
            // The clicked mark is hidden to reveal its character. Stage hit testing skips
            // invisible actors, so the second pick is always a different card.
            target.setVisible(false);
            Label.LabelStyle style = new Label.LabelStyle();
            style.font = Assets.instance.assetgetScreenSource.bitmapFont;
            style.fontColor = new Color(1.0f, 0.0f, 0.0f, 1.0f);
            // number of cards on the board of each check point
            int cardCount = 0;
            // The card count must match how many marks the current check point laid out. Any check
            // point outside 1 to 8 leaves cardCount at 0, so nothing is recorded and
            // ClickCardTimes stays unchanged.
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
                // The first and second picks are stored separately. The red style marks the
                // revealed characters.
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
            if (ClickCardTimes == 2) {
                // The match check waits 1.0 second so that both revealed characters stay on screen
                // before CheckTwiceClickCard decides what happens to them.
                event.getTarget().addAction(Actions.delay(1.0f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        CheckTwiceClickCard(FirstClickCardIndex, SecondClickCardIndex);
                    }
                })));
            }
        }
    };

    InputListener CheckPointListen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Each check point image maps to its number from 1 to 8.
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

    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            SequenceAction action = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),
                    Actions.scaleTo(1.0f, 1.0f, 0.5f));
            event.getTarget().addAction(action);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getTarget() == img_back) {
                if (state == 2) {
                    GotoState1Screen();
                } else {
                    // Outside a level, back leaves for the main screen using transition 3.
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
        super(game);
        // The game passed in must be an M, or this cast throws ClassCastException.
        mainGame = (M)game;
    }

    // 初始化显示场景
    private void initResource(){
        // The scene is built once, after resource generation reports -1. Setting state to 1 at the
        // end turns later calls into no-ops.
        if (state == 0 && getGame().getGenResouceState() == -1){
            loadingGroup.setVisible(false);
            img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
            img_bg.setPosition(0, 0);
            img_back = new Image(Assets.instance.assetgetPic2.same_back);
            // The layout uses a 1920x1080 space with an 8 pixel margin: back sits at the top left,
            // and the sound icons and the number box sit at the top right.
            img_back.setPosition(8, 1080 - img_back.getHeight() - 8);
            image_soundon = new Image(Assets.instance.assetgetPic2.same_soundon);
            image_soundoff = new Image(Assets.instance.assetgetPic2.same_soundoff);
            image_soundon.setPosition(1920 - image_soundon.getWidth() - 8, 1080 - image_soundon.getHeight() - 8);
            image_soundoff.setPosition(1920 - image_soundoff.getWidth() - 8, 1080 - image_soundoff.getHeight() - 8);
            img_mun_background = new Image(Assets.instance.assetgetPic2.mun_background);
            img_mun_background.setPosition(1920 - img_mun_background.getWidth() - 8, 1080 - img_mun_background.getHeight() - 8);
            NUM_check = new MultiImgActor(Assets.instance.assetgetPic2.same_mun);
            NUM_check.setPosition(img_mun_background.getX() + img_mun_background.getWidth() / 5,
                    img_mun_background.getY() + img_mun_background.getHeight() / 2 - NUM_check.getHeight() / 2);
            ProgressBar.ProgressBarStyle style = new ProgressBar.ProgressBarStyle();
            style.background = new TextureRegionDrawable(Assets.instance.assetgetPic2.progress_bar);
            style.knobBefore = new TextureRegionDrawable(Assets.instance.assetgetPic2.knob_progress_bar);
            // With a zero minimum height, an empty bar draws no fill at all.
            style.knobBefore.setMinHeight(0);
            // A vertical bar from 0 to 50 in steps of 1. It starts full at 50, the same as the
            // starting value of count.
            bar = new ProgressBar(0, 50, 1, true, style);
            bar.setValue(50f);
            bar.setSize(Assets.instance.assetgetPic2.progress_bar.getRegionWidth(), Assets.instance.assetgetPic2.progress_bar.getRegionHeight());
            bar.setPosition(1920 - bar.getPrefWidth() / 2 - 80, 50);
            // Actors are drawn in the order they are added, so the background goes first.
            stage.addActor(img_bg);//background
            stage.addActor(img_back);//back
            stage.addActor(image_soundon);//sound_on
            stage.addActor(image_soundoff);//sound_off
            stage.addActor(img_mun_background);//mun
            stage.addActor(NUM_check);
            stage.addActor(bar);
            bar.setVisible(false);
            popup_bg = new Image(Assets.instance.assetgetScreenSource.popup_bg);
            popup_bg.setPosition(0, 0);
            //anim_popup
            anim_popup = new AnimActor(new Animation(0.2f, Assets.instance.assetgetPic2.same_pass, Animation.PlayMode.LOOP),
                    new Animation(0.2f, Assets.instance.assetgetPic2.same_timeout, Animation.PlayMode.LOOP));
            anim_popup.setSize(Assets.instance.assetgetPic2.same_pass.get(0).getRegionWidth(), Assets.instance.assetgetPic2.same_pass.get(0).getRegionHeight());
            // (960, 540) is the centre of the 1920x1080 space.
            anim_popup.setPosition(960 - anim_popup.getWidth() / 2, 540 - anim_popup.getHeight() / 2);
            //popup_star
            popup_star = new MultiImgActor(Assets.instance.assetgetPic2.same_star);
            // The star is centred horizontally and sits two thirds of the way up the popup
            // animation.
            popup_star.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - popup_star.getWidth() / 2,
                    anim_popup.getY() + anim_popup.getHeight() * 2 / 3 - popup_star.getHeight() / 2);

            img_next = new Image(Assets.instance.assetgetPic2.same_next);//next
            img_restar = new Image(Assets.instance.assetgetPic2.same_restar);
            img_restar.setPosition(anim_popup.getX() + img_restar.getWidth(), anim_popup.getY() + img_restar.getHeight());
            img_next = new Image(Assets.instance.assetgetPic2.same_next);
            img_next.setPosition(anim_popup.getX() + anim_popup.getWidth() - img_next.getWidth() * 2, anim_popup.getY() + img_restar.getHeight());
            group_popup = new Group();//group_popup
            // The popup background is added first so that it is drawn beneath the rest of the
            // popup.
            group_popup.addActor(popup_bg);
            group_popup.addActor(anim_popup);
            group_popup.addActor(popup_star);
            group_popup.addActor(img_restar);
            group_popup.addActor(img_next);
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
            // Exactly one sound icon is visible, and it matches the current music state.
            if (mainGame.isBgMusicPlaying()) {
                image_soundon.setVisible(true);
                image_soundoff.setVisible(false);
            } else {
                image_soundon.setVisible(false);
                image_soundoff.setVisible(true);
            }
            ShowCheckPoint(M.getUnlockCheckPoint2());
            state = 1;
        }
    }
}
