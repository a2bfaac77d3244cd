package app.ui.settings

import androidx.compose.runtime.MutableState
import com.example.anpaandroid.data.model.Event
import com.example.anpaandroid.data.model.RepeatConfig
import com.example.anpaandroid.data.model.Todo

class StateSetter(
    val opcode: Int,
    val state: MutableState<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?) {
        when (opcode) {
            0 -> {
                val s = o as String
                (state as MutableState<String>).value = s
            }
            1 -> (state as MutableState<String>).value = o as String
            2 -> (state as MutableState<String>).value = o as String
            3 -> (state as MutableState<String>).value = o as String
            4 -> (state as MutableState<String>).value = o as String
            5 -> (state as MutableState<String>).value = o as String
            // Only true is written: a false input leaves the state as it is, so through this
            // setter the flag can never go back to false.
            6 -> if (o as Boolean) {
                (state as MutableState<Boolean>).value = true
            }
            7 -> state.value = o
            8 -> (state as MutableState<String>).value = o as String
            9 -> {
                // Keeps only the digits of the input, at most four of them
                val input = o as String
                val builder = StringBuilder()
                val iterator = input.iterator()
                while (true) {
                    if (!iterator.hasNext()) break
                    val element = iterator.next()
                    if (Character.isDigit(element)) builder.append(element)
                    // The length check comes after the append, so the loop stops right after the
                    // fourth digit: 12a3-456 stores 1234, and ab stores an empty string.
                    if (builder.length >= 4) break
                }
                (state as MutableState<String>).value = builder.toString()
            }
            // Every newline is removed, so a, newline, b becomes ab.
            10 -> (state as MutableState<String>).value = (o as String).replace("\n", "")
            11 -> (state as MutableState<String>).value = o as String
            12 -> (state as MutableState<String>).value = o as String
            13 -> (state as MutableState<String>).value = o as String
            14 -> {
                val newValue = o as String
                val repeatState = state as MutableState<RepeatConfig>
                // Unparsable input falls back to the current positive count, else 10
                val intValue = newValue.toIntOrNull()
                    ?: repeatState.value.repeatCount.takeIf { it > 0 }
                    ?: 10
                // Worked values: 0 parses and is clamped to 1, and 1500 to 999; x keeps a current
                // count of 5, or gives 10 when the current count is 0.
                repeatState.value =
                    repeatState.value.copy(repeatCount = intValue.coerceIn(1, 999))
            }
            15 -> {
                val days = o as List<Nothing>
                val repeatState = state as MutableState<RepeatConfig>
                // copy keeps every other RepeatConfig field; opcode 16 does the same for
                // monthDays.
                repeatState.value = repeatState.value.copy(weekDays = days)
            }
            16 -> {
                val days = o as List<Nothing>
                val repeatState = state as MutableState<RepeatConfig>
                repeatState.value = repeatState.value.copy(monthDays = days)
            }
            17 -> (state as MutableState<String>).value = o as String
            18 -> (state as MutableState<String>).value = o as String
            19 -> (state as MutableState<String>).value = o as String
            20 -> (state as MutableState<String>).value = o as String
            21 -> (state as MutableState<Todo?>).value = o as Todo
            22 -> (state as MutableState<Todo?>).value = o as Todo
            23 -> {
                val id = o as Long
                val selectedState = state as MutableState<Set<Long>>
                selectedState.value =
                    if (selectedState.value.contains(id)) {
                        // A new set is assigned each time: id 7 is removed from {3, 7}, giving
                        // {3}, or added to {3}, giving {3, 7}. Opcode 24 behaves the same.
                        selectedState.value - id
                    } else {
                        selectedState.value + id
                    }
            }
            24 -> {
                val id = o as Long
                val selectedState = state as MutableState<Set<Long>>
                selectedState.value =
                    if (selectedState.value.contains(id)) {
                        selectedState.value - id
                    } else {
                        selectedState.value + id
                    }
            }
            25 -> (state as MutableState<String>).value = o as String
            26 -> (state as MutableState<Event?>).value = o as Event
            27 -> (state as MutableState<Boolean>).value = o as Boolean
            28 -> (state as MutableState<String>).value = o as String
            else -> (state as MutableState<String>).value = o as String
        }
    }
}
