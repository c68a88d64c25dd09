/*
 * Shows a two-column grid of categories and a horizontal strip of video languages, each filled by
 * its own GET request on the application's shared Volley queue. onCreateView finds the views and
 * sets the grid layout. When online it sends both requests; offline it hides the grid and shows
 * the no-internet layout and dialog. The response listeners write back into this fragment's public
 * fields (categories, categoryArray, the adapters), and the swipe-refresh and retry listeners call
 * loadCategories and loadLanguages again, so these fields are state shared among all of those
 * classes.
 */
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
import androidx.fragment.app.Fragment;

import app.listing.CategoryAdapter;
import app.listing.LanguageAdapter;
import app.model.CategoryItem;
import app.model.LabelItem;
import app.util.NetworkUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import com.garvivo.videostatusapp.Activity.My_Application;
import com.garvivo.videostatusapp.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends Fragment {
    public View rootView;
    /**
     * The full category array from the last response with status 1; the load-more listener
     * compares the shown list's size against its length to decide whether more rows exist.
     */
    public JSONArray categoryArray;
    public JSONObject responseJson;
    public RecyclerView languageRecycler, categoryRecycler;
    /**
     * Stays null until the first language response, which replaces it with a new list.
     */
    public ArrayList<LabelItem> languages;
    public ProgressBar progressBar;
    public TextView retryText;

    /**
     * Starts as an empty list so CategoryRefreshListener can clear it before any response has
     * arrived; each category response then replaces it with a new list.
     */
    public ArrayList<CategoryItem> categories = new ArrayList<>();

    // Views
    public SwipeRefreshLayout refreshLayout;
    public FrameLayout noInternetLayout;

    /**
     * Scratch slot that the listeners overwrite with the JSON entry being parsed; it carries no
     * meaning between responses.
     */
    public JSONObject currentObject;
    public LanguageAdapter languageAdapter;
    public CategoryAdapter categoryAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressCategory);
        noInternetLayout = (FrameLayout) rootView.findViewById(R.id.internetconnection_homefragment);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container_homevideo);
        languageRecycler = (RecyclerView) rootView.findViewById(R.id.rv_home_laguage);
        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_home_video);
        retryText = (TextView) rootView.findViewById(R.id.tv_tryagain_data);


        // GridLayoutManager extends LinearLayoutManager, so the two-column grid fits this type;
        // setOrientation then makes the grid scroll vertically.
        LinearLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        categoryRecycler.setLayoutManager(manager);

        if (NetworkUtils.isOnline(getActivity())) {
            categoryRecycler.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            loadCategories();
            loadLanguages();
        } else {
            categoryRecycler.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            NetworkUtils.showNoInternetDialog(getActivity());
        }

        // Both listeners hold this fragment and reach its views and load methods through its
        // public fields.
        refreshLayout.setOnRefreshListener(new CategoryRefreshListener(CategoryFragment.this));

        retryText.setOnClickListener(new CategoryRetryListener(CategoryFragment.this));


        return rootView;
    }

    public void loadCategories() {
        // Only TrendingCategoriesListener hides this bar again, after a response with status 1;
        // the error listener sets it visible.
        progressBar.setVisibility(View.VISIBLE);
        StringRequest jsonArrayRequest = new StringRequest(
                Request.Method.GET, "http://api.example/admin_new/videostatus/api/getcategory.php",
                new TrendingCategoriesListener(CategoryFragment.this),
                new TrendingCategoriesErrorListener(CategoryFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);


    }

    /**
     * Called from onCreateView and the retry listener but not from swipe-refresh, so a refresh
     * leaves the language strip as it was.
     */
    public void loadLanguages() {
        StringRequest jsonArrayRequest = new StringRequest(Request.Method.GET, "http://api.example/admin_new/videostatus/api/getallvideo_language.php",
                new CategoryLanguagesListener(CategoryFragment.this),
                new CategoryLanguagesErrorListener(CategoryFragment.this));
        My_Application.getInstance().addToRequestQueue(jsonArrayRequest);
    }

}
