/*
 * Writes PNG data: big-endian integers and whole chunks (length, type, data and CRC-32).
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class PngChunkWriter {
    private PngChunkWriter() {
    }

    public static void writeInt(int offset, int value, byte[] bytes) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }

    public static void writeChunk(ByteArrayBuilder out, String type, byte[] data) {
        byte[] header = new byte[8];
        writeInt(0, data.length, header);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(typeBytes, 0, header, 4, 4);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        writeInt(0, (int) crc.getValue(), crcBytes);
        out.append(header);
        out.append(data);
        out.append(crcBytes);
    }

    /** A box filled with the brush, as a composable: a node with the modifier; nothing is drawn. */
    public static void write(Size size, Brush brush, Modifier modifier, Composer composer, int changed) {
        Boxes.emptyBox(modifier, composer, changed);
    }
}
