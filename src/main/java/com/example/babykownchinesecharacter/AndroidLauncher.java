/*
 * Starts the libGDX game inside an Android activity and plays character voices for it. onCreate
 * builds an M, copies the Constants switches onto it, attaches BannerADStandIn as its ad listener,
 * sets this activity as its CustomMediaPlay and binds the GdxToAndroidHandle callbacks, then
 * initializes the backend in immersive mode. The game then calls mediaplay, mediastop,
 * mediadestroy and getMediaDuration, which all work on the one mediaPlayer field.
 */
package com.example.babykownchinesecharacter;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.example.babykownchinesecharacter.common.CustomMediaPlay;

import java.io.IOException;

/**
 * The activity that starts the game, and the player that says a character's sound for the card
 * games.
 */
public class AndroidLauncher extends AndroidApplication implements CustomMediaPlay {

    /**
     * Holds at most one player: mediaplay releases the previous one before creating the next, so
     * starting a new voice cuts off the old one.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M game = new M();
        game.IsShowBannerAD = Constants.ENABLE_AD;
        game.IsShowMoreGame = Constants.SHOW_MORE_GAME;
        game.adlisten = new BannerADStandIn();
        game.customMediaPlay = this;
        // Done before initialize(), so the callbacks are already attached when the game is handed
        // to the backend.
        new GdxToAndroidHandle(this).bindCallBack(game);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        initialize(game, config);
    }

    /**
     * Plays the ci0 sound of Resource.hangzicontent row resource, looping when replay is not 0.
     */
    @Override
    public void mediaplay(int resource, int replay) {
        // Releases the previous player first so it is not leaked.
        mediadestroy();
        mediaPlayer = new MediaPlayer();
        // Rows count from 0 but the files count from 1, so resource 4 opens sound_cha5_ci0.ogg.
        // The try-with-resources block closes the descriptor once the player has been prepared.
        try (AssetFileDescriptor fd = getAssets().openFd("hangzisource/unit1/sound_cha" + (resource + 1) + "_ci0.ogg")) {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setLooping(replay != 0);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // When the asset is missing, the stack trace is printed and mediaPlayer keeps the new
            // player that was never started.
            e.printStackTrace();
        }
    }

    @Override
    public void mediastop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void mediadestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public float getMediaDuration() {
        // Converts milliseconds to the seconds the game uses: a 2500 ms clip gives 2.5f. With no
        // player it returns 0.
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration() / 1000f;
    }
}
