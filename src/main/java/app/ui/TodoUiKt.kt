/*
 * Mixes helpers (overdue filtering, locating a metadata block in a mapped binary table, EditorInfo
 * surrounding-text extras, Long bit packing, array splicing, interval search, progression
 * arithmetic) with functions that take a composer p_2 and an Int named changed. Those functions
 * fold per-parameter bits into a dirty value and then either skip through composer.R() or run
 * their body. On both paths they end by putting an object built from their own arguments into the
 * scope from composer.u(). Cached values from composer.M() are rebuilt and handed to composer.i0
 * when they equal o0.l_2.a or an input check fires. Every composer.Y(...) is closed by
 * composer.q(false), every composer.c0() by composer.q(true), and composer.T() by composer.r().
 */
package app.ui

import a1.r_2
import app.callbacks.a4_2
import app.callbacks.c2_2
import app.callbacks.k3_2
import app.callbacks.z0_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.lifecycle.s_2
import app.action.z_2
import app.ui.settings.f0_2
import app.ui.settings.p0_2
import app.ui.settings.q1_2
import com.example.anpaandroid.data.model.Todo
import h1.o0_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import k4.a0_2
import kotlinx.coroutines.suspendCancellableCoroutine
import l0.l1_2
import l0.n1_2
import l0.o7_2
import l0.q_2
import l0.x4_2
import l0.z2_2
import m.s0_2
import o0.g2_2
import o0.o1_2
import o0.p_2
import o0.u0_2
import app.core.n0_2
import t.c1_2
import t.e1_2
import t.j1_2
import t.j_2
import u.u_2
import u.x_2
import calendar.k0_2
import calendar.m0_2
import calendar.w_2
import app.ui2.e3_2
import app.ui2.w3_2
import x.d0_2
import app.coroutines.c0_2

@JvmField
var sharedInstance: n1.f_2? = null

fun getOverdueTodos(todos: List<Todo>, now: LocalDateTime): List<Todo> {
    val today = now.toLocalDate()
    val overdue = todos.filter { todo ->
        val dueDate = todo.dueDate
        !todo.isCompleted && dueDate != null && dueDate <= today
    }
    return cb.o_2.f0(qb.a_2.l(w_2(today, 2), p0_2(21), p0_2(22), p0_2(23), p0_2(24)), overdue)
}

/**
 * Walks a big-endian directory at the start of the buffer to find the 'meta' record, then a
 * 12-byte-stride entry list inside it, and returns a y3.b_2 anchored at the first matching entry's
 * data. It reads from a duplicate, so the caller's buffer keeps its own position while this one is
 * moved and switched to little-endian. Failing to find either record ends in IOException.
 */
@Throws(IOException::class)
fun readMetadataList(buffer: MappedByteBuffer): y3.b_2 {
    val data = buffer.duplicate()
    data.order(ByteOrder.BIG_ENDIAN)
    (data as Buffer).position(data.position() + 4)
    // The count is read as unsigned 16 bits, so 0xFFFF becomes 65535 rather than -1, and anything
    // above 100 is rejected before scanning.
    val tableCount = data.short.toInt() and 0xffff
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (data as Buffer).position(data.position() + 6)
    var metadataOffset = -1L
    var tableIndex = 0
    while (true) {
        if (tableIndex >= tableCount) {
            // metadataOffset is overwritten by every record read, so it is reset to -1 when no tag
            // matches; otherwise the last record's offset would be used.
            metadataOffset = -1L
            break
        }
        val tag = data.int
        (data as Buffer).position(data.position() + 4)
        // Masking with 0xffffffffL reads the offset as unsigned, so 0x80000000 becomes 2147483648
        // instead of a negative value.
        metadataOffset = data.int.toLong() and 0xffffffffL
        (data as Buffer).position(data.position() + 4)
        // 'meta' table
        if (1835365473 == tag) {
            break
        }
        tableIndex++
    }
    if (metadataOffset != -1L) {
        // The jump is relative to the position just after the matching record, so adding it lands
        // exactly on metadataOffset. For example, offset 400 read with the position at 28 gives a
        // jump of 372.
        val jump = (metadataOffset - data.position()).toInt()
        (data as Buffer).position(data.position() + jump)
        (data as Buffer).position(data.position() + 12)
        // Read after skipping 12 bytes of the block's header, and masked to unsigned so a high bit
        // cannot make the loop bound negative.
        val entryCount = data.int.toLong() and 0xffffffffL
        var entryIndex = 0
        while (entryIndex < entryCount) {
            val tag = data.int
            val dataOffset = data.int.toLong() and 0xffffffffL
            // The third int of each 12-byte entry is read only to advance past it.
            data.int
            // 'Emji' or 'emji' entry
            if (1164798569 != tag && 1701669481 != tag) {
                entryIndex++
                continue
            }
            (data as Buffer).position((dataOffset + metadataOffset).toInt())
            val list = y3.b_2()
            // Only the located block is read little-endian; everything before it was read
            // big-endian.
            data.order(ByteOrder.LITTLE_ENDIAN)
            // getInt with an index is an absolute read, so the position stays at the block start
            // and rootOffset is added to it.
            val rootOffset = data.getInt(data.position())
            val tablePosition = data.position() + rootOffset
            list.d = data
            list.a = tablePosition
            // The int stored at the table position is subtracted, not added, so a positive stored
            // value puts vtableStart before the table.
            val vtableStart = tablePosition - data.getInt(tablePosition)
            list.b = vtableStart
            // c holds the signed 16-bit value at vtableStart, sign-extended by toInt; d, a and b
            // keep the buffer and the two absolute positions.
            list.c = (list.d as ByteBuffer).getShort(vtableStart).toInt()
            return list
        }
    }
    // Reached when there is no 'meta' record or none of its entries carries an accepted tag.
    throw IOException("Cannot read metadata.")
}

/**
 * Stores up to 2048 characters of text around the editor's initial selection in editorInfo.extras
 * through putSurroundingText. On API level 30 and above it hands the whole text to n3.a_2.a
 * instead. Out-of-range selections and the listed input types store null text with selection 0..0.
 */
fun setSurroundingText(editorInfo: EditorInfo, text: CharSequence) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 30) {
        n3.a_2.a(editorInfo, text)
        return
    }
    if (sdkInt >= 30) {
        n3.a_2.a(editorInfo, text)
        return
    }
    val initialSelStart = editorInfo.initialSelStart
    val initialSelEnd = editorInfo.initialSelEnd
    // initialSelStart may exceed initialSelEnd for a backwards selection; head and tail are the
    // smaller and larger of the two.
    val selectionHead = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
    val selectionTail = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
    val length = text.length
    // A negative head, such as -1 when no selection is known, or a tail past the text end leads to
    // the null-text case at the bottom.
    if (selectionHead >= 0 && selectionTail <= length) {
        // Masking with 0xfff keeps the class and variation bits of inputType and drops the flag
        // bits above them.
        val inputVariation = editorInfo.inputType and 0xfff
        // password inputs never expose their text
        if (inputVariation != 129 && inputVariation != 225 && inputVariation != 18) {
            // Text of 2048 characters or fewer is stored whole with the original selection
            // offsets.
            if (length <= 2048) {
                putSurroundingText(editorInfo, text, selectionHead, selectionTail)
                return
            }
            val selectionLength = selectionTail - selectionHead
            // A selection longer than 1024 characters is left out of the stored text (kept length
            // 0), freeing the whole 2048 budget for text before and after it.
            val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
            val textAfterLength = text.length - selectionTail
            val available = 2048 - keptSelectionLength
            // Up to 80% of the budget goes to text before the selection, and the rest, capped by
            // what exists, to text after; after-space that is not used flows back to beforeLength.
            // Example: length 5000 and selection 3000..3010 give available 2038, 80% of it 1630,
            // afterLength min(1990, 408) = 408, beforeLength min(3000, 1630) = 1630 and start
            // 1370.
            var afterLength = Math.min(textAfterLength, available - Math.min(selectionHead, (available * 0.8).toInt()))
            var beforeLength = Math.min(selectionHead, available - afterLength)
            var start = selectionHead - beforeLength
            // If start falls on the second half of a surrogate pair, it moves forward one char so
            // the pair is not split, and beforeLength shrinks to match.
            if (Character.isLowSurrogate(text[start])) {
                start++
                beforeLength--
            }
            // The last kept character after the selection is dropped when it is the first half of
            // a surrogate pair.
            if (Character.isHighSurrogate(text[selectionTail + afterLength - 1])) {
                afterLength--
            }
            // The new offsets are relative to the trimmed text: in the example the head becomes
            // 1630 and the end 1640, with 2048 characters in total.
            val newSelectionEnd = beforeLength + keptSelectionLength
            val trimmedLength = newSelectionEnd + afterLength
            putSurroundingText(
                editorInfo,
                if (keptSelectionLength != selectionLength) {
                    TextUtils.concat(
                        text.subSequence(start, start + beforeLength),
                        text.subSequence(selectionTail, afterLength + selectionTail)
                    )
                } else {
                    // Otherwise one contiguous slice from start covers the before-text, the
                    // selection and the after-text.
                    text.subSequence(start, trimmedLength + start)
                },
                beforeLength,
                newSelectionEnd
            )
            return
        }
        // These input types get null text and a 0..0 selection.
        putSurroundingText(editorInfo, null, 0, 0)
        return
    }
    // Out-of-range selections get the same null text and 0..0 selection.
    putSurroundingText(editorInfo, null, 0, 0)
}

