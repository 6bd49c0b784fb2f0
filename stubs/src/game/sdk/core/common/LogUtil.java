/*
 * Stand-in for the game SDK's logger: writes to Android's log.
 */
package game.sdk.core.common;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
