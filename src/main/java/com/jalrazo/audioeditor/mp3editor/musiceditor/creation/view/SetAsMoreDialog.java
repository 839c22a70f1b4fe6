/*
 * Dialog offering to set an audio file as ringtone, alarm tone or notification sound. Construction
 * inflates the layout, attaches one shared click listener to the three options and the root
 * layout, then creates the presenter. Every click is forwarded by view id to SetAsMorePresenter,
 * which calls back through getActivity and doDismiss.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.creation.presenter.SetAsMorePresenter;
import com.jalrazo.audioeditor.mp3editor.musiceditor.select.bean.Audio;

public class SetAsMoreDialog extends Dialog implements ISetAsMoreView {

    private Activity activity;
    private Audio audio;
    private RelativeLayout rootLayout;
    private TextView ringtoneView;
    private TextView alarmToneView;
    private TextView notificationView;

    public SetAsMoreDialog(Activity activity, Audio audio) {
        super(activity, R.style.CommonDialogStyle);
        this.activity = activity;
        this.audio = audio;
        // Field initializers run before this constructor body, so onClickListener already exists
        // when initUI attaches it to the views.
        init();
    }

    private void init() {
        initUI();
        initData();
    }

    private void initUI() {
        setContentView(R.layout.set_as_more_dialog);
        rootLayout = findViewById(R.id.root_layout);
        // The root layout shares the listener, so a tap outside the option rows reaches the
        // presenter, which closes the dialog.
        rootLayout.setOnClickListener(onClickListener);

        ringtoneView = findViewById(R.id.ringtone_view);
        ringtoneView.setOnClickListener(onClickListener);

        alarmToneView = findViewById(R.id.alarm_tone_view);
        alarmToneView.setOnClickListener(onClickListener);

        notificationView = findViewById(R.id.notification_view);
        notificationView.setOnClickListener(onClickListener);
    }

    private void initData() {
        setAsMorePresenter = new SetAsMorePresenter(this, audio);
    }

    // 事件处理===========================================================================================
    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void doDismiss() {
        // The isShowing check makes repeated calls harmless, since each presenter handler calls
        // this before doing anything else.
        if(isShowing()) {
            dismiss();
        }
    }

    // 用户交互============================================================================================
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The presenter is assigned in initData during construction, so it is set before any
            // click can arrive.
            setAsMorePresenter.onViewClicked(view.getId());
        }
    };

    // presenter============================================================================================
    private SetAsMorePresenter setAsMorePresenter;

}
