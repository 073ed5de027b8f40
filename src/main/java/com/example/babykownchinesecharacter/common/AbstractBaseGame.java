/*
 * Runs a libGDX game whose screen changes are deferred: setScreen only records the incoming
 * screen, shows, sizes and pauses it, and cuts off input. The following render calls finish the
 * switch. With a ScreenTransition, both screens are drawn into two offscreen framebuffers each
 * frame and blended by progress until the duration elapses; without one, the swap happens on the
 * next frame. The swtichScreenByOneImage methods add a curtain: one image drops over the old
 * screen's switch stage, the screen is swapped, and a second image rises off the new one.
 */
package com.example.babykownchinesecharacter.common;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.example.babykownchinesecharacter.transitions.ScreenTransition;

public abstract class AbstractBaseGame extends Game{

    public ADListen adlisten;
    public CustomMediaPlay customMediaPlay; //  媒体播放调用接口
    public boolean IsShowBannerAD;  //判断当前是否显示 BannerAD
    public boolean IsShowMoreGame;
    private ScreenTransition screenTransition;
    /**
     * Seconds elapsed in the pending transition; reset to 0 by setScreen and capped at the
     * transition's duration in render.
     */
    private float t;
    private AbstractBaseScreen currScreen;
    private AbstractBaseScreen nextScreen;
    private FrameBuffer currFbo;
    private FrameBuffer nextFbo;
    private SpriteBatch batch;
    private boolean init;
    /**
     * Static, so every game instance shares them; the no-region swtichScreenByOneImage overload
     * reuses whatever pair was last set here or by the other overloads.
     */
    private static Image swtichImg1;
    private static Image swtichImg2;
    public static IStatisticsService statisticsService;
    public static int genResouce = -1;
    public GdxToAndroidHanderCallback backCallback;
    /**
     * Passes a null transition, so the next render swaps screens at once with nothing blended.
     */
    public void setScreen (AbstractBaseScreen screen) {
        setScreen(screen, null);
    }

    public static void setSwtichImg(AtlasRegion region, AtlasRegion region1){
        swtichImg1 = new Image(region);
        swtichImg2 = new Image(region1);
    }

    /**
     * The second Image gets a copy of the region so the two curtain images do not share one
     * AtlasRegion object.
     */
    public static void setSwtichImg(AtlasRegion region){
        swtichImg1 = new Image(region);
        swtichImg2 = new Image(new AtlasRegion(region));
    }

