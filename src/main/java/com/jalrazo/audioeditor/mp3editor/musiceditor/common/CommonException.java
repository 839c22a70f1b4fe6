package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import android.util.Log;

/**
 * 异常上报
 */
public class CommonException {

    private static final String TAG = "CommonException";

    /**
     * Logs the exception with its stack trace and returns; callers go on after it.
     */
    public static void crash(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

}
