/*
 * A straight line x·cos(angle) + y·sin(angle) = rho found by the page-edge search, with its vote
 * count; dirX and dirY are its unit normal. Border lines are the picture's own edges.
 */
package unnamed;

public final class HoughLine {
    public final double angle;
    public final double rho;
    public final int votes;
    public final boolean border;
    public final double dirX;
    public final double dirY;

    public HoughLine(double angle, double rho, int votes, boolean border) {
        this.angle = angle;
        this.rho = rho;
        this.votes = votes;
        this.border = border;
        this.dirX = Math.cos(angle);
        this.dirY = Math.sin(angle);
    }
}
