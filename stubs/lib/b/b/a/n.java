// Stand-in for androidx AlertDialog (written from this app's calls): a framework AlertDialog made by the builder n.a_2.
package b.b.a;

import android.content.Context;
import android.content.DialogInterface;

public class n extends android.app.AlertDialog {

    protected n(Context context, int theme) {
        super(context, theme);
    }

    /** AlertDialog.Builder. */
    public static class a_2 {
        private final Context context;
        private final int theme;
        private int icon;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** setIcon. */
        public a_2 a(int icon) {
            this.icon = icon;
            return this;
        }

        /** setTitle. */
        public a_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage. */
        public a_2 a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setPositiveButton. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** setNegativeButton. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** setCancelable. */
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** create. */
        public n a() {
            n dialog = new n(context, theme);
            if (icon != 0) {
                dialog.setIcon(icon);
            }
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /** show: creates the dialog and shows it. */
        public n c() {
            n dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
