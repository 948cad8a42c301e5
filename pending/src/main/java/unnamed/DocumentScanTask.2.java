    // create: mode 4, whose payload class (TimerHolder) and PhotoLoadCoroutine are not in the
    // build yet
        switch (b) {
            case 4:
                DocumentScanTask documentScanTask = new DocumentScanTask((TimerHolder) obj2, continuation, (byte) 4);
                documentScanTask.input = obj;
                return documentScanTask;
        }
    // invokeSuspend: mode 4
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
        }
