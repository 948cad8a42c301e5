/*
 * Resizes a pixel picture to a given size by resampling, first along the rows and then along the
 * columns, each pass split into blocks of lines on the given TaskRunner. It also gives a UI node's
 * platform view and layout node.
 */
package unnamed;

public final class Support {
    private Support() {
    }

    public static PixelBitmap resize(PixelBitmap image, int width, int height, TaskRunner pool) {
        if (image.width == width && image.height == height) {
            return image;
        }
        int[] rows = new int[width * image.height];
        resample(pool, image.height, width, true, new WeightTable(image.width, width), image.pixels, image.width, rows);
        int[] out = new int[width * height];
        resample(pool, height, width, false, new WeightTable(image.height, height), rows, width, out);
        return new PixelBitmap(width, height, out);
    }

    private static void resample(TaskRunner pool, int lines, int outWidth, boolean horizontal, WeightTable weights, int[] source, int stride, int[] dest) {
        int blocks = Math.min(lines, 64);
        int blockSize = (lines + blocks - 1) / blocks;
        pool.runParallel((lines + blockSize - 1) / blockSize,
                new ImageResampler(blockSize, lines, outWidth, horizontal, weights, source, stride, dest));
    }

    /** The platform view that the node's owner shows it in. */
    public static PlatformView platformView(InputNode node) {
        return node.getPlatformView();
    }

    public static LayoutNode2 layoutNode(InputNode node) {
        return node.getLayoutNode();
    }
}
