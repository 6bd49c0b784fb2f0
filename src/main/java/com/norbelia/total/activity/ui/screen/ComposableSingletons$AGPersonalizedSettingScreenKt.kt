package com.norbelia.total.activity.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings list's items that capture nothing: the space above and below the card. */
object `ComposableSingletons$AGPersonalizedSettingScreenKt` {
    @get:JvmName("getLambda\$_44623685\$anguo")
    val topSpace: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }

    @get:JvmName("getLambda\$478473715\$anguo")
    val bottomSpace: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
