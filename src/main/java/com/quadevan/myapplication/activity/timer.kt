/*
 * Runs a stopwatch on a Chronometer with one start/pause button and a reset button. Pausing
 * records the time counted so far in pausedAt; resuming sets the base that far back from now, so
 * counting continues from where it stopped.
 */
package com.quadevan.myapplication.activity

import android.os.Bundle
import android.os.SystemClock
import android.widget.Button
import android.widget.Chronometer

import androidx.appcompat.app.AppCompatActivity

import com.quadevan.myapplication.R

/**
 * 秒表: start/pause keeps the time already counted, reset goes back to zero.
 */
class timer : AppCompatActivity() {
    private lateinit var chronometer: Chronometer
    private lateinit var start: Button
    private var running = false
    private var pausedAt = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timer)
        chronometer = findViewById(R.id.chronometer)
        start = findViewById(R.id.start)
        start.addClickScale(0.9f)
        start.setOnClickListener {
            if (running) {
                // Milliseconds counted so far, e.g. base 1000 read at clock 6500 gives 5500.
                pausedAt = SystemClock.elapsedRealtime() - chronometer.base
                chronometer.stop()
                start.text = "开始"
            } else {
                chronometer.base = SystemClock.elapsedRealtime() - pausedAt
                chronometer.start()
                start.text = "暂停"
            }
            running = !running
        }
        findViewById<Button>(R.id.reset).setOnClickListener {
            // If running, counting goes on from zero; if paused, the next start begins at zero.
            pausedAt = 0
            chronometer.base = SystemClock.elapsedRealtime()
        }
    }
}
