/*
 * Runnable that clears the view's pending-show flag; unless the view is marked dismissed, it
 * records the current time as the start time and makes the view visible.
 */
package view.loading;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public class ShowIndicatorTask implements Runnable{

    public final AVLoadingIndicatorView view;
    public ShowIndicatorTask(AVLoadingIndicatorView view){
        this.view =view;
    }
    @Override
    public void run() {
        AVLoadingIndicatorView.setPostedShow(view, false);
        if(!AVLoadingIndicatorView.isDismissed(view)){
            AVLoadingIndicatorView.setStartTime(view,System.currentTimeMillis());
            view.setVisibility(View.VISIBLE);
        }
    }
}
