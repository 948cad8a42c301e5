/*
 * Runs one of three suspendable jobs as a resumable state machine, chosen by mode. Mode 0 decodes
 * a bitmap for a picture, or reuses a cached one, then encodes it, recompresses JPEG output when
 * asked and saves the bytes. Mode 1 reads a value through a ReadTracker and emits each change to a
 * collector. Mode 2 gets a bitmap from a supplied function, stores it with a text and adds the
 * resulting picture to the PDF list. Each suspension sets label first, and values needed
 * afterwards are kept in receiver, pending, client and input, whose meaning differs per mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Field use per mode: mode 0 keeps the loader and picture in loader and bitmap; mode 1 keeps the
 * action in data and the collector in input; mode 2 keeps the state in client, the producer in
 * input and the text in data.
 */
class PictureLoadCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
   private var receiver: Any? = null
   /**
    * label is the resume point, and 0 means not yet started. Any value a mode does not expect
    * makes invokeSuspend throw IllegalStateException.
    */
   private var label: Int = 0
   private var pending: Any? = null
   private var client: Any? = null
   private var input: Any? = null
   private var data: Any? = null
   private var loader: ResizeSession? = null
   private var bitmap: SourceImage? = null

   /**
    * mode is fixed by the constructor used, and create copies it into every new instance, so
    * invoke, create and invokeSuspend always take the same branch.
    */
   private val mode: Int

   /**
    * The arity 2 passed to SuspendLambda matches the two-argument invoke, and every constructor
    * passes it.
    */
   constructor(loader: ResizeSession, key: SourceImage, completion: Continuation<Any?>?) : super(2, completion) {
      mode = 0
      this.loader = loader
      bitmap = key
   }

   constructor(action: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
      mode = 1
      data = action
   }

   constructor(state: AppState, stage: Function1<Any?, Any?>, text: String, completion: Continuation<Any?>?) : super(2, completion) {
      mode = 2
      client = state
      input = stage
      data = text
   }

   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return when (mode) {
         0 -> (create(p1, p2 as Continuation<*>) as PictureLoadCoroutine).invokeSuspend(Result.success(Unit))
         1 -> {
            // The observing loop never finishes normally, so the caller always sees a suspension.
            (create(p1, p2 as Continuation<*>) as PictureLoadCoroutine).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
         }
         else -> (create(p1, p2 as Continuation<*>) as PictureLoadCoroutine).invokeSuspend(Result.success(Unit))
      }
   }

   /**
    * Copies the captured arguments into a fresh instance and stores the invoke receiver. Modes 0
    * and 2 store it in receiver, where step 0 casts it to Logger; mode 1 stores it in input, where
    * it is cast to Collector.
    */
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return when (mode) {
         0 -> PictureLoadCoroutine(
            loader!!,
            bitmap!!,
            completion as Continuation<Any?>
         ).also { it.receiver = value }
         1 -> PictureLoadCoroutine(
               data as () -> Any?,
               completion as Continuation<Any?>
            ).also { it.input = value }
            else -> PictureLoadCoroutine(
                  client as AppState,
                  input as Function1<Any?, Any?>,
                  data as String,
                  completion as Continuation<Any?>
               ).also { it.receiver = value }
      }
   }

   override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (mode) {
         0 -> {
            val picture = bitmap as SourceImage
            val pictureLoader = loader as ResizeSession
            val state = pictureLoader.state
            val entry = label
            val holder: Holder
            // Label 4 means save has already run, so the only work left is to rethrow a failure it
            // reported.
            if (entry == 4) {
               result.getOrThrow()
               return Unit
            }
            // Label 3: the recompressed bytes arrive as the result and replace the encoded bytes
            // in the holder before the save step.
            if (entry == 3) {
               val target = client as Holder
               holder = pending as Holder
               target.element = result.getOrThrow()
            } else {
               val encoded: Any?
               val target: Holder
               // Label 2: the encode result arrives, and the holder comes back from pending and
               // client, where it was parked before suspending.
               if (entry == 2) {
                  target = client as Holder
                  holder = pending as Holder
                  encoded = result.getOrThrow()
               } else {
                  val pixels: PixelBitmap
                  if (entry == 1) {
                     pixels = result.getOrThrow() as PixelBitmap
                  } else if (entry == 0) {
                     result.getOrThrow()
                     (receiver as Logger).log("Preparing…")
                     // With a cached bitmap there is no decode and no suspension at label 1;
                     // control goes straight to encoding.
                     val cached = pictureLoader.cachedBitmap
                     if (cached == null) {
                        val encoder = state.encoder
                        // receiver is cleared before each suspension, so the logger is not
                        // referenced while the coroutine waits.
                        receiver = null
                        label = 1
                        val loaded = ImageEncoder.decodeWithDefaults(encoder, picture, this, 6)
                        if (loaded === suspended) {
                           return suspended
                        }
                        pixels = loaded as PixelBitmap
                     } else {
                        pixels = cached
                     }
                  } else {
                     throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  }
                  // One Holder carries the bytes through encode, recompress and save. Its element
                  // is rewritten in place, so the DocumentScanTask built at the end sees the
                  // latest bytes.
                  target = Holder()
                  receiver = null
                  pending = target
                  client = target
                  label = 2
                  encoded = pictureLoader.encode(pixels, this)
                  if (encoded === suspended) {
                     return suspended
                  }
                  holder = target
               }
               // Only the first component of the encode pair is kept, as the bytes to save.
               target.element = (encoded as Pair<*, *>).first
               // Recompression runs only when processJpeg is set and the loader's format is Jpeg.
               // Any other format, or processJpeg false, goes on to save the encoded bytes
               // unchanged.
               if (state.encoder.settingsState.value.keepDate && pictureLoader.format() == OutputFormat.Jpeg) {
                  val encoder = state.encoder
                  val bytes = holder.element as ByteArray
                  receiver = null
                  pending = holder
                  client = holder
                  label = 3
                  val recompressed = encoder.recompress(picture, bytes, this)
                  if (recompressed === suspended) {
                     return suspended
                  }
                  holder.element = recompressed
               }
            }
            val encoder = state.encoder
            // The file name joins the picture name with the format's extension, and the format's
            // MIME type is passed with it to save.
            val fileName = Formatter.fileName(picture.name(), pictureLoader.format().extension)

            val mimeType = pictureLoader.format().mimeType
            val task = DocumentScanTask(holder, null, 8)
            // All parked fields are cleared before the last suspension because label 4 needs none
            // of them.
            receiver = null
            pending = null
            client = null
            label = 4
            // The result is Unit whether save finishes at once or later resumes the coroutine at
            // label 4.
            if (encoder.save(fileName, mimeType, task, this) !== suspended) {
               return Unit
            }
            return suspended
         }

         1 -> {
            val action = data as () -> Any?
            val entry = label
            val collector: Collector
            val tracker: ReadTracker
            val channel: UpdateChannel
            var last: Any?
            if (entry == 0) {
               result.getOrThrow()
               collector = input as Collector
               tracker = ReadTracker(26, false)
               tracker.observer = ApplyObserver()
               channel = Formatter.newChannel(1, 6, null)
               last = null
            } else if (entry in 1..3) {
               last = receiver
               channel = client as UpdateChannel
               tracker = pending as ReadTracker
               collector = input as Collector
            } else {
               throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
               if (entry == 0) {
                  // The first read is always emitted, even a null one, and becomes last for later
                  // change checks.
                  last = tracker.read(channel, action)
                  input = collector
                  pending = tracker
                  client = channel
                  receiver = last
                  label = 1
                  if (collector.emit(last, this) === suspended) {
                     return suspended
                  }
               } else {
                  result.getOrThrow()
               }
               // Resuming after a receive goes straight to re-reading the value.
               if (entry != 2) {
                  input = collector
                  pending = tracker
                  client = channel
                  receiver = last
                  label = 2
                  if (channel.receive(this) === suspended) {
                     return suspended
                  }
               }
               // Each wake-up re-reads the value and emits it only if it is not equal to last. For
               // example, reads of A, then A, then B emit A at the start and B once afterwards.
               do {
                  val value = tracker.read(channel, action)
                  if (value != last) {
                     input = collector
                     pending = tracker
                     client = channel
                     receiver = value
                     label = 3
                     if (collector.emit(value, this) === suspended) {
                        return suspended
                     }
                     // last is updated here only when emit finished at once. When emit suspends,
                     // the resume at label 3 gets the new value from receiver and goes straight to
                     // waiting on the channel.
                     last = value
                  }
                  input = collector
                  pending = tracker
                  client = channel
                  receiver = last
                  label = 2
               } while (channel.receive(this) !== suspended)
               return suspended
            } catch (e: Throwable) {
               // On any failure or cancellation, the observer is unregistered from the channel and
               // disposed and the tracker's observer is set to null before the error is rethrown.
               // Checks.fail is called if the observer is already null.
               val observer = tracker.observer as ObserverHandle?
               observer?.unregister(channel)
               val current = tracker.observer as ObserverHandle?
               if (current == null) {
                  Checks.fail("Called dispose on a manager that has been disposed of")
               }
               current!!.dispose()
               tracker.observer = null
               throw e
            }
         }

         else -> {
            val state = client as AppState
            val entry = label
            val saved: Any?
            if (entry == 2) {
               result.getOrThrow()
               saved = result.getOrThrow()
            } else {
               val encoder: ImageEncoder
               val loaded: Any?
               if (entry == 1) {
                  encoder = pending as ImageEncoder
                  loaded = result.getOrThrow()
               } else if (entry == 0) {
                  result.getOrThrow()
                  (receiver as Logger).log("Preparing…")
                  encoder = state.encoder
                  // The producer is called with this coroutine as its continuation. If it
                  // suspends, the coroutine resumes at label 1 with the bitmap.
                  val producer = input as Function1<Any?, Any?>
                  receiver = null
                  // The encoder is parked in pending because store needs it after the producer
                  // resumes.
                  pending = encoder
                  label = 1
                  loaded = producer.invoke(this)
                  if (loaded === suspended) {
                     return suspended
                  }
               } else {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }

               val pixels = loaded as PixelBitmap

               val text = data as String
               receiver = null
               pending = null
               label = 2
               saved = encoder.store(pixels, text, this)
               if (saved === suspended) {
                  return suspended
               }
            }

            val picture = saved as Picture
            // The picture is added before the size is read, so the count includes it.
            state.pdfList.addAll(Lists.of(picture))
            val target = state.encoder
            val size = state.pdfList.items.size
            // For example, a size of 1 gives "Added to the PDF list (1 picture)." and a size of 3
            // gives "(3 pictures)".
            val msg = Strings.concat("Added to the PDF list (", if (size == 1) "1 picture" else "$size pictures", ").")
            target.notices.post(msg)
            return Unit
         }
      }
   }
}
