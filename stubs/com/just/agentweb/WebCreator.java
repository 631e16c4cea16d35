// Stands in for AgentWeb (com.just.agentweb), which no registry here serves: gives the WebView it made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
