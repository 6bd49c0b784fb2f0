package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as ComposeUpdater

/** Compose's node Updater (set, init) for Java, which cannot call its mangled set-impl/init-impl. */
object Updater {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = ComposeUpdater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> init(composer: Composer, block: T.() -> Unit) = ComposeUpdater<T>(composer).init(block)
}
