/*
 * Checks the ad-preparing pause under Robolectric: back is ignored, and after PREPARE_TIME_VALUE
 * ms of main-looper time the activity finishes and one interstitial is shown. Each show is counted
 * by its InterstitialAd log entry.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.ad.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.jalrazo.audioeditor.mp3editor.musiceditor.MusicEditorLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdPreparingActivityTest {

    @Test
    public void backIsIgnoredThenPauseEndsWithInterstitialEachStart() {
        AdPreparingActivity activity = MusicEditorLauncher.startAdPreparingActivity();
        // Both halves of the back press are sent so the activity gets a full press; it must
        // neither finish nor show an ad.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPreparingActivity.PREPARE_TIME_VALUE));
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // The next start shows the ad loaded after the first one.
        AdPreparingActivity next = MusicEditorLauncher.startAdPreparingActivity();
        // Only a second log entry passes: show reloads right after showing, so the shared manager
        // has a fresh ad for the second start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdPreparingActivity.PREPARE_TIME_VALUE));
        assertTrue(next.isFinishing());
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

}
