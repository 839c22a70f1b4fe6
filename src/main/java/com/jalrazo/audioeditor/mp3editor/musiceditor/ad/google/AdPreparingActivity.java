/*
 * Shows a holding screen for one second, then closes itself and has the shared interstitial ad
 * manager show its ad. start opens it from any context, and back presses are swallowed so the wait
 * cannot be cut short.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.ad.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.ad.google.manager.InterstitialAdManager;

public class AdPreparingActivity extends Activity {

    /**
     * 准备时间
     */
    public static final long PREPARE_TIME_VALUE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_preparing);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                InterstitialAdManager.instance().show();
            }
        }, PREPARE_TIME_VALUE);
    }

    @Override
    public void onBackPressed() {

    }


    public static void start(Context context) {
        Intent intent = new Intent(context, AdPreparingActivity.class);
        // NEW_TASK lets callers start this screen from a non-activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
