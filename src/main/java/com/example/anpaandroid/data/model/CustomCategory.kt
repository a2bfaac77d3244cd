package com.example.anpaandroid.data.model

data class CustomCategory(
    val id: Long = 0,
    val name: String,
    val icon: String = "label",
    val colorHex: String = "#5856D6",
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
