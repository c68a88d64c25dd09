/*
 * Holds three int constants named for the default, large and small AVLoadingIndicatorView styles.
 */
package view.loading;

public final class IndicatorStyleIds {
    public final static int AVLoadingIndicatorView = 2131820544;
    public final static int AVLoadingIndicatorView_Large = 2131820545;
    public final static int AVLoadingIndicatorView_Small = 2131820546;
}
