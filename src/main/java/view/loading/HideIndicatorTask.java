/*
 * Runnable that clears the view's pending-hide flag, resets its recorded start time to -1 and sets
 * it GONE, which also frees its layout space.
 */
package view.loading;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class HideIndicatorTask implements Runnable{

    public final AVLoadingIndicatorView view;

    public HideIndicatorTask(AVLoadingIndicatorView view){
        this.view = view;
    }
    @Override
    public void run() {
        AVLoadingIndicatorView.setPostedHide(view, false);
        AVLoadingIndicatorView.setStartTime(view, -1L);
        view.setVisibility(View.GONE);
    }
}
