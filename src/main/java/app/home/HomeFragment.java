/*
 * Home screen fragment whose public fields hold the views, JSON responses, item lists and adapters
 * that the home listener classes read and write directly. onCreateView inflates the layout, starts
 * a banner ad, finds the views and gives four lists horizontal layout managers. When the device is
 * online it then queues four Volley GET requests: categories, fullscreen portrait videos, latest
 * videos and language videos. Each success listener fills its list and adapter and hides that
 * section's loader, and each error listener shows a toast. When offline, a non-cancelable dialog
 * offers Retry, which queues the same four requests.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import app.listing.CategoryAdapter;
import app.listing.GridVideoAdapter;
import app.listing.PortraitAdapter;
import app.listing.SmallVideoAdapter;
import app.model.CategoryItem;
import app.model.VideoItem;
import app.util.NetworkUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;
import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    public View rootView;

    public CoordinatorLayout coordinatorLayout;

    public RecyclerView categoryList;
    public ProgressBar categoryProgress;
    /**
     * Category items currently shown; during load-more a null loading row sits at the end for the
     * five-second wait.
     */
    public ArrayList<CategoryItem> categories;
    public CategoryAdapter categoryAdapter;
    /**
     * Parsed responses and the JSON entry being read; the response listeners and page loaders
     * overwrite these on each use.
     */
    public JSONObject categoryResponse, currentCategoryJson, latestResponse, languageResponse;
    /**
     * Whole arrays from the last successful responses, read by index when paging; videoArray is
     * set by the latest-video listener.
     */
    public JSONArray categoryArray, fullscreenArray, videoArray, languageVideoArray;
    public JSONObject fullscreenResponse, videoItemJson, languageItemJson;
    public JSONObject fullscreenItemJson;
    public RecyclerView homeVideosList, wallpaperList, recommendedVideosList;
    public AdView adView;
    public LinearLayout linearContainer;
    public ArrayList<VideoItem> fullscreenVideos, latestVideos, languageVideos;
    public PortraitAdapter fullscreenAdapter;
    public SmallVideoAdapter wallpaperAdapter;
    public GridVideoAdapter latestVideoAdapter;
    /**
     * Per-section loading overlays: shown before each request, hidden on success, and shown again
     * by the error listeners.
     */
    public RelativeLayout categoryLoader, fullScreenLoader, recommendedLoader, wallpaperLoader;
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.demo6, container, false);
        // The Mobile Ads SDK reports its initialization to AdLoadedListener; the banner request
        // below is sent right after, without waiting.
        MobileAds.initialize(getActivity(), new AdLoadedListener(this));

//        ------- Calling Banner add --------
        adView = rootView.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);

        categoryList = rootView.findViewById(R.id.recyclerViewCategories);
        categoryProgress = rootView.findViewById(R.id.progressCategory);

        linearContainer = rootView.findViewById(R.id.linear);

        homeVideosList = rootView.findViewById(R.id.rv_home_video);
        recommendedVideosList = rootView.findViewById(R.id.recycler_recommended_video);
        wallpaperList = rootView.findViewById(R.id.recylcer_wallpaper);
        fullScreenLoader = rootView.findViewById(R.id.full_screen_loader);
        recommendedLoader = rootView.findViewById(R.id.recommended_video_loader);
        wallpaperLoader = rootView.findViewById(R.id.wallpaper_loader);
        categoryLoader = rootView.findViewById(R.id.category);


        // Each RecyclerView needs its own layout manager instance; all four lists scroll
        // horizontally.
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getActivity());
        categoryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryList.setLayoutManager(categoryLayoutManager);

        LinearLayoutManager videoManager = new LinearLayoutManager(getActivity());
        videoManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeVideosList.setLayoutManager(videoManager);

        LinearLayoutManager latestVideoLayoutManager = new LinearLayoutManager(getActivity());
        latestVideoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendedVideosList.setLayoutManager(latestVideoLayoutManager);

        LinearLayoutManager wallpaperLayoutManager = new LinearLayoutManager(getActivity());
        wallpaperLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        wallpaperList.setLayoutManager(wallpaperLayoutManager);

        // The four requests share the application's request queue and their callbacks can arrive
        // in any order, each writing mostly its own section's fields.
        if (NetworkUtils.isOnline(getActivity())) {
            loadCategories();
            loadFullscreenVideos();
            loadLatestVideos();
            loadLanguageVideos();

        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setMessage("Internet Connection Required");
            // Not cancelable, so the dialog closes only through Retry, which calls the same four
            // load methods.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("Retry", new RetryDialogListener(this));
            // membuat alert dialog dari builder
            android.app.Dialog alertDialog = alertDialogBuilder.create();

            // menampilkan alert dialog
            alertDialog.show();
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the recommended loader, then queues the latest-video request, whose success listener
     * fills recommendedVideosList and pages through VideoLoadMoreListener.
     */
    public void loadLatestVideos() {
        recommendedLoader.setVisibility(View.VISIBLE);
        // The URL string keeps its leading space as written.
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET,
                "" +
                        " http://videoapi.example/admin_new/videostatus/api/getlatest_video.php",
                new LatestVideoResponseListener(this),
                new LatestVideoErrorListener(this));
        // Adding request to request queue
        My_Application.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Fills the wallpaper row from the language endpoint; errors are handled by
     * CategoryErrorListener3.
     */
    public void loadLanguageVideos() {
        wallpaperLoader.setVisibility(View.VISIBLE);
        StringRequest languageObjRequest = new StringRequest(Request.Method.GET,
                "" +
                        "http://videoapi.example/admin_new/videostatus/api/gethindi_language.php",
                new HomeLanguageResponseListener(this),
                new CategoryErrorListener3(this));
        // Adding request to request queue
        My_Application.getInstance().addToRequestQueue(languageObjRequest);
    }

    /**
     * Fullscreen portrait videos; results go to VideoResponseListener and failures to
     * VideoErrorListener2.
     */
    public void loadFullscreenVideos() {
        fullScreenLoader.setVisibility(View.VISIBLE);
        StringRequest fullscreenObj = new StringRequest(Request.Method.GET,
                "" +
                        " http://videoapi.example/admin_new/videostatus/api/getfullscreen_portrait_video.php",
                new VideoResponseListener(this),
                new VideoErrorListener2(this));
        // Adding request to request queue
        My_Application.getInstance().addToRequestQueue(fullscreenObj);
    }

    /**
     * Categories; CategoryResponseListener keeps the full array on this fragment for later paging.
     */
    public void loadCategories() {
        categoryLoader.setVisibility(View.VISIBLE);
        StringRequest jsObjRequest = new StringRequest(Request.Method.GET,
                "" +
                        "http://videoapi.example/admin_new/videostatus/api/getcategory.php",
                new CategoryResponseListener(this),
                new CategoryErrorListener(this));
        // Adding request to request queue
        My_Application.getInstance().addToRequestQueue(jsObjRequest);
    }
}
