/*
 * The root screen: ReportSettingsContent's kind 3 shows the tool on top of
 * EditorViewModel.toolHistory, through the screen functions (BuildersAndHomeScreen.homeScreen, ToolScreenEntries.pagesScreen, CropToolScreens.cropScreen, ResizeScreen.show, TuneAndCastChecks.tuneScreen, FramesScreenAndFocusSearch.framesScreen,
 * OptionsScreen.show) that hand on to this class. Home is the home screen, whose buttons are ActionBarRenderer's
 * labels: Choose pictures and Take a photo bring pictures into the PDF pages tool (Merge), Options
 * opens the options, and each tool's button opens it on pictures chosen for it. Pictures shared into
 * the app wait for a tool: Choose pictures or the tool tapped next opens on them instead of the
 * picker. The crop tool shows its editor (CropScreen); the root screen is the listener that it hands
 * the tools it opens.
 * back() goes through EditorViewModel.undo, after Leave where undo drops a tool's work; MainActivity
 * leaves the app when it returns false.
 */
package unnamed

import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RootScreen(val editor: EditorViewModel) : Function2Adapter, PageArchive {
    /** What the tool screens load pictures through. */
    val loader = PictureLoader()
    /** The options kept across restarts, as the PDF options read them. */
    val settings = SnapshotMutableStateImpl(editor.host.settingsState.value).also { state -> editor.scope.launch { editor.host.settingsFlow.collect { state.value = it } } }
    /** The last message the app posted ("Saved.", "2 files saved." ...) with the tools open then: it shows under the tool until they change. */
    val message = SnapshotMutableStateImpl<Pair<String, List<MergePolicy>>?>(null).also { state -> editor.scope.launch { editor.host.messageFlow.collect { state.value = it to editor.toolHistory.toList() } } }

    init {
        screens[editor] = this
    }

    override fun h(p0: Any?, p1: Any?): Any? {
        val composer = p0 as Composer
        val picture = if (fullScreen.value) fullScreenPicture() else null
        val asked = confirm.value
        if (asked != null) {
            // The question in place of the screen: the label of kind asks, the next kind (Cancel) keeps all as it was.
            button(asked.first, composer) { confirm.value = null; asked.second() }
            button(asked.first + 1, composer) { confirm.value = null }
        } else if (details.value) {
            // The picture's details that Resize & convert's details button asked for, until Close.
            (editor.resizeState.value as ResizeSession?)?.getCropBounds()?.let { info ->
                for (line in listOfNotNull("Size: " + Widgets.formatDimensions(info.width, info.height), info.bytes?.let { "File size: " + Widgets.formatFileSize(it) },
                        info.mimeType?.let { "Type: $it" }) + info.details.map { "$it" }) Widgets.note(line, null, composer, 0, 2)
            }
            button(27, composer) { details.value = false }
        } else if (picture != null) {
            // The picture that a tap on the tool's picture asked for, full screen until Close.
            ImageViewer.zoomableImage(picture, null, null, null, null, null, false, false, composer, 0, 0)
            button(27, composer) { fullScreen.value = false }
        } else ReportSettingsContent(editor, loader, editor.host, 3.toByte()).h(composer, 0)
        message.value?.takeIf { it.second == editor.toolHistory.toList() }?.let { MaterialText.text(it.first, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0) }
        return Unit
    }

    fun home(composer: Composer) {
        composer.startNode(ModifierCompanion.INSTANCE)
        (editor.pendingState.value as List<*>?)?.let { Widgets.note("Shared pictures: ${it.size}. The tool you tap opens them.", null, composer, 0, 2) }
        button(15, composer) { editor.applyEdit(MergeFlag.Merge, shared() ?: editor.host.pickImages(true), this) }
        button(16, composer) { editor.host.takePhoto()?.let { editor.applyEdit(MergeFlag.Merge, listOf(it), this) } }
        ButtonsAndArrangements.button({ editor.toolHistory.add(MergePolicy.Options); Unit }, null, true, null, null, null, null, null, CrossAxisAlignment.rememberComposableLambda(20, ActionBarRenderer(20.toByte()), composer), composer, 0, 0x1F8)
        // The tools, each opened on pictures chosen for it (Frames on one picture, video or PDF).
        for ((word, type) in listOf("Resize & convert" to MergeFlag.Resize, "Crop & straighten" to MergeFlag.Crop, "Tune" to MergeFlag.Adjust)) {
            textButton(word, composer) { editor.scope.launch { editor.applyEdit(type, shared() ?: editor.host.pickImages(true), this@RootScreen) } }
        }
        textButton("Frames", composer) { editor.scope.launch { editor.host.pickMedia()?.let { editor.applyEdit(MergeFlag.Frames, listOf(it), this@RootScreen) } } }
        composer.p(true)
    }

    /** The pictures shared into the app that wait in pendingState (DocumentScanTask's mode 2), taken by the tool that asks. */
    @Suppress("UNCHECKED_CAST")
    private fun shared(): List<SourceImage>? = (editor.pendingState.value as List<SourceImage>?)?.also { editor.pendingState.value = null }

    /** Full-screen picture and picture details asked for on the Resize & convert screen. */
    val fullScreen = SnapshotMutableStateImpl(false)
    val details = SnapshotMutableStateImpl(false)
    /** The tab of the tune editor whose controls show. */
    val tuneTab = SnapshotMutableStateImpl<Any?>(EditorTab.Light)

    /** Resize & convert: its title and details button, the settings, the buttons to save or share. */
    fun resize(session: ResizeSession, composer: Composer) {
        ResizeOptionsContent(session, 3).h(composer, 0)
        ImageSettingsScreen(session, details, 1).f(RowScopeInstance.INSTANCE, composer, 0)
        ImageSettingsScreen(session, fullScreen, 0).f(object : PaddingValues {}, composer, 0)
        ResizeOptionsContent(session, 5).h(composer, 0)
    }

    /**
     * PDF pages: ReportSettingsContent's panel (what to make, Close, the summary, Save and Share), then
     * Turn for all pictures, each picture's row (Layouts.measure, through SwitchLambda), Remove all, the help
     * (ActionBarRenderer's), then the PDF options (SettingsContentLambda).
     */
    fun pages(session: MergeSession, composer: Composer) {
        ReportSettingsContent(session, settings, EditorUndoAction(editor, 1.toByte()), 0, 0.toByte()).h(composer, 0)
        textButton("Turn", composer) { session.rotatePictures(1) }
        for ((index, picture) in session.pictures.toList().withIndex()) {
            composer.V(picture.id.toInt())
            SwitchLambda(editor, picture, index, Supplier { SelectionActions(session, picture, 4).a() }, 0).invoke(composer, 0)
            // The help's ⋮ → Crop & straighten: the crop tool on this page, whose Use in PDF puts the result in its place.
            textButton("Crop & straighten", composer) { editor.applyEdit(MergeFlag.Crop, listOf(picture.file), this); (editor.cropState.value as CropSession).pageId = picture.id }
            composer.p(false)
        }
        button(18, composer) { confirm.value = 18 to { session.pictures.clear() } }
        ActionBarRenderer(17.toByte()).f(ColumnContentScope.INSTANCE, composer, 0)
        SettingsContentLambda(session, settings.value.options, editor, settings).invoke(composer, 0)
    }

    /** Save and Share of the tool's result (ActionBarRenderer's labels 29 and 21), as EditorViewModel.launchEdit does them. */
    private fun saveButtons(type: MergeFlag, composer: Composer) {
        for ((kind, share) in listOf(29 to false, 21 to true)) button(kind, composer) { editor.launchEdit(type, share) }
    }

    /**
     * Use in PDF: the picture that [picture] makes joins the PDF pages list (PictureLoadCoroutine's
     * mode 2), or takes the place of page [pageId], its turns undone (PreparePageLambda).
     */
    @Suppress("UNCHECKED_CAST")
    fun useInPdf(name: String, composer: Composer, pageId: Long? = null, picture: suspend () -> PixelBitmap?) {
        button(28, composer) {
            if (pageId != null) return@button PreparePageLambda(editor, { picture() ?: throw CancellationException() }, name, pageId, true)(Logger())
            val producer = suspend { picture() ?: throw CancellationException() } as Function1<Any?, Any?>
            (PictureLoadCoroutine(editor, producer, name, null) as suspend Logger.() -> Any?)(Logger())
        }
    }

    /** A button showing the word, running the action when tapped. */
    fun textButton(word: String, composer: Composer, action: () -> Unit) {
        MaterializeAndIconButton.iconButton({ action(); Unit }, null, true, null, null, Function2Adapter { c, _ -> MaterialText.text(word, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, c as Composer, 0, 0, 0); Unit }, composer, 0, 0)
    }

    /** A button with ActionBarRenderer's label of that kind, running the action on the editor's scope. */
    fun button(kind: Int, composer: Composer, action: suspend () -> Unit) {
        ButtonsAndArrangements.button({ editor.scope.launch { action() }; Unit }, null, true, null, null, null, null, null, CrossAxisAlignment.rememberComposableLambda(kind, ActionBarRenderer(kind.toByte()), composer), composer, 0, 0x1F8)
    }

    /** Tune: Save and Share, Mirror and Flip, then the tune editor. */
    fun tune(controller: PageController, composer: Composer) {
        saveButtons(MergeFlag.Adjust, composer)
        button(24, composer) { controller.pageState.value = controller.getState().let { it.copy(mirrored = !it.mirrored) } }
        button(25, composer) { controller.pageState.value = controller.getState().let { it.copy(flipped = !it.flipped) } }
        ScreenContent(controller, fullScreen, tuneTab).f(object : PaddingValues {}, composer, 0)
    }

    /** Frames: Save and Share, Use in PDF of the frame shown, then the frames browser. */
    fun frames(session: Counter, composer: Composer) {
        saveButtons(MergeFlag.Frames, composer)
        useInPdf(session.fileName(session.currentIndex()), composer) { session.currentSource()?.let { _ -> session.currentPicture() } }
        ScreenContent(session, session.currentSource(), fullScreen).f(object : PaddingValues {}, composer, 0)
    }

    /** The picture of the tool on top: Resize & convert's result as its screen shows it, the tuned picture, or the frame shown. */
    private fun fullScreenPicture(): PreviewImage? = when (editor.toolHistory.last()) {
        MergePolicy.Resize -> (editor.resizeState.value as ResizeSession?)?.let { s ->
            s.error.value?.takeIf { !s.cancelled.value } ?: s.getLoadedSize()?.let { s.appContext.renderer.render(s.applyTransforms(it)) }
        }
        MergePolicy.Adjust -> (editor.adjustState.value as PageController?)?.result?.value
        MergePolicy.Frames -> (editor.framesState.value as FramesSession?)?.preview?.value
        else -> null
    }

    /** An action that waits for its label (Leave, Remove all) to be tapped once more, or for Cancel. */
    val confirm = SnapshotMutableStateImpl<Pair<Int, suspend () -> Unit>?>(null)

    /**
     * Closes the question, the full-screen picture or the details, or else undoes the top tool, first asking (Leave or Cancel) where
     * undo drops the tool's work; false when there is nothing left to go back from.
     */
    fun back(): Boolean = when {
        confirm.value != null -> true.also { confirm.value = null }
        fullScreen.value -> true.also { fullScreen.value = false }
        details.value -> true.also { details.value = false }
        editor.toolHistory.last().ordinal in 2..5 -> true.also { confirm.value = 6 to { leave() } }
        else -> leave()
    }

    private fun leave() = editor.undo().also { message.value = null }

    companion object {
        private val screens = WeakHashMap<EditorViewModel, RootScreen>()

        /** The root screen showing the editor. */
        @JvmStatic fun of(editor: EditorViewModel): RootScreen = screens.getValue(editor)
    }
}
