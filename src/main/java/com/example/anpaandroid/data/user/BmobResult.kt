/*
 * Holds an account call's outcome: the returned data, or a code with a message.
 */
package com.example.anpaandroid.data.user

sealed class BmobResult<out T> {
    data class Success<T>(val data: T) : BmobResult<T>()
    data class Error(val code: Int, val message: String) : BmobResult<Nothing>()
}
