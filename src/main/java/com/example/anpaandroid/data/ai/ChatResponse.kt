/*
 * Top-level chat reply with nullable choices and error, so callers check both.
 */
package com.example.anpaandroid.data.ai

data class ChatResponse(val id: String?, val choices: List<ChatChoice>?, val error: ApiError?)
