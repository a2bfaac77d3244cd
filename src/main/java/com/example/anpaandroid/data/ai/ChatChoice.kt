/*
 * One entry of a response's choices: its index, nullable message and finish reason.
 */
package com.example.anpaandroid.data.ai

data class ChatChoice(val index: Int, val message: ChatMessageResponse?, val finishReason: String?)
