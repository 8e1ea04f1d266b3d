/*
 * Runs the app's home screen. It asks for storage and other permissions, starts crash reporting,
 * passes a fixed fingerprint string to SignCheck and closes the screen when that check fails, and
 * then wires the navigation buttons. Several screens open through public methods taking a View,
 * the form that android:onClick in a layout uses, while the settings button gets its listener in
 * code. Each navigation starts its target with an explicit Intent and leaves this activity on the
 * back stack.
 */
package com.quadevan.myapplication.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.quadevan.myapplication.R
import com.tencent.bugly.crashreport.CrashReport
import com.brirevan.shareapi.share.interfaces.IXTCCallback
import com.brirevan.shareapi.share.manager.XTCCallbackImpl

class MainActivity : AppCompatActivity() {

    //申明按钮变量
    private lateinit var text02: Button
    private lateinit var text4: Button
    private lateinit var text5: Button
    private lateinit var shot: TextView
    private lateinit var textabout: Button
    private lateinit var settings: Button
    private lateinit var sharethis: LinearLayout
    private lateinit var xtcCallback: IXTCCallback

    fun jumptonote(view: View){
        val intent = Intent(this, LightFunctionality::class.java)
        startActivity(intent)
    }

    fun m(view: View){
        val intent = Intent(this, HideActivities::class.java)
        startActivity(intent)
    }

    fun jumptoabout(view: View) {
        val intent = Intent(this@MainActivity, about::class.java)
        startActivity(intent)
    }

    fun ja(view: View) {
        val intent = Intent(this@MainActivity, AdvancedFeatures::class.java)
        startActivity(intent)
    }

    /**
     * Requests the whole permission array with request code 1, but only when
     * WRITE_EXTERNAL_STORAGE is not yet granted. If that permission is already held, nothing is
     * asked, even for the other entries. The request is asynchronous, so onCreate continues
     * without waiting for the user's answer.
     */
    private fun checkPermission() {
        val permissions= arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.GET_TASKS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.CHANGE_WIFI_STATE
        )
        try {
            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) !=  PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,permissions,1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        checkPermission()
        CrashReport.initCrashReport(applicationContext)
        // finish() only marks the activity to close. The rest of onCreate still runs, so the views
        // below are bound and wired even when the check fails.
        if (!SignCheck(this, "B7:FE:97:D1:B9:29:5A:90:F0:9D:17:C3:C2:BB:0B:73:E9:F3:28:85").check()) {
            finish()
        }

        xtcCallback = XTCCallbackImpl()

        // Only settings gets a listener here. text4, text5, text02 and textabout receive only
        // addClickScale in this method.
        text4 = findViewById(R.id.text4)
        text5 = findViewById(R.id.text5)
        text02 = findViewById(R.id.text02)
        shot = findViewById(R.id.shot)
        textabout = findViewById(R.id.textabout)
        settings = findViewById(R.id.setting)

        settings.setOnClickListener {
            val intent = Intent(this@MainActivity,setting::class.java)
            startActivity(intent)
        }
        addClickScale(text4, 0.9f)
        addClickScale(settings, 0.9f)
        addClickScale(text5, 0.9f)
        addClickScale(text02, 0.9f)
        addClickScale(textabout, 0.9f)
    }
}
