// Stand-in for androidx ColorUtils (written from this app's calls).
package b.i.c;

public class a_2 {

    /** setAlphaComponent. */
    public static int c(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
