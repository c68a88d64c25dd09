/*
 * Holds one Volley request queue and the app's SharedPreferences, both set up in onCreate. It
 * exposes itself through a static instance so activities can queue requests.
 */
package com.garvivo.videostatusapp.Activity;

import android.app.Application;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import app.videolist.PrefHelper;

public class My_Application extends Application {
    public static My_Application instance;
    public static My_Application appInstance;
    public static synchronized My_Application getInstance(){
        return appInstance;
    }

    public RequestQueue requestQueue;
    public void addToRequestQueue(StringRequest request){
        // DefaultRetryPolicy(60000, 1, 1.0f) gives a 60 s first timeout and one retry, whose
        // timeout grows by 60000 × 1.0 to 120 s.
        request.setRetryPolicy(new DefaultRetryPolicy( 60000 ,1,1.0f));
        requestQueue.add(request);
    }

    @Override
    public void onCreate(){
        super.onCreate();
        appInstance = this;
        instance = this;
        requestQueue= Volley.newRequestQueue(this);
        PrefHelper.prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
    }
}
