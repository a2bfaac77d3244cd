package com.example.anpaandroid.data.user

import java.time.LocalTime

/**
 * 推断出的作息时间数据类
 */
data class InferredSchedule(
    val wakeTime: LocalTime = LocalTime.of(7, 0),
    val workStartTime: LocalTime = LocalTime.of(9, 0),
    val bedTime: LocalTime = LocalTime.of(22, 0)
)
