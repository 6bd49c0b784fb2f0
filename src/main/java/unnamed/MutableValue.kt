package unnamed

import androidx.compose.runtime.MutableState

/** A Compose snapshot state under the name the PIN dialog uses (made by StateListFactory). */
class MutableValue<T>(state: MutableState<T>) : MutableState<T> by state
