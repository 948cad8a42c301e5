/*
 * Draws a crop editor onto a DrawScope. The image is fitted and centred in the canvas, the area
 * outside a four-point crop shape is dimmed, and the shape gets an outline, round handles at each
 * corner and a 3x magnifier for the selected corner. invoke recomputes the fitted and crop
 * rectangles on every call from the lazily read scale, offset and selection. It stores them in the
 * one-element fitted and cropped arrays passed in by the caller. Positions and sizes travel as
 * longs packing the x or width float bits in the high 32 bits and the y or height bits in the low
 * 32 bits.
 */
package unnamed;

import static java.lang.Float.intBitsToFloat;
import static java.lang.Math.min;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Lazy;
import kotlin.Unit;

public final class ArcIndicatorDraw implements CompletionGate
{
	/**
	 * When true the bitmap's width and height are swapped for layout, so the image fits by its
	 * turned shape.
	 */
	public final boolean rotated;
	public final PreviewImage image;
	/**
	 * One-element slot overwritten with the fitted image rect on every draw.
	 */
	public final Bounds2[] fitted;
	public final Bounds2[] cropped;
	public final Polygon shape;
	public final long color;
	/**
	 * Lazy zoom factor; the crop size is this value times the fitted size.
	 */
	public final Lazy scale;
	/**
	 * Lazy Duration whose packed x and y are added to the fitted centre to place the crop.
	 */
	public final Lazy offset;
	public final int rotation;
	/**
	 * Lazy index of the magnified corner; any value outside 0 to 3 hides the magnifier.
	 */
	public final Lazy selected;

	public ArcIndicatorDraw(boolean rotated, PreviewImage image, Bounds2[] fitted, Bounds2[] cropped,
		Polygon shape, long color, Lazy scale, Lazy offset, int rotation, Lazy selected)
	{
		this.rotated = rotated;
		this.image = image;
		this.fitted = fitted;
		this.cropped = cropped;
		this.shape = shape;
		this.color = color;
		this.scale = scale;
		this.offset = offset;
		this.rotation = rotation;
		this.selected = selected;
	}

