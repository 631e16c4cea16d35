// Stands in for ExoMedia 4.x (com.devbrackets.android.exomedia), whose served 5.x lacks the API the code
// calls: told when the video has played to its end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
