package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

/** Compose's mutableStateOf under the name the PIN dialog uses. */
object StateListFactory {
    @JvmStatic
    fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<T>?, defaults: Int, marker: Any?): MutableValue<T> =
        MutableValue(SnapshotStates.mutableStateOf(value, policy, defaults, marker))
}
