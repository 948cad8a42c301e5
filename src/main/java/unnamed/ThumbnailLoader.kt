package unnamed

/** Loads the frame at [index] as a thumbnail and converts it with the host. */
internal suspend fun loadThumbnail(counter: Counter, source: AnimatedSource, index: Int) =
    counter.context.host.toBitmap(
        source.decodeFrame(index, 1600) as PixelBitmap,
    )
