/*
 * Runs a word-completion quiz screen on libGDX: a bear crosses a four-slot stone bridge, and each
 * slot is earned by releasing the stone whose character completes the two-character word shown on
 * the sign. show() builds every actor and particle effect, then the bear's opening walk calls
 * setTiMu(), which picks a character, fills the four stones and opens the stopComp gate; the drag
 * listener's touchUp judges a release and either counts a mistake in beat_num or calls compPass().
 * compPass() moves the stone into the next bridge slot and schedules either the next setTiMu() or,
 * on the fourth slot, fireworks, starShow() and finishGame(). Ten such rounds, counted in
 * CurrentTiMuIdex, end in a trophy graded by DatiCorrectNum, the number of rounds finished without
 * a mistake. render() draws the stage and then the three particle effects, in screen pixels, with
 * a separate SpriteBatch.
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;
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
 * Every actor position below is a literal in a 1920 by 1080 space, while the particle effects are
 * placed in real screen pixels; starShow() scales a layout point to the screen, and compPass()
 * takes screen sizes directly.
 */
public class	ZuciScreen extends AbstractBaseScreen {

    /**
     * True makes the drag listener's touchUp ignore every release. It starts true so nothing is
     * judged before the first setTiMu(), setTiMu() clears it, and compPass() sets it again at once
     * so a second release cannot be counted while the correct stone is still animating into the
     * bridge.
     */
    private boolean stopComp = true;//停止拖动

    private boolean compSuccess = false;//拖动成功

    /**
     * Correct stones placed in the current round, 0 to 4; compPass() uses the value after its
     * increment to choose the bridge slot, and finishGame() and show() reset it to 0.
     */
    private int AnswerRightNum = 0;
    AnimActor xiongActor;
    public Array<TextureAtlas.AtlasRegion> xiong1;
    public Array<TextureAtlas.AtlasRegion> xiong2;
    AnimActor qipaoActor;
    public Array<TextureAtlas.AtlasRegion> qipao;
    Rectangle qiaoRect;
    private Image img_star;
    ParticleEffect effect;
    ParticleEffect effect2;
    ParticleEffect effect3;
    /**
     * These ten-slot arrays are replaced in show() by the unit's clips; setTiMu() and the sign's
     * tap handler pick sound for CurrHangZiIndex 0 to 9, sound2 for 10 to 19 and sound3 for 20 to
     * 29, each indexed after subtracting 0, 10 or 20.
     */
    Sound[] sound = new Sound[10];
    Sound[] sound2 = new Sound[10];
    Sound[] sound3 = new Sound[10];
    private M mainGame;
    private Stage stage;
    SpriteBatch batch;
    InputMultiplexer inputMul;
    /**
     * Seconds since the star burst effect was last reset; it only grows while lizistate is 1.
     */
    private float deltaSum;
    /**
     * Star burst phases for updateState(): 1 counts half a second of emission, 2 calls
     * allowCompletion once, 3 leaves the effect to finish. starShow() puts it back to 1 whenever
     * it restarts the effect.
     */
    private int lizistate = 1;
    /**
     * Seconds since the current firework was launched; showyanhua() compares it with 2 and 3.
     */
    private float yanhuadeltaSum = 0f;
    /**
     * Firework phase for showyanhua(): 0 no relaunching, 1 launched and waiting for the burst
     * sound, 2 burst played and waiting to relaunch. compPass() starts it at 1 on the fourth
     * stone; the next button and restarGame() set it back to 0.
     */
    private int yanshustate = 0;
    AnimActor yu1Actor;
    AnimActor yu2Actor;
    public Array<TextureAtlas.AtlasRegion> yu1;
    public Array<TextureAtlas.AtlasRegion> yu2;
    private Image image_bg, image_exit, image_soundon, image_soundoff, img_next;
    Image jb_bg, jb_exit, jb_home;
    public Group groupHangzi;
    private Group shitouGroup;
    private Image img_shitou11, img_shitou12, img_shitou13, img_shitou14;
    private Image img_shitou21, img_shitou22, img_shitou23, img_shitou3, img_paizi;
    Label labelhangzi1, labelhangzi2, labelhangzi3, labelhangzi4, labelPZ;
    Rectangle shitou1Rect, shitou2Rect, shitou3Rect, shitou4Rect;//石头对应的区域
    private float lastStageX, lastStageY;
    private Array<TextureAtlas.AtlasRegion> starRegions;
    AnimActor Actor_guangxian;
    MultiImgActor jiangbeiActor;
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
    Group starGroup;
    Group jiangbeiGroup;
    /**
     * Positions of effect, effect2 and effect3 in screen pixels, pushed to the effects by render()
     * every frame because the particle batch keeps the default screen projection rather than the
     * stage viewport.
     */
    float Position_X, Position_Y;
    float Position_X2, Position_Y2;
    float Position_X3, Position_Y3;
    /**
     * Random question index 0 to 29 from setTiMu(); its band of ten selects the sound array and
     * word column, and the remainder selects the row within the unit.
     */
    int CurrHangZiIndex;
    /**
     * Round number 0 to 9 within the current play, reaching 10 when finishGame() shows the trophy;
     * starShow() uses it to index starpoint and the star actors.
     */
    int CurrentTiMuIdex = 0;
    /**
     * Rounds finished with no wrong release, which is the only case where starShow() gets past its
     * early return; finishGame() grades the trophy from it.
     */
    int DatiCorrectNum = 0;
    /**
     * Wrong releases in the current round; it is not reset per question, only by finishGame() and
     * restarGame(), so one mistake on any of the four stones costs that round's star.
     */
    int beat_num = 0;//记录输错次数
    /**
     * Centre of each of the ten score stars in layout coordinates, filled at the end of
     * getAssertManagerResoure().
     */
    float[][] starpoint = new float[10][2];
    int[] FourHangziindex;
    /**
     * Compared in touchUp with 0 for img_shitou11 or labelhangzi1 through 3 for img_shitou14 or
     * labelhangzi4.
     */
    int CurrHangzisite;//正确答案 0-->3对应四个位置

    /**
     * The game passed in must be an M instance, since the cast throws ClassCastException
     * otherwise; mainGame is that same object typed as M.
     */
    public ZuciScreen(AbstractBaseGame game) {
        super(game);
        mainGame = (M) game;
    }

    /**
     * Called from render() between batch.begin() and batch.end(). It draws effect3 while it is
     * still running, then advances the firework cycle. Example: after a relaunch at timer 0, the
     * burst sound plays on the first frame at or past 2.0 s (state 1 to 2); from 3.0 s on, each
     * frame waits until effect3 reports complete, then picks a new position, resets it, plays the
     * launch sound and returns to state 1 with the timer at 0. In state 0 neither branch runs, so
     * the last firework just finishes.
     */
    public void showyanhua(float delta) {
        yanhuadeltaSum += delta;
        if (!effect3.isComplete()) {
            effect3.draw(batch, delta);
        }
        if (yanshustate == 1 && yanhuadeltaSum >= 2.0f) {
            mainGame.playSound(Assets.instance.assetgetScreenSource.syanhuabaozha);
            yanshustate = 2;
        }
        if (yanshustate == 2 && yanhuadeltaSum >= 3.0f) {
            if (effect3.isComplete()) {
                // The offsets put the next launch within 200 px either side of the screen centre
                // and up to 100 px above two thirds of the height; on a 1280 by 720 screen x lands
                // in 440 to 840 and y in 480 to 580.
                float x_offest = MathUtils.random(-200f, 200f);
                float y_offest = MathUtils.random(0f, 100f);
                Position_X3 = Gdx.graphics.getWidth() / 2 + x_offest;
                Position_Y3 = Gdx.graphics.getHeight() * 2 / 3 + y_offest;
                effect3.reset();
                yanshustate = 1;
                yanhuadeltaSum = 0f;
                mainGame.playSound(Assets.instance.assetgetScreenSource.schongtian);
            }
        }
    }

