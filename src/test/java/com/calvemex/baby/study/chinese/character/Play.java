package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calvemex.baby.study.chinese.character.Actor.MultiImgActor;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the tests do as a user on the Device stand-in, and the fields they read, shared by the test classes. */
final class Play {
    private Play() {
    }

    /** Reads the named field of o, declared in its class or a superclass. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The frame a MultiImgActor shows (0 unlit / 1 lit for stars, a digit for numbers). */
    static int frame(MultiImgActor a) {
        return Play.<Integer>get(a, "index");
    }

    /** Taps the centre of an actor, wherever it stands on its stage. */
    static void tap(Device d, Actor a) {
        Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        d.tap(v.x, v.y);
    }

    /** Taps MainScreen's house (it takes the tiger in to SecondMenu while the tiger waits). */
    static void tapHouse(Device d, MainScreen main) {
        d.tap(960, main.house3.getY() + main.house3.getHeight() / 2);
    }

    /** Runs frames until the condition holds, failing after maxSeconds of game time (or a stuck load). */
    static void runUntil(Device d, BooleanSupplier done, float maxSeconds) {
        long wallEnd = System.currentTimeMillis() + 60_000;
        for (int i = Math.round(maxSeconds * Device.FPS); !done.getAsBoolean(); ) {
            assertTrue("not reached in " + maxSeconds + " s", i > 0 && System.currentTimeMillis() < wallEnd);
            if (!Device.loading()) i--;
            d.frame();
        }
    }

    /** Waits up to 8 s until a screen of the class is current and takes input (its transition is over). */
    static <T> T settle(Device d, Class<T> type) {
        return settle(d, type, 8);
    }

    /** Waits up to maxSeconds until a screen of the class is current and takes input (its transition is over). */
    static <T> T settle(Device d, Class<T> type, float maxSeconds) {
        runUntil(d, () -> type.isInstance(d.screen()) && d.screen().getInputProcessor() != null
                && Gdx.input.getInputProcessor() == d.screen().getInputProcessor(), maxSeconds);
        return type.cast(d.screen());
    }

    /** Starts the app, lets the tiger run in (6 s), then saves the unit and the unlock unit as a session would. */
    static Device start(int unit, int unlockUnit) {
        Device d = new Device();
        d.run(6);
        CharacterGame.setUnitIndex(unit);
        CharacterGame.setUnlockUnitIndex(unlockUnit);
        return d;
    }

    /** From MainScreen, once the tiger has run in, taps the house and waits for SecondMenu. */
    static SecondMenu toSecondMenu(Device d) {
        MainScreen main = settle(d, MainScreen.class);
        runUntil(d, () -> Play.<Integer>get(main, "TigerState") == 1, 6);
        tapHouse(d, main);
        return settle(d, SecondMenu.class);
    }

    /** The visible sound icon stops the music and shows the other icon, which starts it again. */
    static void soundIconToggles(Device d, Image on, Image off) {
        assertTrue(d.game.isBgMusicPlaying());
        assertTrue(on.isVisible() && !off.isVisible());
        tap(d, on);
        assertFalse(d.game.isBgMusicPlaying());
        assertTrue(off.isVisible() && !on.isVisible());
        tap(d, off);
        assertTrue(d.game.isBgMusicPlaying());
        assertTrue(on.isVisible() && !off.isVisible());
    }

    /** Replaces the named sounds of an asset holder by ones that note their name in log when played. */
    static void spySounds(Object holder, List<String> log, String... names) {
        for (String name : names) {
            try {
                Field f = holder.getClass().getDeclaredField(name);
                f.setAccessible(true);
                Sound real = (Sound) f.get(holder);
                f.set(holder, Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[]{Sound.class},
                        (p, m, args) -> {
                            if (m.getName().equals("play")) log.add(name);
                            return m.invoke(real, args);
                        }));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
