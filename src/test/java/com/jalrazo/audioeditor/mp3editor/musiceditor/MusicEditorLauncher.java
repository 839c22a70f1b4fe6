package com.jalrazo.audioeditor.mp3editor.musiceditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrazo.audioeditor.mp3editor.musiceditor.ad.google.AdPreparingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its Android host here (not a test: the README's start command
 * runs it). Robolectric creates MusicEditorApplication from the manifest; this opens
 * AdPreparingActivity through its start and prints what happens.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicEditorLauncher {

    @Test
    public void start() {
        AdPreparingActivity activity = startAdPreparingActivity();
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("Screen shows: " + ((TextView) content.getChildAt(0)).getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPreparingActivity.PREPARE_TIME_VALUE));
        System.out.println("Activity finished: " + activity.isFinishing());
        System.out.println("Interstitial shown: " + !ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    /**
     * Calls AdPreparingActivity.start with the application context, then does the host's part:
     * creates and resumes the activity that the started intent names.
     */
    public static AdPreparingActivity startAdPreparingActivity() {
        Application application = RuntimeEnvironment.getApplication();
        AdPreparingActivity.start(application);
        Intent intent = shadowOf(application).getNextStartedActivity();
        return Robolectric.buildActivity(AdPreparingActivity.class, intent).setup().get();
    }

}
