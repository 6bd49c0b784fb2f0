package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as ComposeUpdater

/** Compose's node Updater (set, init) under the decompiled code's name. */
object Updater {
    @JvmStatic
    fun of(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = ComposeUpdater<T>(composer).set(value, block)

    @JvmStatic
    fun <T> init(composer: Composer, block: T.() -> Unit) = ComposeUpdater<T>(composer).init(block)
}
