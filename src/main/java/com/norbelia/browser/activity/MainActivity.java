package com.norbelia.browser.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.activity.base.AGBaseMainActivity;
import com.norbelia.total.ui.AGTheme;
import com.norbelia.total.ui.AGThemeKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;

import unnamed.ClassRefs;
import unnamed.ClickHandler;
import unnamed.ComposableLambdas;
import unnamed.ComposeTracing;
import unnamed.ContentSetter;
import unnamed.LazyValue;
import unnamed.SearchScreen;
import unnamed.SearchViewModel;
import unnamed.UiComposer;
import unnamed.VoidResult;

/**
 * Hosts the Compose search screen. Its view model is created lazily on first access.
 */
public final class MainActivity extends BrowserBaseActivity {
    public static final int stable = AGBaseMainActivity.$stable;

    private final LazyValue viewModel;
    private final String tag;

    public MainActivity() {
        // Binds the view model to this activity's store, default factory and default creation
        // extras. The null extras producer always falls back to the activity's defaults.
        this.viewModel = new ViewModelLazy(ClassRefs.get(SearchViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
        this.tag = "MainActivity";
    }

    // Outer content: wraps the screen in the app theme
    public static VoidResult themeContent(MainActivity activity, UiComposer composer, int i) {
        // When the low two change bits equal 2, the body is skipped and the composer jumps to the
        // group end instead.
        if (composer.shouldRun((i & 3) != 2, i & 1)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceStart(333508174, i, -1,
                        "com.norbelia.browser.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:21)");
            }
            // The group key given to remember is the same key that screenContent traces. Keep the
            // two in step if either changes.
            AGThemeComponentsKt.AGThemeCompose((AGTheme) AGThemeKt.getThemeTypeState().getValue(), false, false,
                    ComposableLambdas.remember(-289875281, true,
                    (ClickHandler) (innerComposer, changed) -> invokeScreenContent(activity, (UiComposer) innerComposer, (Integer) changed), composer, 54), composer,
                    3072, 6);
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    public static VoidResult invokeScreenContent(MainActivity activity, UiComposer composer, int i) {
        return screenContent(activity, composer, i);
    }

    private final SearchViewModel getViewModel() {
        return (SearchViewModel) this.viewModel.getValue();
    }

    private static final VoidResult screenContent(MainActivity activity, UiComposer composer, int i) {
        if (composer.shouldRun((i & 3) != 2, i & 1)) {
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceStart(-289875281, i, -1,
                        "com.norbelia.browser.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:22)");
            }
            // The first call to getViewModel here or in onCreate creates the view model through
            // the lazy holder.
            SearchScreen.render(activity.getViewModel(), composer, SearchViewModel.stable);
            if (ComposeTracing.isTracing()) {
                ComposeTracing.traceEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda key matches the key traced in themeContent. The content is set before start
        // runs on the view model.
        ContentSetter.setContent(this, null, ComposableLambdas.create(333508174, true, (ClickHandler) (composer, changed) -> themeContent(this, (UiComposer) composer, (Integer) changed)), 1,
                null);
        // Runs once per activity creation. refresh runs on every resume, including the first one
        // right after this.
        getViewModel().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().refresh(this);
    }
}
