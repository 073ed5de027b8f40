package com.example.babykownchinesecharacter.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A screen switch effect. The game renders the current and the next screen into textures and
 * calls {@link #render} each frame with alpha rising from 0 to 1 over {@link #getDuration()}.
 */
public interface ScreenTransition {

    /** Length of the transition in seconds. */
    float getDuration();

    /** Draws one frame of the transition; alpha is the progress in 0..1. */
    void render(SpriteBatch batch, Texture currScreen, Texture nextScreen, float alpha);
}
