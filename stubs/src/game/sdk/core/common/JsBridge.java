/*
 * Stand-in for the game SDK's JavaScript bridge, which GameFragment registers as "appMethod"; only the
 * members the fragment calls. starGame grows the game view from the point it was started at; the
 * controller pauses the page's timers while the game is in the background and remembers the game's
 * name (its page title) for getGameName; destroy lets go of the banner views.
 */
package game.sdk.core.common;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalraria.gamelibrary.fragment.GameFragment;

import java.util.HashMap;
import java.util.Map;

public class JsBridge {
    private static final Map<String, String> GAME_NAMES = new HashMap<>();

    private final WebView webView;
    private final FrameLayout bannerContainer;
    private final GameFragment fragment;
    private final Controller controller = new Controller();

    public JsBridge(Activity activity, WebView webView, FrameLayout bannerContainer, GameFragment fragment) {
        this.webView = webView;
        this.bannerContainer = bannerContainer;
        this.fragment = fragment;
    }

    public static String getGameName(String gameId) {
        return GAME_NAMES.get(gameId);
    }

    public void starGame(int x, int y) {
        webView.setPivotX(x);
        webView.setPivotY(y);
        webView.setScaleX(0f);
        webView.setScaleY(0f);
        webView.animate().scaleX(1f).scaleY(1f).start();
    }

    public Controller getController() {
        return controller;
    }

    public void destroy() {
        bannerContainer.removeAllViews();
    }

    /** Follows the fragment's pause and resume. */
    public class Controller {

        public void onPause() {
            String title = webView.getTitle();
            if (!TextUtils.isEmpty(title)) {
                GAME_NAMES.put(String.valueOf(fragment.getGameId()), title);
            }
            webView.pauseTimers();
        }

        public void onResume() {
            webView.resumeTimers();
        }
    }
}
