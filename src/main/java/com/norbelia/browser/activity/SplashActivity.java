/*
 * Full-screen launch activity that, once its base setup in onCreate is done, asks AnGuo to start
 * MainActivity.
 */
package com.norbelia.browser.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;

public final class SplashActivity extends AGBaseActivity {
    public static final int stable = AGBaseActivity.$stable;

    @Override
    public ActionBarAndStatusBar getActionBarAndStatusBar() {
        return ActionBarAndStatusBar.FullScreen;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnGuo.INSTANCE.startMain(this, MainActivity.class);
    }
}
