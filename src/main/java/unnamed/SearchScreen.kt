/*
 * Composes the main screen as a full-size Surface whose Column puts the hot-intent bar above
 * Search, both reading the same MainViewModel.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norbelia.browser.viewmodel.MainViewModel

/**
 * The main screen: the hot-intent bar above the search.
 */
object SearchScreen {
    /**
     * JvmStatic lets Java call SearchScreen.render without going through INSTANCE.
     */
    @JvmStatic
    @Composable
    fun render(viewModel: MainViewModel) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column {
                SeoHotIntentBar(viewModel)
                Search(viewModel)
            }
        }
    }
}
