package app.videolist;

import com.garvivo.videostatusapp.Activity.FavouriteActivity;

/**
 * Ad load error callback for favourites; errors are ignored.
 */
public class FavouriteAdListener implements c.e.b.b.a.e.c_2
{
    public final FavouriteActivity activity;

    public FavouriteAdListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.b.a.e.b_2 adRequestError) {
    }
}
