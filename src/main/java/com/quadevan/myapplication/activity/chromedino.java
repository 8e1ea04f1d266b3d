/*
 * Shows an HTML page bundled in the app's assets in a WebView, with JavaScript turned on so the
 * page's scripts can run; the page address is fixed in the url field.
 */
package com.quadevan.myapplication.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevan.myapplication.R;

public class chromedino extends AppCompatActivity {
    private WebView webView;
    String url = "file:///android_asset/index.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chromedino);
        webView = findViewById(R.id.wv);
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }

}
