/*
 * Shows the trending screen: a banner ad, a horizontal category strip and a vertical video list,
 * each list filled by a GET request on the application's shared Volley queue. onCreateView loads
 * the ad, finds the views and sets both layout managers. It then sends the category and
 * Hindi-language requests when online, or shows a non-cancelable "Internet Connection Required"
 * dialog whose Retry button goes to LanguageRetryDialogListener. The responses go to
 * TenCategoryResponseListener, FeedCategoryErrorListener, LanguageResponseListener and
 * FeedErrorListener, each given this fragment, so the public fields here are state shared between
 * the fragment and those listeners.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.listing.CategoryAdapter;
import app.listing.VideoAdapter2;
import app.model.CategoryItem;
import app.model.VideoItem;
import app.util.NetworkUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrendingFragment extends Fragment {
    public View rootView;
    public JSONArray videoArray;
    public JSONObject statusJson;
    public RecyclerView categoryRecycler, videoRecycler;
    public JSONObject responseJson, languageJson;
    public ProgressBar progressBar;
    public TextView retryText;

    /**
     * Starts as an empty list, while categories below stays null until something assigns it.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public ArrayList<CategoryItem> categories;

    // Views
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout noInternetLayout;
    public RelativeLayout categoryLayout;

    public AdView adView;
    /**
     * Scratch slot for the JSON entry being parsed; it carries no meaning between responses.
     */
    public JSONObject currentObject;
    public JSONArray categoryArray;
    public VideoAdapter2 videoAdapter;
    public CoordinatorLayout coordinatorLayout;

    public CategoryAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tranding, container, false);
        adView = (AdView) rootView.findViewById(R.id.adView);
        // A builder with nothing set yields a default ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        categoryLayout = (RelativeLayout) rootView.findViewById(R.id.category);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.recyclerViewCategories2);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressCategory2);
        noInternetLayout = (FrameLayout) rootView.findViewById(R.id.internetconnection_homefragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container_homevideo);
        videoRecycler = (RecyclerView) rootView.findViewById(R.id.rv_home_video2);
        retryText = (TextView) rootView.findViewById(R.id.tv_tryagain_data);

        // Both recyclers get their layout managers before any request is sent; a RecyclerView
        // without one shows no rows even after an adapter is set.
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(getActivity());
        videoLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoRecycler.setLayoutManager(videoLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        // Offline, neither request is sent; setCancelable(false) keeps back presses and outside
        // taps from dismissing the dialog, so Retry is the only way out.
        if (NetworkUtils.isOnline(getActivity())) {
            loadCategories();
            loadHindiLanguages();
        } else {
            AlertDialog.Builder noInternetDialog = new AlertDialog.Builder(getActivity());
            noInternetDialog.setMessage("Internet Connection Required");
            noInternetDialog.setCancelable(false);
            noInternetDialog.setPositiveButton("Retry", new LanguageRetryDialogListener(TrendingFragment.this));
            noInternetDialog.create().show();
        }

        // The refresh handler gets this fragment and reaches its views and load methods through
        // the public fields.
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(TrendingFragment.this));

        return rootView;
    }

    public void loadCategories() {
        categoryLayout.setVisibility(View.VISIBLE);
        // Same category endpoint that CategoryFragment uses, but answered here by this fragment's
        // own listener pair.
        StringRequest jsonArrayRequest = new StringRequest(
                Request.Method.GET, "http://api.example/admin_new/videostatus/api/getcategory.php",
                new TenCategoryResponseListener(TrendingFragment.this),
                new FeedCategoryErrorListener(TrendingFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    public void loadHindiLanguages() {

        // Only this method shows the progress bar, so its shown state follows the language
        // request, not the category one.
        progressBar.setVisibility(View.VISIBLE);
        StringRequest jsonArrayRequest = new StringRequest(
                Request.Method.GET, "http://api.example/admin_new/videostatus/api/gethindi_language.php",
                new LanguageResponseListener(TrendingFragment.this),
                new FeedErrorListener(TrendingFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

}
