/*
 * Image fetcher that returns a Drawable either as is or, when x.t says so, rendered into a Bitmap.
 * The result is wrapped with a flag telling whether conversion happened and tagged xq3.MEMORY. The
 * Factory builds one fetcher per drawable and options pair.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableFetcher implements bu4 {

    private final Drawable drawable;

    private final u88 options;

    public DrawableFetcher(Drawable drawable, u88 options) {
        this.drawable = drawable;
        this.options = options;
    }

    @Override // unnamed/bu4
    public Object a(fj3 continuation) {
        Drawable result;
        // The same flag picks the branch and is passed on in the result.
        boolean convertToBitmap = x.t(this.drawable);
        if (convertToBitmap) {
            // The bitmap is sized and configured from four options values, and it uses the
            // context's Resources so that the BitmapDrawable keeps the right density.
            Bitmap bitmap = uc4.a.a(this.drawable, this.options.f(), this.options.m(), this.options.l(), this.options.c());

            Resources resources = this.options.getContext().getResources();

            result = new BitmapDrawable(resources, bitmap);
        } else {
            result = this.drawable;
        }
        return new ic4(result, convertToBitmap, xq3.MEMORY);
    }

    public static final class Factory implements bu4.a {
        @Override // unnamed/bu4.a
        public bu4 a(Object data, u88 options, ex5 imageLoader) {
            // data is cast to Drawable, so any other type raises ClassCastException; imageLoader
            // is not used by create.
            return create((Drawable) data, options, imageLoader);
        }

        public bu4 create(Drawable data, u88 options, ex5 imageLoader) {
            return new DrawableFetcher(data, options);
        }


    }
}
