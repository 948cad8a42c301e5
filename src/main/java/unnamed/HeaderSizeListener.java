/*
 * Gets an image's size without decoding its pixels. It stores the header's width and height as a
 * SizePair in the shared ComposeState, then throws DecodeAbortException, which the code that started
 * the decode must catch.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class HeaderSizeListener implements ImageDecoder.OnHeaderDecodedListener {
   public final ComposeState holder;

   public HeaderSizeListener(ComposeState holder) {
      super();
      this.holder = holder;
   }

   @Override
   public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
      Integer width = info.getSize().getWidth();
      Integer height = info.getSize().getHeight();
      this.holder.element = new SizePair(width, height);
      // only the header is needed, so the decode is aborted here
      throw new DecodeAbortException();
   }
}
