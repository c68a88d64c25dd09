/*
 * A progress dialog with a custom layout whose title text is the message passed in. Back and
 * touches outside cannot dismiss it, and it spans the full screen width.
 */
package app.videolist;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvivo.videostatusapp.R;

public class CustomProgressDialog extends ProgressDialog {


    public CustomProgressDialog(Context context, String message) {
        super(context, R.style.CustomProgressDialog);
        this.message = message;
    }

    /**
     * Read only in onCreate through initView, so changing it after the dialog has been created
     * does not update the shown text.
     */
    public String message;

    public final void initView(Context context) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.custom_progress);

        ((TextView) findViewById(R.id.tv_title)).setText(message);

        // The layout params make the dialog as wide as the screen and only as tall as its content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(getContext());
    }

    @Override
    public void show() {
        super.show();
    }


}
