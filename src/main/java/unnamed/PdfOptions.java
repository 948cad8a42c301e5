/*
 * Immutable value holding page size, orientation, margin and quality, with a copy helper,
 * field-wise equality and a matching hash.
 */
package unnamed;

public final class PdfOptions {
    public final PageSize pageSize;
    public final PageOrientation orientation;
    public final Margin margin;
    public final Quality quality;

    public PdfOptions(PageSize pageSize, PageOrientation orientation, Margin margin, Quality quality) {
        this.pageSize = pageSize;
        this.orientation = orientation;
        this.margin = margin;
        this.quality = quality;
    }

    /**
     * Each set bit in n keeps the existing field; a clear bit takes the passed argument. Bit 1 is
     * pageSize, 2 orientation, 4 margin and 8 quality, so n = 6 keeps orientation and margin and
     * takes the new page size and quality.
     */
    public static PdfOptions copy$default(PdfOptions pdfOptions, PageSize pageSize, PageOrientation orientation, Margin margin, Quality quality, int n) {
        if ((n & 1) != 0) {
            pageSize = pdfOptions.pageSize;
        }
        if ((n & 2) != 0) {
            orientation = pdfOptions.orientation;
        }
        if ((n & 4) != 0) {
            margin = pdfOptions.margin;
        }
        if ((n & 8) != 0) {
            quality = pdfOptions.quality;
        }
        return new PdfOptions(pageSize, orientation, margin, quality);
    }

    @Override
    public final String toString() {
        return "PdfOptions(pageSize=" + this.pageSize + ", orientation=" + this.orientation + ", margin=" + this.margin + ", quality=" + this.quality + ')';
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as 31 * result + next hash; a null field throws
        // here.
        int result = this.pageSize.hashCode();
        result = 31 * result + this.orientation.hashCode();
        result = 31 * result + this.margin.hashCode();
        result = 31 * result + this.quality.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PdfOptions)) {
            return false;
        }
        PdfOptions options = (PdfOptions) other;
        // Fields are compared by identity, not equals, so two options are equal only when they
        // share the same field instances.
        if (this.pageSize != options.pageSize) {
            return false;
        }
        if (this.orientation != options.orientation) {
            return false;
        }
        if (this.margin != options.margin) {
            return false;
        }
        if (this.quality != options.quality) {
            return false;
        }
        return true;
    }
}
