package com.example.anpaandroid.data.ai;

import bb.i_2;

import ob.c_2;

/** generateWeeklyFocus 中使用的函数适配器。 */
public final class DueTaskFormatter implements c_2 {
    /**
     * The argument must be an i_2, or this throws ClassCastException.
     */
    @Override public final Object invoke(Object p) {
        return AIService$generateWeeklyFocus$2.formatDueTask((i_2) p);
    }
}
