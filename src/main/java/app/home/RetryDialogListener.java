/*
 * Retry button handler for the home screen's no-connection dialog: it queues all four home
 * requests again: categories, fullscreen, latest and language videos.
 */
package app.home;

import android.content.DialogInterface;

public class RetryDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public RetryDialogListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.loadCategories();
        fragment.loadFullscreenVideos();
        fragment.loadLatestVideos();
        fragment.loadLanguageVideos();
    }
}
