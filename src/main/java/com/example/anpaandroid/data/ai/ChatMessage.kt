/*
 * Message to send; content is typed Any, so text or other objects fit.
 */
package com.example.anpaandroid.data.ai

data class ChatMessage(val role: String, val content: Any)
