/*
 * Builds a two-level search screen in Compose: Search picks a category and one of its entries, and
 * SearchUi turns typed text into a navigation. Search reads the option list from the view model
 * and restores the last category and entry through MMKVUtils. It hands the chosen entry to
 * SearchUi as a shared MutableState. SearchUi shows a lone button for entries whose url lacks a
 * "%s" placeholder. Otherwise it shows a text field with a scheme dropdown, and the chosen scheme
 * is persisted under "url_scheme_selected". With a scheme, the text is opened as an address, in
 * app or externally; without one, it becomes the entry's query and the view model opens it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.browser.R
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.browser.bean.SearchOptionResponse
import com.norbelia.total.utils.MMKVUtils
import com.tencent.mmkv.MMKV
import com.norbelia.browser.viewmodel.MainViewModel
import launcher.BrowserLauncher
import toast.ToastUtils

/**
 * A Jetpack Compose search screen with query field, scheme dropdown
 * and action buttons.
 */
@Composable
fun SearchUi(
    viewModel: MainViewModel,
    searchEntry: MutableState<SearchEntry?>
) {

    // Query field
    val query = remember { mutableStateOf("") }

    // Options for scheme dropdown
    val schemeOptions = listOf("https://", "http://", "")

    // Remembered selection
    val mmkv = MMKV.defaultMMKV()
    val initialScheme = mmkv.decodeString(
        "url_scheme_selected",
        schemeOptions[0]
    ) ?: schemeOptions[0]
    val selectedScheme = remember { mutableStateOf(initialScheme) }

    val menuOpen = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // With no entry selected, this returns early and draws nothing, so Search then shows only its
    // category controls.
    val entry = searchEntry.value ?: return
    // Entries whose url has no "%s" placeholder only get a single search button
    if (entry.url?.contains("%s") == false) {
        // A null url makes contains yield null, which is not equal to false, so such entries take
        // the full field branch below. Only a url known to lack "%s" reaches here. No field is
        // shown in this branch, so the button gets query.value as it already stood.
        SearchButton(viewModel, query.value, entry)

    } else {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // onValueChange stores the raw text; trimming happens only when the buttons below are
            // built.
            OutlinedTextField(
                value = query.value,
                onValueChange = { setQuery(query, it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text(
                        text = stringResource(
                            if (selectedScheme.value.isEmpty()) R.string.search_hint_no_scheme
                            else R.string.search_hint_with_scheme
                        )
                    )
                },
                leadingIcon = {
                    Box {
                        // Tapping the scheme label only opens the menu. The menu closes on dismiss
                        // or inside selectScheme.
                        Row(
                            modifier = Modifier
                                .clickable(onClick = { showMenu(menuOpen) })
                                .padding(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = if (selectedScheme.value.isEmpty()) {
                                    stringResource(R.string.scheme_not_selected)
                                } else {
                                    selectedScheme.value
                                }
                            )
                            Icon(Icons.Default.ArrowDropDown, contentDescription = null)
                        }

                        // The menu sits in the same Box as the label row, so it is placed next to
                        // that row.
                        DropdownMenu(
                            expanded = menuOpen.value,
                            onDismissRequest = { hideMenu(menuOpen) }
                        ) {
                            // The empty string is a real option meaning no scheme and is shown
                            // with its own label. Choosing it swaps the two address buttons for
                            // the single search button.
                            for (scheme in schemeOptions) {
                                DropdownMenuItem(
                                    onClick = { selectScheme(menuOpen, scheme, mmkv, selectedScheme) }
                                ) {
                                    Text(
                                        text = if (scheme.isEmpty()) {
                                            stringResource(R.string.scheme_none)
                                        } else {
                                            scheme
                                        }
                                    )
                                }
                            }
                        }
                    }
                },
                trailingIcon = {
                    // Clear input icon
                    if (query.value.isNotEmpty()) {
                        // The icon exists only while there is text, so clearing also removes it.
                        Icon(
                            Icons.Default.Clear,
                            contentDescription = "Clear",
                            modifier = Modifier.clickable { clearQuery(query) }
                        )
                    }
                }
            )

            // Buttons appear only once the field has text. keyword drops outer spaces, so "  a.com
            // " becomes "a.com". The emptiness check uses the untrimmed text, so a field of only
            // spaces still shows buttons, with an empty keyword.
            if (query.value.isNotEmpty()) {
                val keyword = query.value.trim()
                // A non-empty scheme makes the text an address to open; an empty scheme makes it a
                // query for the selected entry.
                if (selectedScheme.value.isNotEmpty()) {
                    // Secondary buttons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 直接访问
                        Button(
                            onClick = {
                                searchAction(
                                    selectedScheme,
                                    keyword,
                                    context,
                                    viewModel
                                )
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp)
                        ) {
                            Text(stringResource(R.string.open_url))
                        }

                        // 外部打开
                        Button(
                            onClick = {
                                openUrlAction(
                                    selectedScheme,
                                    keyword,
                                    context,
                                    viewModel
                                )
                            },
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(stringResource(R.string.open_url_external))
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // 搜索
                        Button(
                            onClick = {
                                openEntryAction(
                                    viewModel,
                                    context,
                                    searchEntry,
                                    keyword
                                )
                            }
                        ) {
                            Text("搜索")
                        }
                    }
                }
            }

        }

    }
}

/**
 * Search button
 */
@Composable
private fun SearchButton(
    viewModel: MainViewModel,
    query: String,
    searchEntry: SearchEntry?
) {
    val context = LocalContext.current
    // The entry is copied with the query rather than changed, so the shared searchEntry state
    // keeps its own values.
    Button(
        onClick = {
            val searchUrl = searchEntry?.copy(
                query = query
            )
            viewModel.openSearchEntry(context, searchUrl)
        },
        modifier = Modifier
            .padding(end = 10.dp)
    ) {
        Text(text = "站内搜索")
    }
}

