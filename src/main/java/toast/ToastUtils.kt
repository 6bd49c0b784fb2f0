/*
 * Shows short toasts through the application that ContextHolder holds, so callers need no context
 * of their own; ContextHolder.init must have run first. showMessage and showResource only forward
 * to show.
 */
package toast

import android.widget.Toast
import unnamed.ContextHolder

/**
 * The app's short toasts, shown over the application context.
 */
object ToastUtils {

    @JvmStatic
    fun show(message: String?) {
        // A null message shows an empty toast instead of failing.
        Toast.makeText(ContextHolder.get(), message ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(resId: Int) {
        Toast.makeText(ContextHolder.get(), resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(message: String?) = show(message)

    @JvmStatic
    fun showResource(resId: Int) = show(resId)
}
