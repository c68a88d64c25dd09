/*
 * Volley error callback bound to a HomeFragment: any request failure makes the fragment's
 * wallpaperLoader visible and shows a short "Something wrong" toast, with no retry and no use of
 * the error details.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class CategoryErrorListener3 implements Response.ErrorListener {

    public final HomeFragment fragment;

    public CategoryErrorListener3(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.wallpaperLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
