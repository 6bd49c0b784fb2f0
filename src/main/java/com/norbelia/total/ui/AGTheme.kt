package com.norbelia.total.ui

import androidx.compose.runtime.mutableStateOf

/** The app's colour themes. */
enum class AGTheme {
    FOLLOW_SYSTEM, LIGHT, DARK
}

/** The theme the app's Compose screens use; changing it recomposes them. */
val themeTypeState = mutableStateOf(AGTheme.FOLLOW_SYSTEM)
