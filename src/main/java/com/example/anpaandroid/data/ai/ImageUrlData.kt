/*
 * Carries the URL string held by an image content part.
 */
package com.example.anpaandroid.data.ai

data class ImageUrlData(
    val url: String
)
