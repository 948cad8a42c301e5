/*
 * The label of a page look (kind 29): Original, Clean, Clean gray, Black & white.
 */
package unnamed;

public final class LookLabelLambda implements Function1Adapter {
    public final byte kind;

    public LookLabelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object i(Object look) {
        return new String[] {"Original", "Clean", "Clean gray", "Black & white"}[((PageLook) look).ordinal()];
    }
}
