package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's mutableStateOf under the decompiled code's name; bit 1 of `defaults` takes the structural policy. */
object SnapshotStates {
    @JvmStatic
    @JvmName("mutableStateOf\$default")
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>?, defaults: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (defaults and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
}
