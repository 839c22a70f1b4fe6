package com.jalrazo.audioeditor.mp3editor.musiceditor;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest; hands its context to code that has none of its own.
 */
public class MusicEditorApplication extends Application {

    private static Context applicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
    }

    public static Context applicationContext() {
        return applicationContext;
    }

}
