/*
 * Runs the game's top level: it opens the start screen and a libGDX Preferences store, and exposes
 * that store through static accessors for progress values such as entry, menu and unit indexes,
 * the highest unlocked unit and five pairs of star flags. Each frame, render first checks the
 * resource state held in the base class, finishes any pending asset build through Assets, and then
 * lets the base class render the current screen. It also picks random win, fail and success
 * sounds, controls looping background music, and offers a helper that draws distinct random
 * integers from a range.
 */
package com.calvemex.baby.study.chinese.character;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.calvemex.baby.study.chinese.character.common.AbstractBaseGame;
import com.calvemex.baby.study.chinese.character.common.Assets;

import java.util.Random;

public class CharacterGame extends AbstractBaseGame {

    public final static float WIDTH = 1920;
    public final static float HEIGHT = 1080;
    private StartScreen startScreen;
    /**
     * Shared by every static accessor below. It is assigned only in create, so reads and writes
     * need create to have run first. Each setter flushes right away, so a stored value survives
     * the app being killed afterwards.
     */
    static Preferences pre;


    @Override
    public void create() {
        // Makes libGDX deliver the Android back key to the game instead of letting the system
        // close the activity.
        Gdx.input.setCatchBackKey(true);
        startScreen = new StartScreen(this);

        setScreen(startScreen);

        pre = Gdx.app.getPreferences("pre");
    }

    public static int getEntryIndex() {
        // Falls back to 0 when nothing was stored. The other int getters use the same default, and
        // every star flag getter defaults to false.
        return pre.getInteger("entryindex", 0);

    }

    public static void setEntryIndex(int index) {
        pre.putInteger("entryindex", index);
        pre.flush();
    }

    public static int getMenuIndex() {
        return pre.getInteger("menuindex", 0);

    }

    public static void setMenuIndex(int index) {
        pre.putInteger("menuindex", index);
        pre.flush();
    }

    public static void setUnitIndex(int index) {
        pre.putInteger("unit", index);
        pre.flush();
    }

    public static int getUnitIndex() {
        return pre.getInteger("unit", 0);

    }

    public static void setUnlockUnitIndex(int index) {
        pre.putInteger("unlock", index);
        pre.flush();
    }

    public static int getUnlockUnitIndex() {
        return pre.getInteger("unlock", 0);

    }

