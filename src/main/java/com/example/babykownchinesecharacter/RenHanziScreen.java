/*
 * Runs a listening game: six moles pop up, each carrying a label whose text comes from
 * Resource.hangzicontent, a sound tied to one of them plays, and the player taps the mole or label
 * that matches. show() builds every actor through getAssertManagerResoure, attaches one shared
 * InputListener to each tappable actor and starts the first round after three seconds. Each round
 * then flows ChuTiMu, dishuComeOut, showZimu, and a tap judged in touchUp. A right answer flies
 * the mole into the round's star slot, where starShow lights the star and restarts the particle
 * burst only if that answer was the round's first tap; ChuTiMu then opens the next round, or after
 * ten rounds drops in a medal panel graded by DatiCorrectNum. A wrapping InputMultiplexer swings
 * the hammer image at taps outside the top buttons before passing every touch on to the stage, and
 * render draws the particles with their own SpriteBatch over the stage.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.AnimCallBack;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;
import com.example.babykownchinesecharacter.resource.Resource;

import java.util.Random;

/**
 * Round state lives in plain fields that the shared listener, the animation and action callbacks
 * and render all read and write, so a change to one counter has to be checked against each of
 * those paths.
 */
public class RenHanziScreen extends AbstractBaseScreen {
    /**
     * Used only for the particle effect in render. Its default projection is in screen pixels, not
     * stage units, which is why starShow scales star positions from the 1920 by 1080 layout before
     * they reach the effect.
     */
    SpriteBatch batch;
    /**
     * Loaded in show() from star/star6.p. One burst is restarted per awarded star by starShow and
     * told to wind down by updateState.
     */
    ParticleEffect effect;
    /**
     * Seconds since the current burst was restarted; updateState lets the emitters finish once
     * this reaches 0.5.
     */
    private float deltaSum ;
    private Stage stage;
    /**
     * True while a hammer swing runs, so further taps do not move the hammer until the swing's
     * last step has put it back at rest.
     */
    private boolean isbeating = false;
    /**
     * Hammer rest position, read back after setPosition in getAssertManagerResoure; each swing is
     * offset from it and ends by returning to it.
     */
    private float chuiziRestX, chuiziRestY;
    private Image image_exit;
    private Image image_soundon;
    private Image image_soundoff;
    private Image img_bg, img_chuizi, img_laba;
    Image jb_bg;
    AnimActor Actor_guangxian;
    Image jb_exit, jb_home;
    /**
     * Medal image; ChuTiMu picks frame 0, 1 or 2 from the final score.
     */
    MultiImgActor jiangbeiActor;
    /**
     * Ten progress stars, one per round. Frame 0 is the unlit look set at build time and by
     * restarGame; frame 1 is what starShow plays for a won round.
     */
    MultiImgActor star1Actor;
    MultiImgActor star2Actor;
    MultiImgActor star3Actor;
    MultiImgActor star4Actor;
    MultiImgActor star5Actor;
    MultiImgActor star6Actor;
    MultiImgActor star7Actor;
    MultiImgActor star8Actor;
    MultiImgActor star9Actor;
    MultiImgActor star10Actor;
    /**
     * Six moles in a three-by-two grid. Each has an emerge animation (ANIM1), an idle loop (ANIM2)
     * and a hit animation (ANIM3); mole n matches answer position n - 1 in CorrectZiMusite.
     */
    AnimActor dishuActor1;
    AnimActor dishuActor2;
    AnimActor dishuActor3;
    AnimActor dishuActor4;
    AnimActor dishuActor5;
    AnimActor dishuActor6;
    /**
     * One region list shared by all ten star actors, in the order zzm_star2 then zzm_star1, which
     * sets what frames 0 and 1 show.
     */
    private Array<TextureAtlas.AtlasRegion> starRegions;
    private Array<TextureAtlas.AtlasRegion> dishu1 , dishu2 , dishu3;
    /**
     * Added to the stage in show() in an order that puts labels over moles and the medal panel
     * over everything.
     */
    Group jiangbeiGroup, starGroup, dishuGroup,zimuGroup;
    /**
     * Replaced in show() by the current unit's sounds. It is indexed by the values in
     * SixZimuindex, so sound[SixZimuindex[k]] is the sound for the label on mole k + 1.
     */
    Sound[] sound = new Sound[10];
    /**
     * Answer position 0 to 5, drawn per round in showZimu; touchUp compares the tapped mole's
     * position with it.
     */
    int CorrectZiMusite;
    /**
     * True from showZimu until the answer is tapped, so a question is judged only while it is up.
     */
    boolean questionOpen = false;


    /**
     * Round number: 0 before the first round, then raised to 1 through 10 by ChuTiMu. Round n
     * lights star n and uses starpoint[n - 1]; once it is 10, ChuTiMu shows the medal panel
     * instead of another round.
     */
    int   CurrentTiMuIdex =0;
    /**
     * Rounds won with a single tap. At the end ChuTiMu grades it: 8 to 10 plays medal frame 0, 5
     * to 7 frame 1, anything lower frame 2.
     */
    int   DatiCorrectNum = 0;
    /**
     * Mole and label taps since ChuTiMu last cleared it, counted in touchDown even when no
     * question is open; a tap while the moles are still emerging therefore also forfeits the star.
     */
    int beat_num = 0;
    /**
     * Six indices from M.randomArray(0, 9, 6), one per mole position. Adding unit * 10 turns each
     * into a row of Resource.hangzicontent.
     */
    int SixZimuindex[];
    /**
     * Centres of the ten stars in stage coordinates. The winning mole flies to one of them, and
     * starShow places the particle burst there.
     */
    float starpoint[][] = new float[10][2];
    /**
     * Particle position in screen pixels, set by starShow and applied to the effect every frame in
     * render.
     */
    float Position_X,Position_Y;
    private M mainGame;
    /**
     * Particle phase: 1 counts deltaSum up, 2 tells the effect to finish, 3 leaves it alone until
     * starShow sets 1 again.
     */
    private int lizistate = 1;
    InputMultiplexer inputMul;
    /**
     * The game is cast to M because this screen calls M's sound, music and unit methods; a game of
     * any other type throws ClassCastException here.
     */
    public RenHanziScreen(AbstractBaseGame game) {
        super(game);
        mainGame = (M) game;
    }

