package com.norbelia.total.ui

import androidx.compose.runtime.mutableStateOf

/** The app's colour theme types: the app follows the system's light or dark setting. */
enum class AGTheme {
    FOLLOW_SYSTEM
}

/** The theme the app's Compose screens use; changing it recomposes them. */
val themeTypeState = mutableStateOf(AGTheme.FOLLOW_SYSTEM)
