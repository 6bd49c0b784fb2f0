/*
 * Stand-in for the game SDK's file picker helper: hands the result of a pick and of its permission
 * request to the callback.
 */
package game.sdk.core.picker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

/**
 * While a callback is set, a failed or empty pick gives onCancel, a picked URI gives onFilePicked
 * then onComplete, and a denied or empty permission result gives onError.
 */
public class FileChooserHelper {
    private Callback callback;

    /** What the picker reports. */
    public interface Callback {
        void onImagePicked(Bitmap bitmap, String picturePath);

        void onFilePicked(String path);

        void onFileSaved(String path);

        void onCancel();

        void onComplete();

        void onError(String msg);
    }

    public static FileChooserHelper create(Fragment fragment) {
        return new FileChooserHelper();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.onCancel();
            return;
        }
        callback.onFilePicked(data.getData().toString());
        callback.onComplete();
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (callback != null && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            callback.onError("permission denied");
        }
    }
}
