/*
 * Builds a screen that is only a WebView, with its title and page both read from static
 * GlobalVariable fields, so those must be set before this activity starts.
 */
package com.garvotix.breakingmlbnews;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the article chosen in MainActivity, passed through GlobalVariable.
 */
public class DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(GlobalVariable.title);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(GlobalVariable.url);
    }
}