    /**
     * One listener for every tappable actor. It branches on event.getTarget() by identity, so any
     * actor given this listener in show() needs a matching check here.
     */
    InputListener listen = new InputListener(){

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // Taps on moles or labels only count toward beat_num here. scene2d sends touchUp only
            // to a listener whose touchDown returned true, so they are judged only while a
            // question is open. These taps get no click sound and no pulse.
            if(event.getTarget() == dishuActor1 || event.getTarget() == dishuActor2 || event.getTarget() == dishuActor3 ||
                    event.getTarget() == dishuActor4 || event.getTarget() == dishuActor5 || event.getTarget() == dishuActor6
                    || event.getTarget() == ZimuActor1 || event.getTarget() == ZimuActor2 || event.getTarget() == ZimuActor3
                    || event.getTarget() == ZimuActor4 || event.getTarget() == ZimuActor5 || event.getTarget() == ZimuActor6){
                beat_num++;
                return questionOpen;
            }

            // Non-game buttons get a click sound and grow to 1.1 and back over one second in
            // total, scaling about each actor's own origin.
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f),Actions.scaleTo(1f, 1f, 0.5f)));

            // Returning true is what lets touchUp fire for these buttons.
            return true;
        }

        // Acts on release by comparing the target. A mole and its label share one branch, because
        // the label lies over the mole and either one can be the hit actor.
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if(event.getTarget() == image_exit){
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
            }else if((event.getTarget() == image_soundon)||(event.getTarget() == image_soundoff)){
                // Toggles background music and swaps the two icons, which sit at the same spot, so
                // the visible one always matches the music state.
                if(mainGame.isBgMusicPlaying()){
                    mainGame.stopBgMusic();
                    image_soundon.setVisible(false);
                    image_soundoff.setVisible(true);
                }else {
                    mainGame.playBgMusic();
                    image_soundon.setVisible(true);
                    image_soundoff.setVisible(false);
                }

            }else if(event.getTarget() == img_laba){
                // Replays the current round's sound. The speaker is hidden until showZimu, and
                // hidden actors are not hit, so SixZimuindex and CorrectZiMusite are already set
                // here.
                mainGame.playSound(sound[SixZimuindex[CorrectZiMusite]]);
            }else if(event.getTarget() == jb_home){
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
            }else if(event.getTarget() == jb_exit){
                // Replays from round one without leaving the screen; this button lives in the
                // medal panel, which is only visible after round ten.
                restarGame();
            }else if(event.getTarget() == dishuActor1||event.getTarget() == ZimuActor1){
                // Right answer for position 0: closes the question, plays the hit animation, then
                // flies the mole into this round's star.
                if(CorrectZiMusite == 0){
                    mainGame.playwinsound();
                    // Cleared before the animations start, so taps during the flight return false
                    // in touchDown and are never judged.
                    questionOpen = false;
                    ZimuActor1.setVisible(false);
                    // The callback runs when the single hit cycle ends, so the flight starts only
                    // after the hit has been shown.
                    dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            // The move, spin and shrink all take one second. moveTo sets the
                            // lower-left corner, so half the mole's size is taken off to land its
                            // centre on the star; the origin is the centre, so spin and shrink
                            // stay about that point too. Example: star centre (80, 60) and a 200
                            // by 160 mole give a target of (-20, -20).
                            dishuActor1.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor1.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor1.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs after the mole reaches the star.
                                            // CurrentTiMuIdex still holds this round because
                                            // ChuTiMu has not run yet, so starShow lights the
                                            // right star.
                                            dishuActor1.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else {
                    // Wrong answer: questionOpen stays true so the player can keep trying, but
                    // beat_num is already at least 1, so a later right tap makes it 2 and starShow
                    // gives no star.
                    mainGame.playfailsound();
                    ZimuActor1.setVisible(false);
                    dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            // The label is shown again only once the hit animation finishes.
                            ZimuActor1.setVisible(true);
                        }
                    });
                }
            }
            else if(event.getTarget() == dishuActor2||event.getTarget() == ZimuActor2){
                // Position 1, the second mole, with the same right and wrong flow as the first.
                if(CorrectZiMusite == 1){
                    mainGame.playwinsound();
                    questionOpen = false;
                    ZimuActor2.setVisible(false);
                    dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            dishuActor2.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor2.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor2.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            dishuActor2.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else {
                    mainGame.playfailsound();
                    ZimuActor2.setVisible(false);
                    dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            ZimuActor2.setVisible(true);
                        }
                    });
                }
            }
            else if(event.getTarget() == dishuActor3||event.getTarget() == ZimuActor3){
                // Position 2, the third mole, same flow.
                if(CorrectZiMusite == 2){
                    mainGame.playwinsound();
                    questionOpen = false;
                    ZimuActor3.setVisible(false);
                    dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            dishuActor3.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor3.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor3.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            dishuActor3.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else{
                    mainGame.playfailsound();
                    ZimuActor3.setVisible(false);
                    dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            ZimuActor3.setVisible(true);
                        }
                    });
                }
            }
            else if(event.getTarget() == dishuActor4||event.getTarget() == ZimuActor4){
                // Position 3, the first mole of the lower row, same flow.
                if(CorrectZiMusite == 3){
                    mainGame.playwinsound();
                    questionOpen = false;
                    ZimuActor4.setVisible(false);
                    dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            dishuActor4.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor4.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor4.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            dishuActor4.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else{
                    mainGame.playfailsound();
                    ZimuActor4.setVisible(false);
                    dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            ZimuActor4.setVisible(true);
                        }
                    });
                }
            }
            else if(event.getTarget() == dishuActor5||event.getTarget() == ZimuActor5){
                // Position 4, the middle of the lower row, same flow.
                if(CorrectZiMusite == 4){
                    mainGame.playwinsound();
                    questionOpen = false;
                    ZimuActor5.setVisible(false);
                    dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            dishuActor5.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor5.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor5.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            dishuActor5.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else{
                    mainGame.playfailsound();
                    ZimuActor5.setVisible(false);
                    dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            ZimuActor5.setVisible(true);
                        }
                    });
                }
            }
            else if(event.getTarget() == dishuActor6||event.getTarget() == ZimuActor6){
                // Position 5, the last mole, same flow.
                if(CorrectZiMusite == 5){
                    mainGame.playwinsound();
                    questionOpen = false;
                    ZimuActor6.setVisible(false);
                    dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            dishuActor6.addAction(Actions.sequence(Actions.parallel(
                                    Actions.moveTo(starpoint[CurrentTiMuIdex - 1][0] - dishuActor6.getWidth()/2,starpoint[CurrentTiMuIdex - 1][1] - dishuActor6.getHeight()/2,1),
                                    Actions.rotateBy(360,1),
                                    Actions.scaleTo(0.1f, 0.1f, 1)),
                                    Actions.run( new Runnable() {
                                        @Override
                                        public void run() {
                                            dishuActor6.setAnimState(AnimActor.ANIM_STATE.PLAY_NONE);
                                            starShow();
                                        }
                                    }),Actions.delay(1f,Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            ChuTiMu();
                                        }
                                    }))));
                        }
                    });
                }else{
                    mainGame.playfailsound();
                    ZimuActor6.setVisible(false);
                    dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM3, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                        @Override
                        public void animCallBack() {
                            dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            ZimuActor6.setVisible(true);
                        }
                    });
                }
            }

        }

    };
    /**
     * Awards the star for the current round. It needs CurrentTiMuIdex between 1 and 10, since
     * starpoint is read at CurrentTiMuIdex - 1.
     */
    private void starShow(){
        // The right tap itself counts, so 1 means it was the only tap this round. Example: a wrong
        // tap then the right one leaves 2, so nothing is counted, lit or burst.
        if(beat_num > 1)
            return;

        DatiCorrectNum++;

        // Round n lights star n; any other value lights nothing.
        switch (CurrentTiMuIdex){
            case 1:
                star1Actor.play(1);
                break;
            case 2:
                star2Actor.play(1);
                break;
            case 3:
                star3Actor.play(1);
                break;
            case 4:
                star4Actor.play(1);
                break;
            case 5:
                star5Actor.play(1);
                break;
            case 6:
                star6Actor.play(1);
                break;
            case 7:
                star7Actor.play(1);
                break;
            case 8:
                star8Actor.play(1);
                break;
            case 9:
                star9Actor.play(1);
                break;
            case 10:
                star10Actor.play(1);
                break;
            default:
                break;
        }

        mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);

        // Takes the star centre in stage units and scales it to pixels for the particle batch.
        // Example: x 100 on a 1280-pixel-wide screen gives 100 * 1280 / 1920, about 66.7.
        Position_X = starpoint[CurrentTiMuIdex - 1][0];
        Position_Y = starpoint[CurrentTiMuIdex - 1][1];
        Position_X = Position_X*Gdx.graphics.getWidth()/1920;
        Position_Y = Position_Y*Gdx.graphics.getHeight()/1080;

        // A burst is restarted only after the previous one has completed; if one is still running,
        // it just moves to the new star position set above.
        if(effect.isComplete()){
            effect.reset();
            lizistate = 1;
            deltaSum = 0;
        }
    }

    /**
     * Either starts the next round or, after round ten, shows the medal panel. It is called from
     * show() after three seconds, after each right answer and from restarGame.
     */
    private void ChuTiMu(){

        // At 10 the last round is done; ChuTiMu does not advance the index here, so only
        // restarGame leads to another round.
        if(CurrentTiMuIdex ==  10){
            jiangbeiGroup.setVisible(true);
            // Both moves start together: the instant one lifts the panel 800 units, the
            // half-second one brings it back, so it slides down from above and ends where it was
            // built.
            jiangbeiGroup.addAction(Actions.moveBy(0,800,0));
            jiangbeiGroup.addAction(Actions.moveBy(0,-800,0.5f));
            mainGame.playSound(Assets.instance.assetgetScreenSource.sjiangbei);
            // Grades single-tap wins. Example: 7 wins fails the first test and passes the second,
            // giving frame 1 and the silver_medal sound.
            if(DatiCorrectNum >= 8){
                jiangbeiActor.play(0);
                mainGame.playSound(Assets.instance.assetgetScreenSource.sgold_medal);
                // Only a gold grade in the unit matching M's unlock index sets that unit's unlock
                // flag.
                if(M.getUnitIndex() ==  M.getUnlockUnitIndex()){
                    M.setUnlockUnitstar1state(true);
                }
            }
            else if(DatiCorrectNum >= 5) {
                jiangbeiActor.play(1);
                mainGame.playSound(Assets.instance.assetgetScreenSource.ssilver_medal);
            }
            else{
                jiangbeiActor.play(2);
                mainGame.playSound(Assets.instance.assetgetScreenSource.sbronze_medal);
            }

        }else {
            // Advances the round and clears the tap count before the moles reappear, so taps from
            // the last round do not spoil this one.
            CurrentTiMuIdex++;
            beat_num = 0;

            // Labels stay hidden until showZimu; the one on the winning mole is already hidden,
            // the others are cleared here.
            ZimuActor1.setVisible(false);
            ZimuActor2.setVisible(false);
            ZimuActor3.setVisible(false);
            ZimuActor4.setVisible(false);
            ZimuActor5.setVisible(false);
            ZimuActor6.setVisible(false);

            int gap = 30;
            // Undoes the last winner's shrink and flight by resetting every mole's scale and its
            // grid slot, using the same layout as getAssertManagerResoure. Example: a 200-wide
            // mole puts the columns at x 306, 536 and 766.
            dishuActor1.setScale(1);
            dishuActor1.setPosition(306,543);
            dishuActor2.setScale(1);
            dishuActor2.setPosition(dishuActor1.getX()+dishuActor1.getWidth()+gap,dishuActor1.getY());
            dishuActor3.setScale(1);
            dishuActor3.setPosition(dishuActor2.getX()+dishuActor2.getWidth()+gap,dishuActor1.getY());
            dishuActor4.setScale(1);
            dishuActor4.setPosition(dishuActor1.getX(),dishuActor1.getY()-dishuActor4.getHeight()-gap);
            dishuActor5.setScale(1);
            dishuActor5.setPosition(dishuActor2.getX(),dishuActor2.getY()-dishuActor5.getHeight()-gap);
            dishuActor6.setScale(1);
            dishuActor6.setPosition(dishuActor3.getX(),dishuActor3.getY()-dishuActor6.getHeight()-gap);
            // Moles emerge first; labels and the sound come only when the sixth mole finishes.
            dishuComeOut();
        }
    }
    /**
     * Sets up one question: picks the labels and the answer, shows them, opens the question and
     * plays the target sound.
     */
    private void showZimu(){
        // The row for each mole is its index plus unit * 10, so each unit uses its own block of
        // ten rows. Example: unit 2 and index 3 read row 23, column 1 as the text.
        SixZimuindex = M.randomArray(0,9,6);
        // Any of the six positions can be the answer; touchUp compares against this.
        CorrectZiMusite = new Random().nextInt(6);
        int unit = M.getUnitIndex();

        ZimuActor1.setVisible(true);
        ZimuActor2.setVisible(true);
        ZimuActor3.setVisible(true);
        ZimuActor4.setVisible(true);
        ZimuActor5.setVisible(true);
        ZimuActor6.setVisible(true);

        ZimuActor1.setText( Resource.hangzicontent[SixZimuindex[0]+unit*10][1] );
        ZimuActor2.setText( Resource.hangzicontent[SixZimuindex[1]+unit*10][1] );
        ZimuActor3.setText( Resource.hangzicontent[SixZimuindex[2]+unit*10][1] );
        ZimuActor4.setText( Resource.hangzicontent[SixZimuindex[3]+unit*10][1] );
        ZimuActor5.setText( Resource.hangzicontent[SixZimuindex[4]+unit*10][1] );
        ZimuActor6.setText( Resource.hangzicontent[SixZimuindex[5]+unit*10][1] );

        img_laba.setVisible(true);
        // Opened only once labels and the sound are ready, so mole taps before this return false
        // in touchDown and are not judged.
        questionOpen = true;
        mainGame.playSound(sound[SixZimuindex[CorrectZiMusite]]);

    }

    /**
     * Plays the emerge animation on all six moles, each switching to its idle loop when done.
     */
    private void dishuComeOut(){
        dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor1.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            }
        });
        dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor2.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            }
        });
        dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor3.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            }
        });
        dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor4.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            }
        });
        dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor5.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
            }
        });
        dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
            @Override
            public void animCallBack() {
                dishuActor6.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                // Only the sixth mole's callback continues the round. All six start the same
                // emerge animation in the same call, so the labels show as the last one finishes.
                showZimu();
            }
        });


    }
    /**
     * Called from the medal panel's replay button. It resets the score, round and stars, then
     * starts round one.
     */
    public void restarGame(){
        jiangbeiGroup.setVisible(false);
        CurrentTiMuIdex = 0;
        DatiCorrectNum = 0;
        // Frame 0 puts every star back to its unlit look.
        star1Actor.play(0);
        star2Actor.play(0);
        star3Actor.play(0);
        star4Actor.play(0);
        star5Actor.play(0);
        star6Actor.play(0);
        star7Actor.play(0);
        star8Actor.play(0);
        star9Actor.play(0);
        star10Actor.play(0);
        // The speaker stays hidden until showZimu opens the next question.
        img_laba.setVisible(false);
        // With CurrentTiMuIdex at 0, this goes to the next-round branch and raises it to 1.
        ChuTiMu();
    }

    /**
     * Runs the particle phases once per frame. Phase 1 adds frame time to deltaSum, phase 2 runs
     * in the same frame that phase 1 ends, and phase 3 does nothing, so each burst gets about half
     * a second before allowCompletion lets its emitters run out.
     */
    void updateState(float delta){

        if(lizistate == 1)
        {
            deltaSum += delta;
            if(deltaSum >= 0.5f){

                lizistate = 2;
            }

        }
        if(lizistate == 2){
            effect.allowCompletion();
            lizistate = 3;
        }

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        updateState(delta);

        // Stage.act() with no argument uses Gdx.graphics.getDeltaTime() capped at 1/30 second,
        // which drives the mole flights, the hammer swing and the medal slide.
        stage.act();
        stage.draw();

        // Set every frame, so a burst that is still running follows the latest star position from
        // starShow.
        effect.setPosition(Position_X,Position_Y);
        batch.begin();
        // A completed effect is skipped; draw with delta both advances and renders it.
        if(!effect.isComplete())
        effect.draw(batch, delta);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void hide() {
        // Screens are not shown again once left, so leaving frees what show() made.
        dispose();
    }
    /**
     * Builds every actor in the 1920 by 1080 layout. It has to run before show() adds the actors
     * to the stage and attaches the listener.
     */
    public void getAssertManagerResoure(){
        img_bg = new Image(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_bg"));
        img_bg.setPosition(0,0);
        image_exit = new Image(Assets.instance.assetgetScreenSource.region_exit);
        image_soundon = new Image(Assets.instance.assetgetScreenSource.region_soundon);
        image_soundoff = new Image(Assets.instance.assetgetScreenSource.region_soundoff);

        // Icons are scaled from an 800 by 480 design. Example: a 40 by 40 icon becomes 96 by 90.
        image_exit.setSize(image_exit.getWidth()*1920/800,image_exit.getHeight()*1080/480);
        image_soundon.setSize(image_soundon.getWidth()*1920/800,image_soundon.getHeight()*1080/480);
        image_soundoff.setSize(image_soundoff.getWidth()*1920/800,image_soundoff.getHeight()*1080/480);

        // Exit goes top left and both sound icons top right, each with a 5-unit margin.
        image_exit.setPosition(5,1080 - image_exit.getHeight() - 5);
        image_soundon.setPosition(1920 - image_soundon.getWidth()-5,1080 - image_soundon.getHeight() - 5);
        image_soundoff.setPosition(1920 - image_soundoff.getWidth()-5,1080 - image_soundoff.getHeight() - 5);

        img_chuizi = new Image(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_chuizi"));
        img_chuizi.setPosition(1706,147);

        // Read after setPosition so it holds (1706, 147) and the swing can return the hammer
        // there.
        chuiziRestX = img_chuizi.getX();
        chuiziRestY = img_chuizi.getY();

        img_laba = new Image(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_laba"));
        img_laba.setPosition(1702,543);
        // Hidden until showZimu, so the replay branch in touchUp cannot run before a question
        // exists.
        img_laba.setVisible(false);
        starRegions = new Array<TextureAtlas.AtlasRegion>();

        starRegions.add( Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star2"));
        starRegions.add( Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star1"));

        // Stars stack upward from (41, 29) with 15 units between them, each placed from the one
        // below, so star 1 is lowest.
        star1Actor = new MultiImgActor(starRegions);
        star1Actor.setPosition(41,29);
        star1Actor.play(0);

        star2Actor = new MultiImgActor(starRegions);
        star2Actor.setPosition(41,star1Actor.getY()+star1Actor.getHeight()+15);
        star2Actor.play(0);

        star3Actor = new MultiImgActor(starRegions);
        star3Actor.setPosition(41,star2Actor.getY()+star2Actor.getHeight()+15);
        star3Actor.play(0);

        star4Actor = new MultiImgActor(starRegions);
        star4Actor.setPosition(41,star3Actor.getY()+star3Actor.getHeight()+15);
        star4Actor.play(0);

        star5Actor = new MultiImgActor(starRegions);
        star5Actor.setPosition(41,star4Actor.getY()+star4Actor.getHeight()+15);
        star5Actor.play(0);

        star6Actor = new MultiImgActor(starRegions);
        star6Actor.setPosition(41,star5Actor.getY()+star5Actor.getHeight()+15);
        star6Actor.play(0);

        star7Actor = new MultiImgActor(starRegions);
        star7Actor.setPosition(41,star6Actor.getY()+star6Actor.getHeight()+15);
        star7Actor.play(0);

        star8Actor = new MultiImgActor(starRegions);
        star8Actor.setPosition(41,star7Actor.getY()+star7Actor.getHeight()+15);
        star8Actor.play(0);

        star9Actor = new MultiImgActor(starRegions);
        star9Actor.setPosition(41,star8Actor.getY()+star8Actor.getHeight()+15);
        star9Actor.play(0);

        star10Actor = new MultiImgActor(starRegions);
        star10Actor.setPosition(41,star9Actor.getY()+star9Actor.getHeight()+15);
        star10Actor.play(0);


        starGroup = new Group();
        starGroup.addActor(star1Actor);
        starGroup.addActor(star2Actor);
        starGroup.addActor(star3Actor);
        starGroup.addActor(star4Actor);
        starGroup.addActor(star5Actor);
        starGroup.addActor(star6Actor);
        starGroup.addActor(star7Actor);
        starGroup.addActor(star8Actor);
        starGroup.addActor(star9Actor);
        starGroup.addActor(star10Actor);

        // Each entry is a star's centre in stage units, read after the stars are placed, so a
        // layout change above moves these targets too.
        starpoint[0][0] = star1Actor.getX()+star1Actor.getWidth()/2;
        starpoint[0][1] = star1Actor.getY()+star1Actor.getHeight()/2;
        starpoint[1][0] = star2Actor.getX()+star2Actor.getWidth()/2;
        starpoint[1][1] = star2Actor.getY()+star2Actor.getHeight()/2;
        starpoint[2][0] = star3Actor.getX()+star3Actor.getWidth()/2;
        starpoint[2][1] = star3Actor.getY()+star3Actor.getHeight()/2;
        starpoint[3][0] = star4Actor.getX()+star4Actor.getWidth()/2;
        starpoint[3][1] = star4Actor.getY()+star4Actor.getHeight()/2;
        starpoint[4][0] = star5Actor.getX()+star5Actor.getWidth()/2;
        starpoint[4][1] = star5Actor.getY()+star5Actor.getHeight()/2;
        starpoint[5][0] = star6Actor.getX()+star6Actor.getWidth()/2;
        starpoint[5][1] = star6Actor.getY()+star6Actor.getHeight()/2;
        starpoint[6][0] = star7Actor.getX()+star7Actor.getWidth()/2;
        starpoint[6][1] = star7Actor.getY()+star7Actor.getHeight()/2;
        starpoint[7][0] = star8Actor.getX()+star8Actor.getWidth()/2;
        starpoint[7][1] = star8Actor.getY()+star8Actor.getHeight()/2;
        starpoint[8][0] = star9Actor.getX()+star9Actor.getWidth()/2;
        starpoint[8][1] = star9Actor.getY()+star9Actor.getHeight()/2;
        starpoint[9][0] = star10Actor.getX()+star10Actor.getWidth()/2;
        starpoint[9][1] = star10Actor.getY()+star10Actor.getHeight()/2;

        dishu1 = Assets.instance.assetgetScreenSource.zzmaltas.findRegions("dishu1");
        dishu2 = Assets.instance.assetgetScreenSource.zzmaltas.findRegions("dishu2");
        dishu3 = Assets.instance.assetgetScreenSource.zzmaltas.findRegions("dishu3");

        // Each mole gets its own three Animation objects over the shared regions, with 0.2 seconds
        // per frame; emerge and hit play once, idle loops.
        dishuActor1 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        // Size comes from the first emerge frame, so all six moles share one size and the grid
        // spacing below depends on it.
        dishuActor1.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        dishuActor1.setPosition(306,543);

        dishuActor2 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        dishuActor2.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        int gap = 30;
        // Columns and rows are 30 units apart. Example: a 200 by 160 mole at (306, 543) puts the
        // next column at x 536 and the lower row at y 353.
        dishuActor2.setPosition(dishuActor1.getX()+dishuActor1.getWidth()+gap,dishuActor1.getY());

        dishuActor3 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        dishuActor3.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        dishuActor3.setPosition(dishuActor2.getX()+dishuActor2.getWidth()+gap,dishuActor1.getY());

        dishuActor4 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        dishuActor4.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        dishuActor4.setPosition(dishuActor1.getX(),dishuActor1.getY() - dishuActor4.getHeight() - gap);

        dishuActor5 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        dishuActor5.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        dishuActor5.setPosition(dishuActor2.getX(),dishuActor2.getY() - dishuActor5.getHeight() - gap);

        dishuActor6 = new AnimActor(new Animation(0.2f, dishu1, Animation.PlayMode.NORMAL),
                new Animation(0.2f, dishu2, Animation.PlayMode.LOOP),
                new Animation(0.2f, dishu3, Animation.PlayMode.NORMAL));
        dishuActor6.setSize(dishu1.get(0).getRegionWidth(),dishu1.get(0).getRegionHeight());
        dishuActor6.setPosition(dishuActor3.getX(),dishuActor3.getY() - dishuActor6.getHeight() - gap);

        // Origins at the centre make the winning mole spin and shrink about its middle during the
        // flight.
        dishuActor1.setOrigin(dishuActor1.getWidth()/2,dishuActor1.getHeight()/2);
        dishuActor2.setOrigin(dishuActor2.getWidth()/2,dishuActor2.getHeight()/2);
        dishuActor3.setOrigin(dishuActor3.getWidth()/2,dishuActor3.getHeight()/2);
        dishuActor4.setOrigin(dishuActor4.getWidth()/2,dishuActor4.getHeight()/2);
        dishuActor5.setOrigin(dishuActor5.getWidth()/2,dishuActor5.getHeight()/2);
        dishuActor6.setOrigin(dishuActor6.getWidth()/2,dishuActor6.getHeight()/2);

        dishuGroup = new Group();
        dishuGroup.addActor(dishuActor1);
        dishuGroup.addActor(dishuActor2);
        dishuGroup.addActor(dishuActor3);
        dishuGroup.addActor(dishuActor4);
        dishuGroup.addActor(dishuActor5);
        dishuGroup.addActor(dishuActor6);


        // The medal panel (backdrop, light rays, medal and two buttons) is grouped so ChuTiMu and
        // restarGame can show, hide and slide it as one.
        jb_bg = new Image(Assets.instance.assetgetScreenSource.jb_bg);
        jb_bg.setPosition(0,0);

        Actor_guangxian = new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.guangxian, Animation.PlayMode.LOOP));
        Actor_guangxian.setSize(Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionWidth(),Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionHeight());
        // The rays and medal are centred on (960, 540), the middle of the layout.
        Actor_guangxian.setPosition(960-Actor_guangxian.getWidth()/2,540-Actor_guangxian.getHeight()/2);

        jiangbeiActor= new MultiImgActor(Assets.instance.assetgetScreenSource.jiangbei);
        jiangbeiActor.setPosition(960-jiangbeiActor.getWidth()/2,540-jiangbeiActor.getHeight()/2);

        jb_exit = new Image(Assets.instance.assetgetScreenSource.jb_exit);
        // The replay button sits left of the medal and the home button right of it, both centred
        // vertically on the medal's bottom edge.
        jb_exit.setPosition(jiangbeiActor.getX()-jb_exit.getWidth(),jiangbeiActor.getY()-jb_exit.getHeight()/2);

        jb_home = new Image(Assets.instance.assetgetScreenSource.jb_home);
        jb_home.setPosition(jiangbeiActor.getX()+jiangbeiActor.getWidth(),jiangbeiActor.getY()-jb_home.getHeight()/2);

        jiangbeiGroup = new Group();
        jiangbeiGroup.addActor(jb_bg);
        jiangbeiGroup.addActor(Actor_guangxian);
        jiangbeiGroup.addActor(jiangbeiActor);
        jiangbeiGroup.addActor(jb_exit);
        jiangbeiGroup.addActor(jb_home);

        Actor_guangxian.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        jiangbeiActor.play(0);

        Label.LabelStyle fontstyle = new Label.LabelStyle();
        fontstyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
        // All six labels share one style, with orange text from the asset font.
        fontstyle.fontColor = new Color(1,0.5f,0,1);

        ZimuActor1 = new Label("林",fontstyle);
        ZimuActor1.setFontScale(1.5f);
        // Centred on its mole, shifted 10 units left, and raised by half its own height above the
        // mole's bottom. The position is fixed here while ChuTiMu only moves moles back to these
        // same slots.
        ZimuActor1.setPosition(dishuActor1.getX()+dishuActor1.getWidth()/2-ZimuActor1.getWidth()/2-10,dishuActor1.getY()+ZimuActor1.getHeight()/2);

        ZimuActor2 = new Label("林",fontstyle);
        ZimuActor2.setFontScale(1.5f);
        ZimuActor2.setPosition(dishuActor2.getX()+dishuActor2.getWidth()/2-ZimuActor2.getWidth()/2-10,dishuActor2.getY()+ZimuActor2.getHeight()/2);

        ZimuActor3 = new Label("林",fontstyle);
        ZimuActor3.setFontScale(1.5f);
        ZimuActor3.setPosition(dishuActor3.getX()+dishuActor3.getWidth()/2-ZimuActor3.getWidth()/2-10,dishuActor3.getY()+ZimuActor3.getHeight()/2);

        ZimuActor4 = new Label("林",fontstyle);
        ZimuActor4.setFontScale(1.5f);
        ZimuActor4.setPosition(dishuActor4.getX()+dishuActor4.getWidth()/2-ZimuActor4.getWidth()/2-10,dishuActor4.getY()+ZimuActor4.getHeight()/2);

        ZimuActor5 = new Label("林",fontstyle);
        ZimuActor5.setFontScale(1.5f);
        ZimuActor5.setPosition(dishuActor5.getX()+dishuActor5.getWidth()/2-ZimuActor5.getWidth()/2-10,dishuActor5.getY()+ZimuActor5.getHeight()/2);

        ZimuActor6 = new Label("林",fontstyle);
        ZimuActor6.setFontScale(1.5f);
        ZimuActor6.setPosition(dishuActor6.getX()+dishuActor6.getWidth()/2-ZimuActor6.getWidth()/2-10,dishuActor6.getY()+ZimuActor6.getHeight()/2);

        zimuGroup = new Group();
        zimuGroup.addActor(ZimuActor1);
        zimuGroup.addActor(ZimuActor2);
        zimuGroup.addActor(ZimuActor3);
        zimuGroup.addActor(ZimuActor4);
        zimuGroup.addActor(ZimuActor5);
        zimuGroup.addActor(ZimuActor6);

    }
    /**
     * Answer labels, one per mole; position k holds the text for SixZimuindex[k].
     */
    Label ZimuActor1, ZimuActor2, ZimuActor3, ZimuActor4, ZimuActor5, ZimuActor6;
    @Override
    public void show() {
        deltaSum = 0;
        // The particle batch and effect are created here and disposed in dispose(), which hide()
        // calls.
        batch = new SpriteBatch();
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));

        getAssertManagerResoure();
        // StretchViewport maps the whole window onto M.WIDTH by M.HEIGHT, so the per-axis scaling
        // in the touch checks below matches what the stage does.
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));

        // The order of addition is the draw order and decides which actor a tap hits: moles above
        // stars, labels above moles, hammer above those, and the medal panel last so it covers
        // everything.
        stage.addActor(img_bg);
        stage.addActor(image_exit);
        stage.addActor(image_soundon);
        stage.addActor(image_soundoff);
        stage.addActor(img_laba);
        stage.addActor(starGroup);
        stage.addActor(dishuGroup);
        stage.addActor(zimuGroup);
        stage.addActor(img_chuizi);
        stage.addActor(jiangbeiGroup);

        ZimuActor1.setVisible(false);
        ZimuActor2.setVisible(false);
        ZimuActor3.setVisible(false);
        ZimuActor4.setVisible(false);
        ZimuActor5.setVisible(false);
        ZimuActor6.setVisible(false);

        // The medal panel stays hidden until round ten; the hammer also checks its visibility
        // before swinging.
        jiangbeiGroup.setVisible(false);

        image_exit.addListener(listen);
        image_soundon.addListener(listen);
        image_soundoff.addListener(listen);
        img_laba.addListener(listen);

        // Moles and labels use the same listener as the buttons; touchDown counts their taps and
        // touchUp judges them.
        dishuActor1.addListener(listen);dishuActor2.addListener(listen);dishuActor3.addListener(listen);
        dishuActor4.addListener(listen);dishuActor5.addListener(listen);dishuActor6.addListener(listen);
        ZimuActor1.addListener(listen); ZimuActor2.addListener(listen); ZimuActor3.addListener(listen);
        ZimuActor4.addListener(listen); ZimuActor5.addListener(listen); ZimuActor6.addListener(listen);

        jb_exit.addListener(listen);
        jb_home.addListener(listen);

        // The sounds come from the unit chosen on M.
        sound = mainGame.getAssertRHZSound(M.getUnitIndex());
        mainGame.playSound(Assets.instance.assetgetScreenSource.szhaozimu_remark);
        // The mole's action list is used as a three-second timer, letting the intro sound play
        // before round one.
        dishuActor1.addAction(Actions.delay(3,Actions.run(new Runnable() {
            @Override
            public void run() {
                ChuTiMu();
            }
        })));

        // Wraps the stage so every touch passes through this code first; getInputProcessor returns
        // this multiplexer.
        inputMul = new InputMultiplexer(stage){
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Touch coordinates are turned into stage units by scaling x by M.WIDTH and y by
                // 1080, then flipping y because screen y grows downward. Example: screenY 180 on a
                // 720-pixel-high screen gives 1080 - 180 * 1080 / 720 = 810.
                float SCREENX = screenX *M.WIDTH;
                if(  (SCREENX/Gdx.graphics.getWidth())> image_exit.getX() &&
                        (SCREENX/Gdx.graphics.getWidth()) <( image_exit.getX() + image_exit.getWidth())) {
                    float SCREENY = screenY *1080;
                    if(( 1080 - SCREENY/Gdx.graphics.getHeight())> image_exit.getY() &&
                            ( 1080 - SCREENY/Gdx.graphics.getHeight())< (image_exit.getY() + image_exit.getHeight())){
                        // A touch on exit, either sound icon or the speaker goes straight to the
                        // stage with no hammer swing. The soundoff and soundon checks both test
                        // their own boxes, and the two icons share one spot.
                        return super.touchDown(screenX, screenY, pointer, button);
                    }

                }

                if(  (SCREENX/Gdx.graphics.getWidth())> image_soundoff.getX() &&
                        (SCREENX/Gdx.graphics.getWidth()) <( image_soundoff.getX() + image_soundoff.getWidth())) {
                    float SCREENY = screenY *1080;
                    if(( 1080 - SCREENY/Gdx.graphics.getHeight())> image_soundoff.getY() &&
                            ( 1080 - SCREENY/Gdx.graphics.getHeight())< (image_soundoff.getY() + image_soundoff.getHeight())){
                        return super.touchDown(screenX, screenY, pointer, button);
                    }

                }

                if(  (SCREENX/Gdx.graphics.getWidth())> image_soundon.getX() &&
                        (SCREENX/Gdx.graphics.getWidth()) <( image_soundon.getX() + image_soundon.getWidth())) {
                    float SCREENY = screenY *1080;
                    if(( 1080 - SCREENY/Gdx.graphics.getHeight())> image_soundon.getY() &&
                            ( 1080 - SCREENY/Gdx.graphics.getHeight())< (image_soundon.getY() + image_soundon.getHeight())){
                        return super.touchDown(screenX, screenY, pointer, button);
                    }

                }

                if(  (SCREENX/Gdx.graphics.getWidth())> img_laba.getX() &&
                        (SCREENX/Gdx.graphics.getWidth()) <( img_laba.getX() + img_laba.getWidth())) {
                    float SCREENY = screenY *1080;
                    if(( 1080- SCREENY/Gdx.graphics.getHeight())> img_laba.getY() &&
                            ( 1080 -SCREENY/Gdx.graphics.getHeight())< (img_laba.getY() + img_laba.getHeight())){
                        return super.touchDown(screenX, screenY, pointer, button);
                    }

                }


                // Only the first finger swings the hammer, and only when no swing is running and
                // the medal panel is hidden.
                if (pointer ==0 && !isbeating) {
                    if(!jiangbeiGroup.isVisible()){
                        isbeating = true;

                        // The hammer is at rest here, so this moves its lower-left corner to half
                        // its width right of the touch and its vertical centre onto the touch.
                        // Example: a tap at (960, 540) with a 200 by 300 hammer puts it at (1060,
                        // 390). Its left edge is thus right of the touch point, so it does not
                        // cover that point when the stage hit-tests right after.
                        img_chuizi.moveBy((SCREENX/Gdx.graphics.getWidth()) -chuiziRestX + img_chuizi.getWidth()/2,M.HEIGHT - screenY*M.HEIGHT/Gdx.graphics.getHeight() - chuiziRestY - img_chuizi.getHeight()/2);
                        // The pivot at the bottom centre makes the rocking turn about the hammer's
                        // lower end.
                        img_chuizi.setOrigin(img_chuizi.getWidth()/2,0);
                        // Plays the beat sound, then rocks 30 degrees back and forth three times,
                        // 0.1 second each step, which ends at the starting angle after 0.6
                        // seconds.
                        img_chuizi.addAction(Actions.sequence(Actions.run(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  mainGame.playSound(Assets.instance.assetgetScreenSource.sbeat);
                                                                              }
                                                                          }),Actions.rotateBy(30, 0.1f),
                                Actions.rotateBy(-30, 0.1f),
                                Actions.rotateBy(30, 0.1f),
                                Actions.rotateBy(-30, 0.1f),
                                Actions.rotateBy(30, 0.1f),
                                Actions.rotateBy(-30, 0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Returns the hammer to rest and only then allows the next
                                        // swing.
                                        img_chuizi.setPosition(chuiziRestX,chuiziRestY);
                                        isbeating = false;
                                    }
                                })));
                    }


                }

                // Every other touch is forwarded too, so a tap that swings the hammer still
                // reaches the mole beneath it.
                return super.touchDown(screenX,screenY,pointer,button);
            }

            @Override
            public boolean touchUp(int screenX, int screenY, int pointer, int button) {
                return super.touchUp(screenX, screenY, pointer, button);
            }

            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                // The back key leaves for the main screen and is still forwarded to the stage.
                if(Input.Keys.BACK == keycode){
                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
                }
                return super.keyUp(keycode);
            }
        };

        // The sound icons start in the state matching whether background music is already playing.
        if(mainGame.isBgMusicPlaying()){
            image_soundon.setVisible(true);
            image_soundoff.setVisible(false);
        }else {
            image_soundon.setVisible(false);
            image_soundoff.setVisible(true);
        }
    }

    @Override
    public void dispose() {
        // The stage, batch and effect are all made in show(), so a non-null stage means all three
        // exist; the check stops dispose from failing if show() never ran.
        if(stage != null){
            stage.dispose();
            batch.dispose();
            effect.dispose();
        }
    }

    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }
}
