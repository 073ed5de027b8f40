/*
 * A scene2d actor that plays one of up to four libGDX Animations, chosen by state, and draws its
 * current frame using the actor's position, origin, size, scale and rotation. Each draw advances
 * timer by the frame delta and calls update, which picks the frame for the current state. playAnim
 * restarts timer and shows the actor. Outside PLAY_LOOP, ANIM1 to ANIM4 stop at their end, fire an
 * optional one-shot callback, then hold the last frame or, for PLAY_ONCE, hide the actor.
 */
package com.example.babykownchinesecharacter.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class AnimActor extends Actor {
    /**
     * ANIM1 to ANIM4 pick which animation field update reads; PLAY_NONE makes draw return before
     * drawing.
     */
    public enum ANIM_STATE {
        STOP, //停在anim1的第一帧或最后一帧
        ANIM1,
        ANIM2,
        ANIM3,
        ANIM4,
        PLAY_NONE

    }

    //====================================播放模式=====================================
    public enum ANIM_MODE {
        /**
         * STAY_LAST and STAY_FIRST only choose the still frame in STOP, where any mode but
         * STAY_LAST gives the first frame; in ANIM1 to ANIM4 every mode except PLAY_LOOP ends at
         * the duration, with PLAY_ONCE hiding the actor and the others holding the last frame.
         */
        STAY_LAST,
        STAY_FIRST,
        PLAY_ONCE,
        PLAY_LOOP
    }

    public static int PLAYONCE_THEN_DISPEAR = 1;
    public static int PLAYONCE_THEN_STAY_LASTFRAME = 0;
    public static int PLAY_LOOP = 2;
    //======================================成员变量=====================================
    TextureAtlas atlas;//图集
    public  ANIM_MODE playMode;
    public   Animation anim1;
    public   Animation anim2;
    public   Animation anim3;
    public   Animation anim4;
    public   TextureRegion currentFrame;
    protected ANIM_STATE state;
    public   float timer;
    AnimCallBack callback;
    //====================================函数========================================
    public AnimActor() {
        // Starting in PLAY_NONE keeps draw from handing the still-null currentFrame to the batch.
        setAnimState(ANIM_STATE.PLAY_NONE);
    }

    //重新设置播放动画的状态
    public void setAnimState(ANIM_STATE state) {
        this.state = state;
    }


    /**
     * Animations not passed stay null, so only states whose animation was supplied may be played;
     * update dereferences the selected field.
     */
    public AnimActor(Animation anim1) {
        this();
        this.anim1 = anim1;

    }

    public AnimActor(Animation anim1, Animation anim2) {
        this(anim1);
        this.anim2 = anim2;
    }

    public AnimActor(Animation anim1, Animation anim2, Animation anim3) {
        this(anim1, anim2);
        this.anim3 = anim3;

    }

    public AnimActor(Animation anim1, Animation anim2, Animation anim3, Animation anim4) {
        this(anim1, anim2, anim3);
        this.anim4 = anim4;

    }

    public void playAnim(ANIM_STATE state, ANIM_MODE mode) {
        // Resetting timer restarts from the first frame, and setVisible(true) undoes the hide left
        // by a finished PLAY_ONCE; any earlier callback stays armed.
        this.state = state;
        timer = 0;
        playMode = mode;
        setVisible(true);
    }

    //如果用户给了回调 回调优先
    public void playAnim(ANIM_STATE state, ANIM_MODE mode,AnimCallBack callback) {
        this.callback=callback;
        playAnim(state,mode);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Frames advance here with the global delta, not in act, so timer only moves while the
        // stage draws this actor; once PLAY_ONCE hides it, updates stop.
        update(Gdx.graphics.getDeltaTime());
        if (state == ANIM_STATE.PLAY_NONE) {
            return;
        }
        batch.draw(currentFrame, getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }


    //按时间更新当前帧
    public void update(float dt) {
        timer += dt;
        if (state == ANIM_STATE.STOP) {//停在最后一祯或第一帧
            if (playMode == ANIM_MODE.STAY_LAST)
                currentFrame = (TextureRegion) anim1.getKeyFrame(anim1.getAnimationDuration());
            else
                currentFrame = (TextureRegion) anim1.getKeyFrame(0.0f);
        } else if(state==ANIM_STATE.ANIM1){
            // Example: 5 frames of 0.2 s give a duration of 1.0 s, so the run ends once timer
            // passes 1.0.
            if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim1.getAnimationDuration()) {
                // Here the callback returns at once, keeping the previous frame for this draw; the
                // next update follows whatever state the callback set.
                if (callback!=null)//如果用户回调不为null,就调用后停止。
                {
                    callback.animCallBack();
                    callback=null;
                    return;
                }

                if (playMode != ANIM_MODE.PLAY_ONCE) {
                    // Duration minus one frame duration lands on the last frame, e.g. 1.0 − 0.2 =
                    // 0.8 for 5 frames of 0.2 s.
                    currentFrame = (TextureRegion) anim1.getKeyFrame(anim1.getAnimationDuration()-anim1.getFrameDuration());
                    return;
                }else setVisible(false);
        }
        // After the hide, NORMAL mode clamps a past-the-end time to the last frame; PLAY_LOOP
        // wraps it.
        currentFrame = (TextureRegion) anim1.getKeyFrame(timer, playMode == ANIM_MODE.PLAY_LOOP);
    }
	else if(state==ANIM_STATE.ANIM2)
	{
		if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim2.getAnimationDuration()) {

            // Unlike ANIM1, this branch goes on after the callback in the same call, holding the
            // frame or hiding at once.
            if (callback!=null)//如果用户回调不为null,就调用一次。
            {
                callback.animCallBack();
                callback=null;

            }
            if (playMode != ANIM_MODE.PLAY_ONCE) {
                currentFrame = (TextureRegion) anim2.getKeyFrame(anim2.getAnimationDuration()-anim2.getFrameDuration());
                return;
            }else setVisible(false);
		}
		currentFrame = (TextureRegion) anim2.getKeyFrame(timer, playMode == ANIM_MODE.PLAY_LOOP);
	}
	else if(state==ANIM_STATE.ANIM3)
	{
		if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim3.getAnimationDuration()) {

            if (callback!=null)//如果用户回调不为null,就调用一次。
            {
                callback.animCallBack();
                callback=null;
            }
            if (playMode != ANIM_MODE.PLAY_ONCE) {
                currentFrame = (TextureRegion) anim3.getKeyFrame(anim3.getAnimationDuration()-anim3.getFrameDuration());
                return;
            }else setVisible(false);
		}
		currentFrame = (TextureRegion) anim3.getKeyFrame(timer, playMode == ANIM_MODE.PLAY_LOOP);

	}
	else if(state==ANIM_STATE.ANIM4)
	{
		if (playMode != ANIM_MODE.PLAY_LOOP && timer > anim4.getAnimationDuration()) {

            if (callback!=null)//如果用户回调不为null,就调用一次。
            {
                callback.animCallBack();
                callback=null;
            }
            if (playMode != ANIM_MODE.PLAY_ONCE) {
                currentFrame = (TextureRegion) anim4.getKeyFrame(anim4.getAnimationDuration()-anim4.getFrameDuration());
                return;
            }else setVisible(false);
		}
		currentFrame = (TextureRegion) anim4.getKeyFrame(timer, playMode == ANIM_MODE.PLAY_LOOP);
	}
}
}
