// Stands in for Google Cast's expanded controller activity (there is never a cast session to control).
package com.google.android.gms.cast.framework.media.widget;

import androidx.appcompat.app.AppCompatActivity;

public class ExpandedControllerActivity extends AppCompatActivity {
}
