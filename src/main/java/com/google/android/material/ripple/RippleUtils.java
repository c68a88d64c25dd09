/*
 * Builds ripple color state lists for Material components from a caller's ColorStateList. A static
 * flag, set once when the class loads, picks the framework path on API 21 and up. On that path
 * colors get doubled alpha and only a selected entry and a catch-all entry are kept. Below 21, a
 * ten-entry list covers pressed, hovered-focused, focused and hovered states, each with and
 * without selection. sanitizeRippleDrawableColor maps null to transparent, and on API 22 to 27 it
 * warns about a transparent default color. shouldDrawRippleCompat decides from a state set whether
 * the compat ripple shows.
 */
package com.google.android.material.ripple;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class RippleUtils {
    @TargetApi(21)
    public static int doubleAlpha(int color) {
        // Doubles the alpha and caps it at 255 while keeping the RGB channels: alpha 96 becomes
        // 192, and alpha 160 would be 320, so it is clamped to 255.
        return ColorUtils.setAlphaComponent(color, Math.min(2 * Color.alpha(color), 255));
    }

    public static final boolean USE_FRAMEWORK_RIPPLE;

    static {
        boolean useFrameworkRipple;
        // This is evaluated once at class load, so every later call on the same device takes the
        // same branch.
        if (Build.VERSION.SDK_INT >= 21) {
            useFrameworkRipple = true;
        } else {
            useFrameworkRipple = false;
        }

        USE_FRAMEWORK_RIPPLE = useFrameworkRipple;
    }

    public static final String LOG_TAG = RippleUtils.class.getSimpleName();
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    public static final int[] HOVERED_STATE_SET = new int[]{android.R.attr.state_hovered};
    public static final int[] SELECTED_PRESSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_FOCUSED_STATE_SET;
    public static final int[] SELECTED_HOVERED_STATE_SET;
    public static final int[] SELECTED_STATE_SET;
    public static final int[] ENABLED_PRESSED_STATE_SET;

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // Outside API 22 to 27 the list is returned without any check.
            if (Build.VERSION.SDK_INT < 22 || Build.VERSION.SDK_INT > 27) {
                return rippleColor;
            }

            // Warns only when the default color is fully transparent but the enabled pressed state is not.
            if (Color.alpha(rippleColor.getDefaultColor()) != 0 || Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) == 0) {
                return rippleColor;
            }

            Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            // The list comes back unchanged even after the warning; the warning is the only
            // effect.
            return rippleColor;
        } else {
            // A null input becomes a single transparent color, so callers get a non-null list
            // back.
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
    }

    public static int getColorForState(ColorStateList rippleColor, int[] state) {
        int color;
        if (rippleColor != null) {
            // A state with no matching entry falls back to the list's default color. A null list
            // yields 0, which is fully transparent.
            color = rippleColor.getColorForState(state, rippleColor.getDefaultColor());
        } else {
            color = 0;
        }

        // On the framework path the alpha is doubled, so a pressed color at about 30% opacity ends
        // near 60%.
        return USE_FRAMEWORK_RIPPLE ? doubleAlpha(color) : color;
    }

    /**
     * On the framework ripple path only two entries are built, with the selected state first so it wins over the
     * catch-all StateSet.NOTHING.
     */
    public static ColorStateList convertToRippleDrawableColor(ColorStateList rippleColor) {
        if (USE_FRAMEWORK_RIPPLE) {
            // The selected entry takes the selected-pressed color and the catch-all takes the
            // plain pressed color. Both have their alpha doubled through getColorForState.
            return new ColorStateList(new int[][]{SELECTED_STATE_SET, StateSet.NOTHING}, new int[]{getColorForState(rippleColor, SELECTED_PRESSED_STATE_SET), getColorForState(rippleColor, PRESSED_STATE_SET)});
        } else {
            int[] colors = new int[10];
            // Order matters because ColorStateList picks the first entry that matches. The more
            // specific selected sets come before plain SELECTED_STATE_SET, and the unselected sets
            // come before the catch-all StateSet.NOTHING.
            int[][] states = new int[][]{SELECTED_PRESSED_STATE_SET, SELECTED_HOVERED_FOCUSED_STATE_SET, SELECTED_FOCUSED_STATE_SET, SELECTED_HOVERED_STATE_SET, SELECTED_STATE_SET, PRESSED_STATE_SET, HOVERED_FOCUSED_STATE_SET, FOCUSED_STATE_SET, HOVERED_STATE_SET, StateSet.NOTHING};
            colors[0] = getColorForState(rippleColor, states[0]);
            colors[1] = getColorForState(rippleColor, states[1]);
            colors[2] = getColorForState(rippleColor, states[2]);
            colors[3] = getColorForState(rippleColor, states[3]);
            // Index 4 (the selected state) and index 9 (the catch-all) are fixed to transparent.
            colors[4] = 0;
            colors[5] = getColorForState(rippleColor, states[5]);
            colors[6] = getColorForState(rippleColor, states[6]);
            colors[7] = getColorForState(rippleColor, states[7]);
            colors[8] = getColorForState(rippleColor, states[8]);
            colors[9] = 0;
            return new ColorStateList(states, colors);
        }
    }

    /**
     * Returns true only when the set holds state_enabled together with at least one of focused,
     * pressed or hovered. For example, {enabled, pressed} gives true, while {pressed} alone or
     * {enabled, selected} gives false.
     */
    public static boolean shouldDrawRippleCompat(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        int[] states = stateSet;
        int count = stateSet.length;

        for (int index = 0; index < count; ++index) {
            int state = states[index];
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state != android.R.attr.state_focused && state != android.R.attr.state_pressed && state != android.R.attr.state_hovered) {
                // Attributes other than enabled, focused, pressed and hovered map to 0 and leave
                // active as it was; the three interaction states map to 1.
                state = 0;
            } else {
                state = 1;
            }

            // The OR keeps active true once any interaction state has been seen, whatever comes
            // after it in the array.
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
        // This second static block runs after the field initializers above it in textual order,
        // and still before any method can run. ENABLED_PRESSED_STATE_SET, used by the sanitize
        // check, is set here.
        SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
        SELECTED_FOCUSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
        SELECTED_HOVERED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
        SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    }
}
