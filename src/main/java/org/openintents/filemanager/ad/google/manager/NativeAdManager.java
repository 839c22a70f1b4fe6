/*
 * Process-wide holder of the two native ad loaders for the audio file manager screens, reached
 * through a lazily created singleton. Each getter calls init when its loader is missing. init
 * builds both loaders at once, each with a primary and a fallback ad unit id.
 */
package org.openintents.filemanager.ad.google.manager;

public class NativeAdManager {

    /**
     * 单例
     */
    private static NativeAdManager instance;

    private NativeAdManager() {

    }

    public static NativeAdManager instance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (NativeAdManager.class) {
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 音频管理控制
     */
    public void init() {
        //原生广告-音频文件管理
        selectFileManagerAudio1NativeAdLoader = new NativeAdLoader(
                "YOUR_NATIVE_AD_UNIT_ID_AUDIO_1_ONE", "YOUR_NATIVE_AD_UNIT_ID_AUDIO_1_TWO");
        //原生广告-音频文件管理
        selectFileManagerAudio10NativeAdLoader = new NativeAdLoader(
                "YOUR_NATIVE_AD_UNIT_ID_AUDIO_10_ONE", "YOUR_NATIVE_AD_UNIT_ID_AUDIO_10_TWO");
    }

    //原生广告-音频文件管理
    private NativeAdLoader selectFileManagerAudio1NativeAdLoader;

    //原生广告-音频文件管理
    private NativeAdLoader selectFileManagerAudio10NativeAdLoader;

    //原生广告-音频文件管理
    public NativeAdLoader getSelectFileManagerAudio1NativeAdLoader() {
        if (selectFileManagerAudio1NativeAdLoader == null) {
            // init sets both loader fields, so after the first getter call neither getter runs it
            // again.
            init();
        }
        return selectFileManagerAudio1NativeAdLoader;
    }
    //原生广告-音频文件管理
    public NativeAdLoader getSelectFileManagerAudio10NativeAdLoader() {
        if (selectFileManagerAudio10NativeAdLoader == null) {
            init();
        }
        return selectFileManagerAudio10NativeAdLoader;
    }
}
