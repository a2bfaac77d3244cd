/*
 * Two sort directions, each carrying its Chinese display label as title.
 */
package com.example.anpaandroid.data.model

enum class SortOrder(val title: String) {
    ASCENDING("升序"),
    DESCENDING("降序")
}
