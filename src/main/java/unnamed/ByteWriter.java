/*
 * WebP data (RIFF container numbers, little-endian) and videos: openSource reads a video, from a
 * Uri or from the bytes of a motion photo, through Android's MediaMetadataRetriever and serves its
 * frames, one every frame time (or every 100 ms when the video doesn't tell its frame count);
 * openDocument serves a PDF's pages through Android's PdfRenderer, on white, at twice their size
 * in points (at most 2048 pixels a side).
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ByteWriter {
    private ByteWriter() {
    }

    /**
     * The length check comes first so the ASCII reads of bytes 0–4 ("RIFF") and 8–12 ("WEBP") stay
     * in range; bytes 4–8, the RIFF size, are not checked.
     */
    public static boolean isWebp(byte[] bytes) {
        return bytes.length >= 12 && StringUtils.decodeAscii(0, 4, bytes).equals("RIFF")
                && StringUtils.decodeAscii(8, 12, bytes).equals("WEBP");
    }

    /**
     * Unlike ByteReader.readUInt32Be this returns an int, so a top byte of 0x80 or more gives a
     * negative value.
     */
    public static int readUInt32Le(byte[] bytes, int offset) {
        return readUInt24Le(bytes, offset) | (bytes[offset + 3] & 0xff) << 24;
    }

    public static int readUInt24Le(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
    }

    /** Writes the low 24 bits of value at offset, lowest byte first. */
    public static void writeLittleEndian(int offset, int value, byte[] bytes) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
    }

    /** The video at uri, or the embedded video when uri is null. */
    public static AnimatedSource openSource(Context context, Uri uri, EmbeddedVideo video) {
        // The retriever is handed to VideoFrames, whose close releases it; the source must be
        // closed to free it.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        if (uri != null) {
            retriever.setDataSource(context, uri);
        } else {
            retriever.setDataSource(video);
        }
        return new FrameListSource(AnimationFormat.Video, new VideoFrames(retriever));
    }

    /** The PDF at uri; a uri that is no file is first copied into workDir. */
    public static AnimatedSource openDocument(Context context, Uri uri, File workDir) throws IOException {
        File file;
        // A file Uri is read in place; any other scheme is copied to workDir/document.pdf,
        // replacing an earlier copy, since PdfRenderer needs a seekable file descriptor.
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            workDir.mkdirs();
            file = new File(workDir, "document.pdf");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                // The resolver may return null instead of a stream; that becomes an IOException,
                // and try-with-resources still closes the output file.
                if (in == null) {
                    throw new IOException("The file can't be opened.");
                }
                byte[] buffer = new byte[65536];
                for (int count; (count = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, count);
                }
            }
        }
        PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        return new FrameListSource(AnimationFormat.Pdf, new PdfPages(renderer));
    }

    private static final class PdfPages implements FrameSource {
        private final PdfRenderer renderer;
        private final int width;
        private final int height;
        private final List<FrameInfo> frames = new ArrayList<>();

        PdfPages(PdfRenderer renderer) {
            this.renderer = renderer;
            PdfRenderer.Page first = renderer.openPage(0);
            // Pages are drawn at twice their point size unless the longest side would pass 2048
            // pixels: a 612 by 792 page gives min(2.0, 2048/792 ≈ 2.59) = 2, so 1224 by 1584.
            double scale = Math.min(2.0, 2048.0 / Math.max(first.getWidth(), first.getHeight()));
            width = Math.max(1, (int) (first.getWidth() * scale));
            height = Math.max(1, (int) (first.getHeight() * scale));
            first.close();
            // Every page takes the first page's size, and its frame has delay 0, since pages have
            // no time.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                frames.add(new FrameInfo(0, 0, width, height, 0, DisposalMethod.None, false));
            }
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public List<FrameInfo> getFrames() {
            return frames;
        }

        @Override
        public void close() {
            // PdfRenderer lets one page be open at a time, so close and each page render lock on
            // the renderer and never overlap.
            synchronized (renderer) {
                renderer.close();
            }
        }

        @Override
        public Object decodeFrame(int index, Continuation<? super Object> continuation) {
            Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The bitmap starts white so that a page without a painted background does not come
            // out transparent.
            page.eraseColor(Color.WHITE);
            synchronized (renderer) {
                PdfRenderer.Page opened = renderer.openPage(index);
                opened.render(page, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                opened.close();
            }
            // The result is width × height packed ARGB ints, row after row, with a stride of
            // width.
            int[] pixels = new int[width * height];
            page.getPixels(pixels, 0, width, 0, 0, width, height);
            return pixels;
        }
    }

    private static final class VideoFrames implements FrameSource {
        private final MediaMetadataRetriever retriever;
        private final int width;
        private final int height;
        private final List<FrameInfo> frames = new ArrayList<>();

        VideoFrames(MediaMetadataRetriever retriever) {
            this.retriever = retriever;
            // A missing key reads as 0; a value that is not a number makes Integer.parseInt throw.
            width = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 0);
            height = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 0);
            long duration = number(MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
            int count = number(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, 0);
            // With a frame count, the delay is the duration divided evenly: 2000 ms over 60 frames
            // gives 33 ms each, the remainder dropped. Without one, frames are 100 ms apart, so
            // 2500 ms gives 25 frames, and a 0 ms duration still gives 1.
            int delay = count > 0 ? (int) Math.max(1, duration / count) : 100;
            int total = (int) Math.max(1, count > 0 ? count : duration / delay);
            for (int i = 0; i < total; i++) {
                frames.add(new FrameInfo(0, 0, width, height, delay, DisposalMethod.None, false));
            }
        }

        private int number(int key, int fallback) {
            String value = retriever.extractMetadata(key);
            return value == null ? fallback : Integer.parseInt(value);
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public List<FrameInfo> getFrames() {
            return frames;
        }

        @Override
        public void close() {
            try {
                // release can throw IOException; it is swallowed so close never fails.
                retriever.release();
            } catch (IOException ignored) {
                // Nothing more can be released.
            }
        }

        @Override
        public Object decodeFrame(int index, Continuation<? super Object> continuation) {
            // The frame's time is the sum of the earlier delays in microseconds: index 3 at 33 ms
            // gives 99,000 µs.
            long timeUs = 0;
            for (int i = 0; i < index; i++) {
                timeUs += frames.get(i).delay * 1000L;
            }
            // OPTION_CLOSEST asks for the frame nearest that time rather than the nearest sync
            // frame; null means the retriever could not produce one.
            Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame == null) {
                throw new IllegalStateException("Frame " + index + " can't be decoded");
            }
            // A frame whose size differs from the reported one is scaled, so the pixel array
            // always matches width × height.
            if (frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(frame, width, height, true);
            }
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            return pixels;
        }
    }
}
