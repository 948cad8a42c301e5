/*
 * Loads a picture request in one of two ways chosen by mode. Mode 0 parses the request URL and
 * returns a source. File and content URIs go straight to helpers. Any other URI is read whole into
 * memory, up to 200 MiB, and checked for animated GIF, APNG or WebP, then for a video embedded in
 * a JPEG or HEIC motion photo, then for other ISO media or PDF. Mode 1 decodes the request's image
 * with a header listener and returns the value that listener stored. invoke always runs a fresh
 * copy made by create, and every throwable leaves unchanged.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.net.Uri;

import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;

import com.picturetools.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Holds only three final fields, so each run works on a new instance made by create and no state
 * carries over between runs.
 */
public final class ImageLoader extends SuspendLambda implements SuspendFunction2 {
    /**
     * Selects the task: 0, set by the request-first constructor, resolves and checks the request's
     * source; any other value, here 1 from the context-first constructor, reads the image header.
     * invoke, create and invokeSuspend all switch on it.
     */
    public final byte mode;
    /**
     * Supplies the URL string parsed in mode 0 and is passed to createImageSource in mode 1.
     */
    public final Dispatcher request;
    /**
     * Provides the activity, the working directory and input streams in mode 0, and the image
     * source in mode 1.
     */
    public final PictureManager context;

    /**
     * Context-first constructor, which always yields mode 1. Only the argument order tells the two
     * constructors apart, so swapping the arguments at a call site changes which task runs.
     */
    public ImageLoader(PictureManager context, Dispatcher request, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 1;
        this.context = context;
        this.request = request;
    }

