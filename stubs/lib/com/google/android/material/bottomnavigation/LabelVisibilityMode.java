// Stand-in for Material's LabelVisibilityMode (written from this app's calls): when an item shows its label.
package com.google.android.material.bottomnavigation;

public @interface LabelVisibilityMode {
    /** Labelled unless the bar shifts; then only the selected item. */
    int LABEL_VISIBILITY_AUTO = -1;
    int LABEL_VISIBILITY_SELECTED = 0;
    int LABEL_VISIBILITY_LABELED = 1;
}
