package com.example.anpaandroid.data.ai;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/** generateWeeklyFocus 中使用的函数适配器。 */
public final class DueTaskFormatter implements Function1 {
    /**
     * The argument must be a Pair, or this throws ClassCastException.
     */
    @Override public final Object invoke(Object p) {
        return AIServiceGenerateWeeklyFocusKt.formatDueTask((Pair) p);
    }
}
