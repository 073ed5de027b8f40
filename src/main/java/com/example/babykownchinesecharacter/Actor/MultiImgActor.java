/*
 * Actor that draws one region from an array of atlas regions, picked by index and stretched to the
 * actor's bounds and transform. The array constructor sizes the actor from the first region, so
 * the array must be non-empty, and starts it hidden. play(index) selects a region, resets
 * statetime and shows the actor; draw reads the region at index on every call.
 */
package com.example.babykownchinesecharacter.Actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class MultiImgActor extends Actor {
    private int index=0;

    public Array<TextureAtlas.AtlasRegion> atlasRegions;
    public TextureRegion currentFrame;
    private float statetime;
    public MultiImgActor() {
    }

    public MultiImgActor(Array<TextureAtlas.AtlasRegion> atlasRegions) {
        this();
        this.atlasRegions=atlasRegions;
        setSize(atlasRegions.get(0).getRegionWidth(),atlasRegions.get(0).getRegionHeight());
        setVisible(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void hide()
    {
        setVisible(false);
    }

    public void display()
    {
        setVisible(true);
    }
    /**
     * Any index is accepted here; one at or past the array's size fails only when draw calls
     * atlasRegions.get.
     */
    public void play(int index)
    {
        this.index=index;
        statetime=0;
        setVisible(true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        statetime+= Gdx.graphics.getDeltaTime();
            currentFrame=atlasRegions.get(index);
        batch.draw(currentFrame, getX(), getY(), getOriginX(),getOriginY(),
                getWidth(), getHeight(),  getScaleX(),getScaleY(),getRotation());
    }

    @Override
    public void clear() {
        super.clear();
    }
}
