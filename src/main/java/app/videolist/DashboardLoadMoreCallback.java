/*
 * Acts as the load-more hook for the dashboard categories. While the shown list is shorter than
 * the parsed array, it appends a null placeholder row and schedules DashboardLoadMoreRunnable
 * after five seconds. Otherwise it shows a toast saying loading is complete.
 */
package app.videolist;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class DashboardLoadMoreCallback implements LoadMoreListener {
    public final DashboardCategoryResponseListener responseListener;

    public DashboardLoadMoreCallback(DashboardCategoryResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void onLoadMore() {
        // Example: 6 items against a 10-element array takes this branch, while 10 of 10 goes to
        // the toast.
        if (responseListener.activity.categoryItems.size() < responseListener.activity.categoryArray.length()) {
            responseListener.activity.categoryItems.add(null);
            responseListener.activity.categoryAdapter.notifyItemInserted(responseListener.activity.categoryItems.size() - 1);
            //Load more data for reyclerview
            new Handler().postDelayed(new DashboardLoadMoreRunnable(this), 5000);
        } else {
            Toast.makeText(responseListener.activity, "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
