package com.calvemex.baby.study.chinese.character;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.calvemex.baby.study.chinese.character.common.CustomMediaPlay;

/**
 * The Android activity. It creates the game, joins it to the Android side (back key, store pages,
 * dialogs, ads) and plays the character and unit recordings from the assets.
 */
public class AndroidLauncher extends AndroidApplication implements CustomMediaPlay {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        CharacterGame game = new CharacterGame();
        new GdxToAndroidHandle(this).bindCallBack(game);
        game.customMediaPlay = this;
        game.adlisten = new StandInADListen();
        game.IsShowBannerAD = Constants.ENABLE_AD;
        game.IsShowMoreGame = Constants.SHOW_MORE_GAME;
        initialize(game, config);
    }

    /**
     * Stops the clip before, then plays an asset file from its start.
     */
    private void play(String path) {
        mediastop();
        try (AssetFileDescriptor fd = getAssets().openFd(path)) {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * num = unit * 10 + character; state 0 the character, 1 to 3 its words, 4 its sentence.
     */
    @Override
    public void hanzimediaplay(int num, int state) {
        play("hanzi/" + num + "_" + state + ".mp3");
    }

    @Override
    public void unitmediaplay(int unitId) {
        play("unit/" + unitId + ".mp3");
    }

    @Override
    public void mediaplay(int num, int state) {
        hanzimediaplay(num, state);
    }

    @Override
    public void mediastop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void mediadestroy() {
        mediaPlayer.release();
    }

    @Override
    public float getMediaDuration() {
        return mediaPlayer.getDuration() / 1000f;
    }

    @Override
    protected void onDestroy() {
        mediadestroy();
        super.onDestroy();
    }
}