    /**
     * Casts both arguments, makes a fresh instance through create and runs it with Unit as input.
     * Both switch arms do the same thing, so mode does not affect this method's result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0:
                return ((ImageLoader) create(cont, coroutineScope)).invokeSuspend(unit);
            default:
                return ((ImageLoader) create(cont, coroutineScope)).invokeSuspend(unit);
        }
    }

    /**
     * Clones this task for a new continuation by calling the constructor whose argument order
     * gives back the current mode. The scope passed in as value is not stored.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte mode = this.mode;
        Dispatcher request = this.request;
        PictureManager context = this.context;
        switch (mode) {
            case 0:
                return new ImageLoader(request, context, continuation);
            default:
                return new ImageLoader(context, request, continuation);
        }
    }

    /**
     * Runs the task chosen by mode. Any throwable, including checked ones from stream reads, is
     * rethrown unchanged through sneakyThrow rather than wrapped.
     */
    @Override
    public final Object invokeSuspend(Object value) {
        try {
            byte mode = this.mode;
            Dispatcher request = this.request;
            PictureManager context = this.context;
            switch (mode) {
                case 0:
                    {
                        File workDir = context.workDir;
                        MainActivity activity = context.activity;
                        CoroutineUtils.checkResult(value);
                        // The URL is parsed once, and the same Uri is reused by the file, content,
                        // stream and fallback branches below.
                        Uri uri = Uri.parse(request.path);
                        Object result;
                        // File URIs are not read here: createFileSource gets the activity, the Uri
                        // and the working directory, and its value is returned as it is.
                        if (request.isFileUri()) {
                            // Throws NullPointerException here if uri is null, before it reaches
                            // the helper.
                            uri.getClass();
                            result = CoroutineUtils.createFileSource(activity, uri, workDir);
                        } else if (request.isContentUri()) {
                            // Content URIs go to openSource with no embedded video, and its value
                            // is returned directly.
                            result = ByteWriter.openSource(activity, uri, null);
                        } else {
                            uri.getClass();
                            // Every other URI is read whole into memory so the byte signatures
                            // below can be inspected. A null stream skips to the error message at
                            // the end.
                            InputStream stream = context.openInputStream2(uri);
                            if (stream != null) {
                                byte[] bytes;
                                try {
                                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                                    // Reads in 64 KiB pieces. total is a long, so the running sum
                                    // cannot overflow before the size check.
                                    byte[] buffer = new byte[65536];
                                    long total = 0L;
                                    while (true) {
                                        int count = stream.read(buffer);
                                        if (count < 0) {
                                            break;
                                        }
                                        total += count;
                                        // The limit is checked before each piece is written, so
                                        // the buffer never exceeds 209,715,200 bytes. For example,
                                        // with exactly 200 MiB already read, one more byte throws.
                                        if (total > 200L * 1024L * 1024L) {
                                            throw new IllegalStateException("The file is too large (more than 200 MB).");
                                        }
                                        output.write(buffer, 0, count);
                                    }
                                    bytes = output.toByteArray();
                                } catch (Throwable throwable) {
                                    try {
                                        throw throwable;
                                    } finally {
                                        BitUtils.closeSuppressed(stream, throwable);
                                    }
                                }
                                // Reached only after a full read, so the stream is closed exactly
                                // once on each path.
                                stream.close();

                                if (bytes != null) {
                                    // One step object is shared by the APNG and WebP images built
                                    // below. The GIF image is built without it.
                                    SuspendStep step = new SuspendStep(context, null, (byte) 2);
                                    // The signature checks run in a fixed order, GIF then PNG then
                                    // WebP, and the first match decides. A match whose parse fails
                                    // gives null without trying the later formats, and the
                                    // motion-photo check follows.
                                    boolean isGif = ByteUtils.isGif(bytes);
                                    DisposalMethod previous = DisposalMethod.Previous;
                                    DisposalMethod background = DisposalMethod.Background;
                                    DisposalMethod none = DisposalMethod.None;
                                    Pair detected;
                                    if (isGif) {
                                        FrameSequence gif;
                                        parsed: {
                                            invalid: {
                                                if (ByteUtils.isGif(bytes)) {
                                                    // The GIF header and logical screen descriptor fill
                                                    // 13 bytes, so blocks are read from offset 13 and a
                                                    // shorter file is not parsed.
                                                    int length = bytes.length;
                                                    int pos = 13;
                                                    if (length >= 13) {
                                                        // Logical screen descriptor
                                                        int screenWidth = ByteUtils.readUInt16Le(bytes, 6);
                                                        int screenHeight = ByteUtils.readUInt16Le(bytes, 8);
                                                        // A zero screen width or height rejects the whole
                                                        // file.
                                                        if (screenWidth > 0 && screenHeight > 0) {
                                                            byte screenFlags = bytes[10];
                                                            int[] globalColors = new int[0];
                                                            // Bit 0x80 flags a global color table of 2 << (flags
                                                            // & 7) RGB entries. For example, flags & 7 == 7
                                                            // gives 256 colors and 768 bytes, so blocks start at
                                                            // 781. A table that runs past the array ends parsing
                                                            // with null.
                                                            if ((screenFlags & 0x80) != 0) {
                                                                int colorCount = 2 << (screenFlags & 7);
                                                                pos = colorCount * 3 + 13;
                                                                if (pos > bytes.length) {
                                                                    break invalid;
                                                                }
                                                                globalColors = ByteUtils.readColorTable(13, colorCount, bytes);
                                                            }
                                                            // frames and frameData are appended together, so
                                                            // equal indexes describe the same frame.
                                                            ArrayList frames = new ArrayList<>();
                                                            ArrayList frameData = new ArrayList<>();
                                                            // disposal, transparentIndex and delay hold the
                                                            // values of the latest graphic control extension
                                                            // until the next image descriptor uses them.
                                                            DisposalMethod disposal = none;
                                                            int transparentIndex = -1;
                                                            // Each pass of this loop handles one image. delay is
                                                            // reset here, while disposal and transparentIndex
                                                            // are reset after the image is stored.
                                                            blocks: while (true) {
                                                                int delay = 0;
                                                                while (true) {
                                                                    extension: {
                                                                        int left;
                                                                        int top;
                                                                        int frameWidth;
                                                                        int frameHeight;
                                                                        byte frameFlags;
                                                                        try {
                                                                            // Introducer 33 (0x21) starts an extension and 44
                                                                            // (0x2C) starts an image descriptor. The end of the
                                                                            // data, or any other byte such as the trailer, stops
                                                                            // block reading.
                                                                            if (pos >= bytes.length) {
                                                                                break;
                                                                            }
                                                                            int blockType = bytes[pos] & 0xff;
                                                                            if (blockType == 33) {
                                                                                break extension;
                                                                            }
                                                                            if (blockType != 44) {
                                                                                break;
                                                                            }
                                                                            // Image descriptor
                                                                            left = ByteUtils.readUInt16Le(bytes, pos + 1);
                                                                            top = ByteUtils.readUInt16Le(bytes, pos + 3);
                                                                            frameWidth = ByteUtils.readUInt16Le(bytes, pos + 5);
                                                                            frameHeight = ByteUtils.readUInt16Le(bytes, pos + 7);
                                                                            frameFlags = bytes[pos + 9];
                                                                        } catch (IndexOutOfBoundsException e) {
                                                                            break;
                                                                        }
                                                                        // Skips the separator byte and the 9 descriptor
                                                                        // bytes.
                                                                        pos += 10;
                                                                        int[] colors;
                                                                        // A local color table replaces the global one for
                                                                        // this frame only and uses the same size rule. If it
                                                                        // is truncated, reading stops.
                                                                        if ((frameFlags & 0x80) != 0) {
                                                                            int localCount = 2 << (frameFlags & 7);
                                                                            try {
                                                                                colors = ByteUtils.readColorTable(pos, localCount, bytes);
                                                                                pos += localCount * 3;
                                                                            } catch (IndexOutOfBoundsException e) {
                                                                                break;
                                                                            }
                                                                        } else {
                                                                            colors = globalColors;
                                                                        }
                                                                        // The color table is followed by one LZW minimum
                                                                        // code size byte, then by data sub-blocks that each
                                                                        // start with a size byte and end with a zero-size
                                                                        // block.
                                                                        int dataStart = pos + 1;
                                                                        try {
                                                                            byte minCodeSize = bytes[pos];
                                                                            ArrayList subBlocks = new ArrayList<>();
                                                                            int codeSize = minCodeSize & 0xff;
                                                                            pos = dataStart;
                                                                            // Each sub-block is recorded as an index range into
                                                                            // bytes instead of being copied. The last range is
                                                                            // clipped to the array end, and a missing terminator
                                                                            // simply ends at the array end.
                                                                            while (pos < bytes.length) {
                                                                                int blockStart = pos + 1;
                                                                                int blockSize = bytes[pos] & 0xff;
                                                                                if (blockSize == 0) {
                                                                                    pos = blockStart;
                                                                                    break;
                                                                                }
                                                                                int total = bytes.length;
                                                                                pos = blockSize + blockStart;
                                                                                subBlocks.add(BitUtils.rangeUntil(blockStart, Math.min(total, pos)));
                                                                            }
                                                                            // Frames with a zero side or more than 50,000,000
                                                                            // pixels are skipped, but they still consume their
                                                                            // data and the extension state, so later frames stay
                                                                            // in step. For example, 10000×6000 is 60,000,000 and
                                                                            // is dropped. The product is computed in long.
                                                                            if (frameWidth > 0 && frameHeight > 0
                                                                                    && (long) frameHeight * frameWidth <= 50000000L) {
                                                                                frames.add(new FrameInfo(left, top, frameWidth, frameHeight, delay, disposal, true));
                                                                                // Bit 0x40 of the descriptor flags is the interlace
                                                                                // flag.
                                                                                frameData.add(new GifFrameData(colors, transparentIndex, (frameFlags & 0x40) != 0,
                                                                                        codeSize, subBlocks));
                                                                            }
                                                                            transparentIndex = -1;
                                                                            disposal = none;
                                                                            // Starts the next image with a zero delay.
                                                                            continue blocks;
                                                                        } catch (IndexOutOfBoundsException e) {
                                                                            break;
                                                                        }
                                                                    }
                                                                    // Extension block
                                                                    int labelPos = pos + 1;
                                                                    try {
                                                                        byte extensionLabel = bytes[labelPos];
                                                                        int blockPos = pos + 2;
                                                                        if ((extensionLabel & 0xff) == 249 && (bytes[blockPos] & 0xff) >= 4) {
                                                                            // Graphic control extension
                                                                            byte packed = bytes[pos + 3];
                                                                            int packedValue = packed & 0xff;
                                                                            // The delay is stored in hundredths of a second and
                                                                            // converted to milliseconds, so 7 becomes 70.
                                                                            delay = ByteUtils.readUInt16Le(bytes, pos + 4) * 10;
                                                                            // Bit 0 of the packed byte says the transparent
                                                                            // index byte, six bytes past the introducer, is
                                                                            // valid. pos moves here only to read that byte,
                                                                            // because blockPos replaces it below.
                                                                            if ((packed & 1) != 0) {
                                                                                pos += 6;
                                                                                transparentIndex = bytes[pos] & 0xff;
                                                                            } else {
                                                                                transparentIndex = -1;
                                                                            }
                                                                            // Bits 2 to 4 give the disposal code: 2 maps to
                                                                            // background, 3 to previous and anything else to
                                                                            // none.
                                                                            int disposalCode = packedValue >> 2 & 7;
                                                                            disposal = disposalCode != 2 ? disposalCode != 3 ? none : previous : background;
                                                                        }
                                                                        // Skips every sub-block of the extension up to and
                                                                        // including the zero terminator. For a graphic
                                                                        // control block of size 4, blockPos moves from pos+2
                                                                        // to pos+7 and then past the terminator to pos+8.
                                                                        while (blockPos < bytes.length) {
                                                                            int size = bytes[blockPos] & 0xff;
                                                                            blockPos += size + 1;
                                                                            if (size == 0) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        pos = blockPos;
                                                                        // Another block comes before the image, so the
                                                                        // current delay is kept.
                                                                        continue;
                                                                    } catch (IndexOutOfBoundsException e) {
                                                                    }
                                                                    // Reached only when the extension is truncated.
                                                                    break;
                                                                }
                                                                // A GIF with no usable frame counts as not animated
                                                                // and falls through to the null result.
                                                                if (frames.isEmpty()) {
                                                                    break;
                                                                }
                                                                // Keeps the whole byte array together with the
                                                                // screen size, the frames and their data.
                                                                gif = new FrameSequence(bytes, screenWidth, screenHeight, frames, frameData);
                                                                break parsed;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached through the invalid label or any path that
                                            // ends without frames.
                                            gif = null;
                                        }
                                        detected = gif != null ? new Pair(AnimationFormat.Gif, gif) : null;
                                    } else {
                                        // PNG chunks start after the 8-byte signature. Each chunk
                                        // has a 4-byte big-endian length, a 4-byte type, its data
                                        // and a 4-byte CRC.
                                        int pos = 8;
                                        byte[] header = PngImageSource.PNG_SIGNATURE;
                                        if (ByteReader.isPng(bytes)) {
                                            PngImageSource apng;
                                            if (ByteReader.isPng(bytes)) {
                                                ArrayList extraChunks = new ArrayList<>();
                                                ArrayList frames = new ArrayList<>();
                                                ArrayList frameChunks = new ArrayList<>();
                                                // currentChunks is the data list of the latest fcTL
                                                // frame. It stays null until the first fcTL, so data
                                                // before it belongs to no frame.
                                                List currentChunks = null;
                                                boolean hasAnimationControl = false;
                                                boolean seenImageData = false;
                                                byte[] imageHeader = null;
                                                // Set when an fcTL appears before any IDAT, which
                                                // means the default image is itself the first frame.
                                                boolean defaultIsFrame = false;
                                                chunks: while (true) {
                                                    // End of the 4-byte sequence number in fcTL and fdAT chunks
                                                    int sequenceEnd = pos + 12;
                                                    // chunkEnd = pos + 12 + length covers the header,
                                                    // data and CRC, so a chunk that does not fit whole
                                                    // ends parsing. For example, an IHDR of length 13 at
                                                    // pos 8 gives dataStart 16, chunkEnd 33 and a next
                                                    // pos of 33.
                                                    if (sequenceEnd > bytes.length) {
                                                        break;
                                                    }
                                                    int chunkLength = (int) ByteReader.readUInt32Be(bytes, pos);
                                                    // Lengths with the top bit set turn negative after
                                                    // the cast and stop parsing.
                                                    if (chunkLength < 0) {
                                                        break;
                                                    }
                                                    int chunkEnd = sequenceEnd + chunkLength;
                                                    if (chunkEnd > bytes.length) {
                                                        break;
                                                    }
                                                    int dataStart = pos + 8;
                                                    String type = StringUtils.decodeAscii(pos + 4, dataStart, bytes);
                                                    switch (type) {
                                                        case "IDAT":
                                                            // IDAT data goes to the first frame only while it is
                                                            // the only frame and the default image is a frame.
                                                            // Otherwise IDAT just marks that image data has
                                                            // begun.
                                                            if (defaultIsFrame && frames.size() == 1 && currentChunks != null) {
                                                                currentChunks.add(ArrayUtils.copyOfRange(dataStart, dataStart + chunkLength, bytes));
                                                            }
                                                            seenImageData = true;
                                                            break;
                                                        case "IEND":
                                                            // IEND ends the loop, and chunks after it are not
                                                            // read.
                                                            break chunks;
                                                        case "IHDR":
                                                            // IHDR data is kept to supply the width and height
                                                            // at offsets 0 and 4, and is passed to the image.
                                                            imageHeader = ArrayUtils.copyOfRange(dataStart, dataStart + chunkLength, bytes);
                                                            break;
                                                        case "acTL":
                                                            hasAnimationControl = true;
                                                            break;
                                                        case "fcTL":
                                                            // An fcTL needs 26 bytes: a sequence number, width,
                                                            // height and x and y offsets at 4-byte steps, then
                                                            // the delay numerator and denominator, then the
                                                            // dispose and blend bytes. Shorter fcTL chunks are
                                                            // ignored.
                                                            if (chunkLength >= 26) {
                                                                int frameWidth = (int) ByteReader.readUInt32Be(bytes, sequenceEnd);
                                                                int frameHeight = (int) ByteReader.readUInt32Be(bytes, pos + 16);
                                                                int offsetX = (int) ByteReader.readUInt32Be(bytes, pos + 20);
                                                                int offsetY = (int) ByteReader.readUInt32Be(bytes, pos + 24);
                                                                int delayNumerator = (bytes[pos + 28] & 0xff) << 8 | bytes[pos + 29] & 0xff;
                                                                int delayDenominator = (bytes[pos + 30] & 0xff) << 8 | bytes[pos + 31] & 0xff;
                                                                // A zero denominator is treated as 100, and the
                                                                // delay is numerator × 1000 / denominator ms. For
                                                                // example, 3/0 becomes 3 × 1000 / 100 = 30.
                                                                if (delayDenominator == 0) {
                                                                    delayDenominator = 100;
                                                                }
                                                                byte disposeOp = bytes[pos + 32];
                                                                DisposalMethod disposal;
                                                                // dispose_op 1 maps to background, 2 to previous and
                                                                // anything else to none.
                                                                if (disposeOp != 1) {
                                                                    if (disposeOp != 2) {
                                                                        disposal = none;
                                                                    } else {
                                                                        disposal = previous;
                                                                    }
                                                                } else {
                                                                    disposal = background;
                                                                }
                                                                // The first frame can't restore to a previous one
                                                                DisposalMethod frameDisposal = frames.isEmpty() && disposal == previous ? background : disposal;
                                                                // Blending is on only when the blend byte is exactly
                                                                // 1.
                                                                boolean blend = bytes[pos + 33] == 1;
                                                                if (!seenImageData) {
                                                                    defaultIsFrame = true;
                                                                }
                                                                frames.add(new FrameInfo(offsetX, offsetY, frameWidth, frameHeight,
                                                                        delayNumerator * 1000 / delayDenominator, frameDisposal, blend));
                                                                // Each fcTL opens a new data list. frames and
                                                                // frameChunks grow together, so their indexes match.
                                                                currentChunks = new ArrayList<>();
                                                                frameChunks.add(currentChunks);
                                                            }
                                                            break;
                                                        case "fdAT":
                                                            // fdAT data is copied without its leading 4-byte
                                                            // sequence number. A chunk of 4 bytes or fewer, or
                                                            // one that comes before any fcTL, is dropped.
                                                            if (chunkLength > 4 && currentChunks != null) {
                                                                currentChunks.add(ArrayUtils.copyOfRange(sequenceEnd, dataStart + chunkLength, bytes));
                                                            }
                                                            break;
                                                        default:
                                                            // Listed chunk types seen before image data are
                                                            // copied whole, with their header and CRC.
                                                            if (PngImageSource.COLOR_CHUNKS.contains(type) && !seenImageData) {
                                                                extraChunks.add(ArrayUtils.copyOfRange(pos, chunkEnd, bytes));
                                                            }
                                                            break;
                                                    }
                                                    // Moves past the length, type, data and CRC.
                                                    pos += chunkLength + 12;
                                                }
                                                // An APNG needs an IHDR, an acTL and at least one
                                                // frame. Otherwise the file is not treated as
                                                // animated.
                                                if (imageHeader != null && hasAnimationControl && !frames.isEmpty()) {
                                                    // Keeps the indexes of frames that have some data
                                                    // and a positive width and height. Frames and data
                                                    // lists are then picked by the same indexes, so they
                                                    // stay paired.
                                                    IndexProgression indices = new IndexRange(0, frames.size() - 1, 1);
                                                    ArrayList usable = new ArrayList<>();
                                                    Iterator iterator = indices.iterator();
                                                    while (true) {
                                                        IndexIterator indexIterator = (IndexIterator) iterator;
                                                        if (!indexIterator.hasMore) {
                                                            break;
                                                        }
                                                        Object index = indexIterator.next();
                                                        int intValue = ((Number) index).intValue();
                                                        Object chunksOfFrame = frameChunks.get(intValue);
                                                        if (!((Collection) chunksOfFrame).isEmpty()
                                                                && ((FrameInfo) frames.get(intValue)).width > 0
                                                                && ((FrameInfo) frames.get(intValue)).height > 0) {
                                                            usable.add(index);
                                                        }
                                                    }
                                                    if (!usable.isEmpty()) {
                                                        // The canvas size comes from the IHDR, not from the
                                                        // frames.
                                                        int imageWidth = (int) ByteReader.readUInt32Be(imageHeader, 0);
                                                        int imageHeight = (int) ByteReader.readUInt32Be(imageHeader, 4);
                                                        ArrayList usableFrames = new ArrayList<>(CollectionUtils.sizeOf(usable));
                                                        int size = usable.size();
                                                        int frameIndex = 0;
                                                        while (frameIndex < size) {
                                                            Object index = usable.get(frameIndex);
                                                            frameIndex++;
                                                            usableFrames.add((FrameInfo) frames.get(((Number) index).intValue()));
                                                        }
                                                        ArrayList usableChunks = new ArrayList<>(CollectionUtils.sizeOf(usable));
                                                        int chunkCount = usable.size();
                                                        int chunkIndex = 0;
                                                        while (chunkIndex < chunkCount) {
                                                            Object index = usable.get(chunkIndex);
                                                            chunkIndex++;
                                                            usableChunks.add((List) frameChunks.get(((Number) index).intValue()));
                                                        }
                                                        // The image receives the IHDR data, the copied
                                                        // chunks, the canvas size, the remaining frames with
                                                        // their data lists, and the shared step.
                                                        apng = new PngImageSource(imageHeader, extraChunks, imageWidth, imageHeight, usableFrames,
                                                                usableChunks, step);
                                                    } else {
                                                        apng = null;
                                                    }
                                                } else {
                                                    apng = null;
                                                }
                                            } else {
                                                apng = null;
                                            }
                                            if (apng != null) {
                                                detected = new Pair(AnimationFormat.Apng, apng);
                                            } else {
                                                detected = null;
                                            }
                                        } else if (ByteWriter.isWebp(bytes)) {
                                            FrameSequence webp;
                                            parsed: {
                                                if (ByteWriter.isWebp(bytes)) {
                                                    ArrayList frames = new ArrayList<>();
                                                    ArrayList frameChunks = new ArrayList<>();
                                                    // The RIFF size at offset 4 counts the bytes after
                                                    // the first 8, so chunk reading is limited to the
                                                    // smaller of size + 8 and the array length. A size
                                                    // of zero, or one that reads as negative, uses the
                                                    // array length.
                                                    int riffSize = ByteWriter.readUInt32Le(bytes, 4);
                                                    int limit;
                                                    if (riffSize > 0) {
                                                        int length = bytes.length;
                                                        riffSize += 8;
                                                        limit = Math.min(length, riffSize);
                                                    } else {
                                                        limit = bytes.length;
                                                    }
                                                    // Chunks start after the 12-byte RIFF/WEBP header.
                                                    // Each has a 4-byte type, a 4-byte little-endian
                                                    // size, its data, and one pad byte when the size is
                                                    // odd.
                                                    int chunkPos = 12;
                                                    boolean animated = false;
                                                    int canvasWidth = 0;
                                                    int canvasHeight = 0;
                                                    while (true) {
                                                        int dataStart = chunkPos + 8;
                                                        // Reading stops when a chunk header passes the
                                                        // limit, its size is negative, or its data runs past
                                                        // the array.
                                                        if (dataStart <= limit) {
                                                            int sizePos = chunkPos + 4;
                                                            String type = StringUtils.decodeAscii(chunkPos, sizePos, bytes);
                                                            int chunkSize = ByteWriter.readUInt32Le(bytes, sizePos);
                                                            if (chunkSize >= 0) {
                                                                int chunkEnd = dataStart + chunkSize;
                                                                if (chunkEnd <= bytes.length) {
                                                                    if (type.equals("VP8X")) {
                                                                        if (chunkSize >= 10) {
                                                                            // In VP8X, bit 0x02 of the first flags byte marks
                                                                            // animation, and a later VP8X overrides an earlier
                                                                            // one. The canvas width and height are 24-bit values
                                                                            // stored minus one, so a stored 0 means 1.
                                                                            if ((bytes[dataStart] & 2) != 0) {
                                                                                animated = true;
                                                                            } else {
                                                                                animated = false;
                                                                            }
                                                                            canvasWidth = ByteWriter.readUInt24Le(bytes, chunkPos + 12) + 1;
                                                                            canvasHeight = ByteWriter.readUInt24Le(bytes, chunkPos + 15) + 1;
                                                                        }
                                                                    } else if (type.equals("ANMF") && chunkSize >= 16) {
                                                                        // ANMF offsets are stored halved, so a stored X of 5
                                                                        // means 10 pixels. Width and height are stored minus
                                                                        // one, the duration is taken as it is, and the flags
                                                                        // are at byte 15 of the data.
                                                                        int frameX = ByteWriter.readUInt24Le(bytes, dataStart) << 1;
                                                                        int frameY = ByteWriter.readUInt24Le(bytes, chunkPos + 11) << 1;
                                                                        int frameWidth = ByteWriter.readUInt24Le(bytes, chunkPos + 14) + 1;
                                                                        int frameHeight = ByteWriter.readUInt24Le(bytes, chunkPos + 17) + 1;
                                                                        int duration = ByteWriter.readUInt24Le(bytes, chunkPos + 20);
                                                                        byte frameFlags = bytes[chunkPos + 23];
                                                                        ArrayList subChunks = new ArrayList<>();
                                                                        // Sub-chunks start after the 16-byte frame header
                                                                        // and are read until one no longer fits inside the
                                                                        // ANMF chunk.
                                                                        int subPos = chunkPos + 24;
                                                                        frame: while (true) {
                                                                            int subData = subPos + 8;
                                                                            if (subData <= chunkEnd) {
                                                                                int subSizePos = subPos + 4;
                                                                                String subType = StringUtils.decodeAscii(subPos, subSizePos, bytes);
                                                                                int subSize = ByteWriter.readUInt32Le(bytes, subSizePos);
                                                                                if (subSize >= 0 && subData + subSize <= chunkEnd) {
                                                                                    // An odd size carries one pad byte. For example, a
                                                                                    // size of 9 copies 8 + 10 = 18 bytes and moves 18
                                                                                    // bytes on.
                                                                                    int paddedSize = subSize + (subSize & 1);
                                                                                    // Only alpha and image-data sub-chunks are kept,
                                                                                    // each with its header, so they can be written out
                                                                                    // again unchanged.
                                                                                    if (subType.equals("ALPH") || subType.equals("VP8 ")
                                                                                            || subType.equals("VP8L")) {
                                                                                        subChunks.add(ArrayUtils.copyOfRange(subPos,
                                                                                                Math.min(bytes.length, subData + paddedSize), bytes));
                                                                                    }
                                                                                    subPos += paddedSize + 8;
                                                                                    continue;
                                                                                }
                                                                            }
                                                                            if (!subChunks.isEmpty()) {
                                                                                int size = subChunks.size();
                                                                                int index = 0;
                                                                                Object chunk;
                                                                                // A frame needs image data besides an alpha chunk
                                                                                do {
                                                                                    // When every kept sub-chunk is ALPH, break frame
                                                                                    // leaves without adding the frame.
                                                                                    if (index >= size) {
                                                                                        break frame;
                                                                                    }
                                                                                    chunk = subChunks.get(index);
                                                                                    index++;
                                                                                } while (StringUtils.decodeAscii(0, 4, (byte[]) chunk).equals("ALPH"));
                                                                                // Bit 0 of the frame flags selects background
                                                                                // disposal, otherwise none. Blending is on while bit
                                                                                // 1 is clear.
                                                                                frames.add(new FrameInfo(frameX, frameY, frameWidth, frameHeight, duration,
                                                                                        (frameFlags & 1) != 0 ? background : none, (frameFlags & 2) == 0));
                                                                                frameChunks.add(subChunks);
                                                                            }
                                                                            break;
                                                                        }
                                                                    }
                                                                    // Moves past the header, the data and any pad byte.
                                                                    // For example, a size of 11 advances 20 bytes.
                                                                    chunkPos = chunkSize + 8 + (chunkSize & 1) + chunkPos;
                                                                    continue;
                                                                }
                                                            }
                                                        }
                                                        // A result needs the animation flag, at least one
                                                        // frame and a canvas. A still WebP, or one without
                                                        // VP8X, gives null.
                                                        if (animated && !frames.isEmpty() && canvasWidth > 0 && canvasHeight > 0) {
                                                            webp = new FrameSequence(canvasWidth, canvasHeight, frames, frameChunks, step);
                                                            break parsed;
                                                        }
                                                        break;
                                                    }
                                                }
                                                webp = null;
                                            }
                                            if (webp != null) {
                                                detected = new Pair(AnimationFormat.WebP, webp);
                                            } else {
                                                detected = null;
                                            }
                                        } else {
                                            detected = null;
                                        }
                                    }
                                    // A recognised animation is returned at once and skips the
                                    // motion-photo and other checks.
                                    if (detected != null) {
                                        AnimationFormat format = (AnimationFormat) detected.getFirst();
                                        FrameSource sequence = (FrameSource) detected.getSecond();
                                        return new FrameListSource(format, sequence);
                                    }
                                    // Motion photo: locate the video embedded after a JPEG or HEIC image
                                    Number videoOffset;
                                    found: {
                                        // Motion photos are looked for only in JPEG data, whose
                                        // first bytes are 0xFF 0xD8, or in ISO media whose brand
                                        // at offset 8 is in the HEIC set.
                                        if (bytes.length > 3 && (bytes[0] & 0xff) == 255 && (bytes[1] & 0xff) == 216 || bytes.length
                                                > 12 && StringUtils.decodeAscii(4, 8, bytes).equals("ftyp") && SetUtils.setOf(new String[]{"heic",
                                                "heix", "mif1", "msf1", "hevc", "hevx"}).contains(StringUtils.decodeAscii(8, 12, bytes))) {
                                            // Only the first 256 KiB is searched for metadata,
                                            // read as one character per byte.
                                            String text = StringUtils.decodeAscii(0, Math.min(bytes.length, 262144), bytes);
                                            // The offset is counted back from the end of the file.
                                            // For example, a 5,000,000-byte file with offset
                                            // 1,200,000 gives a start of 3,800,000. A start below
                                            // 2, or at or past the end, is ignored, and the bytes
                                            // at the start must pass isVideoAt.
                                            Pattern offsetPattern = Pattern.compile("MicroVideoOffset\\s*=\\s*\"(\\d+)\"");
                                            Matcher offsetMatcher = offsetPattern.matcher(text);
                                            MatchHolder offsetMatch = BitUtils.find(offsetMatcher, 0, text);
                                            if (offsetMatch != null) {
                                                String group = offsetMatch.groupValues().get(1);
                                                if (group != null) {
                                                    Number parsed = StringUtils.toLongOrNull(group);
                                                    if (parsed != null) {
                                                        long longValue = parsed.longValue();
                                                        long start = bytes.length - longValue;
                                                        if (2L <= start && start < bytes.length) {
                                                            int candidate = (int) start;
                                                            if (ByteUtils.isVideoAt(bytes, candidate)) {
                                                                videoOffset = candidate;
                                                                break found;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Second try: the Length attribute of a MotionPhoto
                                            // item within the same tag, also counted back from the
                                            // end and checked the same way.
                                            Pattern lengthPattern = Pattern.compile("Semantic\\s*=\\s*\"MotionPhoto\"[^>]*?Length\\s*=\\s*\"(\\d+)\"");
                                            Matcher lengthMatcher = lengthPattern.matcher(text);
                                            MatchHolder lengthMatch = BitUtils.find(lengthMatcher, 0, text);
                                            if (lengthMatch != null) {
                                                String group = lengthMatch.groupValues().get(1);
                                                if (group != null) {
                                                    Number parsed = StringUtils.toLongOrNull(group);
                                                    if (parsed != null) {
                                                        long longValue = parsed.longValue();
                                                        long start = bytes.length - longValue;
                                                        if (2L <= start && start < bytes.length) {
                                                            int candidate = (int) start;
                                                            if (ByteUtils.isVideoAt(bytes, candidate)) {
                                                                videoOffset = candidate;
                                                                break found;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Fall back to scanning for an "ftyp" box
                                            int scanEnd = bytes.length - 12;
                                            // The box size takes the 4 bytes before the type, so
                                            // the candidate is index - 4. Starting at 16 keeps a
                                            // leading ftyp at offset 4 out of the scan, and the
                                            // first match that passes isVideoAt wins.
                                            for (int index = 16; index < scanEnd; index++) {
                                                if (bytes[index] == 102 && bytes[index + 1] == 116 && bytes[index + 2] == 121
                                                        && bytes[index + 3] == 112) {
                                                    int candidate = index - 4;
                                                    if (ByteUtils.isVideoAt(bytes, candidate)) {
                                                        videoOffset = candidate;
                                                        break found;
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when none of the three methods found a valid
                                        // start.
                                        videoOffset = null;
                                    }
                                    if (videoOffset != null) {
                                        int offset = videoOffset.intValue();
                                        // The embedded video is opened from memory at its start
                                        // offset, and no Uri is passed.
                                        return ByteWriter.openSource(activity, null, new EmbeddedVideo(bytes, offset));
                                    }
                                    // Other ISO media, whose brand is not in the HEIC set, is
                                    // opened from its Uri. HEIC-family files that reach this point
                                    // had no embedded video and fall through.
                                    if (bytes.length > 12) {
                                        byte[] box = ArrayUtils.copyOfRange(4, 8, bytes);
                                        if (new String(box, TextEncoding.DEFAULT).equals("ftyp") && (bytes.length <= 12
                                                || !StringUtils.decodeAscii(4, 8, bytes).equals("ftyp") || !SetUtils.setOf(new String[]{"heic",
                                                "heix", "mif1", "msf1", "hevc", "hevx"}).contains(StringUtils.decodeAscii(8, 12, bytes)))) {
                                            return ByteWriter.openSource(activity, uri, null);
                                        }
                                    }
                                    result = null;
                                    // A PDF signature sends the Uri and working directory to
                                    // createFileSource. Any other format gives null with no
                                    // message.
                                    if (bytes.length > 4) {
                                        byte[] magic = ArrayUtils.copyOfRange(0, 4, bytes);
                                        if (new String(magic, TextEncoding.DEFAULT).equals("%PDF")) {
                                            return CoroutineUtils.createFileSource(activity, uri, workDir);
                                        }
                                    }
                                    return result;
                                }
                            }
                            // Only a null stream shows this message. A null result from
                            // unrecognised bytes stays silent.
                            result = null;
                            UserMessages.show("The file can't be opened.");
                        }
                        return result;
                    }
                // Any mode other than 0 runs this header task.
                default:
                    // The header listener writes into holder while ImageDecoder reads the header.
                    // Any decoding error is ignored, so the caller receives whatever holder holds,
                    // which may be its initial value.
                    CoroutineUtils.checkResult(value);
                    ComposeState holder = new ComposeState();
                    try {
                        ImageDecoder.decodeBitmap(
                                context.createImageSource((PageItem) request),
                                new HeaderSizeListener(holder)
                        );
                    } catch (Exception ignored) {
                    }
                    return holder.element;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Request-first constructor, which always yields mode 0, the loading task.
     */
    public ImageLoader(Dispatcher request, PictureManager context, Continuation completion) {
        super(2, completion);
        mode = (byte) 0;
        this.request = request;
        this.context = context;
    }

    /**
     * The cast to T is erased, so the throwable leaves as it is, with no wrapping and no
     * checked-exception declaration. The RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
