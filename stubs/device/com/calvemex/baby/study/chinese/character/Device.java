package com.calvemex.baby.study.chinese.character;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseScreen;
import com.calvemex.baby.study.chinese.character.common.CustomMediaPlay;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import static org.robolectric.Shadows.shadowOf;

/**
 * Device stand-in: a phone's 1920x1080 screen and GL thread under Robolectric. It starts
 * AndroidLauncher, creates the surface and plays the GL thread frame by frame, each frame 1/30 s
 * of game time. While CharacterGame loads a resource group, frames take no game time and wait on
 * the wall clock for the loader thread. Touches are given in the 1920x1080 world and sent to the
 * game's view as MotionEvents; the back key as KeyEvents. It notes each recording the game plays.
 */
public class Device {
    public static final int W = 1920, H = 1080, FPS = 30;
    private static final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) ->
                    method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

    public final AndroidLauncher activity;
    public final CharacterGame game;
    private final AndroidGraphics graphics;
    private final Field lastFrameTime;
    /** Each recording the game asked CustomMediaPlay to play, as its asset file, in order. */
    public final List<String> played = new ArrayList<>();
    /** Runs after every frame (the run command watches for dialogs, toasts and intents here). */
    public Runnable afterFrame = () -> {
    };

    public Device() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (CharacterGame) activity.getApplicationListener();
        graphics = (AndroidGraphics) activity.getGraphics();
        CustomMediaPlay media = game.customMediaPlay;
        game.customMediaPlay = new CustomMediaPlay() {
            public void mediaplay(int num, int state) { media.mediaplay(num, state); }
            public void hanzimediaplay(int num, int state) {
                played.add("hanzi/" + num + "_" + state + ".mp3");
                media.hanzimediaplay(num, state);
            }
            public void mediastop() { media.mediastop(); }
            public void mediadestroy() { media.mediadestroy(); }
            public float getMediaDuration() { return media.getMediaDuration(); }
            public void unitmediaplay(int unitId) {
                played.add("unit/" + unitId + ".mp3");
                media.unitmediaplay(unitId);
            }
        };
        try {
            lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            lastFrameTime.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
        graphics.onSurfaceCreated(gl10, null);
        graphics.onSurfaceChanged(gl10, W, H);
    }

    /** True while CharacterGame is loading a resource group. */
    public static boolean loading() {
        int state = AbstractBaseGame.genResouce;
        return state != -1 && state != 1;
    }

    /** One frame: runs the main looper's due messages, then the game's render. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean loading = loading();
        try {
            if (loading) Thread.sleep(2);
            lastFrameTime.setLong(graphics, System.nanoTime() - (loading ? 0 : 1_000_000_000L / FPS));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        graphics.onDrawFrame(gl10);
        afterFrame.run();
    }

    /** Runs frames for the given game seconds, and any loading on the way. */
    public void run(float seconds) {
        for (int i = Math.round(seconds * FPS); i > 0; ) {
            if (!loading()) i--;
            frame();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        touch(MotionEvent.ACTION_MOVE, x2, y2);
        touch(MotionEvent.ACTION_UP, x2, y2);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Sends one touch at world (x, y) and runs the frame that handles it. */
    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x * graphics.getWidth() / W,
                graphics.getHeight() - y * graphics.getHeight() / H, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    /** The screen shown now (the incoming one while a transition runs). */
    public AbstractBaseScreen screen() {
        return field("nextScreen") != null ? field("nextScreen") : field("currScreen");
    }

    private AbstractBaseScreen field(String name) {
        try {
            Field f = AbstractBaseGame.class.getDeclaredField(name);
            f.setAccessible(true);
            return (AbstractBaseScreen) f.get(game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