private fun clearQuery(query: MutableState<String>) {
    query.value = ""
}

// ---------------------------------------------------------
// Helper functions
// ---------------------------------------------------------

private fun setQuery(query: MutableState<String>, value: String) {
    query.value = value
}

private fun showMenu(menuOpen: MutableState<Boolean>) {
    menuOpen.value = true
}

private fun hideMenu(menuOpen: MutableState<Boolean>) {
    menuOpen.value = false
}

private fun selectScheme(
    menuOpen: MutableState<Boolean>,
    scheme: String,
    mmkv: MMKV,
    selectedScheme: MutableState<String>
) {
    selectedScheme.value = scheme
    // Stored under the same key SearchUi reads at start, so the choice survives leaving and
    // re-entering the screen.
    mmkv.encode("url_scheme_selected", scheme)
    menuOpen.value = false
}

// ---------------------------------------------------------
// Navigation functions
// ---------------------------------------------------------
private fun searchAction(
    selectedScheme: MutableState<String>,
    keyword: String,
    context: Context,
    viewModel: MainViewModel
) {
    val targetUri = selectedScheme.value + keyword

    // 保存历史
    viewModel.addToHistory(
        SearchEntry(
            0,
            context.getString(R.string.open_url),
            "%s",
            context.getString(R.string.open_url),
            "#2196F3",
            targetUri
        )
    )

    // 打开指定网址
    BrowserLauncher.launch(context, targetUri)

}


private fun openUrlAction(
    selectedScheme: MutableState<String>,
    keyword: String,
    context: Context,
    viewModel: MainViewModel
) {
    // History is saved after the launch, so an address that no app can open is not kept.
    val targetUri = selectedScheme.value + keyword

    // 启动外部浏览器/应用
    try {
        // Uri.parse does not validate. A missing handler or a bad address throws from
        // startActivity and is shown in a toast.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(targetUri))
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        ToastUtils.show(context.getString(R.string.open_url_failed))
        return
    }

    // 保存历史
    viewModel.addToHistory(
        SearchEntry(
            0,
            context.getString(R.string.open_url_external),
            "%s",
            context.getString(R.string.open_url),
            "#4CAF50",
            targetUri
        )
    )
}

/**
 * 执行搜索或打开指定网页
 */
private fun openEntryAction(
    viewModel: MainViewModel,
    context: Context,
    searchEntry: MutableState<SearchEntry?>,
    query: String
) {
    // The state is read at click time, so a category switched after the last recomposition is
    // still used. A null entry passes null on to openSearchEntry.
    val entry = searchEntry.value
    val target = entry?.copy(query = query)
    viewModel.openSearchEntry(context, target)
}

@Composable
fun Search(
    viewModel: MainViewModel
) {
    val expanded = remember { mutableStateOf(false) }
    // toList() below takes a plain copy whose equality is element by element. This lets the
    // remember keys notice a change in contents and rebuild both selections from storage.
    val options = viewModel.remoteResults

    // A saved category takes precedence over the first remote option, even when it is not in the
    // current list.
    val selectedOption = remember(options.toList()) {
        mutableStateOf(
            MMKVUtils.get("category_search_selected", SearchOptionResponse::class.java)
                ?: options.firstOrNull()
        )
    }

    // Also keyed on selectedOption.value, so a category change re-runs this block. The block then
    // reads category_search_detail, which selectOption has just written, so the new state holds
    // that category's first entry. With nothing saved, it falls back to the first entry of the
    // first option.
    val selectedEntry = remember(options.toList(), selectedOption.value) {
        mutableStateOf(
            MMKVUtils.get("category_search_detail", SearchEntry::class.java)
                ?: options.firstOrNull()?.entries?.firstOrNull()
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // With no options, neither the chips nor the menu are drawn, but SearchUi still is and
        // shows any restored entry.
        if (options.isNotEmpty()) {
            // Option chips
            ChipRow.render(options, selectedOption, selectedEntry) { expanded.setTrue() }

            // Opened only through the callback passed to ChipRow.render, and closed on dismiss or
            // in selectOption.
            DropdownMenu(
                expanded = expanded.isExpanded(),
                onDismissRequest = { expanded.setFalse() },
                modifier = Modifier.fillMaxWidth()
            ) {
                for (option in options) {
                    DropdownMenuItem(
                        onClick = {
                            selectOption(selectedOption, option, selectedEntry, expanded)

                        }
                    ) {
                        Text(option.category)
                    }
                }
            }
        }

        // Main search UI
        SearchUi(viewModel, selectedEntry)
    }
}

private fun selectOption(
    selectedOption: MutableState<SearchOptionResponse?>,
    option: SearchOptionResponse,
    selectedEntry: MutableState<SearchEntry?>,
    expanded: MutableState<Boolean>
) {
    // Both states change before the MMKV writes. All of this runs in the click handler, so storage
    // is current before the recomposition that re-runs the selectedEntry remember block.
    selectedOption.value = option
    // A category with no entries yields null, and SearchUi then draws nothing.
    selectedEntry.value = option.entries.getOrNull(0)
    MMKVUtils.put("category_search_selected", option)
    MMKVUtils.put("category_search_detail", selectedEntry.value)
    expanded.setFalse()
}

/**
 * Small helpers for the Boolean menu state; each only reads or assigns value.
 */
private fun MutableState<Boolean>.isExpanded() = value
private fun MutableState<Boolean>.setTrue() { value = true }
private fun MutableState<Boolean>.setFalse() { value = false }
