package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings list's items that capture nothing: the space above and below the card. */
object AGPersonalizedSettingSpaces {
    val topSpace: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    val bottomSpace: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
