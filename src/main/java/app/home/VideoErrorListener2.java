/*
 * Volley error callback bound to a HomeFragment: any failure of the request it is attached to
 * makes fullScreenLoader visible and shows a short "Something wrong" toast, without retrying.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public class VideoErrorListener2 implements Response.ErrorListener {

    public final HomeFragment fragment;

    public VideoErrorListener2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) { //////// if there any error coming with server
        fragment.fullScreenLoader.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
    }
}
