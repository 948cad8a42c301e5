/*
 * Packs fourteen separate suspend bodies into one resumable class: stateId picks the body, and
 * subject holds the object that body works on. invoke builds a fresh instance through create,
 * which copies stateId and casts subject to the type that body expects, then starts it by calling
 * invokeSuspend with Unit. Each body uses the single resumed flag. On the first call it starts one
 * suspending call, passing itself as the continuation, and when that call resumes it re-enters
 * invokeSuspend with the result and finishes. Body 7 instead loops over frames until its scope is
 * inactive, and bodies 2 and 13 only ever report suspension while they collect.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Several small coroutine bodies share this class; stateId selects the body run against subject.
open class MultiStepCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set just before each suspending call; when invokeSuspend is re-entered with it true, the
     * body skips its setup and treats result as the value of that call.
     */
    var resumed = false
    /**
     * Selects the body in create and invokeSuspend; any value other than 0 to 12 is handled as 13
     * in create and by the else branch of invokeSuspend.
     */
    val stateId: Byte
    /**
     * Object the body acts on; body 7 instead keeps its CoroutineScope here and writes it back
     * before every frame wait.
     */
    var subject: Any?

    constructor(subject: Any?, completion: Continuation<Any?>?, stateId: Byte) : super(2, completion) {
        this.stateId = stateId
        this.subject = subject
    }

    // Frame loop body; the launching scope is stored as subject by create().
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        // Fixed at 7 because this constructor serves only the frame loop; create always passes 2
        // as arity.
        this.stateId = 7
        this.subject = null
    }

    /**
     * Takes the launching scope and the caller's continuation; the body runs on a copy made by
     * create, so this instance's own resumed flag stays false and it can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>?
        return (create(completion, scope) as MultiStepCoroutine).invokeSuspend(Unit)
    }

    /**
     * Pairs a copy of this body with completion; value, the launching scope, is ignored except by
     * body 7. The nullable casts let a null subject through but throw ClassCastException when
     * subject has the wrong type for stateId.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (stateId.toInt()) {
            0 -> return MultiStepCoroutine(subject as PageController?, completion, 0)
            1 -> return MultiStepCoroutine(subject as CropSession?, completion, 1)
            2 -> return MultiStepCoroutine(subject as EventTarget?, completion, 2)
            3 -> return MultiStepCoroutine(subject as SuspendBlock1?, completion, 3)
            4 -> return MultiStepCoroutine(subject as Counter?, completion, 4)
            5 -> return MultiStepCoroutine(subject as ScaleLoader?, completion, 5)
            6 -> return MultiStepCoroutine(subject as ScopedWork?, completion, 6)
            7 -> {
                val coroutine = MultiStepCoroutine(2, completion)
                coroutine.subject = value
                return coroutine
            }
            8 -> return MultiStepCoroutine(subject as ResizeSession?, completion, 8)
            9 -> return MultiStepCoroutine(subject as PictureEditor?, completion, 9)
            10 -> return MultiStepCoroutine(subject as TimerHolder?, completion, 10)
            11 -> return MultiStepCoroutine(subject as Cropper?, completion, 11)
            12 -> return MultiStepCoroutine(subject as Processable?, completion, 12)
            else -> return MultiStepCoroutine(subject as EventTarget?, completion, 13)
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the awaited call suspended; otherwise it returns the body's
     * final value, usually Unit. Results.throwOnFailure rethrows a failed result delivered on
     * resumption, so an exception from the awaited call surfaces here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        when (stateId.toInt()) {
            0 -> {
                val controller = subject as PageController?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Wraps reads of controller in a snapshot flow and buffers it; collecting it
                    // keeps this body running for as long as the flow emits.
                    val updates = CoroutineHelpers.buffer(SnapshotFlows.snapshotFlow(ControllerReader(controller, 1)), -1)
                    val collector = ControllerCollector(controller, 0)
                    // Set before collect so that, if collect suspends, the later resumption only
                    // checks result and returns without collecting again.
                    this.resumed = true
                    if (updates.collect(collector, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                // Decodes input.source and publishes the picture and its preview; failures other
                // than cancellation end as a message in input.error rather than propagating.
                val input = subject as CropSession
                val error = input.error
                val owner = input.owner
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                }
                try {
                    val decoded: Any?
                    if (resumed) {
                        Results.throwOnFailure(result)
                        decoded = result
                    } else {
                        val loader = owner.loader
                        val source = input.source
                        this.resumed = true
                        // The size limits are passed as given; if decode suspends, the decoded
                        // picture arrives later as result and this branch is skipped.
                        decoded = loader.decode(source, 4194304L, 2048, this)
                        if (decoded === suspended) {
                            return suspended
                        }
                    }
                    val picture = decoded as DecodedPicture?
                    input.picture.setValue(picture)
                    // Picture is stored before the preview is built, so observers can see the
                    // picture while the preview is still the old value.
                    val preview = owner.loader.preview(picture)
                    input.preview.setValue(preview)
                    // Rendering starts at once only when the current Settings enable it.
                    if (owner.loader.settingsStore.state.getValue().autoRender) {
                        input.render(true)
                    }
                    return Unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure, including a failed result rethrown on resumption, becomes
                    // a message naming the source file.
                    error.setValue("\u201c" + input.source.name + "\u201d can't be read as a picture.")
                    return Unit
                } catch (e: OutOfMemoryError) {
                    error.setValue("The picture is too large for this phone's memory. Try a smaller picture.")
                    return Unit
                }
            }

            2 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Three empty refs let RefCollector keep values between events of this batch's
                    // session.
                    val first = Ref.ObjectRef<Any?>()
                    val second = Ref.ObjectRef<Any?>()
                    val third = Ref.ObjectRef<Any?>()
                    val batch = subject as EventTarget
                    val events = batch.session.events
                    val collector = RefCollector(first, second, third, batch, 2)
                    this.resumed = true
                    // Collecting never completes normally.
                    EventStream.collect(events, collector, this)
                    // Set to suspended without checking collect's return, so this body never
                    // reports completion.
                    outcome = suspended
                }
                return outcome
            }

            3 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val runner = subject as SuspendBlock1?
                    this.resumed = true
                    // On resumption the runner's result is discarded and the body ends with Unit.
                    if (TaskRunners.run(runner, null, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            4 -> {
                // Opens the frame sequence of counter.source and stores it in counter.frames;
                // loading is reset to false on every exit, normal or thrown.
                val counter = subject as Counter
                val source = counter.source
                val error = counter.error
                val loading = counter.loading
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    Results.throwOnFailure(result)
                }
                try {
                    try {
                        val opened: Any?
                        if (resumed) {
                            Results.throwOnFailure(result)
                            opened = result
                        } else {
                            val loader = counter.owner.loader
                            this.resumed = true
                            opened = loader.openFrames(source, this)
                            if (opened === suspended) {
                                return suspended
                            }
                        }
                        val sequence = opened as AnimatedSource?
                        if (counter.closed) {
                            sequence?.close()
                        } else if (sequence == null) {
                            error.setValue("This file has only one picture. Animated GIF, WebP and PNG files, motion photos, videos and PDFs have several.")
                        } else {
                            counter.frames.setValue(sequence)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val message = e.message
                        // The exception's own message is shown when it has one; otherwise a
                        // generic message names the file.
                        error.setValue(message ?: ("\u201c" + source.name + "\u201d can't be read as a picture."))
                    } catch (e: OutOfMemoryError) {
                        error.setValue("The picture is too large for this phone's memory. Try a smaller picture.")
                    }
                } catch (e: Throwable) {
                    loading.setValue(false)
                    throw e
                }
                loading.setValue(false)
                return Unit
            }

            5 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Animates scale back to 0 with a spring spec, reporting values to
                    // ValueListener; on resumption the animation result is discarded.
                    val scale = (subject as ScaleLoader).scale as Animatable<Float, AnimationVector1D>?
                    val target: Any = 0.0f
                    val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                    this.resumed = true
                    if (UiFunctions.animateTo(scale, target, spec, ValueListener(9), this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            6 -> {
                val resumed = this.resumed
                var scoped: Any?
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                        scoped = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        scoped = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val store = (subject as ScopedWork).store
                    this.resumed = true
                    // Runs ScopedTask in a child scope and returns its value, or on resumption the
                    // delivered result, as the body's value.
                    scoped = Scopes.coroutineScope(ScopedTask(store, null, 19), this)
                    if (scoped === suspended) {
                        scoped = suspended
                    }
                }
                return scoped
            }

            7 -> {
                val resumed = this.resumed
                val scope: CoroutineScope
                if (resumed) {
                    if (!resumed) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = subject as CoroutineScope
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    scope = subject as CoroutineScope
                }
                // Waits for one frame per pass while the scope is active; each suspension returns
                // here through a later call with resumed true. Once the scope is cancelled the
                // loop ends and Unit is returned.
                while (scope.coroutineContext.isActive) {
                    val callback = FrameAction(19)
                    // Rewritten before every wait because on resumption the scope is read back
                    // from subject, not from a local.
                    this.subject = scope
                    this.resumed = true
                    val context = this.context
                    if (CoroutineHelpers.frameClock(context).withFrameNanos(callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }

            8 -> {
                val resumed = this.resumed
                var loaded: Any?
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                        loaded = result
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        loaded = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val task = subject as ResizeSession
                    // The loaded value is returned as this body's value, and on resumption result
                    // is returned in its place.
                    val formats = ResizeSession.formats
                    val loader = task.owner.loader
                    // Only the first of task.sources is loaded.
                    val first = Lists.first(task.sources) as PictureSource?
                    this.resumed = true
                    loaded = ImageEncoder.loadDefault(loader, first, this, 6)
                    if (loaded === suspended) {
                        loaded = suspended
                    }
                }
                return loaded
            }

            9 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Moves offset straight to 0 with snapTo; the body ends with Unit once that
                    // call completes.
                    val offset = (subject as PictureEditor).offset
                    val target: Any = 0.0f
                    this.resumed = true
                    if (offset.snapTo(this, target) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            10 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val holder = subject as TimerHolder?
                    this.resumed = true
                    // The check below returns suspended when coroutineScope suspended and Unit
                    // otherwise; the scope's own value is dropped.
                    val scoped = Scopes.coroutineScope(DocumentScanTask(holder, null, 4), this)
                    if ((if (scoped !== suspended) outcome else scoped) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            11 -> {
                // Cuts the selected text: the value keeps only the text around the selection, the
                // cursor is placed at the selection's start, and the removed text goes to the
                // clipboard.
                val cropper = subject as Cropper
                val resumed = this.resumed
                var selectedText: AnnotatedText? = null
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Cut: remove the selection from the text and keep it for the clipboard.
                    if (!TextRanges.collapsed(cropper.currentValue().selection) && cropper.isEditable()) {
                        selectedText = TextValues.selectedText(cropper.currentValue())
                        // Text before and after the selection, each capped at the full text
                        // length, are joined. Example: "abcdef" with selection 1..3 gives "a" plus
                        // "def", so "adef" with the cursor at 1.
                        val before = TextValues.textBefore(cropper.currentValue(), cropper.currentValue().annotated.text.length)
                        val after = TextValues.textAfter(cropper.currentValue(), cropper.currentValue().annotated.text.length)
                        val builder = AnnotatedTextBuilder(before)
                        builder.append(after)
                        val remaining = builder.build()
                        // Taking the minimum keeps the cursor at the selection's start even when
                        // the selection runs backwards.
                        val cursor = TextRanges.min(cropper.currentValue().selection)
                        val updated = Cropper.createValue(remaining, UiFunctions.packRange(cursor, cursor))
                        cropper.onValueChange.invoke(updated)
                        cropper.setHandleState(HandleState.None)
                        cropper.undoManager.forceNextSnapshot = true
                    }
                    // Nothing is copied when the selection was collapsed, the value is not
                    // editable or no clipboard is attached.
                    if (selectedText != null) {
                        val clipboard = cropper.clipboard
                        if (clipboard != null) {
                            val entry = Clips.toClipEntry(selectedText)
                            this.resumed = true
                            (clipboard as AndroidClipboard).host.clipboardManager().setPrimaryClip(entry.clipData)
                            if (outcome === suspended) {
                                outcome = suspended
                            }
                        }
                    }
                }
                return outcome
            }

            12 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val file = subject as Processable
                    this.resumed = true
                    // On resumption the value from process is discarded and the body ends with
                    // Unit.
                    if (file.process(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        Results.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // The ref lets StateCollector carry the latest value between workspace events;
                    // like body 2, this body only reports suspension.
                    val latest = Ref.ObjectRef<Any?>()
                    val workspace = subject as EventTarget
                    val events = workspace.session.events
                    val collector = StateCollector(latest, workspace, 5)
                    this.resumed = true
                    // Collecting never completes normally.
                    EventStream.collect(events, collector, this)
                    outcome = suspended
                }
                return outcome
            }
        }
    }
}
