package com.example.anpaandroid

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun homeScreenShowsItsThreeTabs() {
        AndroidKeyStoreStandIn.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Screen.settle()
        val texts = Screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("待办", "日程", "设置")))
    }

    @Test
    fun createDeepLinkOpensTheInputSheetWithItsText() {
        AndroidKeyStoreStandIn.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("anpai://create?title=Buy%20milk&date=tomorrow"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup()
        Screen.settle()
        val texts = Screen.texts()
        // The %20 in the link's title must arrive as a space, and the expected text joins title
        // and date with one more space.
        assertTrue(texts.toString(), "Buy milk tomorrow" in texts)
    }
}
