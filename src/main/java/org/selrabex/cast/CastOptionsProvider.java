package org.selrabex.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

/**
 * To support Cast it's necessary to create a provider class that implements
 * {@link OptionsProvider} which will supply the configuration {@link CastOptions} for the Cast SDK.
 */
public class CastOptionsProvider implements OptionsProvider {

  /**
   * Provides the {@link CastOptions} required by the Cast SDK to initialize.
   *
   * @return CastOptions
   */
  @Override
  public CastOptions getCastOptions(Context context) {

    // We set our custom ExpandedControlsActivity to be launched from a MediaNotification.
    NotificationOptions notificationOptions = new NotificationOptions.Builder()
        .setTargetActivityClassName(ExpandedControlsActivity.class.getName()).build();

    // Create the CastMediaOptions instance; this should include
    // our notification options object.
    CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
        .setNotificationOptions(notificationOptions)
        .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName()).build(); // our custom expanded controls activity

    // The CastOptions class is used to configure aspects of Cast Application. Cast Application 
    // here is configured to use the receiver id of the Default Media Receiver
    return new CastOptions.Builder()
        .setReceiverApplicationId("CC1AD845")
        .setCastMediaOptions(mediaOptions) // Provides the CastMediaOptions object.
        .build();
  }

  /**
   * Only the default Cast session is offered; returning null adds no other providers.
   */
  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    return null;
  }

}