/**
 * Writes text and the two selection offsets into editorInfo.extras under the EditorInfoCompat
 * surrounding-text keys, creating the Bundle first when extras is null. A non-null text is copied
 * into a SpannableStringBuilder, so later edits to a mutable caller text are not seen; a null text
 * is stored as a null value under its key.
 */
fun putSurroundingText(
    editorInfo: EditorInfo,
    text: CharSequence?,
    selectionHead: Int,
    selectionTail: Int
) {
    if (editorInfo.extras == null) {
        editorInfo.extras = Bundle()
    }
    val dest = if (text != null) SpannableStringBuilder(text) else null
    editorInfo.extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        dest
    )
    editorInfo.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
        selectionHead
    )
    editorInfo.extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
        selectionTail
    )
}

/**
 * Splits value into its signed upper 32 bits and its lower 32 bits as an Int and passes both to
 * a.a_2.c. For example, 0x0000000500000007 gives 5 and 7, and a low half of 0xFFFFFFFF becomes -1.
 */
fun unpackLong(value: Long): Long {
    return a.a_2.c((value shr 32).toInt(), (value and 0xffffffffL).toInt())
}

/**
 * Emits one row for a date: a 12f box, a 12f spacer and a text label sized j0.h_2.n(15). The label
 * is one fixed string when date is today, another when it is yesterday, and otherwise the date
 * formatted as month number and day number with fixed characters, then the full weekday name in
 * Locale.CHINESE.
 */
fun DateHeader(date: LocalDate, composer: p_2, changed: Int) {
    composer.a0(531418335)
    // Skipping needs bit 1 set and bit 0 clear in the combined value. composer.h(date) returning
    // false adds 2, which satisfies that; returning true adds 4, which leaves bit 1 unset unless
    // changed already has it. composer.D() must also return true.
    if (((changed or (if (composer.h(date)) 4 else 2)) and 3) == 2 && composer.D()) {
        composer.R()
    } else {
        // today is read from the system clock in the default zone each time the body runs, so the
        // label only changes across midnight when the body runs again.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1L)
        val label = if (date == today) {
            "\u4eca\u5929"
        } else if (date == yesterday) {
            "\u6628\u5929"
        } else {
            date.format(DateTimeFormatter.ofPattern("M\u6708d\u65e5 EEEE", Locale.CHINESE))
        }
        val modifierCompanion = a1.o_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 20f, 16f
        )
        val verticalAlignment = a1.b_2.k
        val rowPolicy = j1_2.b(j_2.a, verticalAlignment, composer, 48)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = a1.a_2.c(rowModifier, composer)
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        o0.d_2.W(rowPolicy, composer, z1.j_2.f)
        o0.d_2.W(localMap, composer, z1.j_2.e)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != compoundKey) {
            h4.a_2.q(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        o0.d_2.W(materialized, composer, z1.j_2.d)
        // The same 12f sizes the first box and the spacer that follows it.
        val dotSize = 12f
        t.o_2.a(
            androidx.compose.foundation.a_2.b(
                m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifierCompanion, dotSize), a0.e.a),
                c7.a_2.a,
                o0_2.a_3
            ),
            composer,
            0
        )
        t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, dotSize), composer)
        val fontSize = j0.h_2.n(15)
        val fontWeight = n2.k_2.e
        o7_2.b(
            label, null, (composer.k(n1_2.a) as l1_2).q, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 199680, 0, 131026
        )
        composer.q(true)
    }
    // Runs on both the skip and the body path; when composer.u() returns a scope, its d field gets
    // an object built from date and changed.
    val scope = composer.u()
    if (scope != null) {
        scope.d = y6.d_2(date, changed, 0)
    }
}

fun TrashScreen(
    todos: ArrayList<Todo>,
    onNavigateBack: () -> Unit,
    onRestoreTodo: (Todo) -> Unit,
    onDeleteTodo: (Todo) -> Unit,
    onClearAll: () -> Unit,
    composer: p_2,
    changed: Int
) {
    composer.a0(722307117)
    // Mask 0x2493 tests bits 0, 1, 4, 7, 10 and 13; equality with 9362 needs the 2, 128, 1024 and
    // 8192 values that are added when composer.h returns false. onNavigateBack is not probed, so
    // its bit 4 must already be set in changed for a skip.
    if (((changed or (if (composer.h(todos)) 4 else 2) or (if (composer.h(onRestoreTodo)) 256 else 128)
                or (if (composer.h(onDeleteTodo)) 2048 else 1024)
                or (if (composer.h(onClearAll)) 16384 else 8192)) and 0x2493) == 9362 && composer.D()
    ) {
        composer.R()
    } else {
        composer.Y(909176164)
        // The flag is built only when composer.M() returns the sentinel o0.l_2.a, and is then
        // handed to composer.i0.
        var dialogState = composer.M()
        val empty = o0.l_2.a
        if (dialogState === empty) {
            dialogState = o0.d_2.N(false, o0.p0_2.f)
            composer.i0(dialogState)
        }
        val showClearDialog = dialogState as u0_2
        composer.q(false)
        val sortedTodos = cb.o_2.f0(y6.e(0), todos)
        // trashed todos grouped by the day they were created
        val groupedByDate = LinkedHashMap<LocalDate, MutableList<Todo>>()
        for (item in sortedTodos) {
            val todo = item as Todo
            val date = todo.createdAt.toLocalDate()
            val group = groupedByDate.getOrPut(date) { ArrayList() }
            group.add(todo)
        }
        x4_2.a(
            null, w0.b_2.c(1410994665, b7.e0_2(onNavigateBack, todos, showClearDialog, 9), composer), null, null,
            null, 0, (composer.k(n1_2.a) as l1_2).n, 0L, null,
            w0.b_2.c(-276376322, m0_2(todos, groupedByDate, onRestoreTodo, onDeleteTodo, 3), composer),
            composer, 805306416, 445
        )
        // Only while the flag holds true. onDismiss, a w3_2 over the flag, is cached once, and the
        // two lambdas built here also receive the flag, the first together with onClearAll.
        if (showClearDialog.value as Boolean) {
            composer.Y(909269469)
            var dismissHolder = composer.M()
            if (dismissHolder === empty) {
                dismissHolder = w3_2(28, showClearDialog)
                composer.i0(dismissHolder)
            }
            val onDismiss = dismissHolder as () -> Unit
            composer.q(false)
            z2_2.a(
                onDismiss, w0.b_2.c(-1840002950, b7.p_2(onClearAll, showClearDialog, 1), composer), null,
                w0.b_2.c(-1191410180, f0_2(7, showClearDialog), composer), null, y6.k_2.f, y6.k_2.g, null,
                0L, 0L, 0L, 0L, 0.0f, null, composer, 1772598, 16276
            )
        }
    }
    val scope = composer.u()
    if (scope != null) {
        // The object stored in scope.d carries all five arguments and changed.
        scope.d = y6.c_2(todos, onNavigateBack, onRestoreTodo, onDeleteTodo, onClearAll, changed)
    }
}

