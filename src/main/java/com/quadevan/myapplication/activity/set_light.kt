/*
 * Shows the stored system screen brightness on a seek bar and writes each change of the bar back
 * to that setting. Writing needs the user's write-settings grant; while it is missing, a change
 * opens the grant screen for this package and is dropped, so the user has to move the bar again
 * afterwards.
 */
package com.quadevan.myapplication.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

/**
 * Shows and sets the system screen brightness (0 to 255).
 */
class set_light : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_light)
        val brightness = findViewById<SeekBar>(R.id.brightness)
        brightness.progress = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        // Attached only after the initial progress is set, so loading the stored value does not
        // write it straight back.
        brightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Writing system settings needs the user's grant, which only the settings screen gives.
                if (!Settings.System.canWrite(this@set_light)) {
                    startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:$packageName")))
                    return
                }
                Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
