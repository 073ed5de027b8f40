/*
 * Base for screens owned by an AbstractBaseGame. Each screen gets a lazily made 1920x1080
 * stretched stage where switch curtains are drawn over it, and a back-key check that forwards one
 * press to the game's backCallback.
 */
package com.example.babykownchinesecharacter.common;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public abstract class AbstractBaseScreen implements Screen{

    protected AbstractBaseGame game;  //屏幕所属的游戏
    private Stage swtichStge;         //切换屏幕动画用的Stage
    public int BACKPRESS_STATE = 0;     //后退键按键状态
    public float timer = 0;           //后退键计时器
    public static int genResouce = -1;

    public AbstractBaseScreen(AbstractBaseGame game){
        this.game = game;
    }

    public Boolean isScreenInTransition(){
        return game.isInTransmising();
    }

    public AbstractBaseGame getGame(){
        return game;
    }

    public Stage getSwitchStage(){
        if(swtichStge == null){
            // Created on first request, so renderSwtichStge draws nothing for screens that never
            // took part in a switch.
            swtichStge = new Stage(new StretchViewport(1920,1080));
        }
        return swtichStge;
    }

    //独立检测后退按键
    public void checkBackKetPressState(float delta){
        // After a press, state 1 blocks further callbacks while timer sums frame deltas; past 2 s
        // it re-arms. A held key therefore fires about once every 2 s, roughly every 121 frames at
        // 60 fps.
        if(BACKPRESS_STATE == 0 && Gdx.input.isKeyPressed(Keys.BACK)){
            BACKPRESS_STATE = 1;
            if(getGame().backCallback != null){
                getGame().backCallback.sendBackPressHander();
            }

        } else if(BACKPRESS_STATE == 1){
            timer += delta;
            if(timer > 2){
                timer = 0;
                BACKPRESS_STATE = 0;
            }
        }
    }

    public void renderSwtichStge(){
        if(swtichStge != null){
            swtichStge.act();
            swtichStge.draw();
        }
    }

    public static int getGenResouceState(){
        return genResouce;
    }

    public static void setGenResouceState(int gen){
        // Writes this class's own static state, not AbstractBaseGame's field of the same name.
        genResouce = gen;
    }

    //开始生成资源，资源生成状态置为 0
    public void startToGenResource(){
        setGenResouceState(0);
    }

    public void resume() {
    }

    public abstract void show();

    public abstract void render(float delta);

    public abstract void resize(int width, int height);

    public abstract void pause();

    public abstract void hide();

    public abstract InputProcessor getInputProcessor();
}
