// Stands in for Google Cast's session provider.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
