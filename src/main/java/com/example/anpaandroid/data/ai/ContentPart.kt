/*
 * Sealed content variants: either plain text or an image reference.
 */
package com.example.anpaandroid.data.ai

sealed class ContentPart {
    data class Text(val text: String) : ContentPart()
    
    data class ImageUrl(val imageUrl: ImageUrlData) : ContentPart()
}
