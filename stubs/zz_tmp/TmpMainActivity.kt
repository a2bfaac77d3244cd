// TEMPORARY (branch hvm only): lets the receivers compile until the real MainActivity is in the
// build. The lead deletes this file when MainActivity comes in. Never land it.
package com.example.anpaandroid
class MainActivity : androidx.activity.ComponentActivity()