fun TrashTodoItem(todo: Todo, onRestore: () -> Unit, onDelete: () -> Unit, composer: p_2, changed: Int) {
    composer.a0(-672528680)
    if (((changed or (if (composer.h(todo)) 4 else 2) or (if (composer.h(onRestore)) 32 else 16)
                or (if (composer.h(onDelete)) 256 else 128)) and 0x93) == 146 && composer.D()
    ) {
        composer.R()
    } else {
        composer.Y(420901587)
        var expandedHolder = composer.M()
        if (expandedHolder === o0.l_2.a) {
            expandedHolder = o0.d_2.N(false, o0.p0_2.f)
            composer.i0(expandedHolder)
        }
        val expanded = expandedHolder as u0_2
        composer.q(false)
        val modifierCompanion = a1.o_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f)
        val gap = 16f
        // The same 16f value is passed here and again as the spacer width after the column.
        val rowModifier = androidx.compose.foundation.layout.a_2.p(fillWidth, 20f, 0.0f, gap, 0.0f, 10)
        val verticalAlignment = a1.b_2.j
        val rowPolicy = j1_2.b(j_2.a, verticalAlignment, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = a1.a_2.c(rowModifier, composer)
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        val setMeasurePolicy = z1.j_2.f
        o0.d_2.W(rowPolicy, composer, setMeasurePolicy)
        val setLocals = z1.j_2.e
        o0.d_2.W(rowLocals, composer, setLocals)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != rowKey) {
            h4.a_2.q(rowKey, composer, rowKey, setCompositeKeyHash)
        }
        val setModifier = z1.j_2.d
        o0.d_2.W(rowMaterialized, composer, setModifier)
        val horizontalAlignment = a1.b_2.n
        val columnPolicy = t.r_2.a(j_2.c, horizontalAlignment, composer, 48)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = a1.a_2.c(modifierCompanion, composer)
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        o0.d_2.W(columnPolicy, composer, setMeasurePolicy)
        o0.d_2.W(columnLocals, composer, setLocals)
        if (composer.O || composer.M() != columnKey) {
            h4.a_2.q(columnKey, composer, columnKey, setCompositeKeyHash)
        }
        o0.d_2.W(columnMaterialized, composer, setModifier)
        // timeline: short line, dot, long line
        val lineWidth = 2f
        val lineModifier = androidx.compose.foundation.layout.c_2.p(modifierCompanion, lineWidth)
        val dotSize = 8f
        val shortLine = androidx.compose.foundation.layout.c_2.f(lineModifier, dotSize)
        val colorScheme = n1_2.a
        val lineColor = (composer.k(colorScheme) as l1_2).B
        val rectangle = o0_2.a_3
        t.o_2.a(androidx.compose.foundation.a_2.b(shortLine, lineColor, rectangle), composer, 0)
        t.o_2.a(
            androidx.compose.foundation.a_2.b(
                m5.e0_2.p(androidx.compose.foundation.layout.c_2.l(modifierCompanion, dotSize), a0.e.a),
                (composer.k(colorScheme) as l1_2).B,
                rectangle
            ),
            composer,
            0
        )
        t.o_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.c_2.p(modifierCompanion, lineWidth), 40f
                ),
                (composer.k(colorScheme) as l1_2).B,
                rectangle
            ),
            composer,
            0
        )
        // This q(true) pairs with the column's c0(); the row's c0() is closed by the q(true) after
        // z2_2.c.
        composer.q(true)
        t.c_2.b(androidx.compose.foundation.layout.c_2.p(modifierCompanion, gap), composer)
        if (!(1.0f > 0.0)) {
            val message = s6.j_2.e("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        z2_2.c(
            androidx.compose.foundation.layout.a_2.p(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                0.0f, 0.0f, 0.0f, dotSize, 7
            ),
            a0.e.a(12),
            z2_2.n(h1.w_2.c(0.5f, (composer.k(colorScheme) as l1_2).r), composer, 0),
            null,
            null,
            w0.b_2.c(1021341870, m0_2(todo, expanded, onRestore, onDelete, 4), composer),
            composer,
            196608,
            24
        )
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = e3_2(todo, onRestore, onDelete, changed, 1)
    }
}

/**
 * Calls p.l_2.c with menuContent only while state.a holds a p.i_2; for any other status it records
 * scope data and returns without calling it. The position object from p.e(j0.f_2.C(status.a)) is
 * rebuilt whenever composer.f(status) reports a change.
 */
fun ContextMenuPopup(
    state: p.k_2,
    onDismiss: () -> Unit,
    modifier: r_2?,
    menuContent: a1.w_2,
    composer: p_2,
    changed: Int
) {
    composer.a0(645832757)
    // Each slot is probed only when changed leaves its bits zero; otherwise the caller's bits are
    // taken as they are. The modifier slot is set to 0x180 without probing.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.f(state)) 4 else 2) or changed
    } else {
        changed
    }
    var dirtyWithDefaults =
        (if ((changed and 0x30) == 0) dirty or (if (composer.h(onDismiss)) 32 else 16) else dirty) or 0x180
    if ((changed and 0xc00) == 0) {
        dirtyWithDefaults = dirtyWithDefaults or (if (composer.h(menuContent)) 2048 else 1024)
    }
    var currentModifier = modifier
    // 0x493 with 1170 requires bits 1, 4, 7 and 10, the no-change bits for state, onDismiss, the
    // preset modifier slot and menuContent.
    if ((dirtyWithDefaults and 0x493) == 1170 && composer.D()) {
        composer.R()
    } else {
        val status = state.a.value as p.j_2
        // This early return stores f0.a_2 without the modifier and skips the scope write at the
        // end of the function.
        if (status !is p.i_2) {
            val scope = composer.u()
            if (scope != null) {
                scope.d = f0.a_2(state, onDismiss, menuContent, changed)
                return
            }
            return
        }
        val statusChanged = composer.f(status)
        var positionProvider = composer.M()
        if (statusChanged || positionProvider === o0.l_2.a) {
            positionProvider = p.e(j0.f_2.C(status.a))
            composer.i0(positionProvider)
        }
        // Masking with 0x1ff0 keeps bits 4 to 12 of the dirty value and drops bits 0 to 3.
        p.l_2.c(positionProvider as p.e, onDismiss, menuContent, composer, dirtyWithDefaults and 0x1ff0)
        // After the call, the recorded modifier becomes a1.o_2.a, so the modifier argument is not
        // carried into scope.d on this path.
        currentModifier = a1.o_2.a
    }
    val finalModifier = currentModifier
    val scope = composer.u()
    if (scope != null) {
        scope.d = l0.i_2(state, onDismiss, finalModifier, menuContent, changed)
    }
}

/**
 * Emits a box around content. The box's modifier gets t1.t_2.a with k4.r_2(state, null, 11) only
 * when enabled. ContextMenuPopup is called after content inside the same box. On the body path the
 * modifier argument is replaced by a1.o_2.a.
 */
