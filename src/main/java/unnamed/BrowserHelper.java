package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norbelia.browser.R;

import java.io.File;

/**
 * Small helpers the browser's screens share.
 */
public final class BrowserHelper {
    private BrowserHelper() {
    }

    /** Gives the screen the browser's status bar colour. */
    public static void setupActivity(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /** The folder in the app's storage that backups are written to and read from. */
    public static File backupDir(Context context) {
        File base = context.getExternalFilesDir(null);
        return new File(base != null ? base : context.getFilesDir(), "browser_backup");
    }

    public static void prepareBackup(Context context) {
        backupDir(context).mkdirs();
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public static void setBottomSheetState(BottomSheetDialog dialog, View view, int state) {
        dialog.getBehavior().setState(state);
    }
}
