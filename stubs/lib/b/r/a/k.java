// Stand-in for androidx DefaultItemAnimator (written from this app's calls); rows are not animated.
package b.r.a;

import androidx.recyclerview.widget.RecyclerView;

public class k extends RecyclerView.ItemAnimator {
}
