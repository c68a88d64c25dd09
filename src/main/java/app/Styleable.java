// The app's styleable arrays read by its own views: SkyRoundCornerLayout for RoundCornerLayout.
package app;

/**
 * Index meanings below must stay in step with the order of the generated styleable array.
 */
public final class Styleable {

    /**
     * Indices as RoundCornerLayout reads them: 0 bottomEnabled, 1 bottomLeftEnabled,
     * 2 bottomRightEnabled, 3 cornerRadius, 4 topEnabled, 5 topLeftEnabled, 6 topRightEnabled.
     */
    public static final int[] SkyRoundCornerLayout = com.garvivo.videostatusapp.R.styleable.SkyRoundCornerLayout;
}
