/*
 * Lays out a material top bar above the given content in a column that fills the screen. The bar's
 * back arrow finishes the hosting activity.
 */
package com.norbelia.total.ui.compose

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/** A screen with a title bar whose back arrow finishes the activity, above the content. */
@Composable
fun AGBack(title: Int, content: @Composable ColumnScope.() -> Unit) {
    // as? yields null when the composition's context is not an Activity, such as a wrapped
    // context; the arrow then does nothing.
    val activity = LocalContext.current as? Activity
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = stringResource(title)) },
            navigationIcon = {
                IconButton(onClick = { activity?.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        // The content is placed below the bar in ColumnScope, so it can use weight to take up
        // whatever height the bar leaves.
        content()
    }
}
