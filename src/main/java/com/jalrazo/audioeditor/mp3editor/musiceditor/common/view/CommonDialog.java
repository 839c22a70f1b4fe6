/*
 * Builds a notice dialog from the common_dialog layout; callers chain title, message and
 * addOkClickListener, then show it. Tapping OK dismisses first and then calls the listener, so the
 * listener runs with the dialog already closed.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;

/**
 * Notice dialog with a title, a message and an OK button; OK closes it and calls the listener.
 */
public class CommonDialog extends Dialog {

    public interface OKClickListener {
        void onClick(CommonDialog dialog);
    }

    private TextView titleView;
    private TextView messageView;
    private OKClickListener okClickListener;

    public CommonDialog(Activity activity) {
        // The layout is set here so the three views exist before any setter runs; title and
        // message take string resource ids, not text.
        super(activity, R.style.CommonDialogStyle);
        setContentView(R.layout.common_dialog);
        titleView = findViewById(R.id.title_view);
        messageView = findViewById(R.id.message_view);
        findViewById(R.id.ok_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (okClickListener != null) {
                    okClickListener.onClick(CommonDialog.this);
                }
            }
        });
    }

    public CommonDialog title(int resId) {
        titleView.setText(resId);
        return this;
    }

    public CommonDialog message(int resId) {
        messageView.setText(resId);
        return this;
    }

    /**
     * Keeps one listener: a second call replaces the first, and with none set OK only closes the
     * dialog.
     */
    public CommonDialog addOkClickListener(OKClickListener okClickListener) {
        this.okClickListener = okClickListener;
        return this;
    }

}
