/*
 * Settings menu whose three buttons each open another activity: devices opens DeviceInformation,
 * ftps opens ftp, and light opens set_light. Each button gets addClickScale(0.9f) alongside its
 * click listener. The light button is hidden on SDK levels below 27.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

class setting : AppCompatActivity() {
    private lateinit var light : Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password)
        light = findViewById(R.id.light)
        // With GONE the light entry takes no space, so its listener, though still set below, can
        // never be reached by a tap.
        if (Build.VERSION.SDK_INT<27){
            light.visibility= View.GONE
        }
        val devicesButton = findViewById<Button>(R.id.devices)
        devicesButton.addClickScale(0.9f)
        val ftpsButton = findViewById<Button>(R.id.ftps)
        ftpsButton.addClickScale(0.9f)
        ftpsButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(this@setting,ftp::class.java)
                startActivity(intent)

            }

        })
        light.addClickScale(0.9f)
        devicesButton.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(this@setting,DeviceInformation::class.java)
                startActivity(intent)

            }

        })
        light.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View) {
                val intent = Intent(this@setting,set_light::class.java)
                startActivity(intent)

            }

        })

    }
}
