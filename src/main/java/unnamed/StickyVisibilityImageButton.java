package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton that remembers the visibility most recently requested through
 * {@link #setVisibility(int)} or {@link #setVisibilityInternal(int, boolean)}.
 */
public abstract class StickyVisibilityImageButton extends ImageButton {

    private int requestedVisibility;

    public StickyVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeds the remembered value with the current visibility, so getRequestedVisibility has a
        // value before any call.
        requestedVisibility = getVisibility();
    }

    /**
     * Returns the most recent visibility that was explicitly requested with
     * {@link #setVisibility(int)} or {@link #setVisibilityInternal(int, boolean)} with
     * saveRequestedVisibility set to true.
     */
    public final int getRequestedVisibility() {
        return requestedVisibility;
    }



    /**
     * Changes the visibility and, if {@code saveRequestedVisibility} is true, records it as the
     * requested visibility.
     */
    public final void setVisibilityInternal(int visibility, boolean saveRequestedVisibility) {
        // The view changes either way. A call with false can hide the button while
        // getRequestedVisibility still reports the earlier value.
        super.setVisibility(visibility);
        if (saveRequestedVisibility) {
            requestedVisibility = visibility;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Public calls always record, so every external change is remembered.
        setVisibilityInternal(visibility, true);
    }
}
