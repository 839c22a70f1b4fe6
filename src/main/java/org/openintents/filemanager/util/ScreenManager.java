/*
 * Converts density-independent pixels to physical pixels.
 */
package org.openintents.filemanager.util;

import android.util.DisplayMetrics;

import org.openintents.filemanager.FileManagerApplication;

public class ScreenManager {

    public static int dp2px(int dp) {
        DisplayMetrics displayMetrics = FileManagerApplication.applicationContext().getResources().getDisplayMetrics();
        // Adding 0.5 rounds: 10 dp at density 2.75 gives 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

}
