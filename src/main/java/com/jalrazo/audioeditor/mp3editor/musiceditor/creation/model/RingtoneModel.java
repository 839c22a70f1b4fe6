/*
 * Registers an audio file in the media store as a ringtone, notification or alarm sound, makes it
 * the system default of that kind, and shows a confirmation toast. The type sets exactly one of
 * the three flags and picks the message. Any existing row for the same path is deleted before the
 * new row is inserted, and every failure goes to CommonException.crash.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.model;

import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jalrazo.audioeditor.mp3editor.musiceditor.MusicEditorApplication;
import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.common.CommonException;

/**
 * 系统铃声数据层
 */
public class RingtoneModel {

    public void setRingtone(int ringtoneType, String path, String fileName) {
        boolean isRingtone = false;
        boolean isNotification = false;
        boolean isAlarm = false;
        String toast = "";

        // A type other than these three leaves all flags false and the toast text empty, and the
        // steps below still run.
        switch (ringtoneType) {
            case RingtoneManager.TYPE_RINGTONE:
                isRingtone = true;
                toast = MusicEditorApplication.applicationContext().getString(R.string.creation_ringtone_set);
                break;
            case RingtoneManager.TYPE_NOTIFICATION:
                isNotification = true;
                toast = MusicEditorApplication.applicationContext().getString(R.string.creation_notification_set);
                break;
            case RingtoneManager.TYPE_ALARM:
                isAlarm = true;
                toast = MusicEditorApplication.applicationContext().getString(R.string.creation_alarm_set);
                break;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        try {
            // Picks the audio content table from the file path; the same URI serves both the
            // delete and the insert.
            Uri deleteUri = MediaStore.Audio.Media.getContentUriForPath(path);

            String where = MediaStore.MediaColumns.DATA + " = ?";
            String[] selectionArgs = {path};
            // Removing any row that already has this DATA path keeps the insert from adding a
            // second entry for the same file.
            MusicEditorApplication.applicationContext().getContentResolver().delete(deleteUri, where, selectionArgs);

            Uri newUri = MusicEditorApplication.applicationContext().getContentResolver().insert(deleteUri, values);
            // A null insert result leaves the system default unchanged, but the toast below is
            // still shown.
            if(newUri!=null) {
                RingtoneManager.setActualDefaultRingtoneUri(MusicEditorApplication.applicationContext(), ringtoneType, newUri);
            }
            Toast.makeText(MusicEditorApplication.applicationContext(), toast,
                    Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            // Errors such as a refused write to system settings end here, reported through
            // CommonException.crash instead of reaching the caller.
            CommonException.crash(e);
        }
    }

}
