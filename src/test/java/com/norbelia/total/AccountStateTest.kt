/*
 * Two small checks: VipStatusViewModel returns the same LiveData instance on every getVip call,
 * and disposing AGMyAccountDisposeEffect removes the given observer from the owner's lifecycle.
 */
package com.norbelia.total

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.norbelia.total.activity.ui.screen.AGMyAccountDisposeEffect
import com.norbelia.total.viewmodel.VipStatusViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountStateTest {

    @Test
    fun vipStatusIsOneSharedLiveData() {
        val model = VipStatusViewModel()
        assertSame(model.getVip(), model.getVip())
    }

    @Test
    fun disposeEffectStopsLifecycleEvents() {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread check, so the test can drive the registry
            // directly.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle get() = registry
        }
        var starts = 0
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                starts++
            }
        }
        // The registry is still INITIALIZED when the observer is added, so no callback fires yet.
        owner.registry.addObserver(observer)
        AGMyAccountDisposeEffect(owner, observer).dispose()
        // Moving to STARTED would call onStart on an observer that is still registered; starts
        // staying 0 shows dispose removed it.
        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.STARTED
        assertEquals(0, starts)
    }
}
