/*
 * Lets the set-as presenter reach the host activity and close the dialog.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.creation.view;

import android.app.Activity;

/**
 * 设置为更多
 */
public interface ISetAsMoreView {

    Activity getActivity();

    void doDismiss();

}
