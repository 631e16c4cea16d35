package com.lorririx.skyrccharge.generated.callback;

/**
 * Click listener that the bindings of this module set on their views for lambda expressions. Each
 * instance carries the source id of its expression and hands the click to the binding's
 * _internalCallbackOnClick, which switches on that id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
