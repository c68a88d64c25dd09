/*
 * Set by CategoryListListener as CategoryAdapter2's load-more listener. While fewer items are
 * shown than the full category array holds, it appends a null loading row and posts
 * CategoryLoadMoreTask on a new Handler after 5000 ms; otherwise it shows a "Loading data
 * completed" toast.
 */
package app.home;

import android.os.Handler;
import android.widget.Toast;

import app.util.LoadMoreListener;

public class CategoryLoadMoreListener2 implements LoadMoreListener {
    public final CategoryListListener listener;

    public CategoryLoadMoreListener2(CategoryListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {

        if (listener.fragment.categoryList.size() < listener.fragment.categoryArray.length()) {
            // placeholder row, removed again when more items are loaded
            listener.fragment.categoryList.add(null);
            listener.fragment.categoryAdapter.notifyItemInserted(listener.fragment.categoryList.size() - 1);

            new Handler().postDelayed(new CategoryLoadMoreTask(CategoryLoadMoreListener2.this), 5000);

        } else {
            Toast.makeText(listener.fragment.getActivity(), "Loading data completed", Toast.LENGTH_SHORT).show();
        }
    }
}
