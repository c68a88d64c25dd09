/*
 * Single-method callback for requesting the next page of a list; LoadMoreCallback implements it.
 */
package app.util;

public interface LoadMoreListener {
    void onLoadMore();
}
