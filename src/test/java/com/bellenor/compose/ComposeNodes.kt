package com.bellenor.compose

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** A Compose screen of [activity] (and its dialogs) driven by hand as LoginTest drives the onboarding: nodes by test tag, click, type. */
class ComposeNodes(private val activity: Activity) {

    /** The node tagged [tag], awaited for a few seconds while the screen that shows it comes up. */
    fun tagged(tag: String): SemanticsNode = awaitNode(tag) { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** The node showing [text] (in a dialog too), awaited as [tagged] is. */
    fun withText(text: String): SemanticsNode =
        awaitNode(text) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    fun click(tag: String) = click(tagged(tag))

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private fun awaitNode(what: String, match: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(40) {
            nodes().firstOrNull(match)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        error("no node $what in ${dump()}")
    }

    fun type(tag: String, text: String) {
        tagged(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /** Runs the main looper while calls to the stand-in come back and screens animate in. */
    fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(25)
        }
    }

    private fun dump() = nodes().map { it.config.getOrNull(SemanticsProperties.TestTag) ?: it.config.getOrNull(SemanticsProperties.Text) }

    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        val windows = WindowManagerGlobal.getInstance()
        for (name in windows.viewRootNames) {
            val root = windows.getRootView(name)
            var c = root.context
            while (c is ContextWrapper && c !== activity) c = c.baseContext
            if (root === activity.window.decorView || c === activity) collect(root, all)
        }
        return all
    }

    private fun collect(v: View, all: MutableList<SemanticsNode>) {
        if (v is RootForTest) all.addAll(v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true, skipDeactivatedNodes = true))
        else if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), all)
    }
}
