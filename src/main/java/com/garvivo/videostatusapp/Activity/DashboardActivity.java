/*
 * Builds the main screen: a navigation drawer tied to the toolbar, a bottom navigation bar, a
 * horizontal category strip and a ViewPager of home pages. onCreate wires the views in order and
 * starts one fetch of the category list through the shared Volley queue of My_Application. The
 * response and error go to listener objects that each receive the activity itself. The bottom bar,
 * page changes and the three drawer panels are handled the same way, and the view and data fields
 * are public.
 */
package com.garvivo.videostatusapp.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import app.listing.HomePagerAdapter;
import app.listing.CategoryAdapter;
import app.model.CategoryItem;
import app.videolist.BottomNavListener;
import app.videolist.PageChangeListener;
import app.videolist.DashboardButtonClickListener;
import app.videolist.DashboardCategoryResponseListener;
import app.videolist.DashboardErrorListener;
import app.videolist.SettingsClickListener;
import app.videolist.DashboardFavouriteClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.garvivo.videostatusapp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public ConstraintLayout clSettings, clRateUs, clLikes;
    public RecyclerView recyclerViewCategories;
    public ProgressBar progressCategory;
    /**
     * Nothing in this class assigns these category data fields, so they are left to the listeners
     * that receive the activity.
     */
    public ArrayList<CategoryItem> categoryItems;
    public JSONArray categoryArray;
    public JSONObject categoryJson;
    public JSONObject featuredJson;
    public CategoryAdapter categoryAdapter;
    /**
     * Static, so one reference is shared across all instances, and each onCreate overwrites it
     * with its own view.
     */
    public static BottomNavigationView bottomNavigationView;
    public ViewPager viewPager;

    /**
     * Shows the spinner and queues a GET for the category list. The call returns at once, and the
     * result arrives later on DashboardCategoryResponseListener or DashboardErrorListener, so the
     * spinner is not hidden here.
     */
    public void loadCategories() {

        // show animation
        progressCategory.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "http://api.example/admin_new/videostatus/api/getcategory.php",
                new DashboardCategoryResponseListener(this),
                new DashboardErrorListener(this));
        // Adding request to the request queue
        My_Application.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open start-side drawer, and only leaves the screen when the drawer
        // is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressCategory = (ProgressBar) findViewById(R.id.progressCategory);
        // Starts hidden; loadCategories makes it visible when the request is sent.
        progressCategory.setVisibility(View.GONE);
        recyclerViewCategories = (RecyclerView) findViewById(R.id.recyclerViewCategories);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Calling syncState after registering the toggle makes the toolbar icon match the drawer's
        // current open or closed state.
        mDrawerToggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigationbottom);
        // Depends on the menu view being the bar's first child; see BottomNavHelper.
        BottomNavHelper.disableShiftMode(bottomNavigationView);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomNavigationView.getLayoutParams();
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavListener(DashboardActivity.this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCategories.setLayoutManager(linearLayoutManager);
        // Requested after the layout manager is set. No adapter is attached to the category list
        // in this method, so the list shows nothing until one is set elsewhere.
        loadCategories();
        HomePagerAdapter mainPagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mainPagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(DashboardActivity.this));
        clLikes = (ConstraintLayout) findViewById(R.id.clLikes);
        clSettings = (ConstraintLayout) findViewById(R.id.clSettings);
        clRateUs = (ConstraintLayout) findViewById(R.id.clRateUs);
        // Each drawer panel gets its own listener object built with the activity.
        clSettings.setOnClickListener(new SettingsClickListener(DashboardActivity.this));
        clRateUs.setOnClickListener(new DashboardButtonClickListener(DashboardActivity.this));
        clLikes.setOnClickListener(new DashboardFavouriteClickListener(DashboardActivity.this));
    }

    public final void openPlayStoreListing() {
        // Appends this app's package name as the id query value of the store listing address.
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        final Intent goToMarketPlace = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarketPlace);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find  app", Toast.LENGTH_LONG).show();
        }
    }

    static class BottomNavHelper {

        // Turns off the shifting animation of the bottom navigation items via reflection
        @SuppressLint("RestrictedApi")
        public static void disableShiftMode(BottomNavigationView view) {
            // Assumes the bar's first child is its BottomNavigationMenuView; the cast fails
            // otherwise.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                // Looks up the private flag by its exact name. If the class has no such field,
                // NoSuchFieldException is thrown, so the item loop below is skipped and only a log
                // line is written.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setShifting(false);
                    // Re-applies each item's checked state from its menu item after shifting has
                    // been turned off.
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
            } catch (IllegalAccessException e) {
                Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
            }
        }
    }
}