    public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo, AtlasRegion region, AtlasRegion region1){
        swtichImg1 = new Image(region);
        swtichImg2 = new Image(region1);
        screenFrom.getSwitchStage().addActor(swtichImg1);
        // Coordinates are in the 1920x1080 switch stage: x centres the image on 960 and y=1080
        // parks it just above the top edge. For example, a 600x400 image starts at (660, 1080) and
        // slides to (660, 680) in 0.5 s, covering the top of the screen.
        swtichImg1.setPosition(960 - swtichImg1.getWidth()/2, 1080);
        swtichImg1.addAction(Actions.sequence(Actions.moveTo(960 - swtichImg1.getWidth()/2,1080 - swtichImg1.getHeight(),0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Runs only after the drop finishes. The swap itself is instant; the second image
                // then starts in the covering spot on the new screen and moves back off the top
                // over 0.5 s.
                screenFrom.getGame().setScreen(screenTo);
                swtichImg2.setPosition(960 - swtichImg2.getWidth()/2, 1080 - swtichImg2.getHeight());
                screenTo.getSwitchStage().addActor(swtichImg2);
                swtichImg2.addAction(Actions.moveTo(960 - swtichImg2.getWidth()/2, 1080,0.5f));
            }
        })));
    }

    public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo){
        // Without a preset image pair there is no curtain, so the screen is switched straight
        // away.
        if(swtichImg1 == null || swtichImg2 == null){
            screenFrom.getGame().setScreen(screenTo);
            return;
        }
        screenFrom.getSwitchStage().addActor(swtichImg1);
        swtichImg1.setPosition(960 - swtichImg1.getWidth()/2, 1080);
        swtichImg1.addAction(Actions.sequence(Actions.moveTo(960 - swtichImg1.getWidth()/2,1080 - swtichImg1.getHeight(),0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                screenFrom.getGame().setScreen(screenTo);
                swtichImg2.setPosition(960 - swtichImg2.getWidth()/2, 1080 - swtichImg2.getHeight());
                screenTo.getSwitchStage().addActor(swtichImg2);
                swtichImg2.addAction(Actions.moveTo(960 - swtichImg2.getWidth()/2, 1080,0.5f));
            }
        })));
    }

    public void swtichScreenByOneImage(final AbstractBaseScreen screenFrom, final AbstractBaseScreen screenTo,AtlasRegion region){
        swtichImg1 = new Image(region);
        swtichImg2 = new Image(new AtlasRegion(region));
        screenFrom.getSwitchStage().addActor(swtichImg1);
        swtichImg1.setPosition(960 - swtichImg1.getWidth()/2, 1080);
        swtichImg1.addAction(Actions.sequence(Actions.moveTo(960 - swtichImg1.getWidth()/2,1080 - swtichImg1.getHeight(),0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                screenFrom.getGame().setScreen(screenTo);
                swtichImg2.setPosition(960 - swtichImg2.getWidth()/2, 1080 - swtichImg2.getHeight());
                screenTo.getSwitchStage().addActor(swtichImg2);
                swtichImg2.addAction(Actions.moveTo(960 - swtichImg2.getWidth()/2, 1080,0.5f));
            }
        })));
    }

    public void setScreen (AbstractBaseScreen nextScreen, ScreenTransition screenTransition) {
        final int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        // The framebuffers and batch are made once, sized to the window at the first call; later
        // resizes do not rebuild them.
        if (!init) {
            currFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
            nextFbo = new FrameBuffer(Pixmap.Format.RGB888, w, h, false);
            batch = new SpriteBatch();

            init = true;
        }

        this.nextScreen = nextScreen;
        this.nextScreen.show();
        this.nextScreen.resize(w, h);

        if (this.currScreen != null) this.currScreen.pause();
        this.nextScreen.pause();

        // Clearing the input processor keeps touches from reaching either screen until render
        // hands input to the new screen.
        Gdx.input.setInputProcessor(null);

        this.screenTransition = screenTransition;
        t = 0;
    }

    /**
     * True only while a transition object is pending; a switch made through setScreen(screen)
     * reports false even before it completes.
     */
    public Boolean isInTransmising(){
        if(screenTransition != null && nextScreen != null){
            return true;
        }
        return false;
    }

    @Override
    public void render () {
        // Clamping the step to 1/60 s means a long frame cannot skip the transition: a 0.1 s frame
        // advances t by only about 0.0167 s, so a 2 s transition lasts at least 120 frames.
        final float dt = Math.min(Gdx.graphics.getDeltaTime(), 1 / 60f);

        if (this.nextScreen == null) {
            if (this.currScreen != null) this.currScreen.render(dt);
            if (this.currScreen != null) this.currScreen.renderSwtichStge();

        } else {
            // With no transition the duration is 0, so the switch completes on this frame.
            final float duration = this.screenTransition != null ? this.screenTransition.getDuration() : 0;

            t = Math.min(t + dt, duration);

            if (this.screenTransition == null || t >= duration) {
                if (this.currScreen != null) this.currScreen.hide();
                this.nextScreen.resume();

                // only set InputProcessor after previous screen is hidden and new screen is shown
                Gdx.input.setInputProcessor(this.nextScreen.getInputProcessor());

                this.currScreen = nextScreen;
                this.nextScreen = null;
                this.screenTransition = null;

            } else {
                currFbo.begin();
                if (this.currScreen != null) this.currScreen.render(dt);
                currFbo.end();

                nextFbo.begin();
                nextScreen.render(dt);
                nextFbo.end();

                // Progress runs from 0 to just below 1; for example, t=0.55 with a 1.1 s duration
                // gives alpha 0.5.
                float alpha = t / duration;
                this.screenTransition.render(batch, currFbo.getColorBufferTexture(), nextFbo.getColorBufferTexture(),
                        alpha);
            }
        }
    }

    @Override
    public void resize (int width, int height) {
        if (this.currScreen != null) this.currScreen.resize(width, height);
        if (this.nextScreen != null) this.nextScreen.resize(width, height);
    }

    @Override
    public void pause () {
        if (this.currScreen != null) this.currScreen.pause();
    }

    @Override
    public void resume () {
        if (this.currScreen != null) this.currScreen.resume();
    }

    @Override
    public void dispose () {
        if (this.currScreen != null) this.currScreen.hide();
        if (this.nextScreen != null) this.nextScreen.hide();
        // The framebuffers and batch exist only after a first setScreen, so they are disposed only
        // in that case.
        if (init) {
            currFbo.dispose();
            this.currScreen = null;

            nextFbo.dispose();
            this.nextScreen = null;

            batch.dispose();
            init = false;
        }
    }

    /**
     * Reads the static state shared by all games: -1 before any generation, and 0 once
     * startToGenResource runs. This field is separate from AbstractBaseScreen's genResouce of the
     * same name.
     */
    public int getGenResouceState(){
        return genResouce;
    }

    public static void setGenResouceState(int gen){
        genResouce = gen;
    }

    //开始生成资源，资源生成状态置为 0
    public void startToGenResource(){
        setGenResouceState(0);
    }
}
