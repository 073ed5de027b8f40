/*
 * Builds and runs the home screen of a Chinese-character learning game: a layered scenic stage, a
 * horizontally scrolling strip of 21 unit tiles, a title and three progress stars for the chosen
 * unit, and buttons that lead to six mini-game screens or to platform callbacks. show() creates
 * every actor through getAssertManagerResoure(), adds them to the stage in back-to-front order,
 * wires the shared listeners and ends with setStarShow(). setStarShow() reads and writes the unit
 * and star progress held statically behind M, may unlock the next unit, and then rebuilds the tile
 * locks through setUnlockTable(). render() draws the stage first and then a particle burst with
 * its own SpriteBatch in screen pixels, driven by the small state machine in updateState().
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.AnimCallBack;
import com.example.babykownchinesecharacter.Actor.MultiImgActor;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;

/**
 * All actor fields are filled in getAssertManagerResoure() and show(), so they are null until
 * show() runs; getInputProcessor() likewise returns null before that point.
 */
public class MainScreen extends AbstractBaseScreen {
    private Stage stage;
    private Image image_bg;

    SpriteBatch batch;
    ParticleEffect effect;
    MultiImgActor titleActor; //标题
    MultiImgActor star1Actor; //星星
    MultiImgActor star2Actor; //星星
    MultiImgActor star3Actor; //星星
    AnimActor shuiwen1Actor; //水纹
    AnimActor shuiwen2Actor; //水纹
    AnimActor guangshuActor; //广数

    private Image img_lantian; //天空
    private Image img_yuncai1; //云彩
    private Image img_yuncai2; //云彩
    private Image img_yuncai3; //云彩
    private Image img_xuehangzi; //学汉字
    private Image img_renhangzi; //认汉字
    private Image img_zuci; //组词造句
    private Image img_pinhangzi; //拼汉字

    Image useragreement;
    Image privacy;

    Table table;
    ScrollPane pane;

    public Array<TextureAtlas.AtlasRegion> imgunit;

    private Image[] img_qipao = new Image[QipaoControl.NUM]; //泡泡
    QipaoControl qipao;

    private Image img_qipao1;
    private Image img_qipao2;
    private Image img_qipao3;
    private Image img_qipao4;
    private Image img_qipao5;
    private Image img_qipao6;
    private Array<TextureAtlas.AtlasRegion> starRegions; //星星图块

    float Position_X;
    float Position_Y;

    private Sound[] unitSound;
    InputMultiplexer inputMul;
    private M mainGame;
    Image more_app; //更多应用
    Image more_close; //关闭更多
    Image more_bg; //更多背景
    Group moreappGroup; //更多应用
    Image moreapp1;
    Image moreapp2;
    Image moreapp3;
    Image moreapp4;
    Image moreapp5;
    Image moreapp6;
    Image moreapp7;
    Image moreapp8;
    Image moreapp9;
    Image moreapp10;

    private Image img_turn;  //翻翻乐
    private Image img_same;  //找相同
    Image vip;   //会员
    Image vip2;   //会员
    Image vip3;   //会员
    Image feedback;   //反馈
    private Image well;   //阱！

    Image ok;
    Image prompt;
    Image cancel;

    Group dialogGroup;

