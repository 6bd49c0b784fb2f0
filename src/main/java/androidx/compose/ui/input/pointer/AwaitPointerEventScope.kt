/*
 * Declares the receiver scope for pointer-input code: a suspending call waits for the next pointer
 * event at a chosen pass, Main by default, and properties expose the latest event, the region
 * size, view settings and touch padding, zero by default.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

interface AwaitPointerEventScope : Density {

    suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    val currentEvent: PointerEvent

    val size: IntSize

    val viewConfiguration: ViewConfiguration

    val extendedTouchPadding: Size
        get() = Size.Zero

    suspend fun <T> withTimeout(timeoutMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
        block()

    suspend fun <T> withTimeoutOrNull(timeoutMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
        block()
}
