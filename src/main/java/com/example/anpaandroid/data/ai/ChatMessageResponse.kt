/*
 * Message inside a choice; reasoning text is held apart from content, both nullable.
 */
package com.example.anpaandroid.data.ai

data class ChatMessageResponse(val role: String?, val content: String?, val reasoningContent: String?)
