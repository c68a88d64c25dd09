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

import app.listing.CategoryAdapter;
import app.listing.VideoAdapter2;
import app.model.CategoryItem;
import app.model.VideoItem;
import app.util.NetworkUtils;

import c.a.a.a.m;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;
import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrendingFragment extends b.m.a.h {
    public View rootView;
    public JSONArray videoArray;
    public JSONObject statusJson;
    public RecyclerView categoryRecycler, videoRecycler;
    public JSONObject responseJson, languageJson;
    public ProgressBar progressBar;
    public TextView retryText;

    public ArrayList<VideoItem> videos = new ArrayList<>();
    public ArrayList<CategoryItem> categories;

    // Views
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout noInternetLayout;
    public RelativeLayout categoryLayout;

    public AdView adView;
    public JSONObject currentObject;
    public JSONArray categoryArray;
    public VideoAdapter2 videoAdapter;
    public CoordinatorLayout coordinatorLayout;

    public CategoryAdapter categoryAdapter;

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tranding, container, false);
        adView = (AdView) rootView.findViewById(R.id.adView);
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

        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(c());
        videoLayoutManager.k(LinearLayoutManager.VERTICAL);
        videoRecycler.setLayoutManager(videoLayoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(c());
        linearLayoutManager.k(LinearLayoutManager.HORIZONTAL);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        if (NetworkUtils.isOnline(c())) {
            loadCategories();
            loadHindiLanguages();
        } else {
            b.b.a.n.a_2 noInternetDialog = new b.b.a.n.a_2(c());
            noInternetDialog.a("Internet Connection Required");
            noInternetDialog.a(false);
            noInternetDialog.b("Retry", new LanguageRetryDialogListener(TrendingFragment.this));
            noInternetDialog.a().show();
        }

        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(TrendingFragment.this));

        return rootView;
    }

    public void loadCategories() {
        categoryLayout.setVisibility(View.VISIBLE);
        m jsonArrayRequest = new m(
                0, "http://api.example/admin_new/videostatus/api/getcategory.php",
                new TenCategoryResponseListener(TrendingFragment.this),
                new FeedCategoryErrorListener(TrendingFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    public void loadHindiLanguages() {

        progressBar.setVisibility(View.VISIBLE);
        m jsonArrayRequest = new m(
                0, "http://api.example/admin_new/videostatus/api/gethindi_language.php",
                new LanguageResponseListener(TrendingFragment.this),
                new FeedErrorListener(TrendingFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

}
