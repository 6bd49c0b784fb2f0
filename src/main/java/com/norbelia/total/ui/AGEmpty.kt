/*
 * Fills all the space it is given and centres the no_data string in it, for screens with nothing
 * to show.
 */
package com.norbelia.total.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norbelia.total.R

/** The framework's empty view: a centred "no data" line. */
@Composable
fun AGEmpty() {
    // fillMaxSize takes every bit of space the parent allows, so the text is centred in the whole
    // area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.no_data))
    }
}
