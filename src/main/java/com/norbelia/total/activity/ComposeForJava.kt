@file:JvmName("ComposeForJava")

package com.norbelia.total.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height as layoutHeight

/*
 * Compose functions that the PIN dialog's Java code calls, under their own names. Each takes a value
 * class (Dp) or belongs to one (Updater), so its JVM name carries a hash suffix (e.g. height-3ABfNKs,
 * set-impl) that Java cannot write; each function here only passes its arguments on, with the same
 * parameters and defaults.
 */

/** The Dp constructor. */
@JvmName("Dp")
fun Dp(value: Float): Dp = androidx.compose.ui.unit.Dp(value)

/** Modifier.height (foundation layout). */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.layoutHeight(height)

/** Updater(composer).set(value, block): applies block to a new node, or when value differs from the last one. */
@JvmName("set")
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** Updater(composer).init(block): applies block to a node only when it has just been created. */
@JvmName("init")
fun <T> init(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
