/*
 * Splash screen that synchronously loads a welcome atlas and three sounds, stages a background, an
 * animated rabbit and a title group, and scripts their entrance with scene2d actions. show must
 * run first: it builds every actor through getAssertManagerResoure before adding them to a new
 * stage. Each render runs updateState, which waits in state 1 for at least five seconds and for a
 * non-zero generated-resource state, switches to MainScreen with a transition in state 2, then
 * idles in state 3. dispose releases the stage and the asset manager.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.example.babykownchinesecharacter.Actor.AnimActor;
import com.example.babykownchinesecharacter.Actor.AnimCallBack;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;
import com.example.babykownchinesecharacter.common.MyTransition;

public class StartScreen extends AbstractBaseScreen {
    private static final String TAG = StartScreen.class.getSimpleName();
    private Stage stage;
    //当前处于那一步
    private int state=0;
    private Image img_bg;
    private Image img_title1,img_title2,img_title3,img_title4,img_title5,img_titlebg,img_wangzhi;
    private Sound sxialuo,stuzi,sbbxzim;
    //资源管理
    private AssetManager welmanager;
    private TextureAtlas welaltas;
    private M mainGame;
    float Position_X,Position_Y;
    //主界面兔子出场
    AnimActor ActorTuzi;
    public Array<TextureAtlas.AtlasRegion> tuzi;
    //标题
    Group titlegroup;
    //计时器
    private  float deltaSum;
    public StartScreen(AbstractBaseGame game) {
        super(game);
        mainGame=(M) game;
    }
    //时间，逻辑更新
    void updateState(float delta)
    {
        // Example: at 60 frames per second each delta is about 0.017 s, so the five-second minimum
        // takes roughly 300 renders, and waiting goes on past that while the resource state is
        // still 0.
        if (state==1)//资源加载中。
        {
            deltaSum+=delta;
            if (deltaSum>=5&&getGame().getGenResouceState()!=0)
            {
                state=2;
            }
        }
        // Checked in the same call, so the switch happens on the render that reached state 2;
        // moving to 3 keeps setScreen from being issued again.
        if (state==2)
        {
            game.setScreen(new MainScreen(game), MyTransition.getScreenTransition(3));
            state=3;
        }
    }

    @Override
    public void render(float delta)
    {

        updateState(delta);
        // Red is 1/256 × 192 = 0.75, giving a pale tint behind the stage.
        Gdx.gl.glClearColor(1/256f*192, 1, 0.98f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // With no argument, stage.act() takes its own delta from Gdx.graphics rather than the
        // render delta.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        //初始化
        deltaSum=0;
        state=1;
        Gdx.app.setLogLevel(Application.LOG_DEBUG);
        // Must come before the stage lines below, since it creates img_bg, ActorTuzi, titlegroup
        // and the title images they use.
        getAssertManagerResoure();

        stage=new Stage(new StretchViewport(M.WIDTH, M.HEIGHT));

        stage.addActor(img_bg);
        stage.addActor(ActorTuzi);
        stage.addActor(titlegroup);
        //控制动画显示
        img_titlebg.setVisible(false);
        img_title1.setVisible(false);
        img_title2.setVisible(false);
        img_title3.setVisible(false);
        img_title4.setVisible(false);
        img_title5.setVisible(false);
        img_wangzhi.setVisible(false);

        //兔子
        ActorTuzi.setOrigin(ActorTuzi.getWidth()/2,ActorTuzi.getHeight()/2);
        // STOP with a mode other than STAY_LAST shows anim1's first frame while the rabbit falls;
        // playAnim also makes it visible.
        ActorTuzi.playAnim(AnimActor.ANIM_STATE.STOP, AnimActor.ANIM_MODE.PLAY_ONCE);
        //兔子动画
        ActorTuzi.addAction(Actions.sequence(
                Actions.moveTo(960-ActorTuzi.getWidth()/2,360,0.5f)
                //动画执行时，音乐
        ,
                Actions.parallel(
                Actions.scaleBy(0.1f,-0.1f,0.3f)
                ,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        mainGame.playSound(sxialuo);
                    }
                })),
                Actions.scaleBy(-0.1f,0.1f,0.3f),
                Actions.parallel(
                        Actions.delay(1.0f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                mainGame.playSound(stuzi);
                            }
                        })),
                        Actions.run(new Runnable() {
                             @Override
                             public void run() {
                                 // Without this callback, PLAY_ONCE would hide the rabbit when
                                 // anim1 ends; switching to STOP with STAY_LAST holds its last
                                 // frame instead.
                                 ActorTuzi.playAnim(AnimActor.ANIM_STATE.ANIM1, AnimActor.ANIM_MODE.PLAY_ONCE,new AnimCallBack() {
                                          @Override
                                          public void animCallBack() {
                                  ActorTuzi.playAnim(AnimActor.ANIM_STATE.STOP, AnimActor.ANIM_MODE.STAY_LAST);
                                          }
                                      });

                             }
                         })
                ,Actions.sequence(Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img_titlebg.setVisible(true);
                        img_wangzhi.setVisible(true);
                    }
                })
                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_title1.setVisible(true);
                                mainGame.playSound(sbbxzim);
                            }
                        }))

                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_title2.setVisible(true);
                            }
                        }))

                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_title3.setVisible(true);
                            }
                        }))

                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_title4.setVisible(true);
                            }
                        }))

                        , Actions.delay(0.5f, Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img_title5.setVisible(true);
                            }
                        }))
                )

        )));
    }
    public void getAssertManagerResoure()
    {
        // The manager is created once and reused by later calls.
        synchronized (AssetManager.class) { if (welmanager==null) welmanager=new AssetManager();
        }
        welmanager.load("atlas/wel.atlas", TextureAtlas.class);
        welmanager.load("music/xialuo.mp3", Sound.class);
        welmanager.load("music/tuzi.mp3", Sound.class);
        welmanager.load("music/bbxhz.mp3", Sound.class);
        // Blocks until all four queued assets are loaded, which is why the get calls below can run
        // straight away.
        welmanager.finishLoading();
        //得到纹理资源
        welaltas=welmanager.get("atlas/wel.atlas",TextureAtlas.class);
        img_bg =new Image(welaltas.findRegion("wel_bg"));
        img_bg.setPosition(0,0);
        tuzi= welaltas.findRegions("tuzi");
        //兔子
        ActorTuzi=new  AnimActor(new Animation(0.2f,tuzi, Animation.PlayMode.NORMAL));
        ActorTuzi.setSize(tuzi.get(0).getRegionWidth(),tuzi.get(0).getRegionHeight());
        ActorTuzi.setPosition((1920/2-ActorTuzi.getWidth()/2),1080);

        //得到声音资源
        sxialuo=welmanager.get("music/xialuo.mp3",Sound.class);
        stuzi=welmanager.get("music/tuzi.mp3",Sound.class);
        sbbxzim=welmanager.get("music/bbxhz.mp3",Sound.class);
        //标题
        img_titlebg =new Image(welaltas.findRegion("title_bg"));
        img_title1 =new Image(welaltas.findRegion("title1"));
        img_title2 =new Image(welaltas.findRegion("title2"));
        img_title3 =new Image(welaltas.findRegion("title3"));
        img_title4 =new Image(welaltas.findRegion("title4"));
        img_title5 =new Image(welaltas.findRegion("title5"));
        img_wangzhi =new Image(welaltas.findRegion("wangzhi"));
        img_titlebg.setPosition(1920/2-img_titlebg.getWidth()/2,180);//背景
        // Titles are centred at 3/14, 5/14, 7/14, 9/14 and 11/14 of the background's width, 2/14
        // apart and symmetric about its middle, and centred vertically on it; e.g. a 1400-wide
        // background puts them at 300, 500, 700, 900 and 1100 from its left edge.
        img_title1.setPosition(img_titlebg.getX()+img_titlebg.getWidth()*3/14-img_title1.getWidth()/2,img_titlebg.getY()+img_titlebg.getHeight()/2-img_title1.getHeight()/2);
        img_title2.setPosition(img_titlebg.getX()+img_titlebg.getWidth()*5/14-img_title2.getWidth()/2,img_titlebg.getY()+img_titlebg.getHeight()/2-img_title2.getHeight()/2);
        img_title3.setPosition(img_titlebg.getX()+img_titlebg.getWidth()*7/14-img_title3.getWidth()/2,img_titlebg.getY()+img_titlebg.getHeight()/2-img_title3.getHeight()/2);
        img_title4.setPosition(img_titlebg.getX()+img_titlebg.getWidth()*9/14-img_title4.getWidth()/2,img_titlebg.getY()+img_titlebg.getHeight()/2-img_title4.getHeight()/2);
        img_title5.setPosition(img_titlebg.getX()+img_titlebg.getWidth()*11/14-img_title5.getWidth()/2,img_titlebg.getY()+img_titlebg.getHeight()/2-img_title5.getHeight()/2);
        img_wangzhi.setPosition(960-img_wangzhi.getWidth()/2,90-img_wangzhi.getHeight()/2);//网址
        //组合标题
        titlegroup=new Group();
        titlegroup.addActor(img_titlebg);
        titlegroup.addActor(img_title1);
        titlegroup.addActor(img_title2);
        titlegroup.addActor(img_title3);
        titlegroup.addActor(img_title4);
        titlegroup.addActor(img_title5);
        titlegroup.addActor(img_wangzhi);

    }
    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        // The null checks cover dispose before show has created the stage or manager; disposing
        // the manager also unloads the atlas and sounds it loaded.
        if (stage!=null)
            stage.dispose();
        if (welmanager!=null)
            welmanager.dispose();
    }
    /**
     * Re-runs Assets initialisation and asks the game to start resource generation again.
     */
    @Override
    public void resume() {
        //重新初始化资源
        Assets.instance.init();
        getGame().startToGenResource();
        M.setHandState(false);
    }
    @Override
    public InputProcessor getInputProcessor() {
        return null;
    }
}
