/*
 * Shows the device's model, inner model, system version and Android release in one text view, one
 * fact per line, with the inner model and system version read through SystemPropertyUtil.
 */
package com.quadevan.myapplication.activity

import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R
import com.quadevan.myapplication.util.utils.SystemPropertyUtil

class DeviceInformation : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_information)
        findViewById<TextView>(R.id.information).text =
            "型号: ${Build.MODEL}\n" +
            "内部型号: ${SystemPropertyUtil.getInnerModel()}\n" +
            "系统版本: ${SystemPropertyUtil.getSystemVersion()}\n" +
            "Android版本: ${Build.VERSION.RELEASE}"
    }
}
