/*
 * Manages the storage-write runtime permission for activities. checkStoragePermission chooses
 * between a direct request, a notice dialog followed by a request, and a dialog leading to the
 * app's system settings page. onRequestPermissionsResult stores a "do not ask again" flag in
 * PreferenceManager, and checkStoragePermission reads that flag on later calls, so activities must
 * forward their permission results here.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.jalrazo.audioeditor.mp3editor.musiceditor.MusicEditorApplication;
import com.jalrazo.audioeditor.mp3editor.musiceditor.R;
import com.jalrazo.audioeditor.mp3editor.musiceditor.common.view.CommonDialog;

public class PermissionManager {

  /**
   * Request code that onRequestPermissionsResult reacts to; refresh uses the other code, so its
   * results are passed over.
   */
  private static final int REQUEST_PERMISSION_STORAGE = 10001;
  private static final int REQUEST_PERMISSION_REFRESH = 20002;

  /**
   * Returns true only when the permission is already granted; otherwise it starts a dialog or
   * request and returns false at once, so the caller learns the outcome through
   * onRequestPermissionsResult.
   */
  public static boolean checkStoragePermission(Activity activity) {
    int permissionCheck =
        ActivityCompat.checkSelfPermission(
            activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      // A rationale is wanted after an earlier denial that still allows asking, so the notice is
      // shown before the system prompt.
      if (ActivityCompat.shouldShowRequestPermissionRationale(
          activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        new CommonDialog(activity)
            .title(R.string.common_notice)
            .message(R.string.permission_storage)
            .addOkClickListener(
                new CommonDialog.OKClickListener() {
                  @Override
                  public void onClick(CommonDialog dialog) {
                    ActivityCompat.requestPermissions(
                        activity,
                        new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);
                  }
                })
            .show();
      } else {
        // Set when a denial came back without a rationale, meaning the system prompt will no
        // longer appear and only the settings screen can grant the permission.
        if (PreferenceManager.getInstance().doNotAskStoragePermissionAgain()) {
          new CommonDialog(activity)
              .title(R.string.common_notice)
              .message(R.string.permission_storage)
              .addOkClickListener(
                  new CommonDialog.OKClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                      goSettingsPermission();
                    }
                  })
              .show();
        } else {
          ActivityCompat.requestPermissions(
              activity,
              new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
              REQUEST_PERMISSION_STORAGE);
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Without the write-settings permission, opens the system screen that grants it to this app.
   */
  public static boolean canWriteSettings(Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity)) {
      return true;
    }
    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
    intent.setData(Uri.parse("package:" + activity.getPackageName()));
    activity.startActivity(intent);
    return false;
  }

  /**
   * Starts the activity from the application context, which needs FLAG_ACTIVITY_NEW_TASK; any
   * failure is passed to CommonException.crash.
   */
  private static void goSettingsPermission() {
    try {
      Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(
          Uri.parse("package:" + MusicEditorApplication.applicationContext().getPackageName()));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      MusicEditorApplication.applicationContext().startActivity(intent);
    } catch (Exception e) {
      CommonException.crash(e);
    }
  }

  public static void onRequestPermissionsResult(
      Activity activity, int requestCode, String permissions[], int[] grantResults) {
    // Only the first result is read, matching the single-permission arrays requested here; an
    // empty result array is ignored.
    if (requestCode == REQUEST_PERMISSION_STORAGE
        && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
      // A denial with no rationale means the user chose not to be asked again, for example after
      // ticking that option on the prompt.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
        PreferenceManager.getInstance().setDoNotAskStoragePermissionAgain(true);
      }
    }
  }

  public static void refresh(Activity activity) {
    try {
      int permissionCheck =
          ActivityCompat.checkSelfPermission(
              activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // Requests only when the permission is already held, with the refresh code, which
      // onRequestPermissionsResult does not act on.
      if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(
            activity,
            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
            REQUEST_PERMISSION_REFRESH);
      }
    } catch (Exception e) {
      CommonException.crash(e);
    }
  }
}
