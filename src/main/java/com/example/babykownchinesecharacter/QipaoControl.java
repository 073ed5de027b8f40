/*
 * Animates NUM images rising from below the bottom edge of a 1920-wide stage, each restarting with
 * fresh random values when it reaches its height, so the motion never ends.
 */
package com.example.babykownchinesecharacter;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class QipaoControl {
    public static final int NUM = 6;
    Image qipao[] = new Image[NUM];

    /**
     * Uses the passed array in place of its own, so it must hold at least NUM images; each is set
     * up and then added to the stage.
     */
    public QipaoControl(Stage stage,Image []qipaoimage) {
        qipao=qipaoimage;
        for (int i = 0; i < NUM; ++i) {
            initOneQipao(qipao[i]);
            stage.addActor(qipao[i]);
        }
    }

    void initOneQipao(final Image oneQipao) {
        float delay = MathUtils.random(0f, 6f);
        float time = MathUtils.random(5f, 7f);
        // Size is 108 scaled by 1.2 to 1.5, so 129.6 to 162 pixels, and the x position centers the
        // image between 15% and 85% of the width.
        float size = MathUtils.random(1.2f, 1.5f) * 108;
        float height = MathUtils.random(1.3f, 1.8f) * 540;
        float x_position = MathUtils.random(0.15f, 0.85f) * 1920 - size / 2;

        oneQipao.setSize(size, size);
        oneQipao.setScale(1, 1);
        oneQipao.setPosition(x_position, -size);
        oneQipao.setOrigin(size/2,size/2);
        oneQipao.getColor().a = 0.5f;
        oneQipao.addAction(Actions.sequence(Actions.delay(delay,
                Actions.moveTo(x_position, height, time)
                ), Actions.run(new Runnable() {
            @Override
            public void run() {
                initOneQipao(oneQipao);
            }
        })));
    }
}
