package unnamed

import androidx.compose.runtime.Composer

/** Compose's node Updater under the names the PIN dialog uses. */
object NodeUpdater {
    @JvmStatic
    fun wrap(composer: Composer): Composer = Updater.of(composer)

    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater.set(composer, value, block)

    @JvmStatic
    fun <T> apply(composer: Composer, block: T.() -> Unit) = Updater.init(composer, block)
}
