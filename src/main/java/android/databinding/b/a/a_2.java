package android.databinding.b.a;

import android.view.View;

/**
 * The click listener of a bound view: it hands the click to its binding with the id it was given.
 */
public final class a_2 implements View.OnClickListener {

    private final a_3 a;

    private final int b;

    public a_2(a_3 listener, int sourceId) {
        this.a = listener;
        this.b = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        a.a(b, callbackArg_0);
    }

    public interface a_3 {
        void a(int sourceId, View callbackArg_0);
    }
}
