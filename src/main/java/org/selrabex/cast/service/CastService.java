package org.selrabex.cast.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

public class CastService extends Service {
    private CastConsumer consumer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        CastContext castContext = CastContext.getSharedInstance(this);

        // A consumer from an earlier start is removed from the session manager, and from the
        // current media client when a session with one exists, then cleared, so at most one exists
        // at a time.
        if (consumer != null) {
            j.a.a.e("CastConsumer is NOT null, removing it");

            castContext.getSessionManager().removeSessionManagerListener(consumer, CastSession.class);
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
            if (castSession != null && castSession.getRemoteMediaClient() != null) {
                castSession.getRemoteMediaClient().F(consumer);
            }
            consumer = null;
        }

        // Only a start carrying a video_id creates a consumer. Any other start stops the service
        // after the old consumer is cleared.
        if (intent != null && intent.hasExtra("video_id")) {
            String videoId = intent.getStringExtra("video_id");

            consumer = new CastConsumer(this, videoId);
            return START_STICKY;
        } else {
            // the intent will be null when restarting the process. This service will be recreated as well.
            this.stopSelf();
            return START_STICKY;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
