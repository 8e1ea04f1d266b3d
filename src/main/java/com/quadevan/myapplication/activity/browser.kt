/*
 * Shows a full-screen WebView that opens a fixed start page with JavaScript enabled and keeps link
 * navigation inside the view. A button closes the activity. On creation it also asks for the
 * network-state permission if that permission is not yet granted.
 */
package com.quadevan.myapplication.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.quadevan.myapplication.R

class browser : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_llq)
        val webview = findViewById<WebView>(R.id.webview)
        val closeweb = findViewById<Button>(R.id.closeweb)

        val settings = webview.settings
        settings.javaScriptEnabled = true
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to an outside browser app.
        webview.webViewClient = WebViewClient()
        webview.loadUrl("https://cn.bing.com/")
        closeweb.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                this@browser.finish()

            }

        })

        //权限检查
        if (ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_NETWORK_STATE
        )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 0 is not read anywhere in this class, because no permission-result
            // callback is overridden here.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_NETWORK_STATE),
                0
            )
        }

    }
}