	@Override
	public final Object invoke(Object object)
	{
		DrawScope drawScope = (DrawScope) object;
		// 1. Calculate fitted rect
		float imgW = rotated ? image.bitmap.getHeight() : image.bitmap.getWidth();
		float imgH = rotated ? image.bitmap.getWidth() : image.bitmap.getHeight();
		// The smaller ratio keeps the whole image visible. For example, a 1000x800 canvas and a
		// 2000x1000 image give min(0.5, 0.8) = 0.5, so the fit is 1000x500 at (0, 150).
		float scale = min(intBitsToFloat((int) (drawScope.getSize() >> 32)) / imgW,
			intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) / imgH);
		float fitW = imgW * scale;
		float fitH = imgH * scale;
		float fitX = (intBitsToFloat((int) (drawScope.getSize() >> 32)) - fitW) / 2.0f;
		float fitY = (intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - fitH) / 2.0f;
		Bounds2 fittedRect = Rects.of((long) Float.floatToRawIntBits(fitX) << 32 | Float.floatToRawIntBits(fitY) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(fitW) << 32 | Float.floatToRawIntBits(fitH) & 0xFFFFFFFFL);
		fitted[0] = fittedRect;
		// 2. Calculate crop rect
		float cropW = ((Number) this.scale.getValue()).floatValue() * fitW;
		float cropH = ((Number) this.scale.getValue()).floatValue() * fitH;
		long centerAtScale = Duration.plus(fittedRect.getCenter(), ((Duration) offset.getValue()).packed);
		float cropX = intBitsToFloat((int) (centerAtScale >> 32)) - cropW / 2.0f;
		float cropY = intBitsToFloat((int) (centerAtScale & 0xFFFFFFFFL)) - cropH / 2.0f;
		Bounds2 cropRect = Rects.of((long) Float.floatToRawIntBits(cropX) << 32 | Float.floatToRawIntBits(cropY) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(cropW) << 32 | Float.floatToRawIntBits(cropH) & 0xFFFFFFFFL);
		float cropY1 = cropRect.top;
		float cropX1 = cropRect.left;
		cropped[0] = cropRect;
		// 3. Draw the image
		ImageDrawing.drawRotatedImage(drawScope, rotated, rotation, image, cropRect);
		// 4. Draw scrim outside crop
		PathHolder hole = PathHolders.create();
		// Shape points are fractions of the crop rect, so (0.5, 0) lands on the middle of its top
		// edge; exactly four points are read.
		hole.path.moveTo(cropX1 + shape.getX(0) * (cropRect.right - cropX1), cropY1 + shape.getY(0) * (cropRect.bottom - cropY1));
		for (int i = 1; i < 4; i++)
		{
			hole.path.lineTo(cropX1 + shape.getX(i) * (cropRect.right - cropX1), cropY1 + shape.getY(i) * (cropRect.bottom - cropY1));
		}
		hole.path.close();
		PathHolder scrimPath = PathHolders.create();
		scrimPath.setFillType(1);
		PathHolder.addRect(scrimPath, fittedRect);
		// The quad is added to the same path as the fitted rect so that the scrim fill can leave
		// the crop area undimmed.
		PathHolder.addPath(scrimPath, hole);
		DrawScope.drawPath(drawScope, scrimPath, Palette.BACKGROUND, null, 60);
		// 5. Draw crop outline
		DrawScope.drawPath(drawScope, hole, color, new StrokeStyle(drawScope.toPx(2.0f), 0.0f, 0, 0, 30), 52);
		// 6. Draw corner handles
		IntSpan range = BitUtils.until(0, 4);
		ArrayList<Duration> corners = new ArrayList<>(CollectionHelpers.collectionSize(range));
		Iterator iterator = range.iterator();
		while (true)
		{
			IntSpanIterator cornerIterator = (IntSpanIterator) iterator;
			if (!cornerIterator.hasNext)
			{
				break;
			}
			int i = cornerIterator.nextInt();
			// Same mapping as the outline path, but computed from cropW and cropH directly.
			float px = shape.getX(i) * cropW + cropX1;
			float py = shape.getY(i) * cropH + cropY1;
			corners.add(new Duration((long) Float.floatToRawIntBits(px) << 32 | Float.floatToRawIntBits(py) & 0xFFFFFFFFL));
		}
		float handleRadius = drawScope.toPx(10.0f);
		int count = corners.size();
		for (int i = 0; i < count; i++)
		{
			long corner = corners.get(i).packed;
			// Outer 10 dp disc in PRIMARY, then a 7 dp disc in the outline colour on top.
			DrawScope.drawCircle(drawScope, Colors.PRIMARY, handleRadius, corner, null, 120);
			DrawScope.drawCircle(drawScope, color, handleRadius * 0.7f, corner, null, 120);
		}
		// 7. Magnifier for selected corner
		int selectedIndex = ((Number) selected.getValue()).intValue();
		if (selectedIndex >= 0 && selectedIndex < 4)
		{
			long corner = corners.get(selectedIndex).packed;
			float magRadius = drawScope.toPx(56.0f);
			float offsetY = drawScope.toPx(12.0f);
			// Place on the horizontal side away from the corner
			float magX = intBitsToFloat((int) (corner >> 32)) < intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0f
				? intBitsToFloat((int) (drawScope.getSize() >> 32)) - magRadius - offsetY
				: magRadius + offsetY;
			float magY = magRadius + offsetY;
			long magCenter = (long) Float.floatToRawIntBits(magX) << 32 | Float.floatToRawIntBits(magY) & 0xFFFFFFFFL;
			// Background
			PathHolder magPath = PathHolders.create();
			RectF bounds = magPath.bounds;
			// Reuses the holder's RectF if it has one and creates it only once.
			if (bounds == null)
			{
				bounds = new RectF();
				magPath.bounds = bounds;
			}
			bounds.set(intBitsToFloat((int) (magCenter >> 32)) - magRadius, intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) - magRadius, intBitsToFloat((int) (magCenter >> 32)) + magRadius, intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) + magRadius);
			magPath.path.addOval(magPath.bounds, Path.Direction.CCW);
			OffscreenBuffer layer2 = drawScope.getDrawContext();
			long layer2Id = layer2.getSize();
			// Canvas state is saved before clipping and restored in finally, so the circular clip
			// cannot reach later drawing even if a draw throws.
			layer2.getDrawTarget().save();
			try
			{
				layer2.transform.owner.getDrawTarget().clipPath(magPath);
				// Fills the lens square, which the clip trims to a disc, as a backdrop behind the
				// zoomed image.
				DrawScope.drawRect(drawScope, Colors.SECONDARY, (long) Float.floatToRawIntBits(intBitsToFloat((int) (magCenter >> 32)) - magRadius) << 32 | Float.floatToRawIntBits(intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) - magRadius) & 0xFFFFFFFFL,
					(long) Float.floatToRawIntBits(2.0f * magRadius) << 32 | Float.floatToRawIntBits(2.0f * magRadius) & 0xFFFFFFFFL, 120);
				OffscreenBuffer layer3 = drawScope.getDrawContext();
				long layer3Id = layer3.getSize();
				layer3.getDrawTarget().save();
				try
				{
					layer3.transform.translate(intBitsToFloat((int) (magCenter >> 32)) - intBitsToFloat((int) (corner >> 32)) * 3.0f, intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) - intBitsToFloat((int) (corner & 0xFFFFFFFFL)) * 3.0f);
					layer3.transform.scale(3.0f, 3.0f, 0L);
					ImageDrawing.drawRotatedImage(drawScope, rotated, rotation, image, cropRect);
					// The stroke is 2/3 dp before the 3x scale, so it shows 2 dp wide, like the
					// main outline.
					DrawScope.drawPath(drawScope, hole, color, new StrokeStyle(drawScope.toPx(1.0f) / 3.0f * 2.0f, 0.0f, 0, 0, 30), 52);
				}
				finally
				{
					layer3.getDrawTarget().restore();
					layer3.setSize(layer3Id);
				}
			}
			finally
			{
				Formatter.restoreLayer(layer2, layer2Id);
			}
			// The rings are drawn after the restore, so they are not clipped to the lens.
			DrawScope.drawCircle(drawScope, Colors.PRIMARY, magRadius, magCenter, new StrokeStyle(drawScope.toPx(3.0f), 0.0f, 0, 0, 30), 104);
			DrawScope.drawCircle(drawScope, color, magRadius, magCenter, new StrokeStyle(drawScope.toPx(1.5f), 0.0f, 0, 0, 30), 104);
			// Crosshair
			float crosshairSize = drawScope.toPx(8.0f);
			DrawScope.drawLine(drawScope, color, (long) Float.floatToRawIntBits(intBitsToFloat((int) (magCenter >> 32)) - crosshairSize) << 32 | Float.floatToRawIntBits(intBitsToFloat((int) (magCenter & 0xFFFFFFFFL))) & 0xFFFFFFFFL,
				(long) Float.floatToRawIntBits(intBitsToFloat((int) (magCenter >> 32)) + crosshairSize) << 32 | Float.floatToRawIntBits(intBitsToFloat((int) (magCenter & 0xFFFFFFFFL))) & 0xFFFFFFFFL, drawScope.toPx(1.5f), 0, 496);
			DrawScope.drawLine(drawScope, color, (long) Float.floatToRawIntBits(intBitsToFloat((int) (magCenter >> 32))) << 32 | Float.floatToRawIntBits(intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) - crosshairSize) & 0xFFFFFFFFL,
				(long) Float.floatToRawIntBits(intBitsToFloat((int) (magCenter >> 32))) << 32 | Float.floatToRawIntBits(intBitsToFloat((int) (magCenter & 0xFFFFFFFFL)) + crosshairSize) & 0xFFFFFFFFL, drawScope.toPx(1.5f), 0, 496);
		}
		return Unit.INSTANCE;
	}
}
