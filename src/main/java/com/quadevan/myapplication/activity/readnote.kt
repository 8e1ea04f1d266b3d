/*
 * Shows the read-note layout and nothing more; it reads no extras and sets no listeners.
 */
package com.quadevan.myapplication.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

class readnote : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_readnote)
    }
}
