// Stands in for ExoMedia 4.x (com.devbrackets.android.exomedia), whose served 5.x lacks the API the code
// calls: told when the video cannot be played; returns whether it handled the error.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError(Exception e);
}
