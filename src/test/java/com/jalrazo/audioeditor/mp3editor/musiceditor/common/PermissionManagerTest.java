/*
 * Checks the storage-permission flow on a bare Robolectric activity. Request code 10001 comes from
 * checkStoragePermission and 20002 from refresh. The tests read the last permission request, the
 * latest dialog and the next started activity to see which path was taken: a direct request, a
 * notice whose OK requests, or a notice whose OK opens this app's settings. The do-not-ask flag in
 * PreferenceManager carries a denial over to the next check.
 */
package com.jalrazo.audioeditor.mp3editor.musiceditor.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.jalrazo.audioeditor.mp3editor.musiceditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Application application;
    private Activity activity;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts the last request asked for exactly the storage permission, under the given request
     * code.
     */
    private void assertRequested(int requestCode) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {STORAGE}, request.requestedPermissions);
        assertEquals(requestCode, request.requestCode);
    }

    /**
     * Checks that the latest dialog is the showing storage notice, by its title and message texts,
     * then taps OK and expects it closed.
     */
    private void clickOkOfNotice() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(application.getString(R.string.common_notice),
                ((TextView) dialog.findViewById(R.id.title_view)).getText().toString());
        assertEquals(application.getString(R.string.permission_storage),
                ((TextView) dialog.findViewById(R.id.message_view)).getText().toString());
        dialog.findViewById(R.id.ok_view).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void grantedPassesAndFirstAskRequests() {
        // Not granted and no rationale due: the check returns false and requests at once with code
        // 10001, showing no dialog.
        assertFalse(PermissionManager.checkStoragePermission(activity));
        assertRequested(10001);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(application).grantPermissions(STORAGE);
        assertTrue(PermissionManager.checkStoragePermission(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rationaleShowsNoticeWhoseOkRequests() {
        // With a rationale due, the check shows the notice instead of requesting; the request with
        // code 10001 follows only the OK tap.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        assertFalse(PermissionManager.checkStoragePermission(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        clickOkOfNotice();
        assertRequested(10001);
    }

    @Test
    public void denialWithoutRationaleSendsTheNextCheckToAppSettings() {
        String[] permissions = {STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The flag is set only by a denial answering code 10001 while no rationale is due: a
        // denial with a rationale pending leaves it false, and so does the same denial under code
        // 20002.
        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        PermissionManager.onRequestPermissionsResult(activity, 10001, permissions, denied);
        assertFalse(PreferenceManager.getInstance().doNotAskStoragePermissionAgain());

        shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        PermissionManager.onRequestPermissionsResult(activity, 20002, permissions, denied);
        assertFalse(PreferenceManager.getInstance().doNotAskStoragePermissionAgain());
        PermissionManager.onRequestPermissionsResult(activity, 10001, permissions, denied);
        assertTrue(PreferenceManager.getInstance().doNotAskStoragePermissionAgain());

        // With the flag set, the check shows the notice without requesting, and OK opens this
        // app's details screen in system settings through a package: URI.
        assertFalse(PermissionManager.checkStoragePermission(activity));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        clickOkOfNotice();
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + application.getPackageName(), intent.getDataString());
    }

    @Test
    public void refreshRequestsOnlyWhenGranted() {
        // refresh requests with code 20002 only once the permission is granted; without it nothing
        // is requested.
        PermissionManager.refresh(activity);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(application).grantPermissions(STORAGE);
        PermissionManager.refresh(activity);
        assertRequested(20002);
    }

}
