/*
 * The app's activity: builds the ImageEncoder (its result launchers registered here, before the
 * activity starts) and the EditorViewModel on the activity's lifecycle scope, and hands the
 * starting intent and every later one to ImageEncoder.handleIntent, so that shared and opened
 * pictures, videos and PDFs come in.
 */
package com.picturetools.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ComposeHostView
import unnamed.DocumentScanTask
import unnamed.EditorViewModel
import unnamed.ImageEncoder
import unnamed.LayoutNode
import unnamed.RootScreen
import unnamed.SnapshotMutableStateImpl
import unnamed.Function0Adapter

class MainActivity : ComponentActivity() {
    lateinit var encoder: ImageEncoder
    lateinit var editor: EditorViewModel
    lateinit var root: RootScreen
    lateinit var host: ComposeHostView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        encoder = ImageEncoder(this)
        editor = EditorViewModel(encoder, lifecycleScope)
        root = RootScreen(editor)
        setContentView(ComposeHostView(this).also { host = it; it.setContent(root) })
        // Imported files go to the editor as DocumentScanTask's mode 2 hands them on: frames or a
        // video open the frames tool, pictures wait in pendingState for a tool.
        lifecycleScope.launch {
            encoder.imageStateFlow.collect { imported ->
                if (imported != null) (DocumentScanTask(editor, SnapshotMutableStateImpl(imported), null, 2) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
        // A restored activity has handled its intent before.
        if (savedInstanceState == null) encoder.handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        encoder.handleIntent(intent)
    }

    /** Back closes an open dialog (its node's "dialog" action), or else goes through the root screen; when there is nothing left to go back from, the app is left. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val dialog = dialog(host.root)
        if (dialog != null) dialog.a() else if (!root.back()) super.onBackPressed()
    }

    private fun dialog(node: LayoutNode): Function0Adapter? = node.modifier.find("dialog") as Function0Adapter? ?: node.children.firstNotNullOfOrNull { dialog(it) }
}
