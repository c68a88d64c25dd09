package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listing.CategoryAdapter;
import app.listing.LanguageAdapter;
import app.model.CategoryItem;
import app.model.LabelItem;
import app.util.NetworkUtils;

import c.a.a.a.m;

import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends b.m.a.h {
    public View rootView;
    public JSONArray categoryArray;
    public JSONObject responseJson;
    public RecyclerView languageRecycler, categoryRecycler;
    public ArrayList<LabelItem> languages;
    public ProgressBar progressBar;
    public TextView retryText;

    public ArrayList<CategoryItem> categories = new ArrayList<>();

    // Views
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout noInternetLayout;

    public JSONObject currentObject;
    public LanguageAdapter languageAdapter;
    public CategoryAdapter categoryAdapter;


    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressCategory);
        noInternetLayout = (FrameLayout) rootView.findViewById(R.id.internetconnection_homefragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container_homevideo);
        languageRecycler = (RecyclerView) rootView.findViewById(R.id.rv_home_laguage);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_home_video);
        retryText = (TextView) rootView.findViewById(R.id.tv_tryagain_data);


        LinearLayoutManager manager = new GridLayoutManager(c(), 2);
        manager.k(LinearLayoutManager.VERTICAL);
        categoryRecycler.setLayoutManager(manager);

        if (NetworkUtils.isOnline(c())) {
            categoryRecycler.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            loadCategories();
            loadLanguages();
        } else {
            categoryRecycler.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(c());
        }

        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(CategoryFragment.this));

        retryText.setOnClickListener(new CategoryRetryListener(CategoryFragment.this));


        return rootView;
    }

    public void loadCategories() {
        progressBar.setVisibility(View.VISIBLE);
        m jsonArrayRequest = new m(
                0, "http://api.example/admin_new/videostatus/api/getcategory.php",
                new TrendingCategoriesListener(CategoryFragment.this),
                new TrendingCategoriesErrorListener(CategoryFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);


    }

    public void loadLanguages() {
        m jsonArrayRequest = new m(0, "http://api.example/admin_new/videostatus/api/getallvideo_language.php",
                new CategoryLanguagesListener(CategoryFragment.this),
                new CategoryLanguagesErrorListener(CategoryFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

}
