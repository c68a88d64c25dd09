/*
 * Builds a screen with a banner ad, a horizontal category strip and a two-column video grid, then
 * fetches categories and portrait-orientation videos as raw strings through the Volley queue
 * reached via My_Application.getInstance(). onCreateView binds every view before starting either
 * fetch, because loadCategories and loadOrientationVideos change the visibility of those bound
 * views. When neither mobile nor Wi-Fi reports a connection, no request starts; a non-cancelable
 * dialog with a Retry button handled by RetryDialogListener2 is shown instead. Responses, errors
 * and pull-to-refresh are handed to listener objects that each receive this fragment and can reach
 * its public fields.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listing.CategoryAdapter2;
import app.listing.PortraitVideoAdapter;
import app.model.CategoryItem;
import app.model.VideoItem;
import app.util.NetworkUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.google.android.gms.ads.AdRequest;

import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FullVideoFragment extends Fragment {

    public View rootView;
    public com.google.android.gms.ads.AdView adView;
    public CoordinatorLayout coordinatorLayout;
    public RelativeLayout categoryLayout;
    public RecyclerView categoryRecycler;
    public RecyclerView videoRecycler;
    public ProgressBar categoryProgress;
    public JSONArray orientationArray;
    public FrameLayout internetContainer;
    public SwipeRefreshLayout swipeContainer;
    public TextView tryAgainText;
    public JSONObject currentObject,categoryJson,orientationJson,responseJson;

    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public PortraitVideoAdapter videoAdapter;
    public ArrayList<CategoryItem> categoryList;
    public CategoryAdapter2 categoryAdapter;
    public JSONArray categoryArray;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all view
     * setup therefore happens in onCreateView, not here.
     */
    public FullVideoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself; attaching here would add it twice.
        rootView = inflater.inflate(R.layout.fragment_full_video, container, false);
        adView = (com.google.android.gms.ads.AdView) rootView.findViewById(R.id.adView);
        // The ad is requested right after inflation and before the connectivity check, so the
        // banner load is attempted whether or not the device is online.
        AdRequest req = new AdRequest.Builder().build();
        adView.loadAd(req);

        coordinatorLayout            = (CoordinatorLayout)rootView.findViewById(R.id.coordinatorLayout);
        categoryLayout               = (RelativeLayout)rootView.findViewById(R.id.category);
        categoryRecycler             = (RecyclerView)rootView.findViewById(R.id.recyclerViewCategories);
        categoryProgress             = (ProgressBar)rootView.findViewById(R.id.progressCategory);



        internetContainer            = (FrameLayout)rootView.findViewById(R.id.internetconnection_homefragment);
        swipeContainer               = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_container_homevideo);
        videoRecycler                = (RecyclerView)rootView.findViewById(R.id.rv_home_video1);
        tryAgainText                 =(TextView) rootView.findViewById(R.id.tv_tryagain_data);

        // Span count 2 lays the video grid out in two columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);


        videoRecycler.setLayoutManager(gridLayoutManager);


        // The category list scrolls sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        categoryRecycler.setLayoutManager(linearLayoutManager);

        // Both fetches are queued back to back and run independently, so their callbacks may
        // arrive in either order.
        if(NetworkUtils.isOnline(getActivity())){
            loadCategories();
            loadOrientationVideos();
        } else {
            // setCancelable(false) means back or an outside tap cannot close it; the Retry button
            // is the only way out, and its listener is given this fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Internet Connection Required");
            builder.setCancelable(false);
            builder.setPositiveButton("Retry", new RetryDialogListener2(this));
            builder.create().show();
        }


        // Registered outside the if, so pull-to-refresh is wired up even when the offline dialog
        // was shown.
        swipeContainer.setOnRefreshListener(new VideoRefreshListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Shows the category area, then queues a GET whose string body goes to CategoryListListener
     * and whose failure goes to CategoryErrorListener2; it returns at once and the callbacks run
     * later on the main thread.
     */
    public void loadCategories(){

        categoryLayout.setVisibility(View.VISIBLE);
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, "http://videostatus.example/admin_new/videostatus/api/getcategory.php",
        new CategoryListListener(this),
        new CategoryErrorListener2(this));

        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Hides the grid and shows the progress bar before queuing the request; nothing in this method
     * reverses those visibility changes.
     */
    public void loadOrientationVideos(){
        videoRecycler.setVisibility(View.GONE);
        categoryProgress.setVisibility(View.VISIBLE);
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, "http://videostatus.example/admin_new/videostatus/api/getorientation_portrait.php",
        new VideoListener(this),
        new VideoErrorListener(this));

        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

}
