package com.example.babykownchinesecharacter.transitions;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;

/**
 * Slices: the next screen is cut into vertical columns that move in over the current screen
 * from above (UP), from below (DOWN) or alternately from above and below (UP_DOWN).
 */
public class ScreenTransitionSlice implements ScreenTransition {

    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int UP_DOWN = 3;

    private static final ScreenTransitionSlice instance = new ScreenTransitionSlice();

    private float duration;
    private int direction;
    private int numSlices;
    private Interpolation easing;

    /** Returns the shared instance set up with the given duration, direction, slices and easing. */
    public static ScreenTransitionSlice init(float duration, int direction, int numSlices,
            Interpolation easing) {
        instance.duration = duration;
        instance.direction = direction;
        instance.numSlices = numSlices;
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
        int tw = nextScreen.getWidth();
        float offset = h * (1 - easing.apply(alpha));

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(currScreen, 0, 0, 0, 0, w, h, 1, 1, 0, 0, 0,
                currScreen.getWidth(), currScreen.getHeight(), false, true);
        for (int i = 0; i < numSlices; i++) {
            // Integer source bounds so the columns cover the texture without gaps.
            int srcX = i * tw / numSlices;
            int srcW = (i + 1) * tw / numSlices - srcX;
            boolean fromAbove = direction == UP || (direction == UP_DOWN && i % 2 == 0);
            float y = fromAbove ? offset : -offset;
            batch.draw(nextScreen, srcX * w / tw, y, 0, 0, srcW * w / tw, h, 1, 1, 0,
                    srcX, 0, srcW, nextScreen.getHeight(), false, true);
        }
        batch.end();
    }
}
