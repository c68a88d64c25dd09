package c.e.b.c.z;

import android.graphics.drawable.Drawable;

public interface b_2 {
    boolean a();

    void a(Drawable drawable);

    void a(int left, int top, int right, int bottom);
}