fun ContextMenuArea(
    state: p.k_2,
    onDismiss: () -> Unit,
    menuContent: a1.w_2,
    modifier: r_2?,
    enabled: Boolean,
    content: w0.a_2,
    composer: p_2,
    changed: Int
) {
    composer.a0(-84584070)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
    }
    // 0xc00 marks the modifier slot without probing, and enabled is probed with composer.g rather
    // than composer.h.
    var dirtyWithDefaults =
        (if ((changed and 0x180) == 0) dirty or (if (composer.h(menuContent)) 256 else 128) else dirty) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirtyWithDefaults = dirtyWithDefaults or (if (composer.g(enabled)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirtyWithDefaults = dirtyWithDefaults or (if (composer.h(content)) 131072 else 65536)
    }
    val finalModifier: r_2?
    if ((0x12493 and dirtyWithDefaults) == 74898 && composer.D()) {
        composer.R()
        finalModifier = modifier
    } else {
        finalModifier = a1.o_2.a
        val boxModifier = if (enabled) {
            val pointerHandler = k4.r_2(state, null, 11)
            t1.t_2.a(finalModifier, p.d_2.a, pointerHandler)
        } else {
            finalModifier
        }
        val boxPolicy = t.o_2.e(a1.b_2.a, true)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = a1.a_2.c(boxModifier, composer)
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        o0.d_2.W(boxPolicy, composer, z1.j_2.f)
        o0.d_2.W(localMap, composer, z1.j_2.e)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != compoundKey) {
            h4.a_2.q(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        o0.d_2.W(materialized, composer, z1.j_2.d)
        // content's bits sit at 16 and 17, so shifting right by 15 and masking 0xe turns its 65536
        // or 131072 into 2 or 4, the callee's slot 0.
        content.invoke(composer, (dirtyWithDefaults shr 15) and 0xe)
        ContextMenuPopup(
            state, onDismiss, null, menuContent, composer,
            (dirtyWithDefaults and 0x7e) or ((dirtyWithDefaults shl 3) and 0x1c00)
        )
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = p.a_2(state, onDismiss, menuContent, finalModifier, enabled, content, changed)
    }
}

/**
 * Builds a modifier from the caller's modifier, a semantics block made from contentDescription,
 * and painter with the chosen scale, then uses it in a node whose measure policy is o.f0_2.a. When
 * bit 0x10 of defaults is set, contentScale is replaced by x1.i_2.b. On the body path the recorded
 * alignment and alpha become a1.b_2.e and 1.0f.
 */
fun PainterImage(
    painter: m1.b_2,
    contentDescription: String?,
    modifier: r_2,
    alignment: a1.d_2?,
    contentScale: x1.j_2?,
    alpha: Float,
    composer: p_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(1142754848)
    // Only painter (h) and modifier (f) are probed; contentDescription's slot keeps whatever
    // changed carries, and 0xc00 marks the alignment slot.
    val dirty = (if (composer.h(painter)) 4 else 2) or changed or (if (composer.f(modifier)) 256 else 128)
    var dirtyWithDefaults = dirty or 0xc00
    val scaleDefault = defaults and 0x10
    var scale: x1.j_2?
    if (scaleDefault != 0) {
        // A defaulted contentScale sets 0x6000 for the scale slot on top of 0xc00, so contentScale
        // is not probed.
        dirtyWithDefaults = dirty or 0x6c00
        scale = contentScale
    } else if ((changed and 0x6000) == 0) {
        scale = contentScale
        dirtyWithDefaults = dirtyWithDefaults or (if (composer.f(contentScale)) 16384 else 8192)
    } else {
        scale = contentScale
    }
    val finalAlignment: a1.d_2?
    var finalAlpha = alpha
    // 0x1b0000 presets the slots from alpha on, so the skip turns on the painter,
    // contentDescription, modifier and scale bits plus composer.D().
    if (((dirtyWithDefaults or 0x1b0000) and 0x92493) == 599186 && composer.D()) {
        composer.R()
        finalAlignment = alignment
    } else {
        val center = a1.b_2.e
        scale = if (scaleDefault != 0) x1.i_2.b else scale
        composer.Y(1040258775)
        var semanticsHolder = composer.M()
        if (semanticsHolder === o0.l_2.a) {
            // The semantics block is built from contentDescription only when composer.M() returns
            // the sentinel.
            semanticsHolder = z_2(contentDescription, 10)
            composer.i0(semanticsHolder)
        }
        val semanticsBlock = semanticsHolder as (Any?) -> Unit
        val semanticsModifier = g2.l_2.a(a1.o_2.a, false, semanticsBlock)
        composer.q(false)
        val paintModifier = androidx.compose.ui.draw.a_2.d(
            m5.e0_2.q(modifier.k(semanticsModifier)), painter, scale, 1.0f, null, 2
        )
        val compoundKey = composer.P
        val materialized = a1.a_2.c(paintModifier, composer)
        val localMap = composer.m()
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        val setMeasurePolicy = z1.j_2.f
        o0.d_2.W(o.f0_2.a, composer, setMeasurePolicy)
        o0.d_2.W(localMap, composer, z1.j_2.e)
        o0.d_2.W(materialized, composer, z1.j_2.d)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != compoundKey) {
            h4.a_2.q(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        composer.q(true)
        finalAlignment = center
        finalAlpha = 1.0f
    }
    val scope = composer.u()
    if (scope != null) {
        // o.g0 receives the scale, alignment and alpha as replaced above, along with changed and
        // defaults.
        scope.d = o.g0(painter, contentDescription, modifier, finalAlignment, scale, finalAlpha, changed, defaults)
    }
}

/**
 * Puts high in the upper 32 bits and low in the lower 32. Masking low stops its sign from filling
 * the upper half, so high 1 and low -1 give 0x00000001FFFFFFFF.
 */
fun packInts(high: Int, low: Int): Long {
    return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

/**
 * Same result as packInts(high, 0): the lower 32 bits are always zero, so high 3 gives
 * 0x0000000300000000.
 */
fun packHigh(high: Int): Long {
    r1.a_2.n
    return (high.toLong() shl 32) or (0L and 0xffffffffL)
}

/**
 * Fills in defaults for modifier, padding and arrangement when defaults has bit 1, 4 or 0x10, then
 * calls j0.h_2.c. That call gets true as its fourth argument, with the alignment and arrangement
 * in the first of its two alignment/arrangement pairs. On the default-applying path, state, fling,
 * alignment and scroll-enabled come from this function instead of the arguments.
 */
fun VerticalLazyList(
    modifier: r_2?,
    state: u_2?,
    contentPadding: c1_2?,
    verticalArrangement: t.h_2?,
    horizontalAlignment: a1.c_2?,
    flingBehavior: n0_2?,
    userScrollEnabled: Boolean,
    content: (Any?) -> Unit,
    composer: p_2,
    changed: Int,
    defaults: Int
) {
    composer.a0(-740714857)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: r_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // The state slot is marked with 0x10 without probing state.
        dirty = dirty or 0x10
    }
    val paddingDefault = defaults and 4
    var currentPadding: c1_2?
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
        currentPadding = contentPadding
    } else if ((changed and 0x180) == 0) {
        currentPadding = contentPadding
        dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
    } else {
        currentPadding = contentPadding
    }
    var dirty2 = dirty or 0xc00
    var currentArrangement: t.h_2?
    if ((changed and 0x6000) == 0) {
        val arrangementBits: Int
        if ((defaults and 0x10) == 0) {
            currentArrangement = verticalArrangement
            arrangementBits = if (composer.f(verticalArrangement)) 16384 else 8192
        } else {
            currentArrangement = verticalArrangement
            arrangementBits = 8192
        }
        dirty2 = dirty2 or arrangementBits
    } else {
        currentArrangement = verticalArrangement
    }
    var dirty3 = 0xc00000 or (if ((0x180000 and changed) == 0) 0xb0000 or dirty2 else 0x30000 or dirty2)
    if ((0x6000000 and changed) == 0) {
        dirty3 = dirty3 or (if (composer.h(content)) 67108864 else 33554432)
    }
    val currentState: u_2?
    val currentFling: n0_2?
    val currentAlignment: a1.c_2?
    var scrollEnabled = userScrollEnabled
    // 0x2492493 with 38347922 checks the no-change bit of slots 0 through 8.
    if ((0x2492493 and dirty3) == 38347922 && composer.D()) {
        composer.R()
        currentState = state
        currentFling = flingBehavior
        currentAlignment = horizontalAlignment
    } else {
        composer.T()
        val finalDirty: Int
        // Bit 0 of changed, with composer.B() false, keeps every argument as given and only clears
        // default-related dirty bits; otherwise defaults are applied.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.R()
            currentAlignment = horizontalAlignment
            finalDirty = (if ((defaults and 0x10) != 0) dirty3 and 0xe070.inv() else dirty3 and 0x70.inv()) and
                    0x380000.inv()
            currentState = state
            currentFling = flingBehavior
        } else {
            if (modifierDefault != 0) {
                currentModifier = a1.o_2.a
            }
            // On this path currentState always comes from x_2.a(composer), whether or not a state
            // was passed.
            currentState = x_2.a(composer)
            var dirtyNoDefaults = dirty3 and 0x70.inv()
            if (paddingDefault != 0) {
                val zero = 0f
                currentPadding = e1_2(zero, zero, zero, zero)
            }
            if ((defaults and 0x10) != 0) {
                val top = j_2.c
                dirtyNoDefaults = dirty3 and 0xe070.inv()
                currentArrangement = top
            }
            val start = a1.b_2.m
            val decay = s0_2.a(composer)
            val decayChanged = composer.f(decay)
            var flingHolder = composer.M()
            // The q.l_2 is rebuilt when composer.f reports a change in the value from
            // s0_2.a(composer), or on first use.
            if (decayChanged || flingHolder === o0.l_2.a) {
                flingHolder = q.l_2(decay)
                composer.i0(flingHolder)
            }
            val defaultFling = flingHolder as q.l_2
            currentAlignment = start
            currentFling = defaultFling
            finalDirty = dirtyNoDefaults and 0x380000.inv()
            // Set to true here regardless of userScrollEnabled.
            scrollEnabled = true
        }
        composer.r()
        j0.h_2.c(
            currentModifier, currentState, currentPadding, true, currentFling, scrollEnabled, currentAlignment,
            currentArrangement, null, null, content, composer,
            (finalDirty and 0xe) or 0x6000 or (finalDirty and 0x380) or (finalDirty and 0x1c00) or
                    ((finalDirty shr 3) and 0x380000) or ((finalDirty shl 9) and 0xe000000) or
                    ((finalDirty shl 15) and 0x70000000),
            (finalDirty shr 18) and 0x380,
            3200
        )
    }
    val scope = composer.u()
    if (scope != null) {
        // The recorded object carries the values after defaults were applied, not the raw
        // arguments.
        scope.d = q_2(
            currentModifier, currentState, currentPadding, currentArrangement, currentAlignment, currentFling,
            scrollEnabled, content, changed, defaults
        )
    }
}

