/*
 * Singleton that passes a rectangle, a Path or a RectF to the matching Canvas.quickReject
 * overload. That call returns true when the shape lies wholly outside the canvas's current clip,
 * so the caller can skip drawing it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

final class CanvasQuickReject {

    public static final CanvasQuickReject INSTANCE = new CanvasQuickReject();

    private CanvasQuickReject() {
    }

    public final boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public final boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public final boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }
}
