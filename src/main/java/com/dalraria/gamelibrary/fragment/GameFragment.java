/*
 * Hosts a game page in a WebView and picks one of three paths: load a local unpacked copy, load
 * the remote URL directly, or download a zip and prepare it before loading. onCreateView reads the
 * GameInfoData arguments, configures the WebView and its JavaScript bridge, then starts one of
 * those paths, while download progress and page progress drive the loading overlay. On the direct
 * remote path, FlagHandler shows the game once the page has reached 100% and a 3 second timer has
 * fired. Each navigation the WebView hands to PageClient adds or removes the bridge depending on
 * isGameUrl, and the lifecycle callbacks forward pause, resume, permission and file-chooser
 * events.
 */
package com.dalraria.gamelibrary.fragment;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import c.a.a.e_2;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.dalraria.gamelibrary.GameBoxImpl;
import com.dalraria.gamelibrary.R;
import com.dalraria.gamelibrary.common.GameData;
import com.dalraria.gamelibrary.entity.GameInfoData;

import game.sdk.core.common.JsBridge;
import game.sdk.core.common.LogUtil;
import game.sdk.core.common.StoragePaths;
import game.sdk.core.picker.FileChooserHelper;

import java.io.File;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GameFragment extends BaseFragment {
    /**
     * Message codes for FlagHandler: the page reached 100%, and the start delay elapsed.
     */
    private static final int FLAG_WEB_READY = 1;
    private static final int FLAG_TIMEOUT = 2;
    /**
     * Milliseconds the timer waits before it sends FLAG_TIMEOUT on the direct remote path.
     */
    private static final int GAME_START_DELAY = 3000;

    public FlagHandler handler = new FlagHandler();
    /**
     * timeoutReached and pendingLoad are set by FlagHandler and never reset in this class;
     * showGame runs only once both are true.
     */
    public boolean timeoutReached = false;
    public boolean pendingLoad = false;
    public boolean ready = false;
    /**
     * True while a download started by startLoading is running. showGame does nothing while it is
     * set, and that download's completed or error callback clears it.
     */
    public boolean loading = false;
    public String folder = "";
    public String url = "";
    public String localUrl = "";
    public int gameId;
    public int version;
    public WebView webView;
    public ProgressBar progressBar;
    public JsBridge bridge;
    public FrameLayout bannerContainer;
    public FileChooserHelper permissionHelper;
    public FrameLayout splashLayout;
    public boolean pageFinished = false;
    /**
     * Makes the first onResume skip the enter_hall call.
     */
    public boolean firstResume = true;
    public boolean firstLoad = true;
    public boolean fullScreen = false;
    public RelativeLayout loadingLayout;
    public ImageView loadingBg;
    public TextView progressText;
    public ImageView closeImage;
    public String bgColor;
    /**
     * type holds the raw loadType from the arguments, and loadType holds the resolved choice: 0
     * means the local copy, 1 means a download or a remote load.
     */
    public int loadType = 0;
    public int type;
    public int starX;
    public int starY;
    public e_2 converter = new e_2();
    public View rootView;
    public SharedPreferences prefs;

    /**
     * Filled in setupWebView and sent with each loadUrl call in this class that passes headers.
     */
    public Map<String, String> headers = new HashMap<>();
    public BaseDownloadTask downloadTask;
    /**
     * Created only on the type 1 path, which is why onDestroy cancels it only for that type.
     */
    public Timer timer;

    /**
     * Stores the data under "gameInfoData", the key that parseArguments reads back.
     */
    public static GameFragment newInstance(GameInfoData data) {
        GameFragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putParcelable("gameInfoData", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Downloads the game again from a new URL and version. hideLoading shows the percentage text
     * in place of the animation, and passing true makes a successful download save the version
     * under hall_version. The views from onCreateView must already exist.
     */
    public void startLoading(String url, int version) {
        loading = true;
        this.version = version;
        hideLoading();
        progressText.setText(0 + "%");
        this.url = url;
        downloadResource(true);
    }

    /**
     * Runs the page's natvieCallJs function, passing the key and the string that converter.r
     * returns for params, each inside single quotes.
     */
    public void callJs(String key, HashMap params) {
        String temp = converter.r(params);
        String format = String.format("javascript:natvieCallJs('%s','%s')", key, temp);
        webView.loadUrl(format);
    }

    /**
     * Downloads the zip at url into the game's folder and, when it completes, prepares and loads
     * the local copy. The zip is named with the current time in milliseconds, so each attempt
     * writes a new file. updateGame is true when called from startLoading and false for the
     * download started in onCreateView; only true clears loading and saves the version.
     */
    public final void downloadResource(boolean updateGame) {
        File file = new File(StoragePaths.gameRoot + "/" + folder);
        if (!file.exists()) {
            file.mkdirs();
        }
        String zipFile = System.currentTimeMillis() + ".zip";
        final String zipPath = file.getPath() + "/" + folder + "/" + zipFile;
        final String folderPath = file.getPath() + "/" + folder;
        // Kept in downloadTask so that onDestroy can pause it.
        BaseDownloadTask task = downloadTask = FileDownloader.getImpl().create(url);
        task.setPath(zipPath);
        task.setListener(new FileDownloadListener() {
            @Override
            public void connected(BaseDownloadTask task, String etag, boolean fromBeginning, int soFarBytes, int totalBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Turns bytes into a percentage: 512 of 2048 gives 25.0, which rounds to 25 and is
                // shown as "25%".
                double progress = soFarBytes * 1.0 / totalBytes * 1.0 * 100;
                long round = Math.round(progress);
                progressText.setText(round + "%");
            }

            @Override
            public void blockComplete(BaseDownloadTask task) {

            }

            @Override
            public void completed(BaseDownloadTask task) {
                if (updateGame) {
                    loading = false;
                }
                progressText.setText("100%");
                // Switches the overlay from the percentage to the animation while the files are
                // prepared and the page loads.
                showLoading();
                // This call receives the zip path and the folder path, and it runs before the
                // checks below look for gameRoot/folder/folder.
                ir.mahdi.mzip.a.a_2.a(zipPath, folderPath, "");
                // A directory named like the game folder is renamed to the version number. This
                // gives the gameRoot/folder/version layout that isGameMissing and parseArguments
                // check. When that directory is absent, the existing version directory is used as
                // it is.
                File src = new File(StoragePaths.gameRoot + "/" + folder + "/" + folder);
                File dst = new File(StoragePaths.gameRoot + "/" + folder + "/" + version);
                String dstPath = StoragePaths.gameRoot + "/" + folder + "/" + version;
                if (src.exists())
                    src.renameTo(dst);
                File file = new File(dstPath + "/index.html");
                // The page loads only when index.html is present; if it is not, the overlay stays
                // up and nothing else happens.
                if (file.exists()) {
                    url = "file://" + dstPath + "/index.html";
                    localUrl = dstPath;
                    webView.loadUrl(url, headers);
                    // Records the installed version in the same prefs file that onCreateView
                    // opens. The download from onCreateView (updateGame false) does not write this
                    // value.
                    if (updateGame) {
                        Application application = GameBoxImpl.getApplication();
                        SharedPreferences preferences = application.getSharedPreferences("HappyGame_Hall", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("hall_version", version);
                        editor.apply();
                    }
                }
            }

            @Override
            public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                // loading is cleared before the null check, so even a null throwable stops
                // showGame from being held back.
                if (updateGame) {
                    loading = false;
                }
                if (e == null) {
                    return;
                }
                // The message is matched by substring in this order: "timeout", then "404", then
                // "403", then anything else. Each case shows a toast whose text comes from prefs,
                // falling back to a string resource, and the timeout case and the final case share
                // the loading_error_tips key. In full-screen mode the fragment stays open after
                // the toast; otherwise the activity is finished.
                if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("timeout")) {
                    String timeoutTip = prefs.getString("loading_error_tips", getString(R.string.xwz_loading_error_tips));
                    Toast.makeText(GameBoxImpl.getApplication(), timeoutTip, Toast.LENGTH_SHORT).show();
                    if (fullScreen) {
                        return;
                    }
                } else if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("404")) {
                    String res404Tip = prefs.getString("not_found", getString(R.string.xwz_resource_not_found));
                    Toast.makeText(GameBoxImpl.getApplication(), res404Tip, Toast.LENGTH_SHORT).show();
                    if (fullScreen) {
                        return;
                    }
                } else if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().contains("403")) {
                    String res403Tip = prefs.getString("forbidden", getString(R.string.xwz_resource_forbidden));
                    Toast.makeText(GameBoxImpl.getApplication(), res403Tip, Toast.LENGTH_SHORT).show();
                    if (fullScreen) {
                        return;
                    }
                } else {
                    String errorTip = prefs.getString("loading_error_tips", getString(R.string.xwz_loading_error_tips));
                    Toast.makeText(GameBoxImpl.getApplication(), errorTip, Toast.LENGTH_SHORT).show();
                    if (fullScreen) {
                        return;
                    }
                }
                getActivity().finish();
            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }
        });
        task.start();
    }

    /**
     * Returns true unless gameRoot/folder/version/index.html exists; the folder existing on its
     * own is not enough.
     */
    public final boolean isGameMissing(GameInfoData gameInfoData) {
        String path = StoragePaths.gameRoot + "/" + gameInfoData.getFolder() + "/" + gameInfoData.getVersion();
        File file = new File(path + "/index.html");
        if (file.exists()) {
            return false;
        }
        return true;
    }

    public void releaseHelper() {
        // The helper is created only on API 21 and later, so the same version check guards each
        // place it is used.
        if (permissionHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            permissionHelper.release();
        }
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getGameId() {
        return gameId;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public FrameLayout getSplashLayout() {
        return splashLayout;
    }

    /**
     * Hides the loading overlay and shows the close button unless the game is full screen, and
     * does nothing while a startLoading download is running. starGame is called only when both
     * coordinates are non-zero.
     */
    public void showGame() {
        if (!loading) {
            if (fullScreen) {
                closeImage.setVisibility(View.GONE);
            } else {
                closeImage.setVisibility(View.VISIBLE);
            }
            loadingLayout.setVisibility(View.GONE);
            stopLoadingAnimation();
            if (starX != 0 && starY != 0) {
                bridge.starGame(starX, starY);
            }
        }
    }

    public final void parseArguments() {
        GameInfoData gameInfoData = getArguments().getParcelable("gameInfoData");
        url = gameInfoData.getUrl();
        type = gameInfoData.getLoadType();
        if (type == 0) {
            loadType = isGameMissing(gameInfoData) ? 1 : 0;
        } else {
            loadType = 1;
        }
        folder = gameInfoData.getFolder();
        gameId = gameInfoData.getGameId();
        version = gameInfoData.getVersion();
        if (loadType == 0) {
            localUrl = StoragePaths.gameRoot + "/" + folder + "/" + version;
            url = "file://" + localUrl + "/index.html";
        }
        LogUtil.log("game", "loadUrl==" + url);
        // Stores the id where onResume later reads it back through GameBoxImpl.getGameID.
        GameBoxImpl.setGameID(gameId);
        fullScreen = gameInfoData.isFullScreen();
        starX = gameInfoData.getStarX();
        starY = gameInfoData.getStarY();
    }

    public final void bindCloseButton() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Falls back to white when bgColor is null or empty. Color.parseColor throws on any string it
     * cannot parse.
     */
    public void applyBackground() {
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#ffffff";
        }
        webView.setBackgroundColor(Color.parseColor(bgColor));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        String cacheDataBasePath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDataBasePath);
        webView.getSettings().setAppCachePath(cacheDataBasePath);
        webView.getSettings().setAppCacheEnabled(true);

        bridge = new JsBridge(getActivity(), webView, bannerContainer, this);
        webView.addJavascriptInterface(bridge, "appMethod");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new PageClient());
        headers.put("fromapp", "WanZhu/1.0");
        headers.put("sysversion", "Android" + Build.VERSION.RELEASE);
    }

    /** The game's own pages: files in its local folder, or pages of the site it is played from. */
    public boolean isGameUrl(String target) {
        Uri uri = Uri.parse(target);
        if ("file".equals(uri.getScheme())) {
            // File URLs are normalized before the check, and Path.startsWith compares whole name
            // elements. With localUrl /r/abc/3, the path /r/abc/3/js/a.js matches,
            // /r/abc/3/../4/x.html normalizes to /r/abc/4/x.html and fails, and /r/abc/30/x.html
            // also fails. An empty localUrl rejects every file URL.
            return !TextUtils.isEmpty(localUrl) && Paths.get(String.valueOf(uri.getPath())).normalize().startsWith(localUrl);
        }
        // Any other URL must share its scheme and authority (host and port) with url, and nothing
        // matches while url is itself a file URL.
        Uri game = Uri.parse(url);
        return !"file".equals(game.getScheme()) && TextUtils.equals(uri.getScheme(), game.getScheme())
                && TextUtils.equals(uri.getAuthority(), game.getAuthority());
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Both flags stay set once raised, so showGame runs on the message that completes the pair and
     * again on each later message, for example when another page reaches 100%.
     */
    public class FlagHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == FLAG_WEB_READY) {
                pendingLoad = true;
            }
            if (msg.what == FLAG_TIMEOUT) {
                timeoutReached = true;
            }
            boolean canLoad = timeoutReached && pendingLoad;
            if (canLoad) {
                showGame();
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 it reports readiness to handler and hides the bar. Below 100 it shows the bar
            // again if it was hidden, so a later navigation brings the bar back.
            if (newProgress == 100) {
                handler.sendEmptyMessage(FLAG_WEB_READY);
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    public class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {

            // URLs with this prefix are left to the WebView itself, so they load without the
            // headers and without any change to the bridge.
            if (url.startsWith("https://wx.tenpay.com")) {
                return false;
            } else if (url.startsWith("alipays://") || url.startsWith("weixin://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }
                return true;
            } else {
                // A navigation that arrives while firstLoad is false sets pageFinished, and the
                // next onPageFinished clears it.
                if (!firstLoad) {
                    pageFinished = true;
                }
                firstLoad = false;
                // The bridge is added again for URLs that isGameUrl accepts and removed for all
                // others before the page loads, because interface changes take effect on the next
                // load.
                if (isGameUrl(url)) {
                    view.addJavascriptInterface(bridge, "appMethod");
                } else {
                    view.removeJavascriptInterface("appMethod");
                }
                // Loading the URL here and returning true is what sends the headers with in-page
                // navigations.
                view.loadUrl(url, headers);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            firstLoad = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // If no navigation set pageFinished, this restores firstLoad to true and returns.
            // Otherwise it only clears pageFinished and leaves firstLoad false.
            if (!pageFinished) {
                firstLoad = true;
            }
            if (firstLoad && !pageFinished) {
                return;
            }
            pageFinished = false;
        }
    }

    /**
     * Runs on the Timer's background thread, so it only posts FLAG_TIMEOUT to handler and never
     * touches the views.
     */
    public class DelayedShowTask extends TimerTask {
        @Override
        public void run() {
            Message msg = new Message();
            msg.what = FLAG_TIMEOUT;
            handler.sendMessage(msg);
        }
    }

    /**
     * Shows the animation in place of the percentage text. hideLoading swaps them back but does
     * not stop the animation.
     */
    public final void showLoading() {
        progressText.setVisibility(View.INVISIBLE);
        loadingBg.setVisibility(View.VISIBLE);
        startLoadingAnimation();
    }

    public final void hideLoading() {
        progressText.setVisibility(View.VISIBLE);
        loadingBg.setVisibility(View.INVISIBLE);
    }

    public final void startLoadingAnimation() {
        // The cast assumes loadingBg's background is an AnimationDrawable.
        AnimationDrawable drawable = (AnimationDrawable) loadingBg.getBackground();
        if (!drawable.isRunning()) {
            drawable.start();
        }
    }

    public final void stopLoadingAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) loadingBg.getBackground();
        if (drawable != null) {
            drawable.stop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (permissionHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view hierarchy is built once and kept in rootView. The order inside matters: the
        // views are looked up first, prefs is opened before any download can fail, and
        // parseArguments runs before the background, WebView setup and load branch that depend on
        // it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.xwz_fragment_game_webview_layout, null);

            webView = rootView.findViewById(R.id.my_web_view);
            progressBar = rootView.findViewById(R.id.progress_bar);
            bannerContainer = rootView.findViewById(R.id.banner_container);
            loadingLayout = rootView.findViewById(R.id.loading_content_rl);
            loadingBg = rootView.findViewById(R.id.loading_bg);
            closeImage = rootView.findViewById(R.id.close_img);
            progressText = rootView.findViewById(R.id.progress_tv);
            splashLayout = rootView.findViewById(R.id.splash_fl);

            prefs = getContext().getSharedPreferences("HappyGame_Hall", Context.MODE_PRIVATE);

            parseArguments();
            bindCloseButton();
            applyBackground();
            setupWebView();

            // Type 1 loads the remote URL directly, shows the animation and starts the 3 second
            // timer, after which showGame waits on FlagHandler. Otherwise loadType 0 loads the
            // local copy, and any other value shows 0% and downloads with updateGame false.
            if (type == 1) {
                timer = new Timer();
                timer.schedule(new DelayedShowTask(), GAME_START_DELAY);
                showLoading();
                webView.loadUrl(url, headers);
            } else {
                if (loadType == 0) {
                    showLoading();
                    webView.loadUrl(url, headers);
                } else {
                    hideLoading();
                    progressText.setText(0 + "%");
                    downloadResource(false);
                }
            }

            // Created at most once for each fragment, and every callback is left empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && permissionHelper == null) {
                permissionHelper = FileChooserHelper.create(this);
                permissionHelper.setCallback(new FileChooserHelper.Callback() {
                    @Override
                    public void onImagePicked(Bitmap bitmap, String picturePath) {
                    }

                    @Override
                    public void onFilePicked(String path) {

                    }

                    @Override
                    public void onFileSaved(String path) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }
        // When the view is reused, it is removed from its old parent first, because a View that
        // still has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Tears down the WebView and the bridge, then reports the game's end through
        // GameBoxImpl.mGameCallback when gameId is non-zero. The game name is looked up from the
        // id as a string.
        super.onDestroy();
        webView.clearCache(true);
        webView.destroy();
        bridge.destroy();

        stopLoadingAnimation();
        if (gameId != 0 && GameBoxImpl.mGameCallback != null) {
            GameData gameData = new GameData();
            gameData.setGameId(gameId);
            gameData.setGameName(JsBridge.getGameName(gameId + ""));
            GameBoxImpl.mGameCallback.onGameFinish(gameData);
        }
        // Pauses any download that is still running.
        if (downloadTask != null) {
            downloadTask.pause();
        }
        // The timer exists only for type 1. Removing the handler's queued messages drops any flag
        // that is still waiting to be handled.
        if (type == 1) {
            timer.cancel();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the WebView and to the bridge's controller.
        webView.onPause();
        bridge.getController().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for request code 1024 are not forwarded to the helper; every other code is.
        if (requestCode != 1024) {
            if (permissionHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // After the first resume, a gameId of 0 makes the page's enter_hall run with code 1001 and
        // the id stored by GameBoxImpl.setGameID. The stored id is then reset to 0, so the next
        // resume sends 0 unless something stores a new id.
        if (!firstResume) {
            if (gameId == 0) {
                int intGameID = GameBoxImpl.getGameID();
                HashMap<String, Object> map = new HashMap<>();
                map.put("code", 1001);
                map.put("gameid", intGameID);
                callJs("enter_hall", map);
                GameBoxImpl.setGameID(0);
            }
        } else {
            firstResume = false;
        }
        bridge.getController().onResume();
    }
}
