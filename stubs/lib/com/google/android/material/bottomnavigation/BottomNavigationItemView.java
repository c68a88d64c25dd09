// Stand-in for Material's BottomNavigationItemView (written from this app's calls): one entry of the bottom bar, icon over label.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomNavigationItemView extends LinearLayout {

    private final ImageView icon;
    private final TextView label;
    private MenuItem itemData;
    private int labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_AUTO;
    private boolean shifting;
    private boolean checked;

    public BottomNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setClickable(true);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the menu item: its icon, title, checked state, visibility and enabled state. */
    public void initialize(MenuItem item) {
        itemData = item;
        icon.setImageDrawable(item.getIcon());
        icon.setVisibility(item.getIcon() != null ? VISIBLE : GONE);
        label.setText(item.getTitle());
        setVisibility(item.isVisible() ? VISIBLE : GONE);
        setEnabled(item.isEnabled());
        setChecked(item.isChecked());
    }

    public MenuItem getItemData() {
        return itemData;
    }

    public void setLabelVisibilityMode(int mode) {
        labelVisibilityMode = mode;
        updateLabel();
    }

    public void setShifting(boolean shifting) {
        this.shifting = shifting;
        updateLabel();
    }

    /** Shows the item as selected (or not); it does not change the menu item. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        setAlpha(checked ? 1f : 0.6f);
        updateLabel();
    }

    private void updateLabel() {
        boolean shown;
        if (labelVisibilityMode == LabelVisibilityMode.LABEL_VISIBILITY_AUTO) {
            shown = !shifting || checked;
        } else {
            shown = labelVisibilityMode == LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                    || (labelVisibilityMode == LabelVisibilityMode.LABEL_VISIBILITY_SELECTED && checked);
        }
        label.setVisibility(shown ? VISIBLE : GONE);
    }
}
