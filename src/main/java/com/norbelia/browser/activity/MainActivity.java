/*
 * Shows the main search screen with Compose and owns its MainViewModel. The view model is created
 * lazily on first access through three providers: the activity's store, its default factory and
 * its default creation extras. onCreate sets content whose outer lambda applies the current app
 * theme and whose inner lambda renders SearchScreen with the view model. It then starts the remote
 * load once. Every onResume reloads cached entries. Both composable bodies follow the same
 * pattern: skip when the composer allows it, and otherwise trace and render.
 */
package com.norbelia.browser.activity;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import com.norbelia.total.activity.base.AGBaseMainActivity;
import com.norbelia.total.ui.AGTheme;
import com.norbelia.total.ui.AGThemeKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import unnamed.SearchScreen;
import com.norbelia.browser.viewmodel.MainViewModel;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MainActivity extends BrowserBaseActivity {
    public static final int stable = AGBaseMainActivity.$stable;

    private final Lazy viewModel;
    private final String tag;

    public MainActivity() {
        // The lazy is built here but not resolved, so no view model exists until getViewModel is
        // first called.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
        this.tag = "MainActivity";
    }

    // Outer content: wraps the screen in the app theme
    public static Unit themeContent(MainActivity activity, Composer composer, int changed) {
        // The first argument is false only when changed & 3 equals 2. For example, changed = 2
        // lets the composer skip to the group end, while 0 or 1 does not.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(333508174, changed, -1,
                        "com.norbelia.browser.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:21)");
            }
            // Reading the theme state's value inside composition makes this content recompose when
            // the theme changes. The inner lambda key -289875281 is the same key that
            // screenContent traces.
            AGThemeComponentsKt.AGThemeCompose((AGTheme) AGThemeKt.getThemeTypeState().getValue(),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-289875281, true,
                    (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> invokeScreenContent(activity, innerComposer, innerChanged), composer, 54), composer,
                    48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeScreenContent(MainActivity activity, Composer composer, int changed) {
        return screenContent(activity, composer, changed);
    }

    /**
     * The first call creates or fetches the instance in the activity's ViewModelStore, and later
     * calls return that same instance.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    private static final Unit screenContent(MainActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-289875281, changed, -1,
                        "com.norbelia.browser.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:22)");
            }
            // MainViewModel.$stable is passed as the changed flags for the view model parameter.
            SearchScreen.render(activity.getViewModel(), composer, MainViewModel.$stable);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda key matches the key traced in themeContent. The content is set before
        // loadRemoteResults runs on the view model.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(333508174, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> themeContent(this, composer, changed)));
        // Runs once per activity creation. loadCachedEntries runs on every resume, including the first one
        // right after this.
        getViewModel().loadRemoteResults();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is passed as the context, and this also runs on the first resume after
        // onCreate.
        getViewModel().loadCachedEntries(this);
    }
}
