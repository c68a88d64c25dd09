package c.e.b.c.y;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public class c_2 {
    @TargetApi(21)
    public static int a(int color) {
        // Doubles the alpha of the color, capped at 255; for example, alpha 0x40 becomes 0x80 and
        // 0x90 becomes 0xFF.
        return b.i.c.a_2.c(color, Math.min(2 * Color.alpha(color), 255));
    }

    /**
     * True only on API 21 and above, where the framework ripple is used and the two-entry state
     * list is built.
     */
    public static final boolean a;

    static {
        boolean useFrameworkRipple;
        if (Build.VERSION.SDK_INT >= 21) {
            useFrameworkRipple = true;
        } else {
            useFrameworkRipple = false;
        }

        a = useFrameworkRipple;
    }

    public static final String l = c_2.class.getSimpleName();
    public static final int[] b_4 = new int[]{16842919};
    public static final int[] c = new int[]{16843623, 16842908};
    public static final int[] d = new int[]{16842908};
    public static final int[] e = new int[]{16843623};
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] k;

    /**
     * Returns a transparent list for null; otherwise it returns the same instance and only warns
     * on API 22 to 27.
     */
    public static ColorStateList b(ColorStateList rippleColor) {
        if (rippleColor != null) {
            if (Build.VERSION.SDK_INT < 22 || Build.VERSION.SDK_INT > 27) {
                return rippleColor;
            }

            // Warns only when the default color is fully transparent but the state in k is not.
            if (Color.alpha(rippleColor.getDefaultColor()) != 0 || Color.alpha(rippleColor.getColorForState(k, 0)) == 0) {
                return rippleColor;
            }

            Log.w(l, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            return rippleColor;
        } else {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    /**
     * A null list yields color 0; on the framework ripple path the alpha is then doubled.
     */
    public static int a(ColorStateList rippleColor, int[] state) {
        int color;
        if (rippleColor != null) {
            color = rippleColor.getColorForState(state, rippleColor.getDefaultColor());
        } else {
            color = 0;
        }

        return a ? a(color) : color;
    }

    /**
     * On the framework ripple path only two entries are built, with j first so it wins over the
     * catch-all StateSet.NOTHING.
     */
    public static ColorStateList a(ColorStateList rippleColor) {
        if (a) {
            return new ColorStateList(new int[][]{j, StateSet.NOTHING}, new int[]{a(rippleColor, f), a(rippleColor, b_4)});
        } else {
            int[] colors = new int[10];
            // Order matters because ColorStateList takes the first matching state set;
            // StateSet.NOTHING must stay last.
            int[][] states = new int[][]{f, g, h, i, j, b_4, c, d, e, StateSet.NOTHING};
            colors[0] = a(rippleColor, states[0]);
            colors[1] = a(rippleColor, states[1]);
            colors[2] = a(rippleColor, states[2]);
            colors[3] = a(rippleColor, states[3]);
            // Index 4 (state j) and index 9 (the catch-all) are fixed to transparent.
            colors[4] = 0;
            colors[5] = a(rippleColor, states[5]);
            colors[6] = a(rippleColor, states[6]);
            colors[7] = a(rippleColor, states[7]);
            colors[8] = a(rippleColor, states[8]);
            colors[9] = 0;
            return new ColorStateList(states, colors);
        }
    }

    /**
     * True only when the set holds the value treated as enabled and at least one of the three
     * other listed values; an empty array gives false.
     */
    public static boolean a(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        int[] states = stateSet;
        int count = stateSet.length;

        for (int index = 0; index < count; ++index) {
            int state = states[index];
            if (state == 16842910) {
                enabled = true;
            } else if (state != 16842908 && state != 16842919 && state != 16843623) {
                state = 0;
            } else {
                state = 1;
            }

            active |= state == 1;
        }

        if (enabled && active) {
            enabled = true;
        } else {
            enabled = false;
        }

        return enabled;
    }

    static {
        f = new int[]{16842913, 16842919};
        g = new int[]{16842913, 16843623, 16842908};
        h = new int[]{16842913, 16842908};
        i = new int[]{16842913, 16843623};
        j = new int[]{16842913};
        k = new int[]{16842910, 16842919};
    }
}
