/*
 * Retry button handler for a TrendingFragment dialog: it queues the category load and then the
 * Hindi language load on that fragment.
 */
package app.home;

import android.content.DialogInterface;

public class LanguageRetryDialogListener implements DialogInterface.OnClickListener {
    public final TrendingFragment fragment;

    public LanguageRetryDialogListener(final TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadCategories();
        fragment.loadHindiLanguages();
    }
}
