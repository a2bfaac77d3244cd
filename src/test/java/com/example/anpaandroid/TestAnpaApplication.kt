package com.example.anpaandroid

import com.tencent.bugly.crashreport.CrashReport

/**
 * The app as Robolectric starts it here (it picks a class named Test<Application> over the
 * manifest's): the real AnpaApplication, with Bugly's reports and the release server pointed at
 * this machine.
 */
class TestAnpaApplication : AnpaApplication() {
    override fun onCreate() {
        CrashReport.setServerUrl(System.getProperty("bugly.server", "http://127.0.0.1:9/"))
        if (System.getProperty("anpa.update.url") == null) {
            System.setProperty("anpa.update.url", "http://127.0.0.1:9/app/version.json")
        }
        super.onCreate()
    }
}
