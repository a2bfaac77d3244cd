/*
 * Room entity for one user-defined category row; leaving id at 0 lets Room assign the key on
 * insert.
 */
package com.example.anpaandroid.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_categories")
data class CustomCategory(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val icon: String = "label",
    val colorHex: String = "#5856D6",
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)