/**
 * Calls j0.h_2.c with false as the fourth argument, putting verticalAlignment and
 * horizontalArrangement in the second alignment/arrangement pair. Only modifier and content are
 * probed; 0xcb0c10 presets the other slots.
 */
fun HorizontalLazyList(
    modifier: r_2,
    state: u_2?,
    contentPadding: e1_2,
    horizontalArrangement: t.f_2?,
    verticalAlignment: a1.h_2?,
    flingBehavior: n0_2?,
    userScrollEnabled: Boolean,
    content: (Any?) -> Unit,
    composer: p_2,
    changed: Int
) {
    composer.a0(-1724297413)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or 0xcb0c10 or
            (if (composer.h(content)) 67108864 else 33554432)
    val currentState: u_2?
    val currentAlignment: a1.h_2?
    val currentFling: n0_2?
    var scrollEnabled = userScrollEnabled
    // The same 0x2492493 and 38347922 no-change test as in VerticalLazyList.
    if ((0x2492493 and dirty) == 38347922 && composer.D()) {
        composer.R()
        currentState = state
        currentAlignment = verticalAlignment
        currentFling = flingBehavior
    } else {
        composer.T()
        val finalDirty: Int
        // Bit 0 of changed, with composer.B() false, keeps the given state, alignment and fling.
        // The other path always substitutes x_2.a(composer), a1.b_2.j, a cached q.l_2 and
        // scrollEnabled true.
        if ((changed and 1) != 0 && !composer.B()) {
            composer.R()
            finalDirty = dirty and 0x380070.inv()
            currentState = state
            currentAlignment = verticalAlignment
            currentFling = flingBehavior
        } else {
            currentState = x_2.a(composer)
            currentAlignment = a1.b_2.j
            val decay = s0_2.a(composer)
            val decayChanged = composer.f(decay)
            var flingHolder = composer.M()
            if (decayChanged || flingHolder === o0.l_2.a) {
                flingHolder = q.l_2(decay)
                composer.i0(flingHolder)
            }
            currentFling = flingHolder as q.l_2
            finalDirty = dirty and 0x380070.inv()
            scrollEnabled = true
        }
        composer.r()
        // The constants 0x186d80 and 0x36 fill the callee's slots for the arguments this function
        // does not probe.
        j0.h_2.c(
            modifier, currentState, contentPadding, false, currentFling, scrollEnabled, null, null,
            currentAlignment, horizontalArrangement, content, composer, (finalDirty and 0xe) or 0x186d80,
            0x36 or ((finalDirty shr 18) and 0x380), 896
        )
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = u.b_2(
            modifier, currentState, contentPadding, horizontalArrangement, currentAlignment, currentFling,
            scrollEnabled, content, changed
        )
    }
}

/**
 * Finds this month's days that are keys in eventIndex.b.value, recomputing them when month,
 * eventIndex or today changes. It caches a content lambda from u6.i0 over month, today and that
 * set, and passes it with modifier to j0.d_2.c.
 */
fun MonthEventGrid(
    month: YearMonth,
    eventIndex: u6.i_2,
    today: LocalDate,
    modifier: r_2,
    composer: p_2,
    changed: Int
) {
    composer.a0(-287803806)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(month)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(eventIndex)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(today)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.D()) {
        composer.R()
    } else {
        composer.Y(1860760791)
        // Each of the three inputs is checked with composer.f, so a change in any one of them
        // rebuilds the day set.
        val inputsChanged = composer.f(month) or composer.f(eventIndex) or composer.f(today)
        var daysHolder = composer.M()
        val empty = o0.l_2.a
        if (inputsChanged || daysHolder === empty) {
            // days of this month that have at least one event
            val daysWithEvents = HashSet<LocalDate>()
            daysHolder = daysWithEvents
            // lengthOfMonth gives 28 to 31 lookups, for example 29 for February in a leap year.
            for (day in 1..month.lengthOfMonth()) {
                val dayDate = month.atDay(day)
                if ((eventIndex.b.value as Map<*, *>).containsKey(dayDate)) {
                    daysWithEvents.add(dayDate)
                }
            }
            composer.i0(daysHolder)
        }
        val eventDays = daysHolder as HashSet<*>
        composer.q(false)
        composer.Y(1860770344)
        // eventDays is among the inputs checked with composer.h, and each rebuild above produces a
        // new HashSet instance.
        val gridInputsChanged = composer.h(month) or composer.h(today) or composer.h(eventDays)
        var gridContent = composer.M()
        if (gridInputsChanged || gridContent === empty) {
            gridContent = u6.i0(month, today, eventDays, 1)
            composer.i0(gridContent)
        }
        val content = gridContent as (Any?) -> Unit
        composer.q(false)
        // (dirty shr 9) and 0xe moves modifier's bits 10 and 11 into the callee's slot 0.
        j0.d_2.c(modifier, content, composer, (dirty shr 9) and 0xe)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = k0_2(month, eventIndex, today, modifier, changed)
    }
}

/**
 * Emits a month tile: a column holding the month label text and a MonthEventGrid weighted 1.0f.
 * j0.b_2.B gets width 1.5f and d7.a_2.e for the current month, or 0.5f and h1.w_2.g otherwise,
 * plus the 10f corner value. A cached u6.l_2 over onClick goes into the column's modifier.
 */
fun MonthCard(
    month: YearMonth,
    isCurrentMonth: Boolean,
    eventIndex: u6.i_2,
    today: LocalDate,
    onClick: () -> Unit,
    modifier: r_2,
    composer: p_2,
    changed: Int
) {
    composer.a0(1008113248)
    // Every slot is probed regardless of what changed carries.
    val dirty = changed or (if (composer.h(month)) 4 else 2) or (if (composer.g(isCurrentMonth)) 32 else 16) or
            (if (composer.h(eventIndex)) 256 else 128) or (if (composer.h(today)) 2048 else 1024) or
            (if (composer.h(onClick)) 16384 else 8192) or (if (composer.f(modifier)) 131072 else 65536)
    if ((0x12493 and dirty) == 74898 && composer.D()) {
        composer.R()
    } else {
        val borderColor = if (isCurrentMonth) d7.a_2.e else h1.w_2.g
        val corner = 10f
        val cardModifier = j0.b_2.B(
            androidx.compose.foundation.a_2.b(
                m5.e0_2.p(modifier, a0.e.a(corner)), (composer.k(n1_2.a) as l1_2).p, o0_2.a_3
            ),
            if (isCurrentMonth) 1.5f else 0.5f,
            borderColor,
            a0.e.a(corner)
        )
        composer.Y(2067244386)
        // The click lambda is rebuilt only when onClick's slot masks to 16384, the value added
        // when composer.h reports a change.
        val onClickChanged = (0xe000 and dirty) == 16384
        var clickHolder = composer.M()
        if (onClickChanged || clickHolder === o0.l_2.a) {
            clickHolder = u6.l_2(onClick, 9)
            composer.i0(clickHolder)
        }
        val handleClick = clickHolder as () -> Unit
        composer.q(false)
        val columnModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.a_2.f(cardModifier, false, null, handleClick, 7), 4f
        )
        val columnPolicy = t.r_2.a(j_2.c, a1.b_2.m, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = a1.a_2.c(columnModifier, composer)
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        o0.d_2.W(columnPolicy, composer, z1.j_2.f)
        o0.d_2.W(localMap, composer, z1.j_2.e)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != compoundKey) {
            h4.a_2.q(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        o0.d_2.W(materialized, composer, z1.j_2.d)
        val monthLabel = wb.g_2.r0(3, month.month.name).uppercase(Locale.ROOT)
        val fontSize = j0.h_2.n(10)
        val fontWeight = n2.k_2.e
        val labelColor = d7.a_2.d(composer)
        val labelPadding = 2f
        val modifierCompanion = a1.o_2.a
        o7_2.b(
            monthLabel,
            androidx.compose.foundation.layout.a_2.p(modifierCompanion, labelPadding, 0.0f, 0.0f, labelPadding, 6),
            labelColor, fontSize, fontWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024
        )
        val gridModifier = t.u_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f), 1.0f)
        val shiftedDirty = dirty shr 3
        MonthEventGrid(
            month, eventIndex, today, gridModifier, composer,
            (dirty and 0xe) or (shiftedDirty and 0x70) or (shiftedDirty and 0x380)
        )
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = u6.s0_2(month, isCurrentMonth, eventIndex, today, onClick, modifier, changed)
    }
}

