/*
 * Gives views a press-shrink effect. On touch down the view animates to the given scale, and on up
 * or cancel it animates back to full size, over the given duration in milliseconds.
 */
package com.quadevan.myapplication.activity

import android.view.MotionEvent
import android.view.View

/**
 * Plain-function form for callers that don't use extension syntax; the duration stays at its
 * default of 150.
 */
fun addClickScale(view: View, scale: Float) = view.addClickScale(scale)

fun View.addClickScale(scale: Float = 0.9f, duration: Long = 150) {
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
        }
        // The event is passed on to the view's own touch handling and that result is returned, so
        // click listeners still fire after the scale animation starts.
        onTouchEvent(event)
    }

    fun View.addScale(from: Float = 0.1f, to: Float = 1f, time: Long = 300) {
        animate().scaleX(from).scaleY(from).setDuration(0).start()
        animate().scaleX(to).scaleY(to).setDuration(time).start()
    }
    fun View.setScale(to: Float = 0.1f) {
        animate().scaleX(to).scaleY(to).setDuration(0).start()
    }
}
