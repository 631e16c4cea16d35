// Stands in for ExoPlayer 2's RawResourceDataSource (com.google.android.exoplayer2.upstream), which came
// with ExoMedia 4.x: only the URI form of a raw resource, which the ExoMedia stand-in's VideoView plays.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class RawResourceDataSource {
    public static final String RAW_RESOURCE_SCHEME = "rawresource";

    private RawResourceDataSource() {
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }
}
