/*
 * Opens LaunguageActivity for a tapped language row, passing that row's label under the extra key
 * "lunguage", so a reader must use that exact key. The label is read at the position captured when
 * the row was bound.
 */
package app.listing;

import android.content.Intent;
import android.view.View;

import com.garvivo.videostatusapp.Activity.LaunguageActivity;

import app.model.LabelItem;

public class LanguageClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(LanguageAdapter.getActivity(this.adapter), LaunguageActivity.class);
        // The cast is needed because getItems returns a raw List.
        intent.putExtra("lunguage", ((LabelItem) LanguageAdapter.getItems(this.adapter).get(this.position)).getLabel());
        // No transition override follows, so the launch uses the default animation.
        LanguageAdapter.getActivity(this.adapter).startActivity(intent);
    }
}
