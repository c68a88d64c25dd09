/*
 * Lists LabelItem labels as tappable text rows; a tap opens LaunguageActivity through
 * LanguageClickListener. The constructor attaches a LanguageScrollListener, which calls
 * loadMoreListener and raises isLoading near the end of the list. loadMoreListener is a public
 * field assigned directly, and LanguageAdapter.setLoading(adapter, false) is the shown way to
 * clear the flag so another page can be requested.
 */
package app.listing;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvivo.videostatusapp.R;

import app.model.LabelItem;
import app.util.LoadMoreListener;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<LabelItem> items;
    public boolean isLoading;
    /**
     * With the threshold of 5, 12 rows trigger a request once the last visible position reaches 7.
     */
    public int totalItemCount, lastVisibleItem, visibleThreshold = 5;

    public LoadMoreListener loadMoreListener;

    public LanguageAdapter(RecyclerView recyclerView, List<LabelItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        // Only a LinearLayoutManager or a subclass passes this cast; anything else throws
        // ClassCastException.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LanguageScrollListener(this, linearLayoutManager));
    }

    public static int getTotalItemCount(LanguageAdapter adapter) {
        return adapter.totalItemCount;
    }

    public static int setTotalItemCount(LanguageAdapter adapter, int value) {
        adapter.totalItemCount = value;
        return value;
    }

    public static boolean setLoading(LanguageAdapter adapter, boolean value) {
        adapter.isLoading = value;
        return value;
    }

    public static int getLastVisibleItem(LanguageAdapter adapter) {
        return adapter.lastVisibleItem;
    }

    public static int setLastVisibleItem(LanguageAdapter adapter, int value) {
        adapter.lastVisibleItem = value;
        return value;
    }

    public static boolean isLoading(LanguageAdapter adapter) {
        return adapter.isLoading;
    }

    public static int getVisibleThreshold(LanguageAdapter adapter) {
        return adapter.visibleThreshold;
    }

    public static LoadMoreListener getLoadMoreListener(LanguageAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public static Activity getActivity(LanguageAdapter adapter) {
        return adapter.activity;
    }

    public static List getItems(LanguageAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemCount() {
        List<LabelItem> list = this.items;
        // A null list yields zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the label.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no getItemViewType override, RecyclerView reports type 0 for every position, so
        // rows are built as LanguageHolder.
        if (viewType == 0) {
            return new LanguageHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_category_launguage, parent, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new LoadingHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_loading, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LanguageHolder) {
            LanguageHolder languageHolder = (LanguageHolder) holder;
            // The label text is shown as-is, with no case change.
            languageHolder.category.setText(this.items.get(position).getLabel());
            // The click is set on the text view, not the whole row, and the listener keeps this
            // bind's position.
            languageHolder.category.setOnClickListener(new LanguageClickListener(this, position));
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    class LanguageHolder extends RecyclerView.ViewHolder {
        public TextView category;

        public LanguageHolder(View view) {
            super(view);
            // The layout must define txtCategory for this holder to find its text view.
            this.category = (TextView) view.findViewById(R.id.txtCategory);
        }
    }

    private class LoadingHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public LoadingHolder(View view) {
            super(view);
            // The loading layout's ProgressBar is looked up by progressBar1.
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }

}
