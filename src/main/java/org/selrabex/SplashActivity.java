package org.selrabex;

import android.content.Intent;

/**
 * Splash screen that finishes itself and opens the main activity.
 */
public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void onSplashComplete(boolean wantsSkipSync) {
        // Finishing first keeps the splash screen out of the back stack.
        finish();

        // start the main activity
        Intent intent = new Intent(this, MainActivity.class);
        // Added only when true; otherwise the extra is absent.
        if (wantsSkipSync) {
            intent.putExtra("EXTRA_SKIP_SYNC", true);
        }

        startActivity(intent);
    }
}
