/*
 * The actions and labels that ScreenContent hands its controls: the tune sliders, switch, look and
 * picture hold on a PageController (TuneValueSetter), the tab and look labels (LookOrTabLabel), the chosen tab (StateHolderSetter), the
 * picture's tap (PictureTapToggle), and the frame browser's steps, play and pause, slider and page resolution
 * on a Counter (FrameSliderOrGestureSetter, PreviousFrameAction, PlayPauseToggle, PlayPauseLabel, NextFrameAction, PageResolutionSetter, DpiLabel).
 */
package unnamed



/** What kind of source the frame browser shows, as its description says. */
enum class SourceKind { Gif, Apng, WebP, MotionPhoto, Video, Pdf }

/** Sets one tune value of [controller] (by [tag]) and shows the picture again; tag 9 holds the original up. */
class TuneValueSetter(@JvmField val controller: PageController, @JvmField val tag: Byte) : Function1Adapter {
    override fun i(p0: Any?): Any? {
        if (tag.toInt() == 9) {
            controller.loading.value = p0 as Boolean
            return Unit
        }
        val s = controller.getState()
        val v = (p0 as? Number)?.toInt() ?: 0
        controller.pageState.value = when (tag.toInt()) {
            0 -> s.copy(sharpness = v)
            1 -> s.copy(vignette = v)
            2 -> s.copy(looks = p0 as Look)
            3 -> s.copy(autoFix = p0 as Boolean)
            4 -> s.copy(exposure = v)
            5 -> s.copy(brightness = v)
            6 -> s.copy(contrast = v)
            7 -> s.copy(highlights = v)
            8 -> s.copy(shadows = v)
            10 -> s.copy(saturation = v)
            11 -> s.copy(warmth = v)
            else -> s.copy(tint = v)
        }
        return Unit
    }
}

/** A tap on the picture: turns the flag held in [holder] over. */
class PictureTapToggle(@JvmField val holder: ComposeMutableState<Any?>, @JvmField val tag: Byte) : Function0Adapter {
    override fun a(): Any? {
        holder.value = holder.value != true
        return Unit
    }
}

/** Puts the chosen value into [holder]. */
class StateHolderSetter(@JvmField val holder: ComposeMutableState<Any?>, @JvmField val tag: Byte) : Function1Adapter {
    override fun i(p0: Any?): Any? {
        holder.value = p0
        return Unit
    }
}

/** Labels: kind 3 a look's, kind 4 a tab's. */
class LookOrTabLabel(@JvmField val kind: Byte) : Function1Adapter {
    override fun i(p0: Any?): Any? = if (kind.toInt() == 3) (p0 as Look).name else (p0 as EditorTab).name
}

/** Kind 18: a page resolution's label, which SwitchFunction's kind 18 gives. */
class DpiLabel(@JvmField val kind: Byte) : Function1Adapter by SwitchFunction(kind)

/** Kind 21: the resolution that pages are saved at. */
class PageResolutionSetter(@JvmField val counter: Counter, @JvmField val kind: Byte) : Function1Adapter {
    override fun i(p0: Any?): Any? {
        counter.resolution.value = p0 as Int
        return Unit
    }
}

/**
 * Kind 14: the frame slider moved to a position. Kind 20: the container's graphics layer (ReportSettingsContent's
 * kind 17) reads the value the reference points at, and the gestures stand-in takes it.
 */
class FrameSliderOrGestureSetter private constructor(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : Function1Adapter {
    constructor(counter: Counter, source: AnimatedSource, kind: Byte) : this(counter as Any?, source, kind)
    constructor(value: PropertyGetterReference, gestures: LocalGestures, kind: Byte) : this(value as Any?, gestures, kind)

    override fun i(p0: Any?): Any? {
        if (kind.toInt() == 20) {
            (second as LocalGestures).value = (first as PropertyGetterReference).get()
            return Unit
        }
        val counter = first as Counter
        val source = second as AnimatedSource
        val index = Math.round((p0 as Number).toFloat()).coerceIn(0, source.count - 1)
        counter.frameIndex.value = index
        return Unit
    }
}

/** The previous frame or page. */
class PreviousFrameAction(@JvmField val counter: Counter, @JvmField val index: Int, @JvmField val kind: Byte) : Function0Adapter {
    override fun a(): Any? {
        counter.frameIndex.value = index - 1
        return Unit
    }
}

/** The next frame or page. */
class NextFrameAction(@JvmField val counter: Counter, @JvmField val index: Int, @JvmField val source: AnimatedSource) : Function0Adapter {
    override fun a(): Any? {
        if (index + 1 < source.count) counter.frameIndex.value = index + 1
        return Unit
    }
}

/** Play or pause. */
class PlayPauseToggle(@JvmField val counter: Counter, @JvmField val kind: Byte) : Function0Adapter {
    override fun a(): Any? {
        counter.setRunning(!counter.playing.value)
        return Unit
    }
}

/** The play button's word: Pause while playing, else Play. */
class PlayPauseLabel(@JvmField val counter: Counter, @JvmField val kind: Byte) : Function2Adapter {
    override fun h(p0: Any?, p1: Any?): Any? {
        MaterialText.text(if (counter.playing.value) "Pause" else "Play", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, p0 as Composer, 0, 0, 0)
        return Unit
    }
}
