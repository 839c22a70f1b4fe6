/*
 * Holds the native ad unit identifiers used for audio selection and the set of states a native ad
 * load can be in.
 */
package org.openintents.filemanager.ad.google.util;

public class AdConstants {

    public static final String NATIVE_AD_ID_SELECT_FILE_MANAGER_AUDIO_1 = "YOUR_NATIVE_AD_UNIT_ID_1";
    public static final String NATIVE_AD_ID_SELECT_FILE_MANAGER_AUDIO_2= "YOUR_NATIVE_AD_UNIT_ID_2";
    public static final String NATIVE_AD_ID_SELECT_FILE_MANAGER_AUDIO_3= "YOUR_NATIVE_AD_UNIT_ID_3";
    public static final String NATIVE_AD_ID_SELECT_FILE_MANAGER_AUDIO_4= "YOUR_NATIVE_AD_UNIT_ID_4";



    /**
     * Load progress, starting at DEFAULT before any request is made.
     */
    public enum NativeAdLoadState {
        DEFAULT, LOADING, SUCCESS, FAILURE
    }

}