    /**
     * Listener for tiles of units not yet unlocked: pressing one plays the locked-prompt sound and
     * shrinks the tile to 90% and back over one second, and releasing it does nothing further.
     */
    InputListener tablelocklisten = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSound(Assets.instance.assetgetScreenSource.sunlocked_prompt);
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)));
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);

        }
    };
    /**
     * Listener for unlocked unit tiles: a press gives the same 90% shrink pulse with the normal
     * click sound, and the release selects the unit.
     */
    InputListener tablelisten = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)));
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // A release that ends a drag of the scroll pane is ignored, so swiping through the
            // strip never changes the unit by accident.
            if (pane.isPanning()) {
                return;
            }

            // The tile's index in the table is its unit index, because show() adds the 21 tiles in
            // unit order, 0 to 20; only the first title.size children are compared.
            for (int i = 0; i < Assets.instance.assetgetScreenSource.title.size; i++) {
                if (event.getTarget() == table.getChildren().get(i)) {
                    titleActor.play(i);
                    // Snaps the title above the top edge and slides it down over one second; with
                    // the 480x270 size set earlier, x stays at 960 - 240 = 720 while y goes from
                    // 1080 down to 810.
                    titleActor.addAction(Actions.sequence(Actions.moveTo(960 - titleActor.getWidth() / 2, 1080, 0), Actions.moveTo(960 - titleActor.getWidth() / 2, 1080 - titleActor.getHeight(), 1)));
                    M.setUnitIndex(i);
                    mainGame.playSound(unitSound[i]);
                    // Re-evaluates the three stars for the newly chosen unit, which can also
                    // unlock a unit and attach further tile listeners through setUnlockTable().
                    setStarShow();

                }
            }
        }
    };

    /**
     * Particle state: 1 means the burst is running and its first half second is being counted, 2
     * means completion should now be allowed, and 3 means the burst is left to finish on its own;
     * a star reveal sets it back to 1.
     */
    private int lizistate = 1;

    //状态 循环
    void updateState(float delta) {
        // Example: with frames of 0.016 s, deltaSum reaches 0.5 after about 32 frames, and the
        // next check moves the state to 2.
        if (lizistate == 1) {
            deltaSum += delta;
            if (deltaSum >= 0.5f) {
                lizistate = 2;

            }
        }

        if (lizistate == 2) {
            // allowCompletion lets the emitters stop once their live particles die out, so
            // isComplete() can turn true and render() stops drawing the effect.
            effect.allowCompletion();

            lizistate = 3;
        }
    }

    @Override
    public void render(float delta) {

        // Clears to white before anything is drawn; the sky and background images then cover the
        // screen.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The state advances before drawing, so the frame on which the half second elapses already
        // allows completion.
        updateState(delta);

        // act() is called without a delta, so the Stage uses the frame time from Gdx.graphics for
        // its actions and animations.
        stage.act();
        stage.draw();

        // Position_X/Position_Y are already in screen pixels (see the reveal runnables), matching
        // the default projection of a freshly made SpriteBatch rather than the stage viewport.
        effect.setPosition(Position_X, Position_Y);
        batch.begin();
        // The effect is drawn after the stage, so the burst appears above every actor.
        if (!effect.isComplete()) {
            effect.draw(batch, delta);

        }
        batch.end();

    }

    /**
     * Creates and lays out every actor from Assets in a 1920x1080 coordinate space but adds none
     * of them to the stage; it must run before show() adds the actors or attaches listeners. Only
     * the dialog's ok and cancel get listeners here.
     */
    public void getAssertManagerResoure() {
        image_bg = new Image(Assets.instance.assetgetScreenSource.mainnenu_bg);
        image_bg.setPosition(0, 0);
        unitSound = Assets.instance.assetgetScreenSource.unitSound;
        img_qipao1 = new Image(Assets.instance.assetgetScreenSource.img_qipao1);//泡泡
        img_qipao2 = new Image(Assets.instance.assetgetScreenSource.img_qipao2);
        img_qipao3 = new Image(Assets.instance.assetgetScreenSource.img_qipao3);
        img_qipao4 = new Image(Assets.instance.assetgetScreenSource.img_qipao4);
        img_qipao5 = new Image(Assets.instance.assetgetScreenSource.img_qipao5);
        img_qipao6 = new Image(Assets.instance.assetgetScreenSource.img_qipao6);

        // The bubble array has QipaoControl.NUM slots and six are filled here, so NUM must be at
        // least 6; any slots beyond the sixth stay null.
        img_qipao[0] = img_qipao1;
        img_qipao[1] = img_qipao2;
        img_qipao[2] = img_qipao3;
        img_qipao[3] = img_qipao4;
        img_qipao[4] = img_qipao5;
        img_qipao[5] = img_qipao6;

        img_lantian = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("lantian")); //天空
        // Anchors the sky's top edge to the top of the 1080-high space, whatever the region's
        // height.
        img_lantian.setPosition(0, 1080 - img_lantian.getHeight());

        // Looping animation at 0.5 s per frame; its size comes from the first frame, so every
        // frame is expected to share that size.
        guangshuActor = new AnimActor(new Animation(0.5f, Assets.instance.assetgetScreenSource.guangshu, Animation.PlayMode.LOOP));//广数
        guangshuActor.setSize(Assets.instance.assetgetScreenSource.guangshu.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.guangshu.get(0).getRegionHeight());
        guangshuActor.setPosition(0, 1080 - guangshuActor.getHeight());

        shuiwen1Actor = new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.shuiwen1, Animation.PlayMode.LOOP));//水纹1
        shuiwen1Actor.setSize(Assets.instance.assetgetScreenSource.shuiwen1.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.shuiwen1.get(0).getRegionHeight());
        // Water ripples sit at fixed points under the first and fourth activity buttons (36,333
        // and 1224,402).
        shuiwen1Actor.setPosition(36, 333);

        shuiwen2Actor = new AnimActor(new Animation(0.2f, Assets.instance.assetgetScreenSource.shuiwen2, Animation.PlayMode.LOOP));//水纹2
        shuiwen2Actor.setSize(Assets.instance.assetgetScreenSource.shuiwen2.get(0).getRegionWidth(), Assets.instance.assetgetScreenSource.shuiwen2.get(0).getRegionHeight());
        shuiwen2Actor.setPosition(1224, 402);

        img_yuncai1 = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("yuncai", 1)); //云彩1
        img_yuncai2 = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("yuncai", 2)); //云彩2
        img_yuncai3 = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("yuncai", 3)); //云彩3

        img_yuncai1.setPosition(0, 1080 - img_yuncai1.getHeight());

        img_yuncai2.setPosition(0, 1080 - img_yuncai2.getHeight());

        img_yuncai3.setPosition(0, 1080 - img_yuncai3.getHeight());

        img_xuehangzi = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("xuehangzi")); //学汉字
        img_xuehangzi.setPosition(81, 303);

        img_renhangzi = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("renhangzi")); //认汉字
        img_renhangzi.setPosition(420, 393);

        img_zuci = new Image(Assets.instance.assetgetScreenSource.mainaltas.findRegion("zhuci")); //组词造句
        img_zuci.setPosition(840, 281);

        img_pinhangzi = new Image(Assets.instance.assetgetScreenSource.pinhangzi); //拼汉字
        img_pinhangzi.setPosition(1224, 382);

        titleActor = new MultiImgActor(Assets.instance.assetgetScreenSource.title); //标题
        titleActor.setSize(480, 270);
        // Centres the title horizontally on x = 960 and aligns its top with the top edge; the tile
        // listener later animates back to this same spot.
        titleActor.setPosition(960 - titleActor.getWidth() / 2, 1080 - titleActor.getHeight());

        // Region 0 is "dark_star" and region 1 is "light_star", so play(0) and play(1) on the star
        // actors pick the unearned or earned look.
        starRegions = new Array<TextureAtlas.AtlasRegion>();
        //星星图块加载
        starRegions.add(Assets.instance.assetgetScreenSource.staraltas.findRegion("dark_star"));
        starRegions.add(Assets.instance.assetgetScreenSource.staraltas.findRegion("light_star"));
        star1Actor = new MultiImgActor(starRegions);
        star1Actor.play(0);
        star2Actor = new MultiImgActor(starRegions);
        star2Actor.play(0);
        star3Actor = new MultiImgActor(starRegions);
        star3Actor.play(0);
        // The three stars are centred on x = 510, 1117 and 1565; only their bottom edges are fixed
        // (665, 580, 675).
        star1Actor.setPosition(510 - star1Actor.getWidth() / 2, 665);
        star2Actor.setPosition(1117 - star2Actor.getWidth() / 2, 580);
        star3Actor.setPosition(1565 - star3Actor.getWidth() / 2, 675);

        img_turn = new Image(Assets.instance.assetgetScreenSource.menu_turn);  //翻翻乐图片
        img_same = new Image(Assets.instance.assetgetScreenSource.menu_same);

        // Pins the turn game button to the top-right corner with a 12-pixel margin, and the
        // same-picture button sits 25 pixels to its left.
        img_turn.setPosition(1920 - img_turn.getWidth() - 12, 1080 - img_turn.getHeight() - 12);
        img_same.setPosition(img_turn.getX() - img_same.getWidth() - 25, 1080 - img_same.getHeight() - 12);

        more_app = new Image(Assets.instance.assetgetScreenSource.more_app); //更多应用
        more_app.setPosition(30, 1060 - more_app.getHeight());

        more_bg = new Image(Assets.instance.assetgetScreenSource.more_bg);
        more_bg.setPosition(0, 0);

        more_close = new Image(Assets.instance.assetgetScreenSource.more_close);
        // The close button sits 8 pixels from the right edge and 20 pixels below the top of the
        // more-apps background.
        more_close.setPosition(1920 - more_close.getWidth() - 8, more_bg.getHeight() - more_close.getHeight() - 20);

        moreapp1 = new Image(Assets.instance.assetgetScreenSource.moreapp1);
        moreapp2 = new Image(Assets.instance.assetgetScreenSource.moreapp2);
        moreapp3 = new Image(Assets.instance.assetgetScreenSource.moreapp3);
        moreapp4 = new Image(Assets.instance.assetgetScreenSource.moreapp4);
        moreapp5 = new Image(Assets.instance.assetgetScreenSource.moreapp5);
        moreapp6 = new Image(Assets.instance.assetgetScreenSource.moreapp6);
        moreapp7 = new Image(Assets.instance.assetgetScreenSource.moreapp7);
        moreapp8 = new Image(Assets.instance.assetgetScreenSource.moreapp8);
        moreapp9 = new Image(Assets.instance.assetgetScreenSource.moreapp9);
        moreapp10 = new Image(Assets.instance.assetgetScreenSource.moreapp10);
        // The ten app icons form a 5x2 grid: icon 3 is centred on the background and shifted 50
        // down, icons 2 and 1 extend left and 4 and 5 extend right with 30-pixel gaps, and icons 6
        // to 10 sit 30 pixels under the matching icon above.
        moreapp3.setPosition(more_bg.getX() + more_bg.getWidth() / 2 - moreapp3.getWidth() / 2, more_bg.getY() + more_bg.getHeight() / 2 - moreapp3.getHeight() / 2 - 50);
        moreapp2.setPosition(moreapp3.getX() - 30 - moreapp2.getWidth(), moreapp3.getY());
        moreapp1.setPosition(moreapp2.getX() - 30 - moreapp1.getWidth(), moreapp3.getY());

        moreapp4.setPosition(moreapp3.getX() + moreapp3.getWidth() + 30, moreapp3.getY());
        moreapp5.setPosition(moreapp4.getX() + moreapp4.getWidth() + 30, moreapp3.getY());

        moreapp6.setPosition(moreapp1.getX(), moreapp1.getY() - moreapp6.getHeight() - 30);
        moreapp7.setPosition(moreapp2.getX(), moreapp2.getY() - moreapp7.getHeight() - 30);
        moreapp8.setPosition(moreapp3.getX(), moreapp3.getY() - moreapp8.getHeight() - 30);
        moreapp9.setPosition(moreapp4.getX(), moreapp4.getY() - moreapp9.getHeight() - 30);
        moreapp10.setPosition(moreapp5.getX(), moreapp5.getY() - moreapp10.getHeight() - 30);

        // Everything in the more-apps panel goes into one group so a single setVisible call opens
        // or closes it.
        moreappGroup = new Group();
        moreappGroup.addActor(more_bg);
        moreappGroup.addActor(more_close);
        moreappGroup.addActor(moreapp1);
        moreappGroup.addActor(moreapp2);
        moreappGroup.addActor(moreapp3);
        moreappGroup.addActor(moreapp4);
        moreappGroup.addActor(moreapp5);
        moreappGroup.addActor(moreapp6);
        moreappGroup.addActor(moreapp7);
        moreappGroup.addActor(moreapp8);
        moreappGroup.addActor(moreapp9);
        moreappGroup.addActor(moreapp10);

        well= new Image(Assets.instance.assetgetScreenSource.well); //阱！
        // Shrinks the image to four fifths; a 200x200 texture would become 160x160 and then sit 8
        // pixels inside the right edge, just below the vertical centre.
        well.setSize(well.getWidth()*4/5,well.getHeight()*4/5);
        well.setPosition(1920-well.getWidth()-8,540-well.getHeight()-8);


        vip = new Image(Assets.instance.assetgetScreenSource.vip); //会员
        vip.setSize(120,120);
        vip.setPosition(30, 1060 - vip.getHeight());

        vip2 = new Image(Assets.instance.assetgetScreenSource.vip2); //会员
        vip2.setSize(120,120);
        // The three round buttons are 120 wide and placed at x = 30, 180 and 330, leaving 30-pixel
        // gaps; all use vip's height, which equals theirs since each is sized 120x120.
        vip2.setPosition(180, 1060 - vip.getHeight());

        vip3 = new Image(Assets.instance.assetgetScreenSource.vip3); //会员
        vip3.setSize(120,120);
        vip3.setPosition(330, 1060 - vip.getHeight());

        useragreement= new Image(Assets.instance.assetgetScreenSource.useragreement);
        privacy= new Image(Assets.instance.assetgetScreenSource.privacy);

        // The two legal links straddle the screen centre with 10 pixels on each side, so they are
        // 20 pixels apart along the bottom edge.
        useragreement.setPosition(960-useragreement.getWidth()-10,10);
        privacy.setPosition(960+10,10);

        feedback= new Image(Assets.instance.assetgetScreenSource.feedback);
        feedback.setPosition(1920-feedback.getWidth()-8,548);

        prompt= new Image(Assets.instance.assetgetScreenSource.prompt);
        // The dialog is centred on (960, 540); ok starts 30 pixels right of centre and cancel ends
        // 30 pixels left of it, both 20 pixels under the prompt.
        prompt.setPosition(960-prompt.getWidth()/2,540-prompt.getHeight()/2);

        ok= new Image(Assets.instance.assetgetScreenSource.ok);
        ok.setPosition(990,prompt.getY()-ok.getHeight()-20);

        cancel= new Image(Assets.instance.assetgetScreenSource.cancel);
        cancel.setPosition(960-cancel.getWidth()-30,prompt.getY()-cancel.getHeight()-20);

        dialogGroup= new Group();
        dialogGroup.addActor(prompt);
        dialogGroup.addActor(ok);
        dialogGroup.addActor(cancel);

        // ok and cancel share listen2 with the legal, feedback and well buttons; listen2 tells
        // them apart by event target.
        ok.addListener(listen2);
        cancel.addListener(listen2);

    }

    /**
     * Sets the look and listener of all 21 tiles from the unlocked index. Example: index 3 makes
     * tiles 0 to 3 opaque and selectable, while tiles 4 to 20 are half transparent and only play
     * the locked prompt. It expects the table to already hold 21 children, which show() ensures
     * before setStarShow() calls this.
     */
    private void setUnlockTable() {
        int index = M.getUnlockUnitIndex();
        for (int i = 0; i < 21; i++) {
            if (i <= index) {
                table.getChildren().get(i).getColor().a = 1.0f;
                // addListener appends to the actor's listeners, and this method runs on each
                // setStarShow() call.
                table.getChildren().get(i).addListener(tablelisten); //解锁的就把监听事件加上
            } else {
                table.getChildren().get(i).getColor().a = 0.5f;
                table.getChildren().get(i).addListener(tablelocklisten); //没解锁的就加锁
            }
        }
    }

    /**
     * The game is cast to M right away, so a game of any other type fails here with a
     * ClassCastException.
     */
    public MainScreen(AbstractBaseGame game) {
        super(game);
        mainGame = (M) game;
    }

    /**
     * Seconds counted while lizistate is 1; zeroed in show() and each time a reveal restarts the
     * burst.
     */
    private float deltaSum;

    @Override
    public void show() {
        // The banner is hidden on entering this screen when the flag is on; entryGame() shows it
        // again on leaving.
        if(mainGame.IsShowBannerAD){
            getGame().adlisten.showBannerAD(false);
        }
        deltaSum = 0;
        batch = new SpriteBatch();
        effect = new ParticleEffect();
        // The effect file and its images are read from the internal "star" folder; the effect is
        // only positioned and drawn once a star reveal runs.
        effect.load(Gdx.files.internal("star/star6.p"), Gdx.files.internal("star/"));
        getAssertManagerResoure();
        // The stage uses a StretchViewport of M.WIDTH x M.HEIGHT, and the layout in
        // getAssertManagerResoure() assumes a 1920x1080 space.
        stage = new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));
        table = new Table();
        pane = new ScrollPane(table);

        imgunit = Assets.instance.assetgetScreenSource.imgunit;

        // The texture is loaded only to measure one cell for sizing the pane; the Image is never
        // added to the stage, so the texture is disposed right after.
        Texture cell = new Texture(Gdx.files.internal("group-debug.png"));
        Image image = new Image(cell);

        // The pane shows six cells plus 140 pixels of padding and is centred along the bottom
        // edge; with 200-pixel cells it would be 1340 wide, starting at x = 290.
        pane.setSize(image.getWidth() * 6 + 140, image.getHeight() + 10);
        cell.dispose();
        pane.setPosition(960 - pane.getWidth() / 2, 0);
        // Vertical scrolling is disabled and horizontal is left on, so the single row of tiles
        // only scrolls sideways.
        pane.setScrollingDisabled(false, true);

        // All 21 tiles go into one row, in unit order, which the tile listener and
        // setUnlockTable() both rely on for index matching.
        table.row();
        for (int i = 0; i < 21; i++) {

            Image unit_image = new Image(imgunit.get(i));
            table.add(unit_image);
        }

        // Add order is draw order: sky, cloud layers and background first, then the activity
        // buttons, ripples, title and stars, and the buttons added later draw on top.
        stage.addActor(img_lantian);//天空
        stage.addActor(guangshuActor);//广数
        stage.addActor(img_yuncai1); //云彩1
        stage.addActor(img_yuncai2);//云彩2
        stage.addActor(img_yuncai3);//云彩3
        stage.addActor(image_bg);//绿地
        stage.addActor(img_xuehangzi);//学汉字
        stage.addActor(img_renhangzi);//认汉字
        stage.addActor(img_zuci);//组词
        stage.addActor(img_pinhangzi);//拼汉字
        stage.addActor(shuiwen1Actor);//水纹
        stage.addActor(shuiwen2Actor);//水纹
        stage.addActor(titleActor);
        stage.addActor(star1Actor);//星星1
        stage.addActor(star2Actor);//星星2
        stage.addActor(star3Actor);//星星3

        // The bubble animation is given the stage and the six bubble images.
        qipao = new QipaoControl(stage, img_qipao); //泡泡动画
        stage.addActor(pane);
        stage.addActor(img_turn); //翻翻乐图片
        stage.addActor(img_same); //找相同

        // The more-apps button and panel go on stage only when the flag is set, and both start
        // hidden; the actions and listeners added below are attached whether or not they are on
        // stage.
        if(mainGame.IsShowMoreGame){
            stage.addActor(more_app); //更多应用
            stage.addActor(moreappGroup);
            moreappGroup.setVisible(false);
            more_app.setVisible(false);
        }



        // Centring the origin makes the scale and rotation pulse turn around the button's middle,
        // not its lower-left corner.
        more_app.setOrigin(more_app.getWidth()/2,more_app.getHeight()/2);
        // Each cycle waits 4 s, grows to 120% in 0.5 s, wiggles by -30, +60, -60, +60, -30 degrees
        // (net 0, so it ends upright), then shrinks back, for 5.8 s per cycle repeated forever.
        more_app.addAction(Actions.forever(Actions.delay(4f,Actions.sequence(Actions.scaleTo(1.2f,1.2f,0.5f),Actions.rotateBy(-30,0.1f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-60,0.2f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-30,0.1f),Actions.scaleTo(1f,1f,0.5f)))));

        more_app.addListener(listen);
        more_close.addListener(listen);

        moreapp1.addListener(listen);
        moreapp2.addListener(listen);
        moreapp3.addListener(listen);
        moreapp4.addListener(listen);
        moreapp5.addListener(listen);
        moreapp6.addListener(listen);
        moreapp7.addListener(listen);
        moreapp8.addListener(listen);
        moreapp9.addListener(listen);
        moreapp10.addListener(listen);

        // Shows the title for the unit last chosen, so returning from a game keeps the same unit.
        titleActor.play(M.getUnitIndex());

        // The three animated actors loop forever, so their callbacks are left empty.
        guangshuActor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP, new AnimCallBack() {
            @Override
            public void animCallBack() {

            }
        });

        shuiwen1Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP, new AnimCallBack() {
            @Override
            public void animCallBack() {

            }
        });

        shuiwen2Actor.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_LOOP, new AnimCallBack() {
            @Override
            public void animCallBack() {

            }
        });

        img_xuehangzi.addListener(listen);
        img_renhangzi.addListener(listen);
        img_zuci.addListener(listen);
        img_pinhangzi.addListener(listen);
        img_same.addListener(listen);
        img_turn.addListener(listen);

        // Background music starts on each show().
        mainGame.playBgMusic();

        if(mainGame.IsShowMoreGame){
            stage.addActor(vip); //会员
            stage.addActor(vip2); //会员
            stage.addActor(vip3); //会员
        }


        // Same 5.8 s pulse as the more-apps button; vip2 and vip3 use vip's size for their origin,
        // which matches their own 120x120.
        vip.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        vip.addAction(Actions.forever(Actions.delay(4f,Actions.sequence(Actions.scaleTo(1.2f,1.2f,0.5f),Actions.rotateBy(-30,0.1f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-60,0.2f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-30,0.1f),Actions.scaleTo(1f,1f,0.5f)))));

        vip.addListener(listen);

        vip2.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        vip2.addAction(Actions.forever(Actions.delay(4f,Actions.sequence(Actions.scaleTo(1.2f,1.2f,0.5f),Actions.rotateBy(-30,0.1f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-60,0.2f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-30,0.1f),Actions.scaleTo(1f,1f,0.5f)))));

        vip2.addListener(listen);


        vip3.setOrigin(vip.getWidth()/2,vip.getHeight()/2);
        vip3.addAction(Actions.forever(Actions.delay(4f,Actions.sequence(Actions.scaleTo(1.2f,1.2f,0.5f),Actions.rotateBy(-30,0.1f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-60,0.2f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-30,0.1f),Actions.scaleTo(1f,1f,0.5f)))));

        vip3.addListener(listen);



        if(mainGame.IsShowMoreGame){
            stage.addActor(well);
        }


        // The well button pulses on a 5 s delay, so its cycle is 6.8 s and drifts out of step with
        // the 5.8 s buttons.
        well.setOrigin(well.getWidth()/2,well.getHeight()/2);
        well.addAction(Actions.forever(Actions.delay(5f,Actions.sequence(Actions.scaleTo(1.2f,1.2f,0.5f),Actions.rotateBy(-30,0.1f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-60,0.2f),Actions.rotateBy(60,0.2f),Actions.rotateBy(-30,0.1f),Actions.scaleTo(1f,1f,0.5f)))));

        well.addListener(listen2);

        stage.addActor(useragreement);
        stage.addActor(privacy);

        useragreement.addListener(listen2);
        privacy.addListener(listen2);

        stage.addActor(feedback);
        feedback.addListener(listen2);

        // The dialog is added last, so it starts above every other actor, and hidden; listen also
        // calls toFront() before showing it.
        stage.addActor(dialogGroup);
        dialogGroup.setVisible(false);

        // Input goes to the stage; the Android back key is caught on release and passed to the
        // platform callback before the stage also gets the key.
        inputMul = new InputMultiplexer(stage) {
            @Override
            public boolean keyDown(int keycode) {

                return super.keyDown(keycode);
            }

            @Override
            public boolean keyUp(int keycode) {
                //返回
                if (Input.Keys.BACK == keycode) {
                    // Uses the game held by the base screen rather than mainGame; both refer to
                    // the same object passed to the constructor.
                    game.backCallback.sendBackPressHander();
                }
                return super.keyUp(keycode);
            }
        };

        // Runs last, after the table is filled, because it ends by applying locks to the 21 tiles.
        setStarShow();
    }


    /**
     * Sets the three stars for the current unit and may unlock the next unit. A unit before the
     * newest unlocked one shows all stars lit; the newest unit shows each star by its earned flag,
     * revealing newly earned ones after a 2 s delay with a sound and particle burst; for a unit
     * past the newest, the stars keep their current frames.
     */
    private void setStarShow() {
        //1.当前单元在最新解锁单元之前，三颗星全部点亮
        if (M.getUnitIndex() < M.getUnlockUnitIndex()) {
            // Units before the newest unlocked one had all three stars earned to be passed, so
            // they are lit without checking flags.
            star1Actor.play(1);
            star2Actor.play(1);
            star3Actor.play(1);

        } else if (M.getUnitIndex() == M.getUnlockUnitIndex()) { //如果要开的单元跟最新开的单元一致 再对第一颗星进行判断,需要动画
            // A star is marked shown only while its unit is still the newest: the unlock below
            // may open the next unit before the delayed reveal runs.
            final int unlockUnit = M.getUnlockUnitIndex();


            if (M.getUnlockUnitstar1state()) { //如果第一颗星获得了就需要判断是否显示过了
                if (!M.getUnlockUnitstar1showstate()) { //如果第一颗星还没显示过，就需要增加延迟动画
                    // An earned star not yet revealed stays in its previous frame for 2 s and then
                    // lights up; the delay runs on the star actor, so it only fires while that
                    // actor is on the acting stage.
                    star1Actor.addAction(Actions.delay(2f,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            star1Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);
                            // The star's centre in stage coordinates, scaled to screen pixels for
                            // the SpriteBatch used in render().
                            Position_X = star1Actor.getX() + star1Actor.getWidth() / 2;
                            Position_Y = star1Actor.getY() + star1Actor.getHeight() / 2;

                            // Example: a star centred at x = 510 on a 1280-wide screen gives 510 *
                            // 1280 / 1920 = 340; y is scaled the same way by height / 1080.
                            Position_X = (Position_X * Gdx.graphics.getWidth()) / 1920;
                            Position_Y = (Position_Y * Gdx.graphics.getHeight()) / 1080;
                            // The burst restarts only once the previous one has finished, so
                            // reveals that fire together share one burst at the last position
                            // written.
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            if (unlockUnit == M.getUnlockUnitIndex()) M.setUnlockUnitstar1showstate(true);
                        }
                    })));
                } else {
                    star1Actor.play(1);
                }
            } else { //如果没有达成
                star1Actor.play(0);
            }

            // Same reveal logic as the first star, using the second star's earned and shown flags.
            if (M.getUnlockUnitstar2state()) { //如果第二颗星获得了就需要判断是否显示过了
                if (!M.getUnlockUnitstar2showstate()) { //如果第二颗星还没显示过，就需要增加延迟动画
                    star2Actor.addAction(Actions.delay(2f,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            star2Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);
                            Position_X = star2Actor.getX() + star2Actor.getWidth() / 2;
                            Position_Y = star2Actor.getY() + star2Actor.getHeight() / 2;

                            Position_X = (Position_X * Gdx.graphics.getWidth()) / 1920;
                            Position_Y = (Position_Y * Gdx.graphics.getHeight()) / 1080;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            if (unlockUnit == M.getUnlockUnitIndex()) M.setUnlockUnitstar2showstate(true);
                        }
                    })));
                } else {
                    star2Actor.play(1);
                }
            } else { //如果没有达成
                star2Actor.play(0);
            }

            // Same reveal logic as the first star, using the third star's earned and shown flags.
            if (M.getUnlockUnitstar3state()) { //如果第三颗星获得了就需要判断是否显示过了
                if (!M.getUnlockUnitstar3showstate()) { //如果第三颗星还没显示过，就需要增加延迟动画
                    star3Actor.addAction(Actions.delay(2f,Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            star3Actor.play(1);
                            mainGame.playSound(Assets.instance.assetgetScreenSource.sgetstar);
                            Position_X = star3Actor.getX() + star3Actor.getWidth() / 2;
                            Position_Y = star3Actor.getY() + star3Actor.getHeight() / 2;

                            Position_X = (Position_X * Gdx.graphics.getWidth()) / 1920;
                            Position_Y = (Position_Y * Gdx.graphics.getHeight()) / 1080;
                            if (effect.isComplete()) {
                                effect.reset();
                                lizistate = 1;
                                deltaSum = 0;
                            }
                            if (unlockUnit == M.getUnlockUnitIndex()) M.setUnlockUnitstar3showstate(true);
                        }
                    })));
                } else {
                    star3Actor.play(1);
                }
            } else { //如果没有达成
                star3Actor.play(0);
            }
        }

        //判断是否要开新的单元
        if (M.getUnlockUnitIndex() < 21) {
            //三星全开了
            if (M.getUnlockUnitstar1state() && M.getUnlockUnitstar2state() && M.getUnlockUnitstar3state()) {
                // With all three stars earned on the newest unit, the next unit opens and all six
                // star flags are cleared; for example, index 4 becomes 5, and unit 4 then falls in
                // the all-lit case on later calls.
                M.setUnlockUnitIndex(M.getUnlockUnitIndex() + 1);
                M.setUnlockUnitstar1state(false);
                M.setUnlockUnitstar2state(false);
                M.setUnlockUnitstar3state(false);
                M.setUnlockUnitstar1showstate(false);
                M.setUnlockUnitstar2showstate(false);
                M.setUnlockUnitstar3showstate(false);
                mainGame.playSound(Assets.instance.assetgetScreenSource.sunlock_success);

            }
        }

        // Runs after any unlock, so a freshly opened tile becomes opaque and selectable in the
        // same call.
        setUnlockTable();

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

    /**
     * Leaving the screen releases the stage, batch and effect; a later show() rebuilds them all.
     */
    @Override
    public void hide() {
        // Screens are not shown again once left, so leaving frees what show() made.
        dispose();
    }

    /**
     * Shared listener for the activity, mini-game, round, and more-apps buttons: a press plays a
     * click and gives a 110% grow pulse, and the release dispatches by target.
     */
    InputListener listen = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)));
            return true;
        }

        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            // Runs before the branch chain, so both mini-game buttons call initLontTime2() and set
            // the resource state to 3 even when the reward dialog takes over.
            if(event.getTarget()==img_same||event.getTarget()==img_turn){
                Assets.instance.initLontTime2();
                AbstractBaseGame.setGenResouceState(3);
            }

            // When the banner flag is on, each of the six game buttons opens the reward dialog,
            // stores the game's index in GameIndex (0 to 5) and returns; otherwise it enters the
            // game directly.
            if (event.getTarget() == img_xuehangzi) { //学汉字
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=0;
                    return;
                }
                entryGame(0);



            } else if (event.getTarget() == img_renhangzi) { //认汉字
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=1;
                    return;
                }
                entryGame(1);

            } else if (event.getTarget() == img_zuci) { //组词造句
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=2;
                    return;
                }
                entryGame(2);



            } else if (event.getTarget() == img_pinhangzi) { //拼汉字
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=3;
                    return;
                }
                entryGame(3);

            }else if (event.getTarget() == img_turn) { //翻翻乐
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=4;
                    return;
                }
                entryGame(4);

            }else if (event.getTarget() == img_same) { //找相同
                if(mainGame.IsShowBannerAD){
                    dialogGroup.toFront();
                    dialogGroup.setVisible(true);
                    GameIndex=5;
                    return;
                }
                entryGame(5);

            }else if (event.getTarget() == vip) { //会员
                game.backCallback.vip();
            }else if (event.getTarget() == vip2) { //会员
                game.backCallback.vip2();
            }else if (event.getTarget() == vip3) { //会员
                game.backCallback.vip3();
            }

            else if (event.getTarget() == more_app) { //更多应用
                moreappGroup.setVisible(true);
            }else if (event.getTarget() == more_close) { //关闭更多应用
                moreappGroup.setVisible(false);
            }
            else if (event.getTarget() == moreapp1) { //更多应用1
                mainGame.backCallback.sendMoreGameHander(0);
            }else if (event.getTarget() == moreapp2) { //更多应用2
                mainGame.backCallback.sendMoreGameHander(1);
            }else if (event.getTarget() == moreapp3) { //更多应用3
                mainGame.backCallback.sendMoreGameHander(2);
            }else if (event.getTarget() == moreapp4) { //更多应用4
                mainGame.backCallback.sendMoreGameHander(3);
            }else if (event.getTarget() == moreapp5) { //更多应用5
                mainGame.backCallback.sendMoreGameHander(4);
            }else if (event.getTarget() == moreapp6) { //更多应用6
                mainGame.backCallback.sendMoreGameHander(5);
            }else if (event.getTarget() == moreapp7) { //更多应用7
                mainGame.backCallback.sendMoreGameHander(6);
            }else if (event.getTarget() == moreapp8) { //更多应用8
                mainGame.backCallback.sendMoreGameHander(7);
            }else if (event.getTarget() == moreapp9) { //更多应用9
                mainGame.backCallback.sendMoreGameHander(8);
            }else if (event.getTarget() == moreapp10) { //更多应用10
                mainGame.backCallback.sendMoreGameHander(9);
            }

            if (mainGame.IsShowBannerAD) {
                if (event.getTarget() == img_xuehangzi||event.getTarget() == img_renhangzi||event.getTarget() == img_zuci||event.getTarget() == img_pinhangzi||event.getTarget() == img_turn||event.getTarget() == img_same  ) {
                    getGame().adlisten.showBannerAD(true);
                }
            }


        }
    };


    /**
     * Chosen game waiting behind the reward dialog; set by listen and read by listen2 when ok is
     * released. It starts at 0, the first activity.
     */
    public int   GameIndex=0;

    /**
     * Second shared listener for the legal, feedback, well and dialog buttons: a press shrinks the
     * target to 80% and back, and the release dispatches by target.
     */
    InputListener listen2 = new InputListener() {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            mainGame.playSoundClick();
            event.getTarget().addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f)));
            return true;
        }

        // The legal, feedback and well buttons only forward to platform callbacks; ok closes the
        // dialog, requests a reward video and enters the stored game in the same call.
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (event.getTarget() == useragreement) { //跳转
                game.backCallback.useragreement();
            }else if (event.getTarget() == privacy) { //跳转
                game.backCallback.privacy();
            } else if (event.getTarget() == feedback) { //跳转
                game.backCallback.feedback();
            }else if (event.getTarget() == well) { //跳转
                game.backCallback.well();
            }else if (event.getTarget() == ok) { //看激励视频后进入游戏
                dialogGroup.setVisible(false);
                getGame().adlisten.showRewardVideoAds();
                entryGame(GameIndex);
            }
            else if (event.getTarget() == cancel) { //关闭对话框
                dialogGroup.setVisible(false);
            }
        }
    };

    /**
     * Indices 0 to 3 play an intro sound, load the sounds they need and open the matching screen
     * with transition 1; 4 and 5 open their screen with transition 3 and then play a sound. Any
     * other index changes no screen, but the banner step below still runs.
     */
    public void entryGame(int index){
        switch (index){
            case 0:
                mainGame.playSound(Assets.instance.assetgetScreenSource.sXuehanzi);
                // The first activity always loads unit sound set 0, while cases 1 to 3 load by the
                // current unit index.
                mainGame.loadAssertUnitsound(0);
                game.setScreen(new XueHanziScreen(game), MyTransition.getScreenTransition(1));
                break;
            case 1:
                mainGame.playSound(Assets.instance.assetgetScreenSource.sRengangzi);
                mainGame.loadAssertRHZSound(M.getUnitIndex()); //加载当前单元的认汉字音效
                game.setScreen(new RenHanziScreen(game), MyTransition.getScreenTransition(1));
                break;
            case 2:
                mainGame.playSound(Assets.instance.assetgetScreenSource.sZuci);
                mainGame.loadAssertZCSound(M.getUnitIndex()); //加载当前单元的组词造句音效
                game.setScreen(new ZuciScreen(game), MyTransition.getScreenTransition(1));
                break;
            case 3:
                mainGame.playSound(Assets.instance.assetgetScreenSource.sPinhangzi);
                mainGame.loadAssertRHZSound(M.getUnitIndex()); //加载当前单元的认汉字音效

                game.setScreen(new PinJuziScreen(game), MyTransition.getScreenTransition(1));
                break;
            case 4:
                // setScreen runs before the sound here, the reverse of cases 0 to 3.
                game.setScreen(new FanFanle(game), MyTransition.getScreenTransition(3));
                mainGame.playSound(Assets.instance.assetgetScreenSource.Sturn);
                break;
            case 5:
                game.setScreen(new FindSame(game), MyTransition.getScreenTransition(3));
                mainGame.playSound(Assets.instance.assetgetScreenSource.Ssame);

                break;
        }
        // Shows the banner again after leaving, undoing the hide done in show().
        if(mainGame.IsShowBannerAD){
            getGame().adlisten.showBannerAD(true);
        }

    }

    /**
     * The stage null check skips disposal when show() never ran; show() creates the batch and
     * effect before the stage, so a non-null stage means all three exist.
     */
    @Override
    public void dispose() {
        // After disposal the fields still point to the disposed objects, and only the next show()
        // replaces them.
        if (stage != null) {
            stage.dispose();
            batch.dispose();
            effect.dispose();
        }
    }

    /**
     * Returns the multiplexer built in show(), which puts the back-key handling in front of the
     * stage's input.
     */
    @Override
    public InputProcessor getInputProcessor() {
        return inputMul;
    }

}
