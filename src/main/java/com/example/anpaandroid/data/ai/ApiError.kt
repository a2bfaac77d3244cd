/*
 * Error details a chat response may carry; every field may be null.
 */
package com.example.anpaandroid.data.ai

data class ApiError(val message: String?, val type: String?, val code: String?)