    public static void setUnlockUnitstar1state(boolean state) {
        pre.putBoolean("unlockstar1", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar1state() {
        return pre.getBoolean("unlockstar1", false);

    }

    public static void setUnlockUnitstar1showstate(boolean state) {
        pre.putBoolean("unlockstar1show", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar1showstate() {
        return pre.getBoolean("unlockstar1show", false);

    }

    public static void setUnlockUnitstar2state(boolean state) {
        pre.putBoolean("unlockstar2", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar2state() {
        return pre.getBoolean("unlockstar2", false);

    }

    public static void setUnlockUnitstar2showstate(boolean state) {
        pre.putBoolean("unlockstar2show", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar2showstate() {
        return pre.getBoolean("unlockstar2show", false);

    }

    public static void setUnlockUnitstar3state(boolean state) {
        pre.putBoolean("unlockstar3", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar3state() {
        return pre.getBoolean("unlockstar3", false);

    }

    public static void setUnlockUnitstar3showstate(boolean state) {
        pre.putBoolean("unlockstar3show", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar3showstate() {
        return pre.getBoolean("unlockstar3show", false);

    }

    public static void setUnlockUnitstar4state(boolean state) {
        pre.putBoolean("unlockstar4", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar4state() {
        return pre.getBoolean("unlockstar4", false);

    }

    public static void setUnlockUnitstar4showstate(boolean state) {
        pre.putBoolean("unlockstar4show", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar4showstate() {
        return pre.getBoolean("unlockstar4show", false);

    }

    public static void setUnlockUnitstar5state(boolean state) {
        pre.putBoolean("unlockstar5", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar5state() {
        return pre.getBoolean("unlockstar5", false);

    }

    public static void setUnlockUnitstar5showstate(boolean state) {
        pre.putBoolean("unlockstar5show", state);
        pre.flush();
    }

    public static boolean getUnlockUnitstar5showstate() {
        return pre.getBoolean("unlockstar5show", false);

    }


    @Override
    public void render() {
        // genResouce is a state code from the base class, and -1 means no build is pending. For 0,
        // 2, 3, 4, 5 and 6, the matching Assets update call is polled each frame. Only once it
        // returns true are the resources built and the state moved on: to 1 after the main set and
        // to -1 after any other. State 1 and unlisted codes skip loading and go straight to
        // super.render.
        if (genResouce != -1) {
            if (genResouce == 0) {
                if (Assets.instance.updateToMainResourceEnd()) {
                    Assets.instance.genMainResource();
                    setGenResouceState(1);
                }
            } else if (genResouce == 2) {
                if (Assets.instance.updateToRenHanZiResourceEnd()) {
                    Assets.instance.genRenHanZiResource();
                    setGenResouceState(-1);
                }
            } else if (genResouce == 4) {
                if (Assets.instance.updateToTigerBridgeResourceEnd()) {
                    Assets.instance.genTigerBridgeResource();
                    setGenResouceState(-1);
                }
            } else if (genResouce == 3) {
                if (Assets.instance.updateToDiaoYuResourceEnd()) {
                    Assets.instance.genDiaoYuResource();
                    setGenResouceState(-1);
                }
            } else if (genResouce == 6) {
                if (Assets.instance.updateToGrubGoldResourceEnd()) {
                    Assets.instance.genGrubGoldResource();
                    setGenResouceState(-1);
                }
            } else if (genResouce == 5) {
                if (Assets.instance.updateToTrainGameResourceEnd()) {
                    Assets.instance.genTrainGameResource();
                    setGenResouceState(-1);
                }
            }

        }


        super.render(); //important!
    }

    public void playfailsound() {
        // Picks one of four fail sounds. A null sound is skipped by playSound, so a missing one
        // just stays silent.
        switch (Math.abs(new Random().nextInt()) % 4) {
            case 0:
                playSound(Assets.instance.assetgetMainScreeSource.sfail1);
                break;
            case 1:
                playSound(Assets.instance.assetgetMainScreeSource.sfail2);
                break;
            case 2:
                playSound(Assets.instance.assetgetMainScreeSource.sfail3);
                break;
            case 3:
                playSound(Assets.instance.assetgetMainScreeSource.sfail4);
                break;
        }
    }

    public void playwinsound() {
        switch (Math.abs(new Random().nextInt()) % 5) {
            case 0:
                playSound(Assets.instance.assetgetMainScreeSource.swin1);
                break;
            case 1:
                playSound(Assets.instance.assetgetMainScreeSource.swin2);
                break;
            case 2:
                playSound(Assets.instance.assetgetMainScreeSource.swin3);
                break;
            case 3:
                playSound(Assets.instance.assetgetMainScreeSource.swin4);
                break;
            case 4:
                playSound(Assets.instance.assetgetMainScreeSource.swin5);
                break;
        }
    }

    /**
     * Draws from the three DiaoYu sounds rather than the main-screen set, so nothing plays while
     * those fields are null.
     */
    public void playSuccessSound() {
        switch (Math.abs(new Random().nextInt()) % 3) {
            case 0:
                playSound(Assets.instance.assetgetDiaoYuSource.laugh);
                break;
            case 1:
                playSound(Assets.instance.assetgetDiaoYuSource.wow);
                break;
            case 2:
                playSound(Assets.instance.assetgetDiaoYuSource.yeah);
                break;
        }
    }

    public void playBgMusic() {
        // Does nothing while mMainbg is null. Otherwise it loops the music at half volume.
        if (Assets.instance.assetgetMainScreeSource.mMainbg != null) {
            Assets.instance.assetgetMainScreeSource.mMainbg.setLooping(true);
            Assets.instance.assetgetMainScreeSource.mMainbg.setVolume(0.5f);
            Assets.instance.assetgetMainScreeSource.mMainbg.play();
        }
    }

    public boolean isBgMusicPlaying() {
        return (Assets.instance.assetgetMainScreeSource.mMainbg != null) && (Assets.instance.assetgetMainScreeSource.mMainbg.isPlaying());
    }

    public void stopBgMusic() {
        if (Assets.instance.assetgetMainScreeSource.mMainbg != null) {
            Assets.instance.assetgetMainScreeSource.mMainbg.stop();
        }

    }

    public void playSoundClick() {
        if (Assets.instance.assetgetMainScreeSource.sClick != null) {
            // Stopping first restarts the click from the beginning instead of stacking another
            // copy over one still playing. playSound does the same for any Sound.
            Assets.instance.assetgetMainScreeSource.sClick.stop();
            Assets.instance.assetgetMainScreeSource.sClick.play();
        }
    }

    public void playSound(Sound sound) {
        if (sound != null) {
            sound.stop();
            sound.play();
        }
    }

    /**
     * Returns n distinct values from min to max inclusive in random order, using a partial
     * Fisher-Yates shuffle. Each draw takes a random slot from the first len candidates, then
     * fills that slot with the last candidate and shrinks len. Example: min 1, max 5, n 2 gives
     * source [1,2,3,4,5]; a draw of index 1 returns 2 and copies 5 into slot 1, leaving [1,5,3,4]
     * as candidates. Returns null if max is below min or n exceeds the range size; n of 0 gives an
     * empty array.
     */
    public static int[] randomArray(int min, int max, int n) {
        int len = max - min + 1;

        if (max < min || n > len) {
            return null;
        }

        //初始化给定范围的待选数组
        int[] source = new int[len];
        for (int i = min; i < min + len; i++) {
            source[i - min] = i;
        }

        int[] result = new int[n];
        Random rd = new Random();
        int index = 0;
        for (int i = 0; i < result.length; i++) {
            //待选列表中元素之后待选的数字减一，即--len
            index = Math.abs(rd.nextInt() % len--);
            //将随机到的数放入结果集
            result[i] = source[index];
            //将待选数组中被随机到的数，用待选数组(len)中最后一个元素还原
            source[index] = source[len];
        }
        return result;
    }

    @Override
    public void pause() {
        // The lifecycle overrides only delegate. Settings need no saving here because each setter
        // has already flushed.
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();

    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
