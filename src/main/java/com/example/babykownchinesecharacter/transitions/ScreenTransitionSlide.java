package com.example.babykownchinesecharacter.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slide: either the next screen slides in from one side over the current screen, or
 * (slideOut) the current screen slides out towards that side, uncovering the next screen.
 */
public class ScreenTransitionSlide implements ScreenTransition {

    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int UP = 3;
    public static final int DOWN = 4;

    private static final ScreenTransitionSlide instance = new ScreenTransitionSlide();

    private float duration;
    private int direction;
    private boolean slideOut;
    private Interpolation easing;

    /** Returns the shared instance set up with the given duration, direction, mode and easing. */
    public static ScreenTransitionSlide init(float duration, int direction, boolean slideOut,
            Interpolation easing) {
        instance.duration = duration;
        instance.direction = direction;
        instance.slideOut = slideOut;
        instance.easing = easing;
        return instance;
    }

    @Override
    public float getDuration() {
        return duration;
    }

    @Override
    public void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha) {
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        alpha = easing.apply(alpha);
        // Distance still to travel when sliding in, distance already travelled when sliding out.
        float d = slideOut ? alpha : 1 - alpha;
        float x = 0, y = 0;
        switch (direction) {
            case LEFT: x = -w * d; break;
            case RIGHT: x = w * d; break;
            case UP: y = h * d; break;
            case DOWN: y = -h * d; break;
        }
        Texture bottom = slideOut ? nextScreen : currScreen;
        Texture top = slideOut ? currScreen : nextScreen;

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(bottom, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0,
                bottom.getWidth(), bottom.getHeight(), false, true);
        batch.draw(top, x, y, 0, 0, w, h, 1, 1, 0, 0, 0,
                top.getWidth(), top.getHeight(), false, true);
        batch.end();
    }
}
