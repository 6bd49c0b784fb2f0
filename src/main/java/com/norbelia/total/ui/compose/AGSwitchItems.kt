/*
 * Draws one settings row whose whole surface is a toggleable with the switch role, so a tap
 * anywhere calls onCheckedChange with the opposite of checked. The row never flips itself: the
 * caller holds the state and must pass the new value back as checked for the switch to move.
 */
package com.norbelia.total.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A settings row: title and description beside a switch; tapping the row asks to flip it. */
@Composable
fun AGSwitchItems(@StringRes titleRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit, description: String) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the text all the width the switch leaves, so a long title or
        // description wraps instead of pushing the switch off the row.
        Column(Modifier.weight(1f).padding(end = 16.dp)) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.titleMedium)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // A null onCheckedChange leaves the switch only showing the state, so a tap on it reaches
        // the row's toggleable and is handled once.
        Switch(checked = checked, onCheckedChange = null)
    }
}
