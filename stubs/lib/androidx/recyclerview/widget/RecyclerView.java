// Stand-in for androidx RecyclerView (written from this app's calls): every adapter item as one row of a scrolling container.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final int touchSlop;
    private LayoutManager layoutManager;
    private Adapter adapter;
    private FrameLayout scroller;
    private LinearLayout content;
    private boolean layoutChanged;
    private boolean dragging;
    private float lastTouch;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        for (ViewHolder holder : holders) {
            if (holder != null) {
                holder.position = NO_POSITION;
            }
        }
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    /** Creates the container for the layout manager's orientation and binds one row per item. */
    void rebuild() {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            removeAllViews();
            scroller = null;
            return;
        }
        boolean vertical = ((LinearLayoutManager) layoutManager).orientation == VERTICAL;
        if (scroller == null || (scroller instanceof ScrollView) != vertical) {
            removeAllViews();
            scroller = vertical ? new PassiveScrollView(getContext()) : new PassiveHorizontalScrollView(getContext());
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                Runnable dispatch = () -> dispatchScrolled(x - oldX, y - oldY);
                if (isInLayout()) {
                    post(dispatch);
                } else {
                    dispatch.run();
                }
            });
            content = new LinearLayout(getContext());
            content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(content, vertical
                    ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        for (ViewHolder holder : old) {
            if (holder != null) {
                holder.position = NO_POSITION;
                if (holder.itemView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                }
            }
        }
        content.removeAllViews();
        int span = layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
        int count = adapter == null ? 0 : adapter.getItemCount();
        LinearLayout line = null;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < old.size() && old.get(i) != null && old.get(i).viewType == type
                    ? old.get(i) : adapter.onCreateViewHolder(this, type);
            holders.add(holder);
            if (holder == null) {
                continue;
            }
            holder.viewType = type;
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            if (span == 1) {
                content.addView(holder.itemView);
                continue;
            }
            if (i % span == 0) {
                line = new LinearLayout(getContext());
                line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                line.setWeightSum(span);
                content.addView(line, vertical
                        ? new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams cell = vertical
                    ? new LinearLayout.LayoutParams(0, itemParams == null ? LayoutParams.WRAP_CONTENT : itemParams.height, 1f)
                    : new LinearLayout.LayoutParams(itemParams == null ? LayoutParams.WRAP_CONTENT : itemParams.width, 0, 1f);
            if (itemParams instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) itemParams;
                cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            line.addView(holder.itemView, cell);
        }
        layoutChanged = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layoutChanged) {
            layoutChanged = false;
            post(() -> dispatchScrolled(0, 0));
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private boolean isVertical() {
        return scroller instanceof ScrollView;
    }

    /** Start of a row along the scroll axis, in content coordinates. */
    private int rowStart(View itemView) {
        int start = isVertical() ? itemView.getTop() : itemView.getLeft();
        View parent = (View) itemView.getParent();
        if (parent != content) {
            start += isVertical() ? parent.getTop() : parent.getLeft();
        }
        return start;
    }

    /** Position of the last row that is at least partly inside the visible area. */
    int lastVisiblePosition() {
        if (scroller == null) {
            return NO_POSITION;
        }
        int start = isVertical() ? scroller.getScrollY() : scroller.getScrollX();
        int end = start + (isVertical() ? scroller.getHeight() : scroller.getWidth());
        int last = NO_POSITION;
        for (ViewHolder holder : holders) {
            if (holder == null || holder.itemView.getParent() == null) {
                continue;
            }
            int rowStart = rowStart(holder.itemView);
            int rowEnd = rowStart + (isVertical() ? holder.itemView.getHeight() : holder.itemView.getWidth());
            if (rowStart < end && rowEnd > start) {
                last = holder.position;
            }
        }
        return last;
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void scrollBy(int x, int y) {
        if (scroller == null) {
            return;
        }
        startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
        scrollContent(isVertical() ? 0 : x, isVertical() ? y : 0);
        stopNestedScroll();
    }

    /** Offers the move to nested-scrolling parents first, then scrolls the rows by the rest. */
    private void scrollContent(int dx, int dy) {
        int[] consumed = new int[2];
        dispatchNestedPreScroll(dx, dy, consumed, null);
        scroller.scrollBy(dx - consumed[0], dy - consumed[1]);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return trackDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        return scroller != null;
    }

    /** A drag along the scroll axis beyond the touch slop scrolls the rows. */
    private boolean trackDrag(MotionEvent event) {
        if (scroller == null) {
            return false;
        }
        float touch = isVertical() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touch;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(touch - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = touch;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    startNestedScroll(isVertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
                }
                if (dragging) {
                    int delta = (int) (lastTouch - touch);
                    lastTouch -= delta;
                    scrollContent(isVertical() ? 0 : delta, isVertical() ? delta : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    stopNestedScroll();
                }
                dragging = false;
                break;
        }
        return dragging;
    }

    /** Scroll containers that leave touch handling to the RecyclerView. */
    private static class PassiveScrollView extends ScrollView {
        PassiveScrollView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }
    }

    private static class PassiveHorizontalScrollView extends HorizontalScrollView {
        PassiveHorizontalScrollView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }

        public void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public void d() {
            notifyDataSetChanged();
        }

        public void c(int position) {
            notifyItemInserted(position);
        }

        public void d(int position) {
            notifyItemRemoved(position);
        }
    }

    /** The Adapter under its shrunk names. */
    public abstract static class a_2 extends Adapter<x> {
        public abstract int a();

        public long a(int position) {
            return -1;
        }

        public int b(int position) {
            return 0;
        }

        public abstract x b(ViewGroup parent, int viewType);

        public abstract void b(x holder, int position);

        @Override
        public x onCreateViewHolder(ViewGroup parent, int viewType) {
            return b(parent, viewType);
        }

        @Override
        public void onBindViewHolder(x holder, int position) {
            b(holder, position);
        }

        @Override
        public int getItemCount() {
            return a();
        }

        @Override
        public int getItemViewType(int position) {
            return b(position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = NO_POSITION;
        private int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position, or NO_POSITION once the holder is no longer bound. */
        public int g() {
            return position;
        }
    }

    /** The ViewHolder under its shrunk names; b_4 is itemView. */
    public abstract static class x extends ViewHolder {
        public final View b_4;

        public x(View itemView) {
            super(itemView);
            this.b_4 = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** The OnScrollListener under its shrunk names; a is onScrolled. */
    public abstract static class n extends OnScrollListener {
        public void a(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            a(recyclerView, dx, dy);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The attached adapter's item count. */
        public int j() {
            return recyclerView == null ? 0 : recyclerView.itemCount();
        }
    }

    public abstract static class ItemAnimator {
    }
}
