/*
 * Checks the set-as dialog for one audio file against a test media provider. Each of the three
 * options inserts a row with the file path and one tone flag, stores the returned content URI as
 * the matching system default, closes the dialog and shows its toast. A background tap only closes
 * it, and without the write-settings permission the dialog closes and opens that permission's
 * screen instead.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.select.bean.Audio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetAsMoreDialogTest {

    private static final String PATH = "/sdcard/Music/song.mp3";

    /**
     * The host's media provider: keeps the rows inserted into it.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Inserted values in order; the test reads row i as the insert made by the i-th option.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private MediaProvider mediaProvider;
    private Activity activity;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registered under the MediaStore authority so the dialog's media inserts land in this
        // provider.
        mediaProvider = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        resolver = activity.getContentResolver();
    }

    private SetAsMoreDialog showDialog() {
        SetAsMoreDialog dialog = new SetAsMoreDialog(activity, new Audio(PATH, "song"));
        dialog.show();
        return dialog;
    }

    @Test
    public void eachOptionSetsItsDefaultAndShowsItsToast() {
        // The four arrays run in step: index i names the option view, the setting it must change,
        // the flag its row must carry and its toast.
        int[] views = {R.id.ringtone_view, R.id.alarm_tone_view, R.id.notification_view};
        String[] settings = {Settings.System.RINGTONE, Settings.System.ALARM_ALERT, Settings.System.NOTIFICATION_SOUND};
        String[] flags = {MediaStore.Audio.Media.IS_RINGTONE, MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION};
        int[] toasts = {R.string.creation_ringtone_set, R.string.creation_alarm_set, R.string.creation_notification_set};
        for (int i = 0; i < views.length; i++) {
            // A new dialog for each option, while the provider's rows keep growing across the
            // loop.
            SetAsMoreDialog dialog = showDialog();
            dialog.findViewById(views[i]).performClick();
            assertFalse(dialog.isShowing());
            ContentValues row = mediaProvider.rows.get(i);
            assertEquals(PATH, row.getAsString(MediaStore.MediaColumns.DATA));
            assertTrue(row.getAsBoolean(flags[i]));
            Uri setting = Uri.parse(Settings.System.getString(resolver, settings[i]));
            // Worked ids: the ringtone insert is row 1, so its setting ends in "/1"; alarm ends in
            // "/2" and notification in "/3".
            assertEquals(MediaStore.Audio.Media.getContentUriForPath(PATH).getPath() + "/" + (i + 1), setting.getPath());
            assertEquals(activity.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backgroundTapOnlyCloses() {
        SetAsMoreDialog dialog = showDialog();
        dialog.findViewById(R.id.root_layout).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(mediaProvider.rows.isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void withoutWriteSettingsNothingIsSetAndItsScreenOpens() {
        // MODE_ERRORED for the write-settings op leaves the app without that permission, so the
        // ringtone tap must set nothing.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        SetAsMoreDialog dialog = showDialog();
        dialog.findViewById(R.id.ringtone_view).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(mediaProvider.rows.isEmpty());
        // Nothing may be inserted or stored, so the permission has to be checked before any media
        // write.
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
    }

}
