/*
 * The Options screen's setters: each kind takes the new value of one setting and saves it through
 * ImageEncoder.saveSettings, so that it is kept across restarts. Kinds: 0 find page edges, 1 page
 * look, 2 format, 3 quality, 4 keep the date taken, 5 PDF page size, 6 orientation, 7 margins,
 * 8 PDF picture quality.
 */
package unnamed;

import kotlin.Unit;

public final class SettingUpdateLambda implements Function1Adapter {
    public final PictureManager manager;
    public final byte kind;

    public SettingUpdateLambda(PictureManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object i(Object value) {
        ((ImageEncoder) manager).saveSettings(s -> {
            PdfOptions o = s.options;
            switch (kind) {
                case 0: return new Settings(s.format, s.quality, o, (Boolean) value, s.pageLook, s.keepDate);
                case 1: return new Settings(s.format, s.quality, o, s.autoDetect, (PageLook) value, s.keepDate);
                case 2: return new Settings((ImageFormat) value, s.quality, o, s.autoDetect, s.pageLook, s.keepDate);
                case 3: return new Settings(s.format, (Integer) value, o, s.autoDetect, s.pageLook, s.keepDate);
                case 4: return new Settings(s.format, s.quality, o, s.autoDetect, s.pageLook, (Boolean) value);
                case 5: o = new PdfOptions((PageSize) value, o.orientation, o.margin, o.quality); break;
                case 6: o = new PdfOptions(o.pageSize, (PageOrientation) value, o.margin, o.quality); break;
                case 7: o = new PdfOptions(o.pageSize, o.orientation, (Margin) value, o.quality); break;
                default: o = new PdfOptions(o.pageSize, o.orientation, o.margin, (Quality) value); break;
            }
            return new Settings(s.format, s.quality, o, s.autoDetect, s.pageLook, s.keepDate);
        });
        return Unit.INSTANCE;
    }
}
