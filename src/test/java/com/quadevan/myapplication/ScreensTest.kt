/*
 * Tests single screens and one file utility. Each drives a screen through its views and checks the
 * visible result, a written setting or file, or the next started activity. Clock-driven screens
 * are advanced by idling the main looper for set times. Files go to a temporary folder, except in
 * the notes test, which uses the app's fixed external folder and deletes what it creates.
 */
package com.quadevan.myapplication

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.quadevan.myapplication.activity.*
import com.quadevan.myapplication.util.utils.CopyFileUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun bmiJudgesTheFigure() {
        val bmi = start(BMI::class.java)
        // Sets both fields anew on the same screen, presses the button and returns the result
        // text.
        fun judge(height: String, weight: String): String {
            bmi.findViewById<EditText>(R.id.editHeight).setText(height)
            bmi.findViewById<EditText>(R.id.editWeight).setText(weight)
            bmi.findViewById<Button>(R.id.button).performClick()
            return bmi.findViewById<TextView>(R.id.editResult).text.toString()
        }
        assertEquals("你的体型不错哟", judge("170", "65"))
        assertEquals("偏瘦", judge("170", "50"))
        assertEquals("偏胖", judge("170", "80"))
        // An empty weight gets a toast instead of a result.
        judge("170", "")
        assertEquals("提示：输入有误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun timerFollowsTheClockAndResets() {
        val timer = start(timer::class.java)
        val shown = timer.findViewById<Chronometer>(R.id.chronometer)
        timer.findViewById<Button>(R.id.start).performClick()
        // 5.5 s of main-looper time; the chronometer shows whole seconds, so 00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertEquals("00:05", shown.text.toString())
        timer.findViewById<Button>(R.id.start).performClick()
        // While paused, another 5.5 s passes without changing the display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        assertEquals("00:05", shown.text.toString())
        timer.findViewById<Button>(R.id.reset).performClick()
        // Reset updates the display at once, even while paused.
        assertEquals("00:00", shown.text.toString())
    }

    @Test
    fun deviceInformationShowsTheSystemProperties() {
        // Both property values and the model must each appear in the text, together with the real
        // release.
        ShadowSystemProperties.override("ro.product.innermodel", "IB-Z6")
        ShadowSystemProperties.override("ro.product.current.softversion", "V2.7.1")
        ShadowBuild.setModel("Z6")
        val text = start(DeviceInformation::class.java).findViewById<TextView>(R.id.information).text.toString()
        for (value in listOf("IB-Z6", "V2.7.1", "Z6", Build.VERSION.RELEASE)) {
            assertTrue(text, text.contains(value))
        }
    }

    @Test
    fun setLightSetsTheScreenBrightness() {
        val screen = start(set_light::class.java)
        val bar = screen.findViewById<SeekBar>(R.id.brightness)
        // Setting progress from code calls the listener, which does not check fromUser, so the
        // setting is written.
        bar.progress = 100
        assertEquals(100, Settings.System.getInt(screen.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // A fresh screen reads the stored value back into its bar.
        assertEquals(100, start(set_light::class.java).findViewById<SeekBar>(R.id.brightness).progress)
    }

    @Test
    fun notesAreListedOpenedAndSaved() {
        // The notes screen lists this fixed app folder, so the test creates its file there and
        // deletes it in finally.
        val dir = File("/sdcard/Android/data/com.quadevan.myapplication")
        dir.mkdirs()
        val note = File(dir, "robolectric-note.txt").apply { writeText("x") }
        val saved = File(dir, "robolectric-saved.txt")
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
            val notes = start(noteactivity::class.java)
            val list = notes.findViewById<ListView>(R.id.listtest)
            // Finds the note by name, as the folder may hold other files.
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == note.name }
            list.onItemLongClickListener.onItemLongClick(list, null, position, 0)
            val intent = shadowOf(notes).nextStartedActivity
            assertEquals(addnote::class.java.name, intent.component!!.className)
            // A long press opens addnote with the note's full path in the dir extra.
            assertEquals("$dir/${note.name}", intent.getStringExtra("dir"))
            notes.findViewById<Button>(R.id.addnote).performClick()
            assertEquals(addnote::class.java.name, notes.opened())

            // Started without a dir extra, the screen saves a new file named by the title plus
            // .txt in the same folder.
            val add = start(addnote::class.java)
            add.findViewById<EditText>(R.id.notetitle).setText("robolectric-saved")
            add.findViewById<EditText>(R.id.notething).setText("买牛奶")
            add.findViewById<Button>(R.id.savenote).performClick()
            assertEquals("买牛奶", saved.readText())
        } finally {
            note.delete()
            saved.delete()
        }
    }

    @Test
    fun paintOpensItsDrawerAndExits() {
        val paint = start(paint::class.java)
        paint.findViewById<View>(R.id.menu).performClick()
        // The drawer slides as frames are drawn: draw them, as the screen would.
        val screen = paint.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        // 60 frames of 16 ms, about one second, give the slide time to finish.
        repeat(60) {
            screen.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // Gravity.END: the drawer opens from the end edge.
        assertTrue(paint.findViewById<DrawerLayout>(R.id.mDrawerLayout).isDrawerVisible(Gravity.END))
        paint.findViewById<View>(R.id.exit).performClick()
        assertTrue(paint.isFinishing)
    }

    @Test
    fun browserLoadsItsPageAndCloses() {
        val browser = start(browser::class.java)
        // Only the URL handed to the WebView is checked; no page is really loaded.
        assertEquals("https://cn.bing.com/", shadowOf(browser.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        browser.findViewById<Button>(R.id.closeweb).performClick()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun chromedinoLoadsTheShippedGame() {
        val dino = start(chromedino::class.java)
        val url = shadowOf(dino.findViewById<android.webkit.WebView>(R.id.wv)).lastLoadedUrl
        assertEquals("file:///android_asset/index.html", url)
        // Also reads the shipped asset, so a missing game page fails the test.
        val page = RuntimeEnvironment.getApplication().assets.open("index.html").bufferedReader().readText()
        assertTrue(page.contains("<canvas"))
    }

    @Test
    fun copyFileCopiesIntoANewFolder() {
        val source = folder.newFile("source.bin").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The folder does not exist before the copy, so the call must create it.
        val target = File(folder.root, "new/")
        assertFalse(target.exists())
        CopyFileUtils.CopyFile(source.path, target.path + "/", "copy.bin")
        assertArrayEquals(source.readBytes(), File(target, "copy.bin").readBytes())
    }
}
