/*
 * Closes the favourites screen on click by calling finish on the activity given at construction.
 * The clicked view is ignored.
 */
package app.videolist;

import android.view.View;

import com.garvivo.videostatusapp.Activity.FavouriteActivity;

public class FavouriteBackClickListener implements View.OnClickListener
{
    public final FavouriteActivity activity;

    public FavouriteBackClickListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
