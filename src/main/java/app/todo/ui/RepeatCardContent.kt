package app.todo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.CategoryComposables
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.RepeatType

class RepeatCardContent(
    private val repeatTypeState: MutableState<Any>,
    private val repeatConfigState: MutableState<Any>,
    private val onRepeatTypeSelect: MutableState<Any>,
    private val alarmOnSilentState: MutableState<Any>,
) : @Composable (ColumnScope) -> Unit {
    override @Composable fun invoke(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(8.dp),
        ) {
            // repeatTypeState must hold a String that RepeatType.fromValue accepts.
            RepeatType.Companion.fromValue(repeatTypeState.value as String).let {
                // Only the two custom types build their label from repeatConfigState, which must
                // then hold a RepeatConfig. For every other type the config holder is never read,
                // so it may hold anything.
                val repeatType =
                    if (it == RepeatType.CUSTOM_WEEKLY || it == RepeatType.CUSTOM_MONTHLY) {
                        (repeatConfigState.value as RepeatConfig).getDisplayName(it)
                    } else {
                        it.displayName
                    }
                // remember with no keys builds the StateAction once for this call site and reuses
                // it on recomposition, so the row's click handler stays the same object.
                val onClick = remember { StateAction(7, onRepeatTypeSelect) }
                InfoRowWithLabel(
                    leadingContent = CategoryComposables.repeatIcon(),
                    iconCircleColor = Color(0xFF5856D6),
                    label = "重复",
                    value = repeatType,
                    onClick = onClick,
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = CategoryComposables.alarmIcon(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFFFF9500),
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The weight-1 column takes all the width left after the icon, spacer and switch,
                // which pushes the switch to the end of the row.
                Column(modifier = Modifier.weight(1.0f)) {
                    Text(
                        text = "闹钟强提醒",
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Text(
                        text = "静音模式下也会响铃",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // alarmOnSilentState must hold a Boolean. The remembered StateSetter handles
                // changes, and because checked reads the holder, the switch shows a new position
                // only after that holder's value changes.
                Switch(
                    checked = alarmOnSilentState.value as Boolean,
                    onCheckedChange = remember { StateSetter(12, alarmOnSilentState) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = Color(0xFFFF9500),
                    ),
                )
            }
        }
    }
}
