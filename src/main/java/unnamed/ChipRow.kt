/*
 * Draws a horizontally scrolling row of rounded chips for search categories. render reads the
 * selected category and entry from MutableState that the caller owns. It matches the category
 * against the current server list, then draws a filled category chip and one chip per entry. Chip
 * gives every chip the same shape and colouring, and selectEntry writes a tapped entry back to the
 * state and to MMKV.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norbelia.browser.bean.SearchEntry
import com.norbelia.browser.bean.SearchOptionResponse
import com.norbelia.total.utils.MMKVUtils

/**
 * The category chips: the selected category (a tap opens the category dropdown), then one chip per
 * entry of that category (a tap selects the entry and keeps it as "category_search_detail").
 */
object ChipRow {
    @Composable
    fun render(
        options: List<SearchOptionResponse>,
        selectedOption: MutableState<SearchOptionResponse?>,
        selectedEntry: MutableState<SearchEntry?>,
        onCategoryClick: () -> Unit
    ) {
        // With no category selected, nothing is drawn, not even the category chip.
        val selected = selectedOption.value ?: return
        // The category as the server lists it now, so that its entries are current.
        val option = options.firstOrNull { it.category == selected.category } ?: selected
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The category chip is always filled with the theme's primary colour, so its text and
            // arrow are white.
            Chip(MaterialTheme.colors.primary, true, onCategoryClick) {
                Text(option.category, color = Color.White)
                Icon(Icons.Default.ArrowDropDown, contentDescription = null, tint = Color.White)
            }
            for (entry in option.entries) {
                // An entry is selected only when both its id and its name match the held entry.
                // The check compares these fields, not object identity.
                val isSelected = entry.id == selectedEntry.value?.id && entry.name == selectedEntry.value?.name
                // entry.color must be a string that parseColor accepts, such as "#FF5722";
                // parseColor throws on any other string.
                val color = Color(android.graphics.Color.parseColor(entry.color))
                Chip(color, isSelected, { selectEntry(selectedEntry, entry) }) {
                    // A selected chip is filled with the entry colour and gets white text; any
                    // other chip keeps onSurface text on a transparent fill.
                    Text(entry.name, color = if (isSelected) Color.White else MaterialTheme.colors.onSurface)
                }
            }
        }
    }

    @Composable
    private fun Chip(color: Color, filled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
        val shape = RoundedCornerShape(16.dp)
        // Clip comes before background and clickable, so the fill and the press ripple stay inside
        // the rounded shape. The border uses the same shape.
        Row(
            modifier = Modifier
                .clip(shape)
                .background(if (filled) color else Color.Transparent)
                .border(1.dp, color, shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }

    private fun selectEntry(selectedEntry: MutableState<SearchEntry?>, entry: SearchEntry) {
        selectedEntry.value = entry
        // Besides updating the state that render reads, the entry is also stored under
        // "category_search_detail" in MMKV.
        MMKVUtils.put("category_search_detail", entry)
    }
}
