    // create: kind 1, whose payload classes (Images, Sink, Cropper) and CollectionCoroutine are
    // not in the build yet
            default: {
                ExifDateSaver saver = new ExifDateSaver((Images)this.input, (Sink)this.resolver, (Cropper)this.target, completion, (byte)1);
                saver.scope = value;
                return (Continuation)saver;
            }
    // invokeSuspend: kind 1
            default: {
                CoroutineUtils.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope)this.scope;
                Images images;
                // Both launches use the same scope and images; this code sets no order between
                // them and returns Unit.INSTANCE without waiting for either.
                Coroutines.launch$default(coroutineScope, (CoroutineContext)null, (SuspendFunction2)(new CollectionCoroutine(images = (Images)this.input, (Sink)this.resolver, (Continuation)null, (byte)0)), 1);
                Coroutines.launch$default(coroutineScope, (CoroutineContext)null, (SuspendFunction2)(new SuspendStep(images, (Cropper)this.target, (Continuation)null, (byte)12)), 1);
                return Unit.INSTANCE;
            }
