/*
 * Runs the app headlessly under Robolectric and records what ends up on screen. The single test
 * starts a local HTTP server on a free port, points RetrofitClient at it and initialises the app
 * again. It then launches an activity and follows up to five further activity starts, calling
 * settle between hops so queued services and main-looper work can run. When the chain stops,
 * collect walks the final window, plus any showing dialog, into text lines, with semantics reading
 * Compose content. The same views are then drawn into a PNG.
 */
package com.norbelia.browser

import android.Manifest
import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.norbelia.total.AnGuo
import com.norbelia.total.net.retrofit.RetrofitClient
import server.Server
import java.io.File
import java.nio.file.Path
import java.time.Duration

/**
 * The start command (see README): Robolectric hosts the app, starts the activity named by
 * -Dstart.activity (SplashActivity by default) with the server stand-in running in-process, follows the activities it starts, then writes the
 * text on screen to target/screen.txt and a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp-xhdpi")
class StartScreen {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Port 0 lets the OS choose a free port; the chosen port is read back from server.address
        // so baseUrl matches it.
        val server = Server.start(0, Path.of("stubs/server/data"))
        RetrofitClient.baseUrl = "http://localhost:${server.address.port}/"
        // The app started (AnGuo.init) before the server's port was known: start it again and let
        // its requests (network params with the ad ids) finish.
        AnGuo.init(app)
        settle()
        // The permission is granted before any activity starts, so a location check in a started
        // activity finds it already granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Class.forName throws ClassNotFoundException for an unknown name; the cast is unchecked,
        // so it does not confirm the class is an Activity.
        val name = System.getProperty("start.activity") ?: "com.norbelia.browser.activity.SplashActivity"
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        // At most five hops are followed, so the run ends even if activities keep starting one
        // another; it breaks early once no start is queued.
        for (step in 0 until 5) {
            settle()
            // A start can be recorded on the application or on the current activity's shadow, so
            // both are checked, the application's first; each nextStartedActivity call consumes
            // the intent it returns.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            // The recorded intent is handed to buildActivity so the new activity receives the
            // extras its starter put in.
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        settle()
        // The first line names the activity the chain ended on; the text of the views follows it.
        val lines = mutableListOf("activity: " + activity.javaClass.name)
        val root = activity.window.decorView
        collect(root, lines)
        // Only the latest dialog is read, and only while it is still showing; its lines come after
        // the window's lines.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { collect(it, lines) }
        File("target").mkdirs()
        File("target/screen.txt").writeText(lines.joinToString("\n") + "\n")
        // coerceAtLeast(1) keeps createBitmap from throwing when the root reports a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawColor(0x66000000)
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop(0)
    }

    /**
     * Pumps the emulated phone for about two seconds. There are twenty rounds, and each starts at
     * most one pending service, advances the main looper's clock by 100 ms and sleeps 100 ms of
     * real time. The sleep lets background threads, such as HTTP calls to the local server, post
     * their results before the next idle.
     */
    private fun settle() {
        repeat(20) {
            // The phone's part: run the services the app starts; let posted and delayed work run.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.let {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(it.component!!.className) as Class<Service>, it).create().startCommand(0, 1)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * Walks depth-first in child order. A view that is GONE or INVISIBLE prunes its whole subtree,
     * including any Compose content below it.
     */
    private fun collect(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) lines += view.text.toString()
        // lastLoadedUrl can be null for a WebView that loaded nothing, which yields the line
        // "[web] null".
        if (view is WebView) lines += "[web] " + shadowOf(view).lastLoadedUrl
        // Compose hosts implement RootForTest and hold no TextViews, so their text is read from
        // the unmerged semantics tree instead.
        if (view is RootForTest) semantics(view.semanticsOwner.unmergedRootSemanticsNode, lines)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
    }

    /**
     * For each node it adds the edited text, then each text entry, then each content description
     * marked [icon], then recurses into the children in order. Because the tree is unmerged, text
     * inside a button is listed by its own node.
     */
    private fun semantics(node: SemanticsNode, lines: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[field] $it" }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "[icon] $it" }
        node.children.forEach { semantics(it, lines) }
    }
}
