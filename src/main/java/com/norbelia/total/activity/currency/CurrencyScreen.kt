/*
 * Converts a typed amount between two currencies picked from the view model's list, using each
 * entry's usdExchangeRate. The two selected currencies live in remembered MutableState holders
 * that CurrencyScreen owns and hands to DropdownSelector. DropdownSelector writes the chosen item
 * into its holder and then calls back. Both the callbacks and the text field recompute the result
 * from the current pair. The result row appears only for a positive value, and its copy action,
 * like re-conversion after a new pick, runs through AGVipUtils.vipFunction.
 */
package com.norbelia.total.activity.currency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.ui.AGEmpty
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.CopyTextUtils
import com.norbelia.total.viewmodel.AGCurrencyViewModel

@Composable
fun CurrencyScreen(
    model: AGCurrencyViewModel, activity: FragmentActivity
) {
    val data = model.getData()
    AGBack(title = R.string.currency_conversion, content = {
        if (data.isEmpty() || data.size < 2) {
            AGEmpty()
        } else {
            //货币
            val sf = remember {
                // Defaults to the first entry as source. Because remember has no key, later
                // recompositions keep the user's choice even if getData returns a new list.
                mutableStateOf(model.getData()[0])
            }
            //转货币
            val st = remember { mutableStateOf(model.getData()[1]) }
            // Raw text from the field. Parsing happens only when converting.
            var input by remember { mutableStateOf("") }
            // 0.0 doubles as "nothing to show" for the result row below.
            var output by remember { mutableStateOf(0.0) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                // The update time shown always comes from the source currency, never the target.
                Text(text = stringResource(R.string.currency_updated_at, sf.value.createdAt))
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Passes the holder itself rather than its value, so the selector can write
                    // the choice back here.
                    DropdownSelector(
                        type = stringResource(R.string.from),
                        list = model.getData(), selectedItem = sf, onItemSelected = {
                            AGVipUtils.vipFunction(activity, onUseFunction = {
                                if (input.isNotEmpty()) {
                                    // The selector sets its holder before invoking this callback,
                                    // so sf and st already hold the new pair. For example, a
                                    // source rate of 2.0 and a target rate of 8.0 give a rate of
                                    // 4.0, and an input of "10" gives 40.0.
                                    val rate = st.value.usdExchangeRate / sf.value.usdExchangeRate
                                    // Text that does not parse, such as "1.2.3", yields 0.0, which
                                    // hides the result row.
                                    output = input.toDoubleOrNull()?.let { value -> value * rate } ?: 0.0
                                }
                            })
                        },
                    )

                    DropdownSelector(
                        type = stringResource(R.string.to),
                        list = model.getData(), selectedItem = st, onItemSelected = {
                            AGVipUtils.vipFunction(activity, onUseFunction = {
                                if (input.isNotEmpty()) {
                                    // Same formula as the source selector, so changing either side
                                    // keeps the result in step.
                                    val rate = st.value.usdExchangeRate / sf.value.usdExchangeRate
                                    output = input.toDoubleOrNull()?.let { value -> value * rate } ?: 0.0
                                }
                            })
                        },
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                OutlinedTextField(
                    value = input,
                    onValueChange = {
                        input = it
                        if (input.isNotEmpty()) {
                            // Recomputes on every keystroke with the current pair. Clearing the
                            // field resets output to 0.0 instead of keeping the last result.
                            val rate = st.value.usdExchangeRate / sf.value.usdExchangeRate
                            output = input.toDoubleOrNull()?.let { value -> value * rate } ?: 0.0
                        } else {
                            output = 0.0
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "Amount") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Zero, negative or unparseable amounts all hide the result and copy button.
                if (output > 0.0) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Prints the Double's default string form with no rounding, so long
                        // fractions or exponent notation can appear.
                        Text(text = stringResource(R.string.result) + ": " + output)
                        // Copies the same unrounded string that is displayed.
                        Button(onClick = {
                            AGVipUtils.vipFunction(activity, onUseFunction = {
                                CopyTextUtils.copyTextToBoardAndShowOk(activity, output.toString())
                            })
                        }) {
                            Text(text = "Copy")
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    })
}

@Composable
fun DropdownSelector(
    type: String,
    list: List<CurrencyName>,
    selectedItem: MutableState<CurrencyName>,
    onItemSelected: (CurrencyName) -> Unit
) {
    // Each selector instance keeps its own open or closed state.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.wrapContentSize()) {
        Button(onClick = { expanded = true }) {
            // Shows the label, name and code, for example "From:Euro(EUR)".
            Text(text = type + ":" + selectedItem.value.name + "(" + selectedItem.value.code + ")")
        }

        // 下拉菜单
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Every entry is offered on both sides, so picking the same currency twice gives a
            // rate of 1.
            list.forEach { item ->
                DropdownMenuItem(onClick = {
                    selectedItem.value = item
                    expanded = false
                    onItemSelected(item)
                }) {
                    Text(text = item.name)
                }
            }
        }
    }
}
