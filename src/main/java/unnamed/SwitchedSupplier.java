/*
 * Returns one of several default values, chosen by the kind byte given at construction. The values
 * are random numbers and UUIDs, fixed markers, failures for absent composition locals, vector
 * icons built from path data, and a UI dispatcher bound to the main thread's Choreographer. Each
 * get call runs only the branch for its kind, and runs it again on every call. The dispatcher
 * branch can block the calling thread until a task started on an event loop produces the
 * Choreographer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.UUID;
import java.util.concurrent.locks.LockSupport;

public final class SwitchedSupplier implements ValueSupplier {
    /**
     * Selects the branch of get. Values 0 to 28 have their own case, and any other byte, negative
     * ones included, yields the Fullscreen icon.
     */
    public final byte kind;

    public SwitchedSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // nextInt(2147418112) returns 0 to 2147418111, so adding 65536 gives a value from
                // 65536 up to 2147483647 without overflowing.
                return RandomSources.DEFAULT.get().nextInt(2147418112) + 65536;
            }
            case 1: {
                return DefaultValues.NONE;
            }
            case 2: {
                // Kinds 2 to 6 report a missing local. The throw null ends the branch for the
                // compiler and would raise a NullPointerException if the call returned.
                CompositionErrors.missingLocal("LocalConfiguration");
                throw null;
            }
            case 3: {
                CompositionErrors.missingLocal("LocalContext");
                throw null;
            }
            case 4: {
                CompositionErrors.missingLocal("LocalImageVectorCache");
                throw null;
            }
            case 5: {
                CompositionErrors.missingLocal("LocalResourceIdCache");
                throw null;
            }
            case 6: {
                CompositionErrors.missingLocal("LocalView");
                throw null;
            }
            case 7: {
                // Kinds 7 and 8 each return a new random UUID on every call.
                return UUID.randomUUID();
            }
            case 8: {
                return UUID.randomUUID();
            }
            case 9: {
                return "DEFAULT_TEST_TAG";
            }
            case 10: {
                Choreographer choreographer;
                // On the main thread the Choreographer is read directly, since
                // Choreographer.getInstance needs a thread that has a Looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // Off the main thread: run the block and wait on an event loop until it yields the Choreographer.
                    TaskContext startContext = MainContextHolder.context;
                    SwitchedBlock block = new SwitchedBlock(2, null);
                    Thread thread = Thread.currentThread();
                    SharedSingleton key = SharedSingleton.INTERCEPTOR_KEY;
                    // Whether an interceptor is already in the context decides the event loop.
                    // Without one, a loop from LoopRegistry.loop is added to the context; with
                    // one, the loop in LoopRegistry.CURRENT is used and the context is kept.
                    TaskContext interceptor = (TaskContext) startContext.get(key);
                    RootScope rootScope = RootScope.INSTANCE;
                    BlockingLoop loop;
                    ContextChain context;
                    if (interceptor == null) {
                        loop = LoopRegistry.loop();
                        context = ContextFolding.newContext(rootScope, ContextMath.plus(startContext, loop), true);
                        BaseDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                        // The default dispatcher is added only when the context is not that
                        // dispatcher and holds no interceptor, so the task gets a dispatcher when
                        // none was supplied.
                        if (context != defaultDispatcher && context.get(key) == null) {
                            context = context.plus(defaultDispatcher);
                        }
                    } else {
                        loop = LoopRegistry.CURRENT.get();
                        context = ContextFolding.newContext(rootScope, startContext, true);
                        BaseDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;
                        if (context != defaultDispatcher && context.get(key) == null) {
                            context = context.plus(defaultDispatcher);
                        }
                    }
                    BlockingTask task = new BlockingTask(context, thread, loop);
                    task.start(StartMode.DEFAULT, task, block);
                    BlockingLoop taskLoop = task.eventLoop;
                    if (taskLoop != null) {
                        // The use count is raised before the wait and lowered in the finally
                        // block, so it stays balanced even if processing an event throws.
                        taskLoop.incrementUseCount(false);
                    }
                    try {
                        while (true) {
                            // Each pass lets the loop process its next event and uses the returned
                            // value as the park time. With no loop the park time is
                            // Long.MAX_VALUE, so the thread waits until it is unparked.
                            long parkTime = taskLoop != null ? taskLoop.processNextEvent() : Long.MAX_VALUE;
                            // The state is checked before each park, so a task that is already
                            // finished never parks the thread.
                            if (!(task.getState() instanceof PendingState)) {
                                break;
                            }
                            // The task is the park blocker, and parkNanos can return early, so the
                            // loop checks the state again every time.
                            LockSupport.parkNanos(task, parkTime);
                            // Thread.interrupted clears the flag. The interrupt becomes a
                            // cancellation of the task instead of an exit, and the loop keeps
                            // waiting until the task leaves its pending state.
                            if (Thread.interrupted()) {
                                task.cancelWith(new InterruptedException());
                            }
                        }
                    } finally {
                        if (taskLoop != null) {
                            taskLoop.decrementUseCount(false);
                        }
                    }
                    // After unboxing, a FailedResult has its cause rethrown unchanged, checked
                    // exceptions included, through sneakyThrow. Any other value is cast to the
                    // Choreographer.
                    Object result = StateUtils.unbox(task.getState());
                    FailedResult failure = null;
                    if (result instanceof FailedResult) {
                        failure = (FailedResult) result;
                    }
                    if (failure != null) {
                        throw sneakyThrow(failure.cause);
                    }
                    choreographer = (Choreographer) result;
                }
                // Handler.createAsync makes an asynchronous handler on the main looper, whose
                // messages are not held back by synchronization barriers; it requires API level
                // 28.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                // The dispatcher and its frame clock are combined into one context value.
                return ContextMath.plus(dispatcher, dispatcher.frameClock);
            }
            case 11: {
                return DefaultValues.NONE;
            }
            case 12: {
                return SharedSingleton.DEFAULT_INSTANCE;
            }
            case 13: {
                // Kinds 13 to 28 and the default each pass a name and path data to
                // IconBuilder.build, with false as the third argument.
                return IconBuilder.build("Image",
                        "M21,19V5c0,-1.1 -0.9,-2 -2,-2H5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h14c1.1,0 2,-0.9 2,-2zM8.5,13.5l2.5,3.01L14.5,12l4.5,6H5l3.5,-4.5z",
                        false);
            }
            case 14: {
                return IconBuilder.build("ArrowDown", "M7.41,8.59L12,13.17l4.59,-4.58L18,10l-6,6 -6,-6 1.41,-1.41z", false);
            }
            case 15: {
                return IconBuilder.build("Camera",
                        "M12,12m-3.2,0a3.2,3.2 0,1 1,6.4 0a3.2,3.2 0,1 1,-6.4 0M9,2L7.17,4H4c-1.1,0 -2,0.9 -2,2v12c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.9,-2 -2,-2h-3.17L15,2H9zM12,17c-2.76,0 -5,-2.24 -5,-5s2.24,-5 5,-5 5,2.24 5,5 -2.24,5 -5,5z",
                        false);
            }
            case 16: {
                return IconBuilder.build("Add", "M19,13h-6v6h-2v-6H5v-2h6V5h2v6h6v2z", false);
            }
            case 17: {
                return IconBuilder.build("PictureAsPdf",
                        "M20,2H8c-1.1,0 -2,0.9 -2,2v12c0,1.1 0.9,2 2,2h12c1.1,0 2,-0.9 2,-2V4c0,-1.1 -0.9,-2 -2,-2zM11.5,9.5c0,0.83 -0.67,1.5 -1.5,1.5H9v2H7.5V7H10c0.83,0 1.5,0.67 1.5,1.5v1zM16.5,11.5c0,0.83 -0.67,1.5 -1.5,1.5h-2.5V7H15c0.83,0 1.5,0.67 1.5,1.5v3zM20.5,8.5H19v1h1.5V11H19v2h-1.5V7h3v1.5zM9,9.5h1v-1H9v1zM4,6H2v14c0,1.1 0.9,2 2,2h14v-2H4V6zM14,11.5h1v-3h-1v3z",
                        false);
            }
            case 18: {
                return IconBuilder.build("Tune",
                        "M3,17v2h6v-2H3zM3,5v2h10V5H3zM13,21v-2h8v-2h-8v-2h-2v6h2zM7,9v2H3v2h4v2h2V9H7zM21,13v-2H11v2h10zM15,9h2V7h4V5h-4V3h-2v6z",
                        false);
            }
            case 19: {
                return IconBuilder.build("AspectRatio",
                        "M19,12h-2v3h-3v2h5v-5zM7,9h3V7H5v5h2V9zM21,3H3c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h18c1.1,0 2,-0.9 2,-2V5c0,-1.1 -0.9,-2 -2,-2zM21,19.01H3V4.99h18v14.02z",
                        false);
            }
            case 20: {
                return IconBuilder.build("Movie",
                        "M18,4l2,4h-3l-2,-4h-2l2,4h-3l-2,-4H8l2,4H7L5,4H4c-1.1,0 -1.99,0.9 -1.99,2L2,18c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V4h-4z",
                        false);
            }
            case 21: {
                return IconBuilder.build("Play", "M8,5v14l11,-7z", false);
            }
            case 22: {
                return IconBuilder.build("Pause", "M6,19h4V5H6v14zM14,5v14h4V5h-4z", false);
            }
            case 23: {
                return IconBuilder.build("ChevronLeft", "M15.41,7.41L14,6l-6,6 6,6 1.41,-1.41L10.83,12z", false);
            }
            case 24: {
                return IconBuilder.build("Save",
                        "M17,3H5c-1.11,0 -2,0.9 -2,2v14c0,1.1 0.89,2 2,2h14c1.1,0 2,-0.9 2,-2V7l-4,-4zM12,19c-1.66,0 -3,-1.34 -3,-3s1.34,-3 3,-3 3,1.34 3,3 -1.34,3 -3,3zM15,9H5V5h10v4z",
                        false);
            }
            case 25: {
                return IconBuilder.build("ChevronRight", "M10,6L8.59,7.41 13.17,12l-4.58,4.59L10,18l6,-6z", false);
            }
            case 26: {
                return IconBuilder.build("Flip",
                        "M15,21h2v-2h-2v2zM19,9h2V7h-2v2zM3,5v14c0,1.1 0.9,2 2,2h4v-2H5V5h4V3H5c-1.1,0 -2,0.9 -2,2zM19,3v2h2c0,-1.1 -0.9,-2 -2,-2zM11,23h2V1h-2v22zM19,17h2v-2h-2v2zM15,5h2V3h-2v2zM19,13h2v-2h-2v2zM19,21c1.1,0 2,-0.9 2,-2h-2v2z",
                        false);
            }
            case 27: {
                return IconBuilder.build("Crop",
                        "M17,15h2V7c0,-1.1 -0.9,-2 -2,-2H9v2h8v8zM7,17V1H5v4H1v2h4v10c0,1.1 0.9,2 2,2h10v4h2v-4h4v-2H7z",
                        false);
            }
            case 28: {
                return IconBuilder.build("FindEdges",
                        "M3,5v4h2V5h4V3H5c-1.1,0 -2,0.9 -2,2zM5,15H3v4c0,1.1 0.9,2 2,2h4v-2H5v-4zM19,19h-4v2h4c1.1,0 2,-0.9 2,-2v-4h-2v4zM19,3h-4v2h4v4h2V5c0,-1.1 -0.9,-2 -2,-2z",
                        false);
            }
            default: {
                return IconBuilder.build("Fullscreen",
                        "M7,14H5v5h5v-2H7v-3zM5,10h2V7h3V5H5v5zM17,17h-3v2h5v-5h-2v3zM14,5v2h3v3h2V5h-5z",
                        false);
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
