package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

/**
 * Load-more handler for the dashboard category list.
 */
public class DashboardLoadMoreCallback implements LoadMoreListener {
    public final DashboardCategoryResponseListener activity;

    public DashboardLoadMoreCallback(DashboardCategoryResponseListener activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // More pages are loaded only while fewer items are shown than the array holds; otherwise a
        // completion toast is shown.
        if (activity.activity.categoryItems.size() < activity.activity.categoryArray.length()) {
            // A null entry acts as the progress row until the runnable removes it.
            activity.activity.categoryItems.add(null);
            activity.activity.categoryAdapter.notifyItemInserted(activity.activity.categoryItems.size() - 1);
            //Load more data for reyclerview
            new Handler().postDelayed(new DashboardLoadMoreRunnable(this), 5000);
        } else {
            Toast.makeText(activity.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
