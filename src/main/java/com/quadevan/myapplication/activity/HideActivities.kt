/*
 * Shows a screen of seven buttons, each of which opens one fixed activity in another installed
 * package through an explicit launcher intent. onCreate inflates activity_yc, binds every button
 * by id, passes each one to addClickScale with 0.9f, and then attaches one click listener per
 * button. The buttons share no state. Every listener builds a fresh Intent when tapped, so the
 * order in which the listeners are set up carries no meaning.
 */
package com.quadevan.myapplication.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.quadevan.myapplication.R

class HideActivities : AppCompatActivity() {

    /**
     * Each button is lateinit and is assigned in onCreate. Touching one before setContentView and
     * findViewById have run throws UninitializedPropertyAccessException.
     */
    private lateinit var bohao : Button
    private lateinit var dev: Button
    private lateinit var shurufa : Button
    private lateinit var zhijian : Button
    private lateinit var wangluo : Button
    private lateinit var tiaoshi : Button
    private lateinit var adb : Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yc)

        // Field and id names differ for one button: wangluo binds R.id.wangluosz. Each id must
        // exist in activity_yc.
        bohao = findViewById(R.id.bohao)
        dev = findViewById(R.id.dev)
        shurufa = findViewById(R.id.shurufa)
        zhijian = findViewById(R.id.zhijian)
        wangluo = findViewById(R.id.wangluosz)
        tiaoshi = findViewById(R.id.tiaoshi)
        adb = findViewById(R.id.adb)
        addClickScale(bohao, 0.9f)
        addClickScale(dev, 0.9f)
        addClickScale(shurufa, 0.9f)
        addClickScale(zhijian, 0.9f)
        addClickScale(wangluo, 0.9f)
        addClickScale(tiaoshi, 0.9f)
        addClickScale(adb, 0.9f)

        // ACTION_MAIN with CATEGORY_LAUNCHER plus an explicit component starts the named activity
        // directly, rather than resolving it through intent filters. The target must be installed
        // and exported to this app, or startActivity throws ActivityNotFoundException.
        bohao.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.setting",
                "com.brirevan.setting.module.dial.activity.DialActivity"
            )
            startActivity(intent)
        }
        // This listener follows the same pattern as the one above; only the package and class
        // names differ.
        shurufa.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.baidu.input.xtcime",
                "com.baidu.input.xtcime.demo.SettingActivity"
            )
            startActivity(intent)
        }
        zhijian.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.selftest",
                "com.brirevan.selftest.MainActivity"
            )
            startActivity(intent)
        }
        // This listener and the next two share zhijian's package. All four of them therefore
        // depend on that one package being present on the device.
        wangluo.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.selftest",
                "com.brirevan.selftest.ui.NetworkSettingsActivity"
            )
            startActivity(intent)
        }
        tiaoshi.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.selftest",
                "com.brirevan.selftest.ui.ControllerActivity"
            )
            startActivity(intent)
        }
        adb.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.selftest",
                "com.brirevan.selftest.ui.DebugActivity"
            )
            startActivity(intent)
        }
        // dev is bound second, but its listener is set last. Because the listeners are
        // independent, that position changes nothing.
        dev.setOnClickListener(){
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = ComponentName(
                "com.brirevan.setting",
                "com.brirevan.setting.module.dev.activity.DevMainActivity"
            )
            startActivity(intent)
        }
    }
}
