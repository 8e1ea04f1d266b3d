package com.quadevan.myapplication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.brirevan.shareapi.share.manager.ShareMessageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Starts the activity as the host would, making its window visible and focused as the window manager does. */
fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
    ShadowChoreographer.setPaused(false)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    val controller = Robolectric.buildActivity(cls, intent).setup()
    ReflectionHelpers.callInstanceMethod<Any>(controller.get().window.decorView.parent, "dispatchAppVisibility",
        ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    idle()
    // From here frames come with the clock only, so that an endless animation (the barrage) lets idle() end.
    ShadowChoreographer.setPaused(true)
    controller.windowFocusChanged(true)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return controller.get()
}

/** The screen that the activity opened last, by class name. */
fun Activity.opened(): String? = shadowOf(this).nextStartedActivity?.component?.className

/** The Intent that the share SDK stand-in sent last. */
fun Activity.shared(): Intent {
    val intent = shadowOf(this).nextStartedActivity
    assertNotNull("nothing was shared", intent)
    assertEquals(ShareMessageManager.ACTION_SHARE, intent.action)
    return intent
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until the condition holds, for at most the given time. */
fun waitFor(millis: Long = 10000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return true
        Thread.sleep(50)
    }
    return false
}
