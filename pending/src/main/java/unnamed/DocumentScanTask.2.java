    // create: modes 4 and 5, whose payload classes (TimerHolder, ObserverHolder) and
    // PhotoLoadCoroutine are not in the build yet
        switch (b) {
            case 4:
                DocumentScanTask documentScanTask = new DocumentScanTask((TimerHolder) obj2, continuation, (byte) 4);
                documentScanTask.input = obj;
                return documentScanTask;
            case 5:
                DocumentScanTask documentScanTask2 = new DocumentScanTask((ObserverHolder) obj2, continuation, (byte) 5);
                documentScanTask2.input = obj;
                return documentScanTask2;
        }
    // invokeSuspend: modes 4 and 5
        switch (b) {
            case 4: {
                // Receives the coroutine scope from create's receiver.
                CoroutineUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                TimerHolder oh = (TimerHolder) obj2;
                // Takes the job held in the slot and clears the slot; the taken job is passed into
                // the new coroutine.
                ProgressSource jobToCancel = (ProgressSource) oh.ref.getAndSet(null);
                AtomicReference atomicReference = oh.ref;
                // The new coroutine is launched before it is stored, so it may already be running
                // when the swap below happens.
                Object objLaunch = Coroutines.launch(coroutineScope, null, new PhotoLoadCoroutine(jobToCancel, oh, null, (byte) 1), 3);
                while (true) {
                    // Stores the new job only if the slot is still empty and returns true; if
                    // another value filled the slot meanwhile the result is false, and the attempt
                    // is retried only while the slot reads null again.
                    if (atomicReference.compareAndSet(null, objLaunch)) {
                        z = true;
                    } else if (atomicReference.get() == null) {
                        continue;
                    }
                    return Boolean.valueOf(z);
                }
            }
            case 5: {
                CoroutineUtils.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.input;
                ObserverHolder oh2 = (ObserverHolder) obj2;
                StateRegistry stateRegistry = oh2.registry;
                // When the registry's state is INITIALIZED or later the holder is added as an
                // observer; otherwise the element found in the scope's context under
                // ThemeSentinel.CHIP_TYPE, if any, is cancelled.
                if (stateRegistry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    stateRegistry.addObserver(oh2);
                } else {
                    ProgressSource progressSource = (ProgressSource) coroutineScope2.getCoroutineContext().get(ThemeSentinel.CHIP_TYPE);
                    if (progressSource != null) {
                        progressSource.cancel(null);
                    }
                }
                return unit;
            }
        }
