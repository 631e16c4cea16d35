// Stands in for ExoMedia 4.x (com.devbrackets.android.exomedia), whose served 5.x lacks the API the code
// calls: a video view over the platform's android.widget.VideoView, with ExoMedia's listeners. A
// "rawresource:///ID" URI (ExoPlayer's RawResourceDataSource) plays the app's raw resource ID.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public class VideoView extends RelativeLayout {
    private final android.widget.VideoView videoView;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoView = new android.widget.VideoView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(videoView, lp);
        videoView.setOnPreparedListener(mp -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared();
        });
        videoView.setOnCompletionListener(mp -> {
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        });
        // Errors come as a plain Exception naming the platform what and extra codes; if no
        // listener handles one, the platform view shows its own error dialog.
        videoView.setOnErrorListener((mp, what, extra) -> onErrorListener != null
                && onErrorListener.onError(new Exception("media error " + what + ", " + extra)));
    }

    /** The platform view that plays the video. */
    public android.widget.VideoView getVideoView() {
        return videoView;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoURI(Uri uri) {
        // The platform view cannot open ExoPlayer's rawresource scheme, so such a URI is rewritten
        // as this app's android.resource URI.
        if (uri != null && RawResourceDataSource.RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + uri.getLastPathSegment());
        }
        videoView.setVideoURI(uri);
    }

    public void start() {
        videoView.start();
    }
}
