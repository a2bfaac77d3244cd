package com.example.anpaandroid

import android.content.Intent
import android.net.Uri
import host.WebDavServer
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import standin.account.AccountServerStandIn
import standin.calendar.CalendarHost
import standin.gateway.GatewayStandIn
import standin.gateway.MicrophoneHost
import standin.keystore.AndroidKeyStoreStandIn
import standin.licence.LicenceServerStandIn
import standin.oss.ObjectStoreStandIn
import standin.release.ReleaseServerStandIn

/**
 * The start command (README "Start"): the host's part only. It launches MainActivity, with
 * AnpaApplication, as Android would, then runs a script of what a person does and prints what the
 * screen shows. System properties: start.uri, a link to launch with (for example a deep link), and
 * start.script, steps separated by ';': `tap TEXT` (`tap TEXT#N`: the Nth showing it), `hold TEXT` (a
 * long press), `type TEXT`, `back` (the top window's), `wait MS`, `print` (an icon without text as
 * `[icon N]`), `icon N` (tap it), `scroll TEXT` (swipe the top window's list until TEXT shows),
 * `shot NAME` (a PNG under app/target/screens/), `field LABEL=TEXT` (type into the field labelled
 * LABEL), `see TEXT` (wait up to 5 s for TEXT to show), and the system's part of reminders: `time MINUTES`
 * (let time pass; the alarms that come due fire), `boot` (a reboot: alarms are dropped, then
 * BOOT_COMPLETED), `notifications` (print those shown) and `action TEXT` (press a notification's
 * button), `pick FILE` (answer the system file picker with that file of the app's cache), `say TEXT` (the
 * next recording hears the person say TEXT; otherwise the microphone hears silence), `widget NAME`
 * (place or look at a home-screen widget), `restart` (the app's process ends and starts again). See
 * [Device]. `peer STEP` is what a person does on the other phone of LAN sync (see [LanPeer.step]).
 * `code LABEL=PHONE` types into the field showing LABEL the code the account stand-in last issued
 * to PHONE (or email), as the person would read it. A toast is printed when one shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        ReleaseServerStandIn.startIfAsked()
        CalendarHost.install()
        GatewayStandIn.startIfAsked()
        WebDavServer.startIfInstalled()
        LicenceServerStandIn.startIfAsked()
        AccountServerStandIn.startIfAsked()
        ObjectStoreStandIn.startIfAsked()
        Device.answerPermissions()
        Device.online()
        AndroidKeyStoreStandIn.install()
        MicrophoneHost.install(allowed = false)
        Device.start()
        val uri = System.getProperty("start.uri").orEmpty()
        val intent = if (uri.isBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        var main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Screen.settle()
        val script = System.getProperty("start.script").orEmpty().ifBlank { "print; shot start" }
        for (step in script.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            val argument = step.substringAfter(' ', "").trim()
            when (step.substringBefore(' ')) {
                "tap" -> Regex("(.+)#(\\d+)").matchEntire(argument)
                    ?.let { Screen.tap(it.groupValues[1], it.groupValues[2].toInt()) } ?: Screen.tap(argument)
                "icon" -> Screen.tapIcon(argument.toInt())
                "scroll" -> Screen.scrollTo(argument)
                "hold" -> Screen.hold(argument)
                "type" -> Screen.type(argument)
                "field" -> Screen.type(argument.substringBefore('='), argument.substringAfter('='))
                "see" -> Screen.waitFor(argument)
                "code" -> Screen.type(argument.substringBefore('='), AccountServerStandIn.lastCode(argument.substringAfter('=')) ?: "")
                "pick" -> Device.pickFile(main.get(), argument)
                "peer" -> LanPeer.current.step(argument).forEach { println("  other copy: $it") }
                "say" -> MicrophoneHost.say(argument)
                "back" -> Screen.back()
                "wait" -> ShadowLooper.idleMainLooper(argument.toLong(), TimeUnit.MILLISECONDS)
                "print" -> Screen.shown().forEach { println("  $it") }
                "shot" -> println("  saved " + Screen.screenshot(main.get(), argument.ifEmpty { "screen" }).absolutePath)
                "time" -> {
                    val work = Device.work()
                    Device.passMinutes(argument.toLong()).forEach { println("  fired $it") }
                    Device.workRun(work).forEach { println("  ran $it") }
                }
                "boot" -> Device.boot()
                "notifications" -> Device.notifications().forEach { println("  $it") }
                "action" -> Device.pressAction(argument)
                "widget" -> Device.widget(argument).forEach { println("  $it") }
                "restart" -> {
                    main.pause().stop().destroy()
                    Device.restart()
                    main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
                    Screen.settle()
                }
                else -> error("unknown step: $step")
            }
            Device.startActivities()
            Screen.layout()
            Device.toast()?.let { println("  toast: $it") }
        }
    }
}
