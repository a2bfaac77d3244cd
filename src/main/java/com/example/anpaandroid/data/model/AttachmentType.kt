/*
 * Maps the type strings stored in AttachmentItem.type to enum constants.
 */
package com.example.anpaandroid.data.model

enum class AttachmentType(val value: String) {
    IMAGE("image"),
    AUDIO("audio");

    companion object {
        /**
         * Unknown or empty strings fall back to IMAGE rather than failing.
         */
        fun fromValue(value: String): AttachmentType =
            entries.firstOrNull { it.value == value } ?: IMAGE
    }
}
