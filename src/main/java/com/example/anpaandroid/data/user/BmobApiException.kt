/*
 * Exception carrying the account server's numeric error code along with its message.
 */
package com.example.anpaandroid.data.user

class BmobApiException(val code: Int, message: String) : Exception(message)
