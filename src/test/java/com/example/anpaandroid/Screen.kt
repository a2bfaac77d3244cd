package com.example.anpaandroid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import kotlin.math.absoluteValue
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What a person sees and does on the running app, read from the Compose semantics trees of all
 * the app's windows (dialogs and sheets have their own): texts, taps, typing, screenshots. A
 * person touches the top window: searches go through the windows top down.
 */
object Screen {
    /** Runs the main thread for one display frame (the host paces frames by the clock). */
    fun frame() = ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)

    fun settle() {
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    /** Measures and lays out the windows' Compose views now: a list changed by a menu is laid out only at a drawn frame. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun layout() {
        roots().forEach { it.measureAndLayoutForTest() }
        settle()
    }

    fun texts(): List<String> =
        (nodes(merged = false, topFirst = false).flatMap { it.texts() } + textViews().map { it.text.toString() }).filter { it.isNotBlank() }

    /**
     * [texts] as a person reads them: each clickable node that shows no text (an icon button) as
     * `[icon N]`, numbered as [tapIcon] takes them, and a switch's or check box's state as `[on]`/`[off]`.
     */
    fun shown(): List<String> {
        val icons = icons().map { it.id }
        return nodes(merged = false, topFirst = false).flatMap { node ->
            val number = icons.indexOf(node.id) + 1
            val state = node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "on" else "off" }
            val mark = if (number > 0) "[icon $number" + state?.let { " $it" }.orEmpty() + "]" else state?.let { "[$it]" }
            node.texts() + listOfNotNull(mark)
        }.filter { it.isNotBlank() } + textViews().map { it.text.toString() }.filter { it.isNotBlank() }
    }

    /** Clicks the [number]th (from 1) clickable node that shows no text, as [shown] lists it. */
    fun tapIcon(number: Int) {
        val click = icons().getOrNull(number - 1)?.config?.getOrNull(SemanticsActions.OnClick) ?: error("no icon $number")
        click.action?.invoke()
        settle()
    }

    private fun icons() = nodes(merged = true, topFirst = false)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }

    /** Clicks the first clickable node, or plain view (system dialogs), that shows [text]. */
    fun tap(text: String) {
        val view = textViews(topFirst = true).firstOrNull { it.text.toString() == text && it.isClickable }
        if (view != null) {
            view.performClick()
            settle()
        } else {
            // A disabled button takes the tap and does nothing, as under a finger.
            perform(text, merged = true) { node ->
                val click = node.config.getOrNull(SemanticsActions.OnClick)
                if (click != null && SemanticsProperties.Disabled in node.config) true else click?.action?.invoke()
            }
        }
    }

    /** Clicks the [nth] (from 1) clickable node that shows [text], where several buttons show it. */
    fun tap(text: String, nth: Int) {
        repeat(50) {
            val node = nodes(merged = true)
                .filter { node -> node.texts().any { it == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }
                .getOrNull(nth - 1)
            if (node != null) {
                node.config[SemanticsActions.OnClick].action?.invoke()
                settle()
                return
            }
            Thread.sleep(100)
            settle()
        }
        error("no node $nth showing \"$text\"")
    }

    /** Long-presses the first node that shows [text]. */
    fun hold(text: String) = perform(text, merged = true) { it.config.getOrNull(SemanticsActions.OnLongClick)?.action?.invoke() }

    /** Types [text] into the first text field of the topmost window that has one (a dialog over the screen first). */
    fun type(text: String) = perform(null, merged = false) {
        it.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
    }

    /** Types [text] into the text field labelled [label], or the one that [label] is drawn on (a placeholder of its own). */
    fun type(label: String, text: String) = perform(label, merged = true) { node ->
        val field = node.takeIf { SemanticsActions.SetText in it.config } ?: node.parent?.children
            ?.firstOrNull { SemanticsActions.SetText in it.config && (it.positionInRoot.y - node.positionInRoot.y).absoluteValue < it.size.height }
        field?.config?.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
    }

    /** Waits up to five seconds for [text] to show (work on the app's own threads puts it there, and a frame lays it out). */
    fun waitFor(text: String) {
        repeat(50) {
            if (text in texts()) return
            Thread.sleep(100)
            layout()
        }
        error("\"$text\" is not shown")
    }

    /** Swipes the top window's list, a screen at a time, down and then back up, until [text] shows in the window. */
    fun scrollTo(text: String) {
        var down = true
        repeat(60) {
            val list = nodes(merged = true).firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
                ?: if (text in texts()) return else error("no list to scroll")
            val frame = list.boundsInRoot
            if (list.tree().any { node -> text in node.texts() && node.boundsInRoot.top >= frame.top && node.boundsInRoot.bottom <= frame.bottom }) return
            val range = list.config[SemanticsProperties.VerticalScrollAxisRange]
            if (down && range.value() >= range.maxValue()) down = false
            else if (!down && range.value() <= 0f) error("\"$text\" is not in the list")
            list.config[SemanticsActions.ScrollBy].action?.invoke(0f, list.size.height * if (down) 0.6f else -0.6f)
            layout()
        }
    }

    /** The device's back key, to the top window: a sheet, dialog or menu closes before the screen under it goes back. */
    fun back() {
        val window = windowViews().last()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        settle()
    }

    fun screenshot(activity: Activity, name: String): File {
        val window = activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var result = -1
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        check(result == PixelCopy.SUCCESS) { "screenshot failed: $result" }
        // Dialogs and sheets have windows of their own: drawn on top, where they stand.
        val canvas = Canvas(bitmap)
        windowViews().filter { it !== window.decorView }.forEach { view ->
            val location = IntArray(2).also(view::getLocationOnScreen)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Data reaches the screen from the app's own threads: waits up to five seconds for the node. */
    private fun perform(text: String?, merged: Boolean, action: (SemanticsNode) -> Boolean?) {
        repeat(50) {
            val node = nodes(merged).firstOrNull { node ->
                (text == null || node.texts().any { it == text }) && action(node) == true
            }
            if (node != null) {
                settle()
                return
            }
            Thread.sleep(100)
            settle()
        }
        error("no node to act on" + (text?.let { " showing \"$it\"" } ?: ""))
    }

    fun nodes(merged: Boolean, topFirst: Boolean = true): List<SemanticsNode> =
        (if (topFirst) roots().asReversed() else roots()).flatMap {
            (if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode).tree()
        }

    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun textViews(topFirst: Boolean = false): List<TextView> {
        val out = ArrayList<TextView>()
        fun walk(view: View) {
            if (view is TextView && view.isShown) out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        (if (topFirst) windowViews().asReversed() else windowViews()).forEach(::walk)
        return out
    }

    private fun roots(): List<ViewRootForTest> {
        val out = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windowViews().forEach(::walk)
        return out
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isAttachedToWindow }
    }
}
