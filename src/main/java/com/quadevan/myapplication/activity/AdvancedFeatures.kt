/*
 * Menu screen that routes to four share screens. Web and photo share are wired with click
 * listeners in onCreate. Text and program share are reached through the public handlers d and z.
 * Every button also gets the press-shrink animation.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

class AdvancedFeatures: AppCompatActivity(){

    private lateinit var textShareButton: Button
    private lateinit var spareButton: Button
    private lateinit var programShareButton: Button

    // Click handlers referenced by name from the layout
    fun d(view:View){
        val intent = Intent(this, TextShare::class.java)
        startActivity(intent)
    }
    /**
     * Must stay public and take a single View parameter, or the layout's by-name lookup will not
     * match it.
     */
    fun z(view: View){
        val intent = Intent(this, ProgramShare::class.java)
        startActivity(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ying)


        textShareButton = findViewById(R.id.d)
        programShareButton = findViewById(R.id.z)

        findViewById<Button>(R.id.web).addClickScale()
        // The shrink listener forwards each event to onTouchEvent, so the click handler the layout
        // declares for this button still runs.
        textShareButton.addClickScale()
        findViewById<Button>(R.id.pic).addClickScale()
        programShareButton.addClickScale()
        // The view is looked up again by id here rather than kept in a field; the same button
        // instance is returned each time.
        findViewById<Button>(R.id.web).setOnClickListener {
            val intent = Intent(this, webshare::class.java)
            startActivity(intent)
        }
        findViewById<Button>(R.id.pic).setOnClickListener {
            val intent = Intent(this, PhotoShare::class.java)
            startActivity(intent)
        }
    }
}
