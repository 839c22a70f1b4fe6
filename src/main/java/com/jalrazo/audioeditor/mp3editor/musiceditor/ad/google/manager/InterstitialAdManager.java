/*
 * Keeps one lazily created interstitial for the process, built on the context
 * MusicEditorApplication stores in onCreate, so instance() needs that to have run first. Creation
 * requests the first load; show() displays a loaded ad, then requests the next.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.ad.google.manager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.jalrazo.audioeditor.mp3editor.musiceditor.MusicEditorApplication;

/**
 * Process-wide holder of the interstitial shown after AdPreparingActivity's pause.
 */
public class InterstitialAdManager {

    /**
     * 单例
     */
    private static InterstitialAdManager instance;

    //插屏广告
    private InterstitialAd interstitialAd;

    private InterstitialAdManager() {
        interstitialAd = new InterstitialAd(MusicEditorApplication.applicationContext());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAdManager instance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                // Rechecked under the lock so two threads that both passed the first check don't
                // each create one.
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the loaded ad, if any, and starts loading the next one.
     */
    public void show() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // Requested even when nothing was shown, so a load that wasn't ready gets retried.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
