/*
 * Turns taps in the set-as dialog into sound assignments for one audio file. The tapped view id
 * picks the sound type. Each option handler closes the dialog first, then checks the
 * write-settings permission against the view's activity, and only then passes the file's path and
 * title to RingtoneModel. A tap on the root layout only closes the dialog.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.presenter;

import android.media.RingtoneManager;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.common.CommonException;
import com.jalrazo.audioeditor.mp3editor.musiceditor.common.PermissionManager;
import com.jalrazo.audioeditor.mp3editor.musiceditor.creation.model.RingtoneModel;
import com.jalrazo.audioeditor.mp3editor.musiceditor.creation.view.ISetAsMoreView;
import com.jalrazo.audioeditor.mp3editor.musiceditor.select.bean.Audio;

public class SetAsMorePresenter {

    private ISetAsMoreView setAsMoreView;
    private Audio audio;

    public SetAsMorePresenter(ISetAsMoreView setAsMoreView, Audio audio) {
        this.setAsMoreView = setAsMoreView;
        this.audio = audio;
    }

    /**
     * Ids other than the four handled are ignored.
     */
    public void onViewClicked(int viewId) {
        switch (viewId) {
            case R.id.ringtone_view:
                onRingtoneClicked();
                break;
            case R.id.alarm_tone_view:
                onAlarmToneClicked();
                break;
            case R.id.notification_view:
                onNotificationClicked();
                break;
            case R.id.root_layout:
                onRootClicked();
                break;
        }
    }

    private void onRootClicked() {
        setAsMoreView.doDismiss();
    }

    private void onRingtoneClicked() {
        // Dismissing comes before the permission check, so the dialog closes even when the
        // assignment is then skipped.
        setAsMoreView.doDismiss();
        // A false result ends the method silently; nothing else reacts to the tap here.
        if(!PermissionManager.canWriteSettings(
                setAsMoreView.getActivity())) {
            return;
        }
        // Exceptions from the audio getters or the model are caught here and reported through
        // CommonException.crash.
        try{
            // 来电铃声设置
            new RingtoneModel().setRingtone(RingtoneManager.TYPE_RINGTONE, audio.getPath(), audio.getTitle());
        }catch (Exception e) {
            CommonException.crash(e);
        }
    }

    private void onAlarmToneClicked() {
        // Same order as the ringtone case: close, check the permission, then delegate, here with
        // the alarm type.
        setAsMoreView.doDismiss();
        if(!PermissionManager.canWriteSettings(
                setAsMoreView.getActivity())) {
            return;
        }
        try{
            // 闹钟铃声设置
            new RingtoneModel().setRingtone(RingtoneManager.TYPE_ALARM, audio.getPath(), audio.getTitle());
        }catch (Exception e) {
            CommonException.crash(e);
        }
    }

    private void onNotificationClicked() {
        // Same order as the ringtone case: close, check the permission, then delegate, here with
        // the notification type.
        setAsMoreView.doDismiss();
        if(!PermissionManager.canWriteSettings(
                setAsMoreView.getActivity())) {
            return;
        }
        try{
            // 通知铃声设置
            new RingtoneModel().setRingtone(RingtoneManager.TYPE_NOTIFICATION, audio.getPath(), audio.getTitle());
        }catch (Exception e) {
            CommonException.crash(e);
        }
    }

}