/**
 * Validates beyondViewportPageCount, then caches page-count, item-provider, measure-policy,
 * semantic-state, d0_2, x.j_2 and x.i_2 objects, each rebuilt when its own inputs report a change.
 * It passes the assembled modifier chain, state.u and the measure policy to j0.d_2.m. Parameters
 * are tracked across the two masks changed and changed1, with orientation fixed to
 * q.p0_2.Horizontal and horizontal alignment to a1.b_2.n.
 */
fun HorizontalPagerLayout(
    pageSpacing: Float,
    beyondViewportPageCount: Int,
    changed: Int,
    changed1: Int,
    verticalAlignment: a1.h_2,
    modifier: r_2,
    composer: p_2,
    key: ((Int) -> Any)?,
    flingBehavior: r.g_2,
    snapPosition: r.l_2,
    pageNestedScrollConnection: s1.a_2,
    contentPadding: c1_2,
    pageContent: w0.a_2,
    pageSize: x.h_2,
    state: x.w_2,
    userScrollEnabled: Boolean
) {
    val horizontalAlignment = a1.b_2.n
    composer.a0(538371694)
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.f(modifier)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.g(false)) 2048 else 1024)
    }
    val orientation = q.p0_2.Horizontal
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(orientation)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.d(beyondViewportPageCount)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.c(pageSpacing)) 67108864 else 33554432)
    }
    val dirtyA = if ((changed and 0x30000000) == 0) {
        dirty or (if (composer.f(pageSize)) 536870912 else 268435456)
    } else {
        dirty
    }
    var dirtyB = if ((changed1 and 6) == 0) {
        changed1 or (if (composer.h(pageNestedScrollConnection)) 4 else 2)
    } else {
        changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirtyB = dirtyB or (if (composer.h(key)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirtyB = dirtyB or (if (composer.f(horizontalAlignment)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirtyB = dirtyB or (if (composer.f(verticalAlignment)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirtyB = dirtyB or (if (composer.f(snapPosition)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirtyB = dirtyB or (if (composer.h(pageContent)) 131072 else 65536)
    }
    // Both masks must show no change in every slot, and composer.D() must return true, before the
    // body is skipped.
    if ((dirtyA and 0x12492493) == 306783378 && (dirtyB and 0x12493) == 74898 && composer.D()) {
        composer.R()
    } else {
        // A negative count fails before anything is cached, with a message built from the fixed
        // text and the value.
        if (beyondViewportPageCount < 0) {
            val message = h4.a_2.g(
                beyondViewportPageCount,
                "beyondViewportPageCount should be greater than or equal to 0, you selected "
            )
            throw IllegalArgumentException(message.toString())
        }
        val stateBits = dirtyA and 0x70
        // 32 in state's slot is what composer.f(state) adds when it reports a change, and
        // stateChanged rebuilds both x.f_2 holders.
        val stateChanged = stateBits == 32
        var pageCountHolder = composer.M()
        val empty = o0.l_2.a
        if (stateChanged || pageCountHolder === empty) {
            pageCountHolder = x.f_2(state, 1)
            composer.i0(pageCountHolder)
        }
        val pageCount = pageCountHolder as x.f_2
        val dirtyAShr3 = dirtyA shr 3
        val stateDirty = dirtyAShr3 and 0xe
        val dirtyBShr12 = dirtyB shr 12
        val providerDirty = stateDirty or (dirtyBShr12 and 0x70) or ((dirtyB shl 3) and 0x380)
        val latestContent = o0.d_2.S(pageContent, composer)
        val latestKey = o0.d_2.S(key, composer)
        // For a slot value s, (s and 6) == 4 counts as changed without probing; otherwise
        // composer.f is asked only when (s xor 6) > 4. So s = 0 runs the probe, while s = 2 and s
        // = 6 skip it as unchanged.
        val providerChanged =
            ((((providerDirty and 0xe) xor 6) > 4 && composer.f(state)) || (providerDirty and 6) == 4) or
                    composer.f(latestContent) or composer.f(latestKey) or composer.f(pageCount)
        var providerHolder = composer.M()
        if (providerChanged || providerHolder === empty) {
            val structuralPolicy = o0.p0_2.d
            val intervalContent = o0.d_2.D(structuralPolicy, k3_2(latestContent, latestKey, pageCount, 6))
            val itemProvider = o0.d_2.D(structuralPolicy, a2.q_2(19, intervalContent, state))
            // itemProvider is wrapped by dc.j_2 together with g2_2's class, the name "value" and a
            // JVM getter descriptor, and this wrapper is what gets cached and passed on.
            providerHolder = dc.j_2(0, 4, g2_2::class.java, itemProvider, "value", "getValue()Ljava/lang/Object;")
            composer.i0(providerHolder)
        }
        val itemProviderProperty = providerHolder as ub.g_2
        val scopeHolder = composer.M()
        // n.f_2.d builds the holder only when composer.M() returns the sentinel, and its a field
        // supplies coroutineScope.
        val coroutineScope = (
                (if (scopeHolder === empty) n.f_2.d(o0.d_2.z(composer), composer) else scopeHolder) as o0.w_2
                ).a
        var measurePageCountHolder = composer.M()
        if (stateChanged || measurePageCountHolder === empty) {
            measurePageCountHolder = x.f_2(state, 0)
            composer.i0(measurePageCountHolder)
        }
        val measurePageCount = measurePageCountHolder as x.f_2
        val spacingBits = dirtyA and 0x1c00
        val dirtyAShr6 = dirtyA shr 6
        val dirtyBShl18 = dirtyB shl 18
        // policyDirty gathers the bits of the inputs to l0.u_2 from both masks into one layout, so
        // each can be tested with the slot rule above.
        val policyDirty = (0xfff0 and dirtyA) or (dirtyAShr6 and 0x70000) or (dirtyAShr6 and 0x380000) or
                (dirtyAShr6 and 0x1c00000) or (dirtyBShl18 and 0xe000000) or (dirtyBShl18 and 0x70000000)
        val policyStateChanged =
            (((policyDirty and 0x70) xor 0x30) > 32 && composer.f(state)) || (policyDirty and 0x30) == 32
        val policyInputsChanged =
            ((((policyDirty and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) ||
                    (policyDirty and 0x180) == 256) or policyStateChanged or
                    ((((policyDirty and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) ||
                            (policyDirty and 0xc00) == 2048) or
                    ((((0xe000 and policyDirty) xor 0x6000) > 16384 && composer.f(orientation)) ||
                            (policyDirty and 0x6000) == 16384) or
                    ((((policyDirty and 0xe000000) xor 0x6000000) > 67108864 && composer.f(horizontalAlignment)) ||
                            (policyDirty and 0x6000000) == 67108864) or
                    ((((policyDirty and 0x70000000) xor 0x30000000) > 536870912 && composer.f(verticalAlignment)) ||
                            (policyDirty and 0x30000000) == 536870912) or
                    ((((policyDirty and 0x380000) xor 0x180000) > 1048576 && composer.c(pageSpacing)) ||
                            (policyDirty and 0x180000) == 1048576) or
                    ((((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(pageSize)) ||
                            (policyDirty and 0xc00000) == 8388608)
        // Written with a double negation. It is true when snapPosition's 6-masked bits equal 4, or
        // when (slot xor 6) > 4 and composer.f(snapPosition) reports a change.
        val snapChanged = !(
                ((((dirtyBShr12 and 0xe) xor 6) <= 4 || !composer.f(snapPosition)) && (dirtyBShr12 and 6) != 4)
                )
        val policyChanged = policyInputsChanged or snapChanged or composer.f(measurePageCount) or
                ((((policyDirty and 0x70000) xor 0x30000) > 131072 && composer.d(beyondViewportPageCount)) ||
                        (policyDirty and 0x30000) == 131072) or
                composer.f(coroutineScope)
        val policyHolder = composer.M()
        val measurePolicyValue: Any?
        if (!policyChanged && policyHolder !== empty) {
            measurePolicyValue = policyHolder
        } else {
            // A changed input, a new measurePageCount or coroutineScope, or a first run produces a
            // new l0.u_2 from ten values.
            measurePolicyValue = l0.u_2(
                state, contentPadding, pageSpacing, pageSize, itemProviderProperty, measurePageCount,
                verticalAlignment, beyondViewportPageCount, snapPosition, coroutineScope
            )
            composer.i0(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as l0.u_2
        val semanticStateChanged =
            (((stateDirty xor 6) > 4 && composer.f(state)) || (dirtyAShr3 and 6) == 4) or composer.g(false)
        var semanticStateHolder = composer.M()
        if (semanticStateChanged || semanticStateHolder === empty) {
            semanticStateHolder = u.d_2(state, false, 1)
            composer.i0(semanticStateHolder)
        }
        val semanticState = semanticStateHolder as w.i0
        // d0_2 is rebuilt when flingBehavior's slot masks to 131072 or state changed.
        val flingChanged = ((dirtyA and 0x70000) == 131072) or stateChanged
        var flingHolder = composer.M()
        if (flingChanged || flingHolder === empty) {
            flingHolder = d0_2(flingBehavior, state)
            composer.i0(flingHolder)
        }
        val pagerFling = flingHolder as d0_2
        val bringIntoViewSpec = composer.k(q.h_2.a) as q.e
        // bringIntoViewSpec is read through composer.k(q.h_2.a) on every run and checked with
        // composer.f.
        val specChanged = composer.f(bringIntoViewSpec) or stateChanged
        var bringIntoViewHolder = composer.M()
        if (specChanged || bringIntoViewHolder === empty) {
            bringIntoViewHolder = x.j_2(state, bringIntoViewSpec)
            composer.i0(bringIntoViewHolder)
        }
        val pagerBringIntoView = bringIntoViewHolder as x.j_2
        val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
            modifier.k(state.y).k(state.w), itemProviderProperty, semanticState, orientation, userScrollEnabled
        )
        val modifierCompanion = a1.o_2.a
        // The extra block from b0.e0_2 is attached only when userScrollEnabled is true.
        val semanticsModifier = if (userScrollEnabled) {
            layoutModifier.k(g2.l_2.a(modifierCompanion, false, b0.e0_2(3, state, coroutineScope, false)))
        } else {
            layoutModifier.k(modifierCompanion)
        }
        // Moves beyondViewportPageCount's slot down by 18 bits next to state's slot, so the slot
        // rule can test both.
        val beyondDirty = stateDirty or ((dirtyA shr 18) and 0x70)
        val beyondChanged =
            ((((beyondDirty and 0xe) xor 6) > 4 && composer.f(state)) || (beyondDirty and 6) == 4) or
                    !(((((beyondDirty and 0x70) xor 0x30) <= 32 || !composer.d(beyondViewportPageCount)) &&
                            (beyondDirty and 0x30) != 32))
        var beyondHolder = composer.M()
        if (beyondChanged || beyondHolder === empty) {
            beyondHolder = x.i_2(state, beyondViewportPageCount)
            composer.i0(beyondHolder)
        }
        // The chain is built inside-out: semantics, then j0.h_2.t with the x.i_2, then j0.i_2.O
        // with state and pagerFling, then t1.t_2.a over k4.r_2(state, null, 24), and last
        // pageNestedScrollConnection.
        j0.d_2.m(
            itemProviderProperty,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                j0.i_2.O(
                    j0.h_2.t(
                        semanticsModifier, beyondHolder as x.i_2, state.v, composer.k(c2_2.l) as u2.k_2,
                        orientation, userScrollEnabled, composer,
                        0x200 or spacingBits or ((dirtyA shl 3) and 0x70000) or (dirtyA and 0x380000)
                    ),
                    state, orientation, userScrollEnabled, pagerFling, state.q_3, pagerBringIntoView, composer, 0
                ).k(t1.t_2.a(modifierCompanion, state, k4.r_2(state, null, 24))),
                pageNestedScrollConnection
            ),
            state.u,
            measurePolicy,
            composer,
            0
        )
    }
    val scope = composer.u()
    if (scope != null) {
        // x.e receives every argument, including both raw masks.
        scope.d = x.e(
            pageSpacing, beyondViewportPageCount, changed, changed1, verticalAlignment, modifier, key,
            flingBehavior, snapPosition, pageNestedScrollConnection, contentPadding, pageContent, pageSize, state,
            userScrollEnabled
        )
    }
}

/**
 * Shows the twelve months of year as 4 rows of 3 MonthCard calls, each weighted 1.0f. They share
 * one eventIndex built from events and one today value. Each card gets a cached b7.k1_2 click
 * lambda over onSelectMonth and its month. On the body path the callback argument is replaced by a
 * cached p0_2(15).
 */
fun YearMonthsView(
    year: Int,
    onSelectMonth: (YearMonth) -> Unit,
    events: List<*>,
    callback: ((Any?) -> Unit)?,
    composer: p_2,
    changed: Int
) {
    composer.a0(-801756621)
    val dirty = changed or (if (composer.d(year)) 4 else 2) or (if (composer.h(onSelectMonth)) 32 else 16) or
            (if (composer.h(events)) 256 else 128)
    val currentCallback: ((Any?) -> Unit)?
    if ((dirty and 0x93) == 146 && composer.D()) {
        composer.R()
        currentCallback = callback
    } else {
        composer.Y(670908622)
        var callbackHolder = composer.M()
        val empty = o0.l_2.a
        if (callbackHolder === empty) {
            callbackHolder = p0_2(15)
            composer.i0(callbackHolder)
        }
        currentCallback = callbackHolder as (Any?) -> Unit
        composer.q(false)
        composer.Y(670909405)
        // The index is rebuilt when events reports a change or when year's slot is 4, even though
        // u6.i_2 receives only events.
        val indexChanged = composer.f(events) or ((dirty and 0xe) == 4)
        var indexHolder = composer.M()
        if (indexChanged || indexHolder === empty) {
            indexHolder = u6.i_2(events)
            composer.i0(indexHolder)
        }
        val eventIndex = indexHolder as u6.i_2
        composer.q(false)
        val today = LocalDate.now()
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val columnPolicy = t.r_2.a(j_2.c, a1.b_2.m, composer, 0)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = a1.a_2.c(fillMaxSize, composer)
        val constructor = z1.j_2.b
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.l0()
        }
        o0.d_2.W(columnPolicy, composer, z1.j_2.f)
        o0.d_2.W(localMap, composer, z1.j_2.e)
        val setCompositeKeyHash = z1.j_2.g
        if (composer.O || composer.M() != compoundKey) {
            h4.a_2.q(compoundKey, composer, compoundKey, setCompositeKeyHash)
        }
        o0.d_2.W(materialized, composer, z1.j_2.d)
        composer.Y(-544261905)
        // 4 rows of 3 months each
        for (row in 0 until 4) {
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                t.u_2.a(androidx.compose.foundation.layout.c_2.d(a1.o_2.a, 1.0f), 1.0f), 12f, 6f
            )
            val rowPolicy = j1_2.b(j_2.a, a1.b_2.j, composer, 0)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = a1.a_2.c(rowModifier, composer)
            val rowConstructor = z1.j_2.b
            composer.c0()
            if (composer.O) {
                composer.l(rowConstructor)
            } else {
                composer.l0()
            }
            o0.d_2.W(rowPolicy, composer, z1.j_2.f)
            o0.d_2.W(rowLocals, composer, z1.j_2.e)
            val rowSetCompositeKeyHash = z1.j_2.g
            if (composer.O || composer.M() != rowKey) {
                h4.a_2.q(rowKey, composer, rowKey, rowSetCompositeKeyHash)
            }
            o0.d_2.W(rowMaterialized, composer, z1.j_2.d)
            composer.Y(2093887458)
            for (column in 0 until 3) {
                // Month numbers run 1 to 12 across the rows: row 2, column 1 gives 2*3+1+1 = 8.
                val month = YearMonth.of(year, row * 3 + column + 1)
                // Both year and month must match today's, so the same month of another year is not
                // current.
                val isCurrentMonth = month.year == today.year && month.monthValue == today.monthValue
                composer.Y(2093902050)
                // Rebuilt when onSelectMonth's slot masks to 32 or composer.h reports the month as
                // changed.
                val clickChanged = ((dirty and 0x70) == 32) or composer.h(month)
                var clickHolder = composer.M()
                if (clickChanged || clickHolder === empty) {
                    clickHolder = b7.k1_2(6, onSelectMonth, month)
                    composer.i0(clickHolder)
                }
                val onClick = clickHolder as () -> Unit
                composer.q(false)
                if (!(1.0f > 0.0)) {
                    val message = s6.j_2.e("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                MonthCard(
                    month, isCurrentMonth, eventIndex, today, onClick,
                    androidx.compose.foundation.layout.a_2.n(
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                            .k(androidx.compose.foundation.layout.c_2.b),
                        3f, 0.0f, 2
                    ),
                    composer, 0
                )
            }
            composer.q(false)
            composer.q(true)
        }
        composer.q(false)
        composer.q(true)
    }
    val scope = composer.u()
    if (scope != null) {
        // q1_2 receives the cached callback rather than the argument when the body ran.
        scope.d = q1_2(year, onSelectMonth, events, currentCallback, changed, 4)
    }
}

/**
 * Binary search over the first intervals.c entries of intervals.a, which must be sorted by their
 * start field a, for the last entry whose start is not above index. With starts 0, 5, 9, index 6
 * returns 1 because 6 is below the next start 9, and index 10 moves low to 2 and returns 2. An
 * exact start returns at once; an index below the first start, or a count of 0, yields 0.
 */
fun findIntervalIndex(index: Int, intervals: q0.d_2): Int {
    var high = intervals.c - 1
    var low = 0
    while (low < high) {
        val mid = (high - low) / 2 + low
        val content = intervals.a
        val midStart = (content[mid] as w.h_2).a
        if (midStart == index) {
            return mid
        }
        if (midStart >= index) {
            high = mid - 1
            continue
        }
        low = mid + 1
        // mid is the answer when index falls before the new low's start; content[low] stays in
        // range because mid < high whenever low < high.
        if (index < (content[low] as w.h_2).a) {
            return mid
        }
    }
    return low
}

/**
 * Returns a new array two slots longer, with first at index and second at index + 1; size 4 gives
 * size 6. The two cb.m_2 calls receive array and result together with index, index + 2 and
 * array.size.
 */
fun insertPairAt(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
    val result = arrayOfNulls<Any>(array.size + 2)
    cb.m_2.K(array, 0, result, index, 6)
    cb.m_2.I(array, index + 2, result, index, array.size)
    result[index] = first
    result[index + 1] = second
    return result
}

/**
 * The result is two slots shorter, so an array of fewer than 2 elements makes arrayOfNulls throw
 * NegativeArraySizeException before anything else runs.
 */
fun removePairAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any>(array.size - 2)
    cb.m_2.K(array, 0, result, index, 6)
    cb.m_2.I(array, index, result, index + 2, array.size)
    return result
}

/**
 * One slot shorter; an empty array fails the same way, with size -1.
 */
fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any>(array.size - 1)
    cb.m_2.K(array, 0, result, index, 6)
    cb.m_2.I(array, index, result, index + 1, array.size)
    return result
}

/**
 * Builds a composition from an o1_2 over the parent context plus a fresh job and the k4.t_2
 * handler, and from a b4.b_2 over d4.k1_2(50). It hands two coroutine bodies to yb.g0.v with
 * scope, then calls bc.g0.i with the value from bc.g0.b(false) and provider.d. The finally block
 * runs the four teardown calls in order whether the body returns, throws or is cancelled.
 */
suspend fun runComposeSession(
    scope: k4.b0_2,
    context: Context,
    provider: d4.m_2,
    configuration: a0_2,
    options: k4.q_2
) {
    val jobTracker = k4.f_2(scope)
    val collector = yb.g0.v(scope, null, bc.x_2(2, null, 1), 3)
    val parentScope = scope.a
    val frameClock = d4.k1_2(50)
    val ready = bc.g0.b(false)
    val errorHandler = k4.t_2(scope, provider, context)
    val job = yb.g0.d()
    // The parent job is looked up under c0_2.b; when it is absent, no completion handler is
    // registered.
    val parentJob = parentScope.e().get(c0_2.b) as yb.g1_2?
    // cancel the recomposer's job together with the parent job
    parentJob?.invokeOnCompletion(z0_2(job, 23))
    val recomposerContext = parentScope.e().plus(job).plus(errorHandler)
    val recomposer = o1_2(recomposerContext)
    val applier = b4.b_2(frameClock)
    val composition = o0.t_2(recomposer, applier)
    try {
        yb.g0.v(scope, jobTracker, a4_2(composition, provider, context, recomposer, scope, null), 2)
        yb.g0.v(
            scope, null,
            k4.w_2(recomposer, provider, ready, context, frameClock, scope, configuration, null, 0), 3
        )
        bc.g0.i(ready, k4.x_2(2, null))
        provider.d(context, b0.i_2(scope, configuration, jobTracker, 6))
    } finally {
        composition.a()
        jobTracker.a()
        collector.cancel(null)
        recomposer.s()
    }
}

/**
 * Returns at once when lifecycle.g() is at or past STARTED in o_2's order. Otherwise it suspends
 * on a continuation handed to a p6.c_2 observer, which is registered through lifecycle.a. The
 * finally block removes that observer with lifecycle.j on resume and on cancellation. If
 * cancellation comes before the observer is created, observer stays null and nothing is removed.
 */
suspend fun awaitStarted(lifecycle: androidx.lifecycle.m0_2) {
    if (lifecycle.g().compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
        return
    }
    var observer: s_2? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = p6.c_2(continuation)
            observer = startObserver
            lifecycle.a(startObserver)
        }
    } finally {
        val added = observer
        if (added != null) {
            lifecycle.j(added)
        }
    }
}

/**
 * Creates a u0_2 holding Unit with policy o0.p0_2.c; since the value is always Unit, writes from
 * invalidate can only matter through that policy.
 */
fun neverEqualUnitState(): u0_2 {
    return o0.d_2.N(Unit, o0.p0_2.c)
}

/**
 * Pairs this.a and this.t in a new v5.j_2.
 */
fun v5.q_2.generationalId(): v5.j_2 {
    return v5.j_2(this.a, this.t)
}

/**
 * Treats value as two signed 32-bit halves and shifts each right by 1 arithmetically, rounding
 * toward negative infinity. High 10 with low -6 becomes high 5 with low -3, and a high of -3
 * becomes -2. Shifting left by 32 first puts the low half's sign bit on top, so the 33-bit right
 * shift sign-extends it.
 */
fun halvePackedInts(value: Long): Long {
    return (((value shl 32) shr 33) and 0xffffffffL) or ((value shr 33) shl 32)
}

/**
 * Gives the last value reached from start in steps of step without passing end, using remainders
 * made non-negative. start 0, end 10, step 3 gives 10 - 1 = 9, and start 10, end 1, step -3 gives
 * 1. An empty direction returns end, and step 0 throws.
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            val endRemainder = end % step
            val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
            val startRemainder = start % step
            val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
            return end - (if (difference < 0) difference + step else difference)
        }
    } else {
        if (step >= 0) {
            // Only reached with step 0, since positive steps took the first branch.
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val positiveStep = -step
            val startRemainder = start % positiveStep
            val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
            val endRemainder = end % positiveStep
            val difference =
                (startMod - (if (endRemainder < 0) endRemainder + positiveStep else endRemainder)) % positiveStep
            return (if (difference < 0) difference + positiveStep else difference) + end
        }
    }
    return end
}

/**
 * Returns the 5 bits of hash starting at shift, a value from 0 to 31; hash 0b1100000 with shift 5
 * gives 3.
 */
fun hashSegment(hash: Int, shift: Int): Int {
    return (hash shr shift) and 0x1f
}

/**
 * Assigns Unit to the state's value; for a state from neverEqualUnitState the stored value never
 * differs, so any effect depends on o0.p0_2.c.
 */
fun invalidate(state: u0_2) {
    state.value = Unit
}
