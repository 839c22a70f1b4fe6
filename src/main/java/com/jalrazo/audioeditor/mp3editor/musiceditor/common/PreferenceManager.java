/*
 * Stores app preferences in one private SharedPreferences file reached through the application
 * context, so it can be used only after MusicEditorApplication.onCreate has run. Its only flag
 * records whether the storage permission should no longer be asked for, and it reads false until
 * set.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrazo.audioeditor.mp3editor.musiceditor.MusicEditorApplication;

/**
 * 偏好设置
 */
public class PreferenceManager {

    private static final String PREFERENCES_NAME = "music_editor";
    private static final String DO_NOT_ASK_STORAGE_PERMISSION_AGAIN = "do_not_ask_storage_permission_again";

    /**
     * 单例
     */
    private static PreferenceManager instance;

    private PreferenceManager() {

    }

    public static PreferenceManager getInstance() {
        if (instance == null) {
            synchronized (PreferenceManager.class) {
                if (instance == null) {
                    instance = new PreferenceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Looks the file up on each call instead of caching it, so the singleton keeps no context
     * field.
     */
    private SharedPreferences preferences() {
        return MusicEditorApplication.applicationContext()
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean doNotAskStoragePermissionAgain() {
        return preferences().getBoolean(DO_NOT_ASK_STORAGE_PERMISSION_AGAIN, false);
    }

    public void setDoNotAskStoragePermissionAgain(boolean doNotAsk) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // already returns the new value.
        preferences().edit().putBoolean(DO_NOT_ASK_STORAGE_PERMISSION_AGAIN, doNotAsk).apply();
    }

}
