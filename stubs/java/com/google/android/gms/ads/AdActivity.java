// Stand-in for the Google Mobile Ads AdActivity, the activity that full-screen ads show in (never started here).
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
