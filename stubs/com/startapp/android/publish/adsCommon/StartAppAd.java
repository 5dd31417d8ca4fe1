// Stand-in for the StartApp ad SDK, which no package registry serves. It shows no ad and uses no
// network: showAd only logs a line, so a run can see when the app would show an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd(Context context) {
        Log.i("StartAppAd", "showAd");
    }
}
