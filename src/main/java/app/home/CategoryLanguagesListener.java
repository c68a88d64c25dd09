package app.home;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.listing.LanguageAdapter;
import app.model.LabelItem;

import c.a.a.r.b_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLanguagesListener implements b_2<String> {

    public final CategoryFragment fragment;

    public CategoryLanguagesListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String response) {
        fragment.languages = new ArrayList<>();

        try {
            fragment.responseJson = new JSONObject(response);
            if (fragment.responseJson.getInt("status") == 1) {
                JSONArray languageArray = new JSONArray();
                languageArray = fragment.responseJson.getJSONArray("videoes_language");
                Log.d("data23", "hii==" + languageArray);
                for (int i = 0; i < languageArray.length(); i++) {
                    fragment.currentObject = languageArray.getJSONObject(i);
                    LabelItem item = new LabelItem();
                    item.setLabel(fragment.currentObject.getString("language"));
                    fragment.languages.add(item);
                    Log.d("debug3", "hii123==" + fragment.languages);
                }
                Log.d("debug3", "hii123==" + fragment.languages);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(fragment.c(), LinearLayoutManager.HORIZONTAL, false);
                fragment.languageRecycler.setLayoutManager(horizontalLayoutManager);
                fragment.languageRecycler.setItemAnimator(new b.r.a.k());

                fragment.languageAdapter = new LanguageAdapter(fragment.languageRecycler, fragment.languages, fragment.c());
                fragment.languageRecycler.setAdapter(fragment.languageAdapter);
                Log.d("debug3", "hii123==" + fragment.languages);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
