package unnamed;

import androidx.appcompat.app.ActionBar;

/**
 * The action bar of a {@link ToolbarActivity}.
 */
public final class ActionBarHandle {
    private final ActionBar actionBar;

    ActionBarHandle(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUp(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
