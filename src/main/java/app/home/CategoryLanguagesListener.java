/*
 * Parses the language response for CategoryFragment and fills its horizontal language strip. The
 * body must be a JSON object whose status is 1. Each entry of its videoes_language array becomes a
 * LabelItem holding that entry's language string, and a fresh LanguageAdapter is set on the
 * languageRecycler. Any JSONException, from malformed text or a missing key, is printed and ends
 * the parse at that point.
 */
package app.home;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.listing.LanguageAdapter;
import app.model.LabelItem;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLanguagesListener implements Response.Listener<String> {

    public final CategoryFragment fragment;

    public CategoryLanguagesListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // The list is replaced before parsing, so with a status other than 1 or a parse error the
        // fragment holds an empty list while the recycler keeps whatever adapter it had.
        fragment.languages = new ArrayList<>();

        try {
            fragment.responseJson = new JSONObject(response);
            if (fragment.responseJson.getInt("status") == 1) {
                JSONArray languageArray = new JSONArray();
                languageArray = fragment.responseJson.getJSONArray("videoes_language");
                Log.d("data23", "hii==" + languageArray);
                // Every entry is read, with none of the page limits used for categories.
                for (int i = 0; i < languageArray.length(); i++) {
                    fragment.currentObject = languageArray.getJSONObject(i);
                    LabelItem item = new LabelItem();
                    item.setLabel(fragment.currentObject.getString("language"));
                    fragment.languages.add(item);
                    Log.d("debug3", "hii123==" + fragment.languages);
                }
                Log.d("debug3", "hii123==" + fragment.languages);

                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                fragment.languageRecycler.setLayoutManager(horizontalLayoutManager);
                fragment.languageRecycler.setItemAnimator(new DefaultItemAnimator());

                fragment.languageAdapter = new LanguageAdapter(fragment.languageRecycler, fragment.languages, fragment.getActivity());
                fragment.languageRecycler.setAdapter(fragment.languageAdapter);
                Log.d("debug3", "hii123==" + fragment.languages);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
