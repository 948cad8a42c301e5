/*
 * An immutable value holding a picture's width and height, an optional byte count, an optional
 * MIME type and a details list. equals, hashCode and toString each go through every field.
 */
package unnamed;

import java.util.ArrayList;

public final class PictureInfo {
    public final int width;
    public final int height;
    /**
     * May be null: equals compares it through ButtonsAndArrangements.i, and hashCode counts null as 0.
     */
    public final Long bytes;
    public final String mimeType;
    /**
     * Must not be null: equals and hashCode call details.equals and details.hashCode directly, so
     * a null list would throw NullPointerException.
     */
    public final ArrayList details;

    public PictureInfo(int width, int height, Long bytes, String mimeType, ArrayList details) {
        this.width = width;
        this.height = height;
        this.bytes = bytes;
        this.mimeType = mimeType;
        this.details = details;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PictureInfo) {
                PictureInfo other = (PictureInfo) o;
                if (width == other.width && height == other.height && ButtonsAndArrangements.i(bytes, other.bytes)
                        && ButtonsAndArrangements.i(mimeType, other.mimeType) && details.equals(other.details)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash multiplies by 31 between fields, with height passed through ComposeAndDataClassHelpers.hashStep. A null bytes
        // or mimeType adds 0, and details is added last without a final multiply.
        int result = Integer.hashCode(width) * 31;
        int withHeight = ComposeAndDataClassHelpers.hashStep(this.height, result, 31);
        Long bytes = this.bytes;
        int withBytes = (withHeight + (bytes == null ? 0 : bytes.hashCode())) * 31;
        String mimeType = this.mimeType;
        int withMimeType = (withBytes + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        return details.hashCode() + withMimeType;
    }

    @Override
    public final String toString() {
        // ComposeAndDataClassHelpers.dataClassTextBuilder starts the text with width and height; the remaining fields are appended in
        // declaration order.
        return ComposeAndDataClassHelpers.dataClassTextBuilder("PictureInfo(width=", width, ", height=", height, ", bytes=").append(bytes).append(", mimeType=")
                .append(mimeType).append(", details=").append(details).append(")").toString();
    }
}
