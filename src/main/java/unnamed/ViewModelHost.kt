package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * An owner of view models: their store, default factory and default creation extras.
 */
interface ViewModelHost : ViewModelStoreOwner, HasDefaultViewModelProviderFactory
