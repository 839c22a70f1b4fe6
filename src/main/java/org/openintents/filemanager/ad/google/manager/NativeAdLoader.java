/*
 * Loads one unified native ad with a fallback: the first ad unit is requested, and only if it
 * fails is the second tried. The first ad that arrives is stored and passed to the single
 * registered listener. A state field lets loadAd avoid starting a second chain while one is
 * LOADING. Views call loadAd, which replays the stored ad or starts a fresh load.
 */
package org.openintents.filemanager.ad.google.manager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.openintents.filemanager.FileManagerApplication;
import org.openintents.filemanager.ad.google.util.AdConstants.NativeAdLoadState;

public class NativeAdLoader {

    /**
     * Receives the stored ad, either from a load callback right after it is kept or from loadAd
     * when an ad is already held.
     */
    public interface GoogleNativeAdListener {
        void onUnifiedAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    private String nativeAdIdOne;
    private String nativeAdIdTwo;

    private UnifiedNativeAd unifiedNativeAd;

    /**
     * DEFAULT until the first load, LOADING during a request chain, then SUCCESS or FAILURE from
     * the ad listeners; loadAd treats only LOADING as a reason not to start again.
     */
    private NativeAdLoadState nativeAdLoadState;

    public NativeAdLoader(String nativeAdIdOne, String nativeAdIdTwo) {
        this.nativeAdIdOne = nativeAdIdOne;
        this.nativeAdIdTwo = nativeAdIdTwo;

        nativeAdLoadState = NativeAdLoadState.DEFAULT;
    }

    /**
     * 开始广告加载
     */
    public void loadNativeAd() {
        // LOADING is set before any request, so a loadAd call that arrives mid-chain does not
        // launch a duplicate.
        nativeAdLoadState = NativeAdLoadState.LOADING;
        // The held ad is destroyed and nulled first; otherwise the guard in the loaded callbacks
        // would reject the new ad.
        clearNativeAd();
        loadNativeAdOne();
    }

    public void clearNativeAd() {
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
            unifiedNativeAd = null;
        }
    }

    private void loadNativeAdOne() {
        AdLoader.Builder builder = new AdLoader.Builder(FileManagerApplication.applicationContext(), nativeAdIdOne);
        // Video content in the native ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // An ad that arrives while one is already held is ignored, so a new ad is accepted
                // only after clearNativeAd or loadNativeAd has emptied the field.
                if(NativeAdLoader.this.unifiedNativeAd!=null) {
                    return;
                }
                NativeAdLoader.this.unifiedNativeAd = unifiedNativeAd;

                // Exceptions thrown by the listener are caught and dropped here, so they do not
                // escape into the ad callback.
                try{
                    if (nativeAdListener != null) {
                        nativeAdListener.onUnifiedAdLoaded(NativeAdLoader.this.unifiedNativeAd);
                    }
                }catch (Exception e) {
                }
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // 第一个广告位失败时改用第二个
                loadNativeAdTwo();
            }

            @Override
            public void onAdLoaded() {
                // SUCCESS is set by this ad listener, separately from the unified callback that
                // stores the ad.
                nativeAdLoadState = NativeAdLoadState.SUCCESS;
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same request setup as the first unit, but this is the end of the chain: its failure sets
     * FAILURE with no further retry.
     */
    private void loadNativeAdTwo() {
        AdLoader.Builder builder = new AdLoader.Builder(FileManagerApplication.applicationContext(), nativeAdIdTwo);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                if(NativeAdLoader.this.unifiedNativeAd!=null) {
                    return;
                }
                NativeAdLoader.this.unifiedNativeAd = unifiedNativeAd;
                try{
                    if (nativeAdListener != null) {
                        nativeAdListener.onUnifiedAdLoaded(NativeAdLoader.this.unifiedNativeAd);
                    }
                }catch (Exception e) {
                }
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                nativeAdLoadState = NativeAdLoadState.FAILURE;
            }

            @Override
            public void onAdLoaded() {
                nativeAdLoadState = NativeAdLoadState.SUCCESS;
            }
        });
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing without a registered listener. Example: with an ad held, the listener gets it
     * at once; with none held and state FAILURE, a new chain starts; with state LOADING, the call
     * only waits for the running chain to deliver.
     */
    public void loadAd() {
        try{
            if (nativeAdListener != null) {
                if (unifiedNativeAd != null) {
                    nativeAdListener.onUnifiedAdLoaded(unifiedNativeAd);
                } else {
                    if (NativeAdLoadState.LOADING != nativeAdLoadState) {
                        loadNativeAd();
                    }
                }
            }
        }catch (Exception e) {
        }
    }

    // listener==========================================================================================
    private GoogleNativeAdListener nativeAdListener;

    /**
     * Only one listener is kept, so registering replaces any earlier one; the stored ad is not
     * passed on here, and loadAd must be called for that.
     */
    public void registerNativeAdListener(GoogleNativeAdListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    /**
     * Call this when the view goes away; loaded ads are then kept but not delivered. A listener
     * that another view has already replaced is left registered.
     */
    public void unregisterNativeAdListener(GoogleNativeAdListener nativeAdListener) {
        if (this.nativeAdListener == nativeAdListener)
            this.nativeAdListener = null;
    }
}
