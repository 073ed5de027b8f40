package com.example.babykownchinesecharacter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SharedLibraryLoader;
import com.example.babykownchinesecharacter.common.AbstractBaseGame;
import com.example.babykownchinesecharacter.common.AbstractBaseScreen;
import com.example.babykownchinesecharacter.common.Assets;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import javax.microedition.khronos.opengles.GL10;

/**
 * The host's part under Robolectric: starts AndroidLauncher on a 1920x1080 surface with the
 * renderer stand-in, runs frames of 1/60 s and sends touches and keys through its view.
 */
public class AppHost {
    private static boolean nativesLoaded;
    private final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl10;
    private long touchTime;

    private AppHost(AndroidLauncher launcher) {
        this.launcher = launcher;
        this.graphics = (AndroidGraphics) launcher.getGraphics();
        Object gl = GLStandIn.create();
        this.gl10 = (GL10) gl;
        graphics.setGL20((com.badlogic.gdx.graphics.GL20) gl);
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, 1920, 1080);
    }

    public static AppHost start() {
        if (!nativesLoaded) {
            GdxNativesLoader.disableNativesLoading = true;
            new SharedLibraryLoader().load("gdx");
            nativesLoaded = true;
        }
        // Robolectric's ShadowMediaPlayer takes each data source's duration and preparation delay
        // from this provider. Here every source lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        freshProcess();
        return new AppHost(Robolectric.buildActivity(AndroidLauncher.class).setup().get());
    }

    /**
     * The sandbox keeps the game's static state from one start to the next; a device starts a new
     * process, so that state is set back to how a new process finds it.
     */
    private static void freshProcess() {
        try {
            Constructor<Assets> assets = Assets.class.getDeclaredConstructor();
            assets.setAccessible(true);
            Assets.instance = assets.newInstance();
            for (String name : new String[] {"swtichImg1", "swtichImg2"}) {
                Field image = AbstractBaseGame.class.getDeclaredField(name);
                image.setAccessible(true);
                image.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AbstractBaseGame.genResouce = -1;
        AbstractBaseScreen.genResouce = -1;
        M.isLoadingAssert = false;
    }

    public AppHost run(float seconds) {
        for (int i = 0, n = Math.round(seconds * 60); i < n; i++) {
            frame();
        }
        return this;
    }

    /**
     * A frame here takes far less than 1/60 s of real time, so each frame first lets the game's
     * AssetManagers finish the loading steps they handed to their threads, as they would within a
     * frame on a device.
     */
    private void awaitLoaders() {
        Object[] managers = {field(Assets.instance, "mAssetManager"), field(game(), "assertmanager")};
        for (Object manager : managers) {
            if (manager != null) {
                ThreadPoolExecutor pool = field(field(manager, "executor"), "executor");
                while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                    Thread.onSpinWait();
                }
            }
        }
    }

    private void frame() {
        awaitLoaders();
        try {
            Field last = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            last.setAccessible(true);
            // On a device, AndroidGraphics takes each frame's delta from the real time since
            // lastFrameTime. Setting that field 16,666,667 ns back before every draw makes each
            // delta about 1/60 s, however quickly frames run here.
            last.setLong(graphics, System.nanoTime() - 16_666_667);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Vector2 centre(Actor actor) {
        Vector2 local = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(local);
    }

    private void touch(int action, Vector2 at) {
        // Event times follow their own clock, 20 ms apart, rather than the device's uptime, and
        // each event is followed by one frame.
        touchTime += 20;
        MotionEvent event = MotionEvent.obtain(0, touchTime, action, at.x, at.y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    public AppHost tap(Actor actor) {
        Vector2 at = centre(actor);
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
        return run(0.1f);
    }

    public AppHost drag(Actor actor, float stageX, float stageY) {
        Vector2 from = centre(actor);
        Vector2 to = actor.getStage().stageToScreenCoordinates(new Vector2(stageX, stageY));
        touch(MotionEvent.ACTION_DOWN, from);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, new Vector2(from).lerp(to, i / 10f));
        }
        touch(MotionEvent.ACTION_UP, to);
        return run(0.1f);
    }

    public AppHost back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return run(0.1f);
    }

    public AbstractBaseScreen screen() {
        return field(game(), "currScreen");
    }

    public M game() {
        return (M) launcher.getApplicationListener();
    }

    public AndroidLauncher launcher() {
        return launcher;
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + owner.getClass());
    }
}
