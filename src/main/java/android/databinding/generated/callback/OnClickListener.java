/*
 * Adapts a View click into a call on its binding. Each instance carries a fixed source id, so one
 * binding can tell apart the clicks of several views through the single _internalCallbackOnClick
 * method.
 */
package android.databinding.generated.callback;

import android.view.View;

/**
 * The click listener of a bound view: it hands the click to its binding with the id it was given.
 */
public final class OnClickListener implements View.OnClickListener {

    private final Listener mListener;

    private final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
