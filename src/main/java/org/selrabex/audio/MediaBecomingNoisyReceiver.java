package org.selrabex.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import org.selrabex.SelraBexApplication;

/**
 * Broadcast receiver that handles the audio "becoming noisy" event, for instance, when the user
 * disconnects headphones or a car stereo.
 */
public class MediaBecomingNoisyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast requires this app's Application to be a SelraBexApplication.
        SelraBexApplication operaApplication = (SelraBexApplication) context.getApplicationContext();

        j.a.a.a("Audio Becoming Noisy broadcast received!");

        // Any other action is ignored. For the noisy action, playback is paused only when it is
        // currently playing.
        if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            // only pause the stream if it's currently playing
            if (operaApplication.isPlaying()) {
                operaApplication.getPlayer().pause();
            }
        }
    }
}