    /**
     * Lets the star burst emit for about half a second after each restart, then calls
     * allowCompletion() so its emitters can end. Both checks run in the same call, so the frame
     * that reaches 0.5 s moves straight through state 2 into state 3.
     */
    void updateState(float delta) {
        if (lizistate == 1) {
            deltaSum += delta;
            if (deltaSum >= 0.5f) {
                lizistate = 2;
            }
        }
        if (lizistate == 2) {
            effect.allowCompletion();
            lizistate = 3;
        }
    }

    /**
     * Clears to white, advances the effect timers, acts and draws the stage, then draws the
     * particle effects on top of every actor. Because positions are pushed to the effects each
     * frame, changing a Position_ field elsewhere moves that effect on the next frame.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        updateState(delta);
        stage.act();
        stage.draw();
        effect.setPosition(Position_X, Position_Y);
        effect2.setPosition(Position_X2, Position_Y2);
        effect3.setPosition(Position_X3, Position_Y3);
        batch.begin();
        // effect and effect2 are drawn only while running; showyanhua() makes the same check for
        // effect3 and must stay inside begin() and end() because it draws with batch.
        if (!effect.isComplete()) {
            effect.draw(batch, delta);
        }
        if (!effect2.isComplete()) {
            effect2.draw(batch, delta);
        }
        showyanhua(delta);
        batch.end();

    }

    /**
     * Builds every actor from the loaded atlases and regions and fixes its layout. show() calls it
     * before setLablegroup(), which places labels relative to the stones made here, and before any
     * actor is added to the stage.
     */
    public void getAssertManagerResoure() {
        image_bg = new Image(Assets.instance.assetgetScreenSource.zcaltas.findRegion("zc_bg"));
        image_bg.setPosition(0, 0);
        image_exit = new Image(Assets.instance.assetgetScreenSource.region_exit);
        image_soundon = new Image(Assets.instance.assetgetScreenSource.region_soundon);
        image_soundoff = new Image(Assets.instance.assetgetScreenSource.region_soundoff);
        // Button art is scaled by 1920/800 across and 1080/480 down; a 40 by 40 region becomes 96
        // by 90. Each button then sits 8 px in from its corner of the layout.
        image_exit.setSize(image_exit.getWidth() * 1920 / 800, image_exit.getHeight() * 1080 / 480);
        image_exit.setPosition(8, 1080 - image_exit.getHeight() - 8);
        image_soundon.setSize(image_soundon.getWidth() * 1920 / 800, image_soundon.getHeight() * 1080 / 480);
        // Both sound toggles share the top-right spot; show() and the toggle handler keep exactly
        // one of them visible.
        image_soundon.setPosition(1920 - image_soundon.getWidth() - 8, 1080 - image_soundon.getHeight() - 8);
        image_soundoff.setSize(image_soundoff.getWidth() * 1920 / 800, image_soundoff.getHeight() * 1080 / 480);
        image_soundoff.setPosition(1920 - image_soundoff.getWidth() - 8, 1080 - image_soundoff.getHeight() - 8);
        //下一题按钮
        img_next = new Image(Assets.instance.assetgetScreenSource.next);
        img_next.setSize(img_next.getWidth() * 1920 / 800, img_next.getHeight() * 1080 / 480);
        // The next button sits at the right edge, vertically centred, and stays hidden until
        // finishGame() reveals it.
        img_next.setPosition(1920 - img_next.getWidth() - 8, 1080 / 2 - img_next.getHeight() / 2);
        //星星（飞的）
        img_star = new Image(Assets.instance.assetgetScreenSource.star);
        // The flying star waits hidden in the centre with its origin centred, so starShow()'s
        // scaling and spin turn it around its middle.
        img_star.setPosition(1920 / 2 - img_star.getWidth() / 2, 1080 / 2 - img_star.getHeight() / 2);
        img_star.setOrigin(img_star.getWidth() / 2, img_star.getHeight() / 2);
        img_star.setVisible(false);
        //气泡
        qipao = Assets.instance.assetgetScreenSource.zcaltas.findRegions("zcqipao");
        //鱼
        yu1 = Assets.instance.assetgetScreenSource.zcaltas.findRegions("yu1");
        yu2 = Assets.instance.assetgetScreenSource.zcaltas.findRegions("yu2");

        xiong1 = Assets.instance.assetgetScreenSource.xiongatlas.findRegions("xiong1");
        xiong2 = Assets.instance.assetgetScreenSource.xiongatlas.findRegions("xiong2");

        // Each animation shows a frame every 0.2 s and loops; each actor takes the size of its
        // first frame.
        qipaoActor = new AnimActor(new Animation(.2f, qipao, Animation.PlayMode.LOOP));
        qipaoActor.setSize(qipao.get(0).getRegionWidth(), qipao.get(0).getRegionHeight());
        qipaoActor.setPosition(0, 0);
        //魚
        yu1Actor = new AnimActor(new Animation(.2f, yu1, Animation.PlayMode.LOOP));
        yu1Actor.setSize(yu1.get(0).getRegionWidth(), yu1.get(0).getRegionHeight());
        // The fish are lowered so their tops line up with the top of the bubble strip, and are
        // drawn half transparent.
        yu1Actor.setPosition(0, qipaoActor.getHeight() - yu1Actor.getHeight());
        yu1Actor.getColor().a = 0.5f;

        yu2Actor = new AnimActor(new Animation(.2f, yu2, Animation.PlayMode.LOOP));
        yu2Actor.setSize(yu2.get(0).getRegionWidth(), yu2.get(0).getRegionHeight());
        yu2Actor.setPosition(1920 - yu2Actor.getWidth(), qipaoActor.getHeight() - yu2Actor.getHeight());
        yu2Actor.getColor().a = 0.5f;

        // The bear holds two animations; the code switches to ANIM2 before every move and back to
        // ANIM1 when it stops. 132, 580 is its start spot, restored before each walk by the next
        // button and restarGame().
        xiongActor = new AnimActor(new Animation(.2f, xiong1, Animation.PlayMode.LOOP), new Animation(.2f, xiong2, Animation.PlayMode.LOOP));
        xiongActor.setSize(xiong1.get(0).getRegionWidth(), xiong1.get(0).getRegionHeight());
        xiongActor.setPosition(132, 580);

        img_shitou11 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou1")));
        img_shitou12 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou1")));
        img_shitou13 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou1")));
        img_shitou14 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou1")));

        // Answer stones stand in a row 20 px up, centred at x 480, 800, 1120 and 1440; setTiMu()
        // and compFaile() use the same formulas to put them back.
        img_shitou11.setPosition(1920 / 4 - img_shitou11.getWidth() / 2, 20);
        img_shitou12.setPosition(1920 * 5 / 12 - img_shitou12.getWidth() / 2, 20);
        img_shitou13.setPosition(1920 * 7 / 12 - img_shitou13.getWidth() / 2, 20);
        img_shitou14.setPosition(1920 * 3 / 4 - img_shitou14.getWidth() / 2, 20);

        img_shitou21 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou2")));
        img_shitou22 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou2")));
        img_shitou23 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou2")));
        // Bridge slots start at 724, 398 and each next one overlaps the previous by 25 px;
        // compPass() flies answer stones to these positions in the order 21, 22, 23, 3.
        img_shitou21.setPosition(724, 398);
        img_shitou22.setPosition(img_shitou21.getX() + img_shitou21.getWidth() - 25, img_shitou21.getY());
        img_shitou23.setPosition(img_shitou22.getX() + img_shitou22.getWidth() - 25, img_shitou22.getY());

        img_shitou3 = new Image(new TextureRegion(Assets.instance.assetgetScreenSource.zcaltas.findRegion("shitou3")));
        img_shitou3.setPosition(img_shitou23.getX() + img_shitou23.getWidth() - 25, img_shitou23.getY());

        // Bridge slots are added first, so answer stones draw over them while flying in.
        shitouGroup = new Group();
        shitouGroup.addActor(img_shitou21);
        shitouGroup.addActor(img_shitou22);
        shitouGroup.addActor(img_shitou23);
        shitouGroup.addActor(img_shitou3);
        shitouGroup.addActor(img_shitou11);
        shitouGroup.addActor(img_shitou12);
        shitouGroup.addActor(img_shitou13);
        shitouGroup.addActor(img_shitou14);

        //牌子
        img_paizi = new Image(Assets.instance.assetgetScreenSource.paizi);
        img_paizi.setPosition(1448, 637);
        //石头对应的区域
        shitou1Rect = new Rectangle();
        shitou2Rect = new Rectangle();
        shitou3Rect = new Rectangle();
        shitou4Rect = new Rectangle();

        qiaoRect = new Rectangle();
        // Target area spanning four bridge-slot widths from the first slot's corner and one slot
        // high; checkCollision() tests released stones against it.
        qiaoRect.set(img_shitou21.getX(), img_shitou21.getY(), img_shitou21.getWidth() * 4, img_shitou21.getHeight());
        //奖杯的背景
        jb_bg = new Image(Assets.instance.assetgetScreenSource.jb_bg);
        jb_bg.setPosition(0f, 0f);
        //光线背景
        Actor_guangxian = new AnimActor(new Animation(.2f, Assets.instance.assetgetScreenSource.guangxian, Animation.PlayMode.LOOP));
        Actor_guangxian.setSize(Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.guangxian.get(0).getRegionHeight());
        // The rays and trophy are centred on the layout; the replay button's right edge meets the
        // trophy's left edge and the home button's left edge meets its right edge, both centred
        // vertically on the trophy's bottom edge.
        Actor_guangxian.setPosition(1920 / 2 - Actor_guangxian.getWidth() / 2, 1080 / 2 - Actor_guangxian.getHeight() / 2);
        //奖杯动画
        jiangbeiActor = new MultiImgActor(Assets.instance.assetgetScreenSource.jiangbei);
        jiangbeiActor.setPosition(1920 / 2 - jiangbeiActor.getWidth() / 2, 1080 / 2 - jiangbeiActor.getHeight() / 2);
        //奖杯_重玩按钮
        jb_exit = new Image(Assets.instance.assetgetScreenSource.jb_exit);
        jb_exit.setPosition(jiangbeiActor.getX() - jb_exit.getWidth(), jiangbeiActor.getY() - jb_exit.getHeight() / 2);
        //奖杯_home按钮
        jb_home = new Image(Assets.instance.assetgetScreenSource.jb_home);
        jb_home.setPosition(jiangbeiActor.getX() + jiangbeiActor.getWidth(), jiangbeiActor.getY() - jb_home.getHeight() / 2);

        jiangbeiGroup = new Group();
        jiangbeiGroup.addActor(jb_bg);
        jiangbeiGroup.addActor(Actor_guangxian);
        jiangbeiGroup.addActor(jiangbeiActor);
        jiangbeiGroup.addActor(jb_exit);
        jiangbeiGroup.addActor(jb_home);
        //播放动画
        Actor_guangxian.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        jiangbeiActor.play(0);
        //星星标题
        starRegions = new Array<TextureAtlas.AtlasRegion>();
        starRegions.add(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star2"));
        starRegions.add(Assets.instance.assetgetScreenSource.zzmaltas.findRegion("zzm_star1"));
        //星星
        star1Actor = new MultiImgActor(starRegions);
        star1Actor.setPosition(41f, 29f);
        star1Actor.play(0);
        star2Actor = new MultiImgActor(starRegions);
        star2Actor.setPosition(41f, star1Actor.getY() + star1Actor.getHeight() + 15f);
        star2Actor.play(0);
        star3Actor = new MultiImgActor(starRegions);
        star3Actor.setPosition(41f, star2Actor.getY() + star2Actor.getHeight() + 15f);
        star3Actor.play(0);
        star4Actor = new MultiImgActor(starRegions);
        star4Actor.setPosition(41f, star3Actor.getY() + star3Actor.getHeight() + 15f);
        star4Actor.play(0);
        star5Actor = new MultiImgActor(starRegions);
        star5Actor.setPosition(41f, star4Actor.getY() + star4Actor.getHeight() + 15f);
        star5Actor.play(0);
        star6Actor = new MultiImgActor(starRegions);
        star6Actor.setPosition(41f, star5Actor.getY() + star5Actor.getHeight() + 15f);
        star6Actor.play(0);
        star7Actor = new MultiImgActor(starRegions);
        star7Actor.setPosition(41f, star6Actor.getY() + star6Actor.getHeight() + 15f);
        star7Actor.play(0);
        star8Actor = new MultiImgActor(starRegions);
        star8Actor.setPosition(41f, star7Actor.getY() + star7Actor.getHeight() + 15f);
        star8Actor.play(0);
        star9Actor = new MultiImgActor(starRegions);
        star9Actor.setPosition(41f, star8Actor.getY() + star8Actor.getHeight() + 15f);
        star9Actor.play(0);
        star10Actor = new MultiImgActor(starRegions);
        star10Actor.setPosition(41f, star9Actor.getY() + star9Actor.getHeight() + 15f);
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


        // Each entry is x plus half width and y plus half height, in layout units; starShow()
        // scales it to screen pixels for the particle burst but flies img_star to it unscaled,
        // since img_star lives on the stage.
        starpoint[0][0] = star1Actor.getX() + star1Actor.getWidth() / 2;
        starpoint[0][1] = star1Actor.getY() + star1Actor.getHeight() / 2;
        starpoint[1][0] = star2Actor.getX() + star2Actor.getWidth() / 2;
        starpoint[1][1] = star2Actor.getY() + star2Actor.getHeight() / 2;
        starpoint[2][0] = star3Actor.getX() + star3Actor.getWidth() / 2;
        starpoint[2][1] = star3Actor.getY() + star3Actor.getHeight() / 2;
        starpoint[3][0] = star4Actor.getX() + star4Actor.getWidth() / 2;
        starpoint[3][1] = star4Actor.getY() + star4Actor.getHeight() / 2;
        starpoint[4][0] = star5Actor.getX() + star5Actor.getWidth() / 2;
        starpoint[4][1] = star5Actor.getY() + star5Actor.getHeight() / 2;
        starpoint[5][0] = star6Actor.getX() + star6Actor.getWidth() / 2;
        starpoint[5][1] = star6Actor.getY() + star6Actor.getHeight() / 2;
        starpoint[6][0] = star7Actor.getX() + star7Actor.getWidth() / 2;
        starpoint[6][1] = star7Actor.getY() + star7Actor.getHeight() / 2;
        starpoint[7][0] = star8Actor.getX() + star8Actor.getWidth() / 2;
        starpoint[7][1] = star8Actor.getY() + star8Actor.getHeight() / 2;
        starpoint[8][0] = star9Actor.getX() + star9Actor.getWidth() / 2;
        starpoint[8][1] = star9Actor.getY() + star9Actor.getHeight() / 2;
        starpoint[9][0] = star10Actor.getX() + star10Actor.getWidth() / 2;
        starpoint[9][1] = star10Actor.getY() + star10Actor.getHeight() / 2;
    }

    /**
     * Creates the four answer labels and the sign label with the shared bitmap font; the text
     * given here is overwritten by every setTiMu().
     */
    public void setLablegroup() {
        groupHangzi = new Group();
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = Assets.instance.assetgetScreenSource.bitmapFont;
        style.fontColor = new Color(1.0f, 1.0f, 1.0f, 1.0f);

        labelhangzi1 = new Label("林", style);
        labelhangzi1.setFontScale(2.0f);
        // Each label's x is the stone centre minus the label's full width and its y the stone
        // centre minus half its height; setTiMu() and compFaile() repeat these formulas when the
        // stones return home.
        labelhangzi1.setPosition(img_shitou11.getX() + img_shitou11.getWidth() / 2 - labelhangzi1.getWidth(), img_shitou11.getY() + img_shitou11.getHeight() / 2 - labelhangzi1.getHeight() / 2);
        labelhangzi2 = new Label("林", style);
        labelhangzi2.setFontScale(2.0f);
        labelhangzi2.setPosition(img_shitou12.getX() + img_shitou12.getWidth() / 2 - labelhangzi2.getWidth(), img_shitou12.getY() + img_shitou12.getHeight() / 2 - labelhangzi2.getHeight() / 2);
        labelhangzi3 = new Label("林", style);
        labelhangzi3.setFontScale(2.0f);
        labelhangzi3.setPosition(img_shitou13.getX() + img_shitou13.getWidth() / 2 - labelhangzi3.getWidth(), img_shitou13.getY() + img_shitou13.getHeight() / 2 - labelhangzi3.getHeight() / 2);
        labelhangzi4 = new Label("林", style);
        labelhangzi4.setFontScale(2.0f);
        labelhangzi4.setPosition(img_shitou14.getX() + img_shitou14.getWidth() / 2 - labelhangzi4.getWidth(), img_shitou14.getY() + img_shitou14.getHeight() / 2 - labelhangzi4.getHeight() / 2);

        groupHangzi.addActor(labelhangzi1);
        groupHangzi.addActor(labelhangzi2);
        groupHangzi.addActor(labelhangzi3);
        groupHangzi.addActor(labelhangzi4);

        // The sign text uses its own cyan style; setTiMu() also sets the actor colour to cyan and
        // compPass() turns it yellow.
        Label.LabelStyle paiziStyle = new Label.LabelStyle();
        paiziStyle.font = Assets.instance.assetgetScreenSource.bitmapFont;
        paiziStyle.fontColor = new Color(0f, 1f, 1f, 1.0f);
        labelPZ = new Label("动画", paiziStyle);
        labelPZ.setFontScale(2.0f);
        labelPZ.setPosition(img_paizi.getX() + img_paizi.getWidth() / 2 - labelPZ.getWidth(), img_paizi.getY() + img_paizi.getHeight() * 3 / 4 - labelPZ.getHeight() / 2);
        // Hidden until the first setTiMu() shows it.
        labelPZ.setVisible(false);
    }

    /**
     * Starts one question: picks the answer character, resets the four answer stones, writes
     * characters onto them, builds the sign text with a gap, schedules the spoken clip and reopens
     * answering. Called after each bear walk and about 4 s after each of the first three correct
     * stones of a round.
     */
    public void setTiMu() {
        // CurrHangZiIndex is 0..29. Its third selects the word column and sound array, and
        // hangziRow (0..9) selects the row within the unit. Example: 23 gives hangziRow 3, column 4
        // and clip sound3[3].
        CurrHangZiIndex = MathUtils.random.nextInt(30);
        int hangziRow = CurrHangZiIndex;
        if (hangziRow >= 10 && hangziRow < 20) {
            hangziRow = hangziRow - 10;
        } else if (hangziRow >= 20 && hangziRow < 30) {
            hangziRow = hangziRow - 20;
        }
        // compPass() hides the released stone's label and, after its flight, the stone itself, so
        // every stone and label is made visible and moved back to its home spot here.
        img_shitou11.setVisible(true);
        img_shitou12.setVisible(true);
        img_shitou13.setVisible(true);
        img_shitou14.setVisible(true);
        labelhangzi1.setVisible(true);
        labelhangzi2.setVisible(true);
        labelhangzi3.setVisible(true);
        labelhangzi4.setVisible(true);
        labelPZ.setVisible(true);
        img_shitou11.setPosition(1920 / 4 - img_shitou11.getWidth() / 2, 20);
        labelhangzi1.setPosition(img_shitou11.getX() + img_shitou11.getWidth() / 2 - labelhangzi1.getWidth(), img_shitou11.getY() + img_shitou11.getHeight() / 2 - labelhangzi1.getHeight() / 2);
        img_shitou12.setPosition(1920 * 5 / 12 - img_shitou12.getWidth() / 2, 20);
        labelhangzi2.setPosition(img_shitou12.getX() + img_shitou12.getWidth() / 2 - labelhangzi2.getWidth(), img_shitou12.getY() + img_shitou12.getHeight() / 2 - labelhangzi2.getHeight() / 2);
        img_shitou13.setPosition(1920 * 7 / 12 - img_shitou13.getWidth() / 2, 20);
        labelhangzi3.setPosition(img_shitou13.getX() + img_shitou13.getWidth() / 2 - labelhangzi3.getWidth(), img_shitou13.getY() + img_shitou13.getHeight() / 2 - labelhangzi3.getHeight() / 2);
        img_shitou14.setPosition(1920 * 3 / 4 - img_shitou14.getWidth() / 2, 20);
        labelhangzi4.setPosition(img_shitou14.getX() + img_shitou14.getWidth() / 2 - labelhangzi4.getWidth(), img_shitou14.getY() + img_shitou14.getHeight() / 2 - labelhangzi4.getHeight() / 2);

        FourHangziindex = M.randomArray(0, 9, 4);
        // Even when nextInt() returns Integer.MIN_VALUE, whose abs stays negative, the remainder
        // is 0, so the answer slot is always 0 to 3.
        CurrHangzisite = Math.abs(new Random().nextInt()) % 4;
        int otherHangziRows[];
        // Draws are repeated until none hits hangziRow, so no distractor stone shows the answer's
        // row.
        do {
            otherHangziRows = M.randomArray(0, 9, 4);
        } while (otherHangziRows[0] == hangziRow || otherHangziRows[1] == hangziRow || otherHangziRows[2] == hangziRow || otherHangziRows[3] == hangziRow);
        // Stone m shows the answer row when m is CurrHangzisite, otherwise row otherHangziRows[m].
        // Column 1 holds the character itself.
        for (int m = 0; m < 4; m++) {
            if (m == 0) {
                if (CurrHangzisite == 0) {
                    // Rows are addressed as M.getUnitIndex() times ten plus the row; when that
                    // call returns 2 and the row is 3, entry 23 is read, and its column 1 is the
                    // character written on the stone.
                    labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1]);
                } else {
                    labelhangzi1.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + otherHangziRows[0]][1]);
                }
            } else if (m == 1) {
                if (CurrHangzisite == 1) {
                    labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1]);
                } else {
                    labelhangzi2.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + otherHangziRows[1]][1]);
                }
            } else if (m == 2) {
                if (CurrHangzisite == 2) {
                    labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1]);
                } else {
                    labelhangzi3.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + otherHangziRows[2]][1]);
                }
            } else if (m == 3) {
                if (CurrHangzisite == 3) {
                    labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1]);
                } else {
                    labelhangzi4.setText(Resource.hangzicontent[M.getUnitIndex() * 10 + otherHangziRows[3]][1]);
                }
            }
        }

        // Example: index 7 reads column 2 and index 15 reads column 3.
        int zuciColumn = 4;
        //判断此题目属于三种题型中的哪一种，取对应的词组列
        if (CurrHangZiIndex < 10) {
            zuciColumn = 2;
        } else if (CurrHangZiIndex < 20) {
            zuciColumn = 3;
        } else if (CurrHangZiIndex >= 30) {
            zuciColumn = 2;
        }

        String zuciText = Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][zuciColumn];
        // The word is read as two single characters, so its entry must hold at least two;
        // whichever equals the answer character is replaced by ( ). Example: if the answer is the
        // word's second character, the sign shows the first character followed by ( ).
        String firstZi = zuciText.substring(0, 1);
        if (firstZi.equals(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1])) { //把字本身的替换成括号
            firstZi = "( )";
        }
        String secondZi = zuciText.substring(1, 2);
        if (secondZi.equals(Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1])) { //把字本身的替换成括号
            secondZi = "( )";
        }
        labelPZ.setText(firstZi + secondZi);

        labelPZ.setColor(0f, 1f, 1f, 1f);
        // The clip for the index plays one second later, using the same three-band mapping as the
        // sign's tap handler.
        labelPZ.addAction(Actions.delay(1, Actions.run(new Runnable() {
            @Override
            public void run() {
                if (CurrHangZiIndex < 10) {
                    mainGame.playSound(sound[CurrHangZiIndex]);
                } else if (CurrHangZiIndex < 20) {
                    mainGame.playSound(sound2[CurrHangZiIndex - 10]);
                } else if (CurrHangZiIndex < 30) {
                    mainGame.playSound(sound3[CurrHangZiIndex - 20]);
                }
            }
        })));

        // Opens answering; it is closed until the first question, and compPass closed it on the
        // last correct pick.
        stopComp = false;
    }

    /**
     * Sets up the screen: creates the batch and the three particle effects, fetches the unit's
     * sounds, builds actors and labels, assembles the stage, attaches listeners and starts the
     * bear's opening walk, which asks the first question.
     */
    @Override
    public void show() {
        batch = new SpriteBatch();
        deltaSum = 0;
        effect = new ParticleEffect();
        // Each effect loads its .p file with images from the same folder; effect2 and effect3 are
        // allowed to complete from the start, and compPass() resets them on a round's fourth
        // stone.
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));

        effect2 = new ParticleEffect();
        effect2.load(Gdx.files.internal("date1/zhipian5.p"), Gdx.files.internal("date1/"));
        effect2.allowCompletion();

        effect3 = new ParticleEffect();
        effect3.load(Gdx.files.internal("yanhua/yanhua.p"), Gdx.files.internal("yanhua/"));
        effect3.allowCompletion();

        // The unit's clips replace the placeholder arrays, all fetched with the same
        // M.getUnitIndex() value that setTiMu() uses for rows.
        sound = mainGame.getAssertZCSound(M.getUnitIndex());
        sound2 = mainGame.getAssertZCSound2(M.getUnitIndex());
        sound3 = mainGame.getAssertZCSound3(M.getUnitIndex());

        getAssertManagerResoure();
        setLablegroup();
        //new Stage
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
        stage.addActor(image_bg);
        stage.addActor(image_exit);
        stage.addActor(image_soundon);
        stage.addActor(image_soundoff);
        stage.addActor(img_next);
        stage.addActor(qipaoActor);
        stage.addActor(yu1Actor);
        stage.addActor(yu2Actor);
        stage.addActor(shitouGroup);
        stage.addActor(groupHangzi);
        stage.addActor(img_paizi);
        stage.addActor(labelPZ);
        stage.addActor(xiongActor);
        stage.addActor(starGroup);
        stage.addActor(img_star);
        stage.addActor(jiangbeiGroup);
        jiangbeiGroup.setVisible(false);
        jb_exit.addListener(listen);
        jb_home.addListener(listen);

        // The next button pulses forever: every 3 s it grows by 0.1 in 0.2 s and shrinks back in
        // 0.2 s.
        img_next.addAction(Actions.forever(Actions.delay(3, Actions.sequence(Actions.scaleBy(0.1f, 0.1f, .2f), Actions.scaleBy(-0.1f, -0.1f, .2f)))));
        img_next.setVisible(false);

        AnswerRightNum = 0;

        // Bridge slots start hidden; compPass() shows them one by one as stones arrive.
        img_shitou21.setVisible(false);
        img_shitou22.setVisible(false);
        img_shitou23.setVisible(false);
        img_shitou3.setVisible(false);

        qipaoActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        yu1Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        yu2Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        //熊走动
        xiongActor.addAction(Actions.delay(2, Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                mainGame.playSound(Assets.instance.assetgetScreenSource.mtishi);
            }
        }), Actions.moveTo(img_shitou21.getX() - xiongActor.getWidth(), img_shitou21.getY() + img_shitou21.getHeight() * 4 / 5, 3), Actions.run(new Runnable() {
            @Override
            public void run() {
                xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                setTiMu();
            }
        }))));
        //鱼游动
        yu1Actor.addAction(Actions.forever(Actions.sequence(Actions.moveTo(1920, 0, 20), Actions.moveTo(0, qipaoActor.getHeight(), 0))));
        yu2Actor.addAction(Actions.forever(Actions.sequence(Actions.moveTo(-yu2Actor.getWidth(), 0, 30), Actions.moveTo(qipaoActor.getWidth(), qipaoActor.getHeight(), 0))));

        image_exit.addListener(listen);
        image_soundon.addListener(listen);
        image_soundoff.addListener(listen);
        img_paizi.addListener(listen);
        labelPZ.addListener(listen);
        img_next.addListener(listen);

        // The toggle icons start out matching whether background music is playing.
        if (mainGame.isBgMusicPlaying()) {
            image_soundon.setVisible(true);
            image_soundoff.setVisible(false);
        } else {
            image_soundon.setVisible(false);
            image_soundoff.setVisible(true);
        }
        // Stones and their labels share the drag listener, so a release on either the stone or its
        // character is judged the same way.
        img_shitou11.addListener(dragListener);
        img_shitou12.addListener(dragListener);
        img_shitou13.addListener(dragListener);
        img_shitou14.addListener(dragListener);
        labelhangzi1.addListener(dragListener);
        labelhangzi2.addListener(dragListener);
        labelhangzi3.addListener(dragListener);
        labelhangzi4.addListener(dragListener);
        // The multiplexer forwards input to the stage and, on release of the BACK key, also
        // switches to MainScreen; getInputProcessor() hands it out.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {
                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                if (Input.Keys.BACK == keycode) {
                    game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
                }

                return super.keyUp(keycode);
            }
        };
    }

    /**
     * Tap handler for the buttons, the sign and the trophy buttons: touchDown plays the click and
     * answers true so the same actor later gets touchUp, where the action is chosen by the event
     * target.
     */
    InputListener listen = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            // The sign board gets no pulse but must still return true, otherwise its touchUp
            // replay would never fire.
            if (event.getTarget() == img_paizi) {
                return true;
            }

            // Every other target pulses to scale 1.1 and back over one second.
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getTarget() == image_exit) {
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
            } else if (event.getTarget() == image_soundon || event.getTarget() == image_soundoff) {
                // The toggle reads the music state rather than which icon was hit, then flips both
                // the music and the visible icon.
                if (mainGame.isBgMusicPlaying()) {
                    mainGame.stopBgMusic();
                    image_soundon.setVisible(false);
                    image_soundoff.setVisible(true);
                } else {
                    mainGame.playBgMusic();
                    image_soundon.setVisible(true);
                    image_soundoff.setVisible(false);
                }
            } else if (event.getTarget() == img_paizi || event.getTarget() == labelPZ) {

                // Tapping the sign or its text replays the current question's clip with the same
                // mapping as setTiMu().
                if (CurrHangZiIndex < 10) {
                    mainGame.playSound(sound[CurrHangZiIndex]);
                } else if (CurrHangZiIndex < 20) {
                    mainGame.playSound(sound2[CurrHangZiIndex - 10]);
                } else if (CurrHangZiIndex < 30) {
                    mainGame.playSound(sound3[CurrHangZiIndex - 20]);
                }
            } else if (event.getTarget() == img_next) {
                img_next.setVisible(false);
                effect2.allowCompletion();
                effect3.allowCompletion();
                yanshustate = 0;
                img_shitou21.setVisible(false);
                img_shitou22.setVisible(false);
                img_shitou23.setVisible(false);
                img_shitou3.setVisible(false);

                xiongActor.setPosition(132, 580);
                xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                //熊走动
                xiongActor.addAction(Actions.delay(2, Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                        mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
                    }
                }), Actions.moveTo(img_shitou21.getX() - xiongActor.getWidth(), img_shitou21.getY() + img_shitou21.getHeight() * 4 / 5, 2), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        setTiMu();
                    }
                }))));
            } else if (event.getTarget() == jb_home) {
                game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(1));
            } else if (event.getTarget() == jb_exit) {
                restarGame();
            }
        }
    };


    /**
     * Awards the current round's star when beat_num is 0: counts it in DatiCorrectNum, then flies
     * img_star from the centre to that star while it shrinks from scale 2 to 1 and spins once in 1
     * s, after which the star actor gets play(1) and the burst effect restarts there. Runs from
     * compPass() before finishGame() increments CurrentTiMuIdex, so the index still names this
     * round.
     */
    private void starShow() {//一个题的星星显现
        if (beat_num > 0) {
            return;
        }
        DatiCorrectNum++;
        mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);

        // The burst position is the star centre scaled from 1920 by 1080 to the screen; on a 1280
        // by 720 screen a centre at 66, 54 becomes 44, 36.
        Position_X = starpoint[CurrentTiMuIdex][0];
        Position_Y = starpoint[CurrentTiMuIdex][1];
        Position_X = Position_X * Gdx.graphics.getWidth() / 1920;
        Position_Y = Position_Y * Gdx.graphics.getHeight() / 1080;
        img_star.setVisible(true);
        img_star.setScale(2f);
        // The move target subtracts half of img_star's size so its centre lands on the star
        // centre.
        img_star.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(starpoint[CurrentTiMuIdex][0] - img_star.getWidth() / 2, starpoint[CurrentTiMuIdex][1] - img_star.getHeight() / 2, 1), Actions.scaleTo(1, 1, 1), Actions.rotateBy(360, 1)), Actions.run(new Runnable() {
            @Override
            public void run() {
                switch (CurrentTiMuIdex) {
                    case 0:
                        star1Actor.play(1);
                        break;
                    case 1:
                        star2Actor.play(1);
                        break;
                    case 2:
                        star3Actor.play(1);
                        break;
                    case 3:
                        star4Actor.play(1);
                        break;
                    case 4:
                        star5Actor.play(1);
                        break;
                    case 5:
                        star6Actor.play(1);
                        break;
                    case 6:
                        star7Actor.play(1);
                        break;
                    case 7:
                        star8Actor.play(1);
                        break;
                    case 8:
                        star9Actor.play(1);
                        break;
                    case 9:
                        star10Actor.play(1);
                        break;
                }
                // The burst only restarts if the previous one has finished; restarting also resets
                // lizistate and deltaSum so updateState() gives it another half second of
                // emission.
                if (effect.isComplete()) {
                    effect.reset();
                    lizistate = 1;
                    deltaSum = 0f;
                }
            }
        })));
    }

    /**
     * Called from the trophy's replay button: hides the trophy, zeroes the round, star and mistake
     * counters, returns all stars to play(0), then clears the bridge and replays the bear's walk
     * exactly as the next button does, ending in setTiMu().
     */
    public void restarGame() {
        jiangbeiGroup.setVisible(false);
        CurrentTiMuIdex = 0;
        DatiCorrectNum = 0;
        beat_num = 0;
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
        img_next.setVisible(false);
        effect2.allowCompletion();
        effect3.allowCompletion();
        yanshustate = 0;
        img_shitou21.setVisible(false);
        img_shitou22.setVisible(false);
        img_shitou23.setVisible(false);
        img_shitou3.setVisible(false);

        xiongActor.setPosition(132, 580);
        xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
        //熊走动
        xiongActor.addAction(Actions.delay(2, Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
            }
        }), Actions.moveTo(img_shitou21.getX() - xiongActor.getWidth(), img_shitou21.getY() + img_shitou21.getHeight() * 4 / 5, 2), Actions.run(new Runnable() {
            @Override
            public void run() {
                xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                setTiMu();
            }
        }))));
    }

    /**
     * Sends a stone and its label back to their home spots with the same formulas as setTiMu(),
     * then plays the failure sound; for any other image only the sound plays.
     */
    private void compFaile(Image img_shitou) {
        if (img_shitou == img_shitou11) {
            img_shitou11.setPosition(1920 / 4 - img_shitou11.getWidth() / 2, 20);
            labelhangzi1.setPosition(img_shitou11.getX() + img_shitou11.getWidth() / 2 - labelhangzi1.getWidth(), img_shitou11.getY() + img_shitou11.getHeight() / 2 - labelhangzi1.getHeight() / 2);
        } else if (img_shitou == img_shitou12) {
            img_shitou12.setPosition(1920 * 5 / 12 - img_shitou12.getWidth() / 2, 20);
            labelhangzi2.setPosition(img_shitou12.getX() + img_shitou12.getWidth() / 2 - labelhangzi2.getWidth(), img_shitou12.getY() + img_shitou12.getHeight() / 2 - labelhangzi2.getHeight() / 2);
        } else if (img_shitou == img_shitou13) {
            img_shitou13.setPosition(1920 * 7 / 12 - img_shitou13.getWidth() / 2, 20);
            labelhangzi3.setPosition(img_shitou13.getX() + img_shitou13.getWidth() / 2 - labelhangzi3.getWidth(), img_shitou13.getY() + img_shitou13.getHeight() / 2 - labelhangzi3.getHeight() / 2);
        } else if (img_shitou == img_shitou14) {
            img_shitou14.setPosition(1920 * 3 / 4 - img_shitou14.getWidth() / 2, 20);
            labelhangzi4.setPosition(img_shitou14.getX() + img_shitou14.getWidth() / 2 - labelhangzi4.getWidth(), img_shitou14.getY() + img_shitou14.getHeight() / 2 - labelhangzi4.getHeight() / 2);
        }
        mainGame.playSound(Assets.instance.assetgetScreenSource.sCompFaile);

    }

    /**
     * Judges answers on release. touchDown always returns true so the listener receives the
     * touchUp, and the result depends only on which stone or label was released, not on where it
     * ended up.
     */
    DragListener dragListener = new DragListener() {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();


            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.5f)));


            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            super.touchDragged(event, x, y, pointer);
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // The parent handler runs before the gate check, so it is reached on every release,
            // judged or not.
            super.touchUp(event, x, y, pointer, button);
            if (stopComp) {
                return;
            }

            // A correct release hides that stone's label at once and hands the stone to
            // compPass(), which closes the gate; a wrong one plays the fail sound and counts a
            // mistake but leaves the gate open, so the player can try again.
            if (event.getTarget() == img_shitou11 || event.getTarget() == labelhangzi1) {
                if (CurrHangzisite == 0) {
                    mainGame.playwinsound();
                    labelhangzi1.setVisible(false);
                    compPass(img_shitou11);
                } else {
                    mainGame.playfailsound();
                    beat_num++;
                }

            } else if (event.getTarget() == img_shitou12 || event.getTarget() == labelhangzi2) {
                if (CurrHangzisite == 1) {
                    mainGame.playwinsound();
                    labelhangzi2.setVisible(false);
                    compPass(img_shitou12);
                } else {
                    mainGame.playfailsound();
                    beat_num++;
                }
            } else if (event.getTarget() == img_shitou13 || event.getTarget() == labelhangzi3) {
                if (CurrHangzisite == 2) {
                    mainGame.playwinsound();
                    labelhangzi3.setVisible(false);
                    compPass(img_shitou13);
                } else {
                    mainGame.playfailsound();
                    beat_num++;
                }
            } else if (event.getTarget() == img_shitou14 || event.getTarget() == labelhangzi4) {
                if (CurrHangzisite == 3) {
                    mainGame.playwinsound();
                    labelhangzi4.setVisible(false);
                    compPass(img_shitou14);
                } else {
                    mainGame.playfailsound();
                    beat_num++;
                }
            }

        }
    };

    /**
     * Rebuilds the released stone's rectangle from its current position and calls compPass() only
     * when that stone is the answer and overlaps the bridge area; labels, other stones and
     * non-overlapping releases leave all state untouched.
     */
    private void checkCollision(InputEvent event) {

        if (event.getTarget() == img_shitou11) {
            shitou1Rect.set(img_shitou11.getX(), img_shitou11.getY(), img_shitou11.getWidth(), img_shitou11.getHeight());
            if (CurrHangzisite == 0) {
                if (shitou1Rect.overlaps(qiaoRect)) {
                    compPass(img_shitou11);
                    labelhangzi1.setVisible(false);
                }
            }
        } else if (event.getTarget() == img_shitou12) {

            shitou2Rect.set(img_shitou12.getX(), img_shitou12.getY(), img_shitou12.getWidth(), img_shitou12.getHeight());

            if (CurrHangzisite == 1) {
                if (shitou2Rect.overlaps(qiaoRect)) {
                    compPass(img_shitou12);
                    labelhangzi2.setVisible(false);
                }
            }
        } else if (event.getTarget() == img_shitou13) {

            shitou3Rect.set(img_shitou13.getX(), img_shitou13.getY(), img_shitou13.getWidth(), img_shitou13.getHeight());
            if (CurrHangzisite == 2) {
                if (shitou3Rect.overlaps(qiaoRect)) {
                    compPass(img_shitou13);
                    labelhangzi3.setVisible(false);
                }
            }

        } else if (event.getTarget() == img_shitou14) {

            shitou4Rect.set(img_shitou14.getX(), img_shitou14.getY(), img_shitou14.getWidth(), img_shitou14.getHeight());
            if (CurrHangzisite == 3) {
                if (shitou4Rect.overlaps(qiaoRect)) {
                    compPass(img_shitou14);
                    labelhangzi4.setVisible(false);
                }
            }

        }
    }

    /**
     * Handles a correct stone. AnswerRightNum, after its increment, picks the bridge slot: 1 to 3
     * fill img_shitou21, 22 and 23 and lead to the next question, 4 fills img_shitou3 and ends the
     * round. Whatever the slot, the sign shows the full word straight away in yellow.
     */
    private void compPass(final Image image) {

        AnswerRightNum++;
        stopComp = true;

        // Timeline for slots 1 to 3: 1 s wait, 1 s flight to the slot, then the stone is swapped
        // for the slot image and, after another 1 s, the bear walks one slot width in 1 s;
        // setTiMu() fires 2 s after the swap, about 4 s after the release, just as the bear stops.
        if (AnswerRightNum == 1) {
            image.addAction(Actions.sequence(Actions.delay(1f, Actions.moveTo(img_shitou21.getX(), img_shitou21.getY(), 1)), Actions.run(new Runnable() {
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
                    image.setVisible(false);
                    img_shitou21.setVisible(true);
                    xiongActor.addAction(Actions.delay(1, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
                        }
                    }), Actions.moveBy(img_shitou21.getWidth(), 0f, 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    }))));
                }
            }), Actions.delay(2, Actions.run(new Runnable() {
                @Override
                public void run() {
                    setTiMu();
                }
            }))));
        } else if (AnswerRightNum == 2) {
            image.addAction(Actions.sequence(Actions.delay(1f, Actions.moveTo(img_shitou22.getX(), img_shitou22.getY(), 1)), Actions.run(new Runnable() {
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
                    image.setVisible(false);
                    img_shitou22.setVisible(true);
                    xiongActor.addAction(Actions.delay(1, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
                        }
                    }), Actions.moveBy(img_shitou21.getWidth(), 0f, 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    }))));
                }
            }), Actions.delay(2, Actions.run(new Runnable() {
                @Override
                public void run() {
                    setTiMu();
                }
            }))));
        } else if (AnswerRightNum == 3) {
            image.addAction(Actions.sequence(Actions.delay(1f, Actions.moveTo(img_shitou23.getX(), img_shitou23.getY(), 1)), Actions.run(new Runnable() {
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
                    image.setVisible(false);
                    img_shitou23.setVisible(true);
                    xiongActor.addAction(Actions.delay(1, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
                        }
                    }), Actions.moveBy(img_shitou21.getWidth(), 0f, 1), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    }))));
                }
            }), Actions.delay(2, Actions.run(new Runnable() {
                @Override
                public void run() {
                    setTiMu();
                }
            }))));
        } else if (AnswerRightNum == 4) {
            // Fourth slot: the same flight, but 1 s after the swap the bear walks off to x 1920
            // over 3 s while confetti, fireworks and the star award start; finishGame() runs 4 s
            // after the swap, about 6 s after the release.
            image.addAction(Actions.sequence(Actions.delay(1f, Actions.moveTo(img_shitou3.getX(), img_shitou3.getY(), 1)), Actions.run(new Runnable() {
                public void run() {
                    mainGame.playSound(Assets.instance.assetgetScreenSource.sCompPass);
                    image.setVisible(false);
                    img_shitou3.setVisible(true);
                    xiongActor.addAction(Actions.delay(1, Actions.sequence(Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM2, AnimActor.ANIM_MODE.PLAY_LOOP);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.swalk);
                            // Confetti starts at the top centre and fireworks at two thirds of the
                            // height, both in screen pixels; each effect is reset only if its
                            // previous run has finished.
                            Position_X2 = Gdx.graphics.getWidth() / 2;
                            Position_Y2 = Gdx.graphics.getHeight();
                            Position_X3 = Gdx.graphics.getWidth() / 2;
                            Position_Y3 = Gdx.graphics.getHeight() * 2 / 3;
                            if (effect2.isComplete()) {
                                effect2.reset();
                            }
                            if (effect3.isComplete()) {
                                effect3.reset();
                                yanshustate = 1;
                                yanhuadeltaSum = 0;
                            }
                            mainGame.playSound(Assets.instance.assetgetScreenSource.slihua);
                            // starShow() runs at about 3 s, before finishGame() at about 6 s
                            // increments CurrentTiMuIdex.
                            starShow();
                        }
                    }), Actions.moveBy(1920 - xiongActor.getX(), 0f, 3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            xiongActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP);
                        }
                    }))));
                }
            }), Actions.delay(4, Actions.run(new Runnable() {
                @Override
                public void run() {
                    finishGame();
                }
            }))));
        }

        // Row and column are found with the same bands as in setTiMu(); example: index 12 gives
        // row 2 and column 3, and the two characters of that entry become the sign text.
        int hangziRow = CurrHangZiIndex;
        int zuciColumn = 4;
        //判断此题目属于三种题型中的哪一种，取对应的词组列
        if (CurrHangZiIndex < 10) {
            zuciColumn = 2;
        } else if (CurrHangZiIndex < 20) {
            hangziRow = hangziRow - 10;
            zuciColumn = 3;
        } else if (CurrHangZiIndex < 30) {
            hangziRow = hangziRow - 20;
        } else {
            zuciColumn = 2;
        }
        String zuciText = Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][zuciColumn];
        String firstZi = zuciText.substring(0, 1);
        if (firstZi.equals("( )")) { //把括号替换成字本身
            firstZi = Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1];
        }
        String secondZi = zuciText.substring(1, 2);
        if (secondZi.equals("( )")) { //把括号替换成字本身
            secondZi = Resource.hangzicontent[M.getUnitIndex() * 10 + hangziRow][1];
        }
        labelPZ.setText(firstZi + secondZi);
        labelPZ.setColor(1f, 1f, 0f, 1f); //正确答案会有黄颜色
        mainGame.playSound(Assets.instance.assetgetScreenSource.syes);

    }

    /**
     * Ends a round 4 s after its fourth stone: advances CurrentTiMuIdex, clears the per-round
     * counters and returns img_star, hidden, to the centre at scale 1. Rounds 1 to 9 reveal the
     * next button; the tenth shows the trophy instead.
     */
    private void finishGame() {//每个单元总共10道题目，答完后显示奖杯
        CurrentTiMuIdex++;
        beat_num = 0;
        AnswerRightNum = 0;
        mainGame.playSound(Assets.instance.assetgetScreenSource.slihua);
        if (CurrentTiMuIdex == 10) {
            jiangbeiGroup.setVisible(true);
            // Both moves are added at once: the first jumps the group 800 up on its first frame
            // and the second brings it back down over 0.5 s, so it slides in from above and ends
            // at its original place, ready for another play.
            jiangbeiGroup.addAction(Actions.moveBy(0f, 800f, 0f));
            jiangbeiGroup.addAction(Actions.moveBy(0f, -800f, .5f));
            mainGame.playSound(Assets.instance.assetgetScreenSource.sjiangbei);
            // Grading by stars: 8 to 10 calls jiangbeiActor.play(0) with the gold sound, 5 to 7
            // play(1) with silver, and 0 to 4 play(2) with bronze.
            if (DatiCorrectNum >= 8) {
                jiangbeiActor.play(0);
                mainGame.playSound(Assets.instance.assetgetScreenSource.sgold_medal);
                // Only a gold result when M.getUnitIndex() equals M.getUnlockUnitIndex() calls
                // M.setUnlockUnitstar2state(true).
                if (M.getUnitIndex() == M.getUnlockUnitIndex()) {
                    M.setUnlockUnitstar2state(true);
                }
            } else if (DatiCorrectNum >= 5) {
                jiangbeiActor.play(1);
                mainGame.playSound(Assets.instance.assetgetScreenSource.ssilver_medal);
            } else {
                jiangbeiActor.play(2);
                mainGame.playSound(Assets.instance.assetgetScreenSource.sbronze_medal);
            }
            img_star.setScale(1f);
            img_star.setVisible(false);
            img_star.setPosition(1920 / 2 - img_star.getWidth() / 2, 1080 / 2 - img_star.getHeight() / 2);
            return;
        }
        img_next.setVisible(true);

        img_star.setScale(1f);
        img_star.setVisible(false);
        img_star.setPosition(1920 / 2 - img_star.getWidth() / 2, 1080 / 2 - img_star.getHeight() / 2);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {
        // Screens are not shown again once left, so leaving frees what show() made.
        dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        super.resume();
    }

    /**
     * The null check makes dispose() do nothing if show() never ran, since the stage, batch and
     * effects are all created there.
     */
    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
            batch.dispose();
            effect.dispose();
            effect2.dispose();
            effect3.dispose();
        }

    }

    /**
     * Returns the multiplexer built in show(), so it is null until show() has run.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

}
