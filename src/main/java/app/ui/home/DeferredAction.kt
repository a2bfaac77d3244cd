package app.ui.home

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

// Drag callback that adds every drag delta to the shared running total
fun dragAccumulator(total: Ref.FloatRef): (PointerInputChange, Float) -> Unit =
    { _, dragAmount -> total.element += dragAmount }
