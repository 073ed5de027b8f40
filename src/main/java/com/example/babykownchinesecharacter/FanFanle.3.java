package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;

public class FanFanle extends AbstractBaseScreen{
    private M mainGame;
    InputMultiplexer inputMul;

    private Stage stage;
    SpriteBatch batch;

    ParticleEffect effect;
    ParticleEffect effect2;

    Image[] Card = null;
    Image[] fanfanle_mark = null;
    Label[] HangZi = null;

    Image img_bg;
    Image img_loading_bg;
    Image img_loading;

    ProgressBar bar;
    Image img_mun_background;
    MultiImgActor NUM_check;
    Image image_soundon;
    Image image_soundoff;

    AnimActor Actor_tuzi;
    AnimActor anim_popup;
    Image img_restar;
    Image img_next;

    private int state = 0;
    float Position_X = 0;
    float Position_Y = 0;
    float Position_X2 = 0;
    float Position_Y2 = 0;

    Group loadingGroup;
    Group group_popup;
    MultiImgActor popup_star;
    private int CardMatchNumber = - 1;
    


    private void ShowPopup(int i) {
        if(i == 0){
            int starNum = 0;
            // Stars come from the bar's fill against its maximum; with a maximum of 90, a value of
            // 20 gives 1 star, 50 gives 2 and 80 gives 3.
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

            // Below checkpoint 8 the next button shows, and the next checkpoint unlocks only when
            // the highest unlocked one is cleared; replaying an earlier one unlocks nothing.
            if (M.getCheckPoint2() < 8) {
                img_restar.setPosition(anim_popup.getX() + img_restar.getWidth(), anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(true);
                if (M.getCheckPoint2() == M.getUnlockCheckPoint2())
                    M.setUnlockCheckPoint2(M.getUnlockCheckPoint2() + 1);
            } else {
                // Checkpoint 8 has no next, so the restart button is centred instead.
                img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - img_restar.getWidth() / 2, anim_popup.getY() + img_restar.getHeight());
                img_next.setVisible(false);
            }

            // Only checkpoints 1 to 8 store a result; any other value stores nothing.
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
        }else if(i == 1) {
            // Timeout branch: no stars, and the checkpoint's stored result is overwritten with 0.
            group_popup.setVisible(true);
            group_popup.toFront();

            anim_popup.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            popup_star.play(0);

            img_restar.setPosition(anim_popup.getX() + anim_popup.getWidth() / 2 - img_restar.getWidth() / 2, anim_popup.getY() + img_restar.getHeight());
            img_next.setVisible(false);
            mainGame.playSound(Assets.instance.assetgetScreenSource.Stimeout);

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
    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        updateLiZhiState(delta);
        initResource();
        if (state == 2) {
            showProgressBar(delta);
        }

        // Reset to -1 right away so the one-second delayed popup is queued once, not on every
        // frame while the count stays 0.
        if (CardMatchNumber == 0) {
            CardMatchNumber = -1;
            group_popup.addAction(Actions.delay(1, Actions.run(new Runnable() {
                @Override
                public void run() {
                    ShowPopup(0);
                }
            })));
        }


        // The stage draws before the particles so the effects appear over the cards.
        stage.act();
        stage.draw();

        effect.setPosition(Position_X, Position_Y);
        effect2.setPosition(Position_X2,Position_Y2);

        batch.begin();
        effect.draw(batch, delta);
        effect2.draw(batch, delta);
        batch.end();

    }



    /**
     * Builds the loading group on the 1920x1080 virtual screen, where (960, 540) is the centre.
     * This must run before show() creates the stage, which adds loadingGroup.
     */
    public void  getAssertManagerResoure() {

        img_loading_bg = new Image(Assets.instance.assetgetScreenSource.loading_bg);
        img_loading_bg.setPosition(0, 0);

        img_loading = new Image(Assets.instance.assetgetScreenSource.loading);
        img_loading.setPosition(960 - img_loading.getWidth() / 2, 540 - img_loading.getHeight() / 2 - 120);

        // Each frame lasts 0.2 seconds, and the actor is sized from the first frame.
        Actor_tuzi = new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.tuzit, Animation.PlayMode.LOOP));
        Actor_tuzi.setSize(Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.tuzit.get(0).getRegionHeight());
        Actor_tuzi.setPosition(960 - Actor_tuzi.getWidth() / 2, 540 - Actor_tuzi.getHeight() / 2 + 50);

        loadingGroup = new Group();
        loadingGroup.addActor(img_loading_bg);
        loadingGroup.addActor(img_loading);
        loadingGroup.addActor(Actor_tuzi);
        Actor_tuzi.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
    }

    @Override
    public void show() {

        batch = new SpriteBatch();
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        // Both effects load the same file and are positioned on their own each frame.
        effect.allowCompletion();

        effect2 = new ParticleEffect();
        effect2.load(Gdx.files.internal("lizhi3/fanfanle.p"), Gdx.files.internal("lizhi3/"));
        effect2.allowCompletion();


        getAssertManagerResoure();

        // The virtual size matches the 960/540 centre used in the layout coordinates.
        stage = new Stage(new StretchViewport(1920,1080));
        stage.addActor(loadingGroup);

        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // 4 is the Android back key
                if (4 == keycode) {
                    // Back goes from a running checkpoint to the checkpoint list, and from
                    // anywhere else to MainScreen; the key still passes on to the stage.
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
     * Returns to checkpoint selection, focused on the highest unlocked checkpoint.
     */
    private void GotoState1Screen() {

        ShowCheckPoint(M.getUnlockCheckPoint2());
        group_popup.setVisible(false);
        // The old background is removed first so only one stays; toBack keeps it under every other
        // actor.
        if (img_bg != null)
            stage.getRoot().removeActor(img_bg);
        img_bg = new Image(Assets.instance.assetgetPic2.same_background2);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        // The sound icons show only here and reflect whether background music is playing.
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

        // Null slots are skipped; HangZi and fanfanle_mark must be at least as long as Card.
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

    private void GotoState2Screen(final int checkPoint) {
        // The checkpoint is stored first, because ShowPopup later reads it back to save stars and
        // decide unlocking.
        M.setCheckPoint2(checkPoint);

        HideCheckPoint();
        if (img_bg != null)
            stage.getRoot().removeActor(img_bg);
        img_bg = new Image(Assets.instance.assetgetPic2.same_background);
        img_bg.setPosition(0, 0);
        stage.addActor(img_bg);
        img_bg.toBack();
        image_soundon.setVisible(false);
        image_soundoff.setVisible(false);

        img_mun_background.setVisible(true);
        NUM_check.setVisible(true);
        // Frames are zero-based, so checkpoint 1 shows frame 0.
        NUM_check.play(checkPoint - 1);
        bar.setVisible(true);

        state = 2;


        // The previous round's cards are removed before StartGame adds new ones.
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

}
