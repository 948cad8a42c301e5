/*
 * Viewing conditions as Cam16Color.viewedIn takes them: the same precomputed CAM16 quantities as
 * ViewingParams.
 */
package unnamed;

public final class CamEnvironment extends ViewingParams {
    public CamEnvironment(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround, boolean discountingIlluminant) {
        super(whitePoint, adaptingLuminance, backgroundLstar, surround, discountingIlluminant);
    }
}
