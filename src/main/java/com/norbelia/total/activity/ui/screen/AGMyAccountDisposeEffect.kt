/*
 * Serves as the DisposableEffect result that undoes an observer registration once the effect
 * leaves composition.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AGMyAccountDisposeEffect(
    private val lifecycleOwner : LifecycleOwner,
    private val observer: LifecycleObserver
  ) : DisposableEffectResult{
  override fun dispose() {
    // Removes the same observer instance passed in at construction.
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
