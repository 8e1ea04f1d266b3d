/*
 * Tests the share screens. Each fills or picks its content, presses share and reads the Intent
 * that shared() takes from the next started activity, checking extras such as text, url,
 * description, bitmap and flag. Photo sharing is tried with two pick results, a plain path and a
 * file Uri, each read back as the centre pixel colour of the shared bitmap.
 */
package com.quadevan.myapplication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brirevan.shareapi.share.bean.SerializableMap
import com.quadevan.myapplication.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Shorthands for clicking a view and typing into an EditText on the screen under test.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun textShareSendsTheTypedText() {
        val screen = start(TextShare::class.java)
        screen.type(R.id.text8888, "早上好")
        screen.click(R.id.button23)
        val sent = screen.shared()
        assertEquals("早上好", sent.getStringExtra("text"))
        // Only the ending of the app name is checked.
        assertTrue(sent.getStringExtra("appName")!!.endsWith("端WearBox"))
    }

    @Test
    fun textShareBreaksTheLineAtTheCursor() {
        val screen = start(TextShare::class.java)
        val text = screen.findViewById<EditText>(R.id.text8888)
        text.setText("abcd")
        // Cursor after "ab": the break goes there and the cursor lands just after it, at 3.
        text.setSelection(2)
        screen.click(R.id.huanhang)
        assertEquals("ab\ncd", text.text.toString())
        assertEquals(3, text.selectionStart)
    }

    @Test
    fun programShareSendsTheAppCard() {
        val screen = start(ProgramShare::class.java)
        screen.type(R.id.ed29, "一起玩")
        screen.click(R.id.shareapp)
        val sent = screen.shared()
        assertEquals("一起玩", sent.getStringExtra("description"))
        assertEquals(MainActivity::class.java.name, sent.getStringExtra("startActivity"))
        // The card must carry a thumbnail bitmap.
        assertNotNull(sent.getParcelableExtra<Bitmap>("thumbImage"))
    }

    @Test
    fun webShareSendsItsLinks() {
        val screen = start(webshare::class.java)
        // Two buttons on one screen; shared() consumes each Intent, so the second check sees only
        // the second share.
        screen.click(R.id.bilibili)
        assertEquals("https://www.bilibili.com/", screen.shared().getStringExtra("url"))
        screen.click(R.id.baidu)
        val sent = screen.shared()
        assertEquals("https://cn.bing.com/", sent.getStringExtra("url"))
        assertEquals("点击进入必应浏览器", sent.getStringExtra("description"))
        // The extra map is sent even when it is empty.
        assertTrue((sent.getSerializableExtra("extMap") as SerializableMap).map.isEmpty())
    }

    @Test
    fun customizationWebShareSendsTheTypedLink() {
        val screen = start(CustomizationWebShare::class.java)
        screen.type(R.id.webthing, "http://example.org/")
        screen.type(R.id.neirong, "看看这个")
        screen.click(R.id.shareweb)
        val sent = screen.shared()
        assertEquals("http://example.org/", sent.getStringExtra("url"))
        assertEquals("看看这个", sent.getStringExtra("description"))
    }

    @Test
    fun photoShareSendsThePickedPicture() {
        // Writes a 20x20 PNG of one colour, so the shared picture can be told apart by its centre
        // pixel.
        fun picture(name: String, color: Int) = folder.newFile(name).apply {
            outputStream().use {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val screen = start(PhotoShare::class.java)
        fun pickAndShare(result: Intent): Int {
            screen.click(R.id.addpt)
            // The pick request the screen started, answered below as if the picker returned OK.
            val pick = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result)
            // The picked picture is shown in the pick button before sharing.
            assertNotNull(screen.findViewById<ImageView>(R.id.addpt).drawable)
            // Lets work posted while loading the picture finish before share is pressed.
            idle()
            screen.click(R.id.sharept)
            val bitmap = screen.shared().getParcelableExtra<Bitmap>("bitmap")!!
            // Centre pixel of the sent bitmap, compared with the colour written.
            return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
        }
        // The watch's picker gives a path; a standard one gives a Uri, with other extras.
        assertEquals(Color.RED, pickAndShare(Intent().putExtra(MediaStore.EXTRA_OUTPUT, picture("picked.png", Color.RED).path)))
        // The blue file given as a data Uri, with a local-only extra added.
        val standard = Intent().setData(Uri.fromFile(picture("other.png", Color.BLUE))).putExtra("android.intent.extra.LOCAL_ONLY", true)
        assertEquals(Color.BLUE, pickAndShare(standard))
    }

    @Test
    fun aboutSharesTheAppCard() {
        val screen = start(about::class.java)
        screen.click(R.id.sha)
        val sent = screen.shared()
        assertEquals(MainActivity::class.java.name, sent.getStringExtra("startActivity"))
        assertTrue(sent.getStringExtra("description")!!.contains("WearBox"))
    }

    @Test
    fun findsosoSharesItsCard() {
        val screen = start(findsoso::class.java)
        screen.click(R.id.soso)
        val sent = screen.shared()
        assertEquals("我在WearBox发现SOSO，快来恭喜我吧！", sent.getStringExtra("description"))
        // The -1 default makes a missing flag extra fail the check.
        assertEquals(0, sent.getIntExtra("flag", -1))
        assertNotNull(sent.getParcelableExtra<Bitmap>("thumbImage"))
    }

    @Test
    fun sosoviewSharesOnASecondTapOnly() {
        // Started with type "image", the same extra the long press in findsoso sends.
        val screen = start(sosoview::class.java, Intent().putExtra("type", "image"))
        screen.click(R.id.imageView)
        // The first tap must start no activity; only the second one shares.
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.click(R.id.imageView)
        assertNotNull(screen.shared().getParcelableExtra<Bitmap>("bitmap"))
    }

    @Test
    fun sharephotoSharesTheHuajiImage() {
        val screen = start(sharephoto::class.java)
        screen.click(R.id.tv_share_pt)
        val sent = screen.shared()
        assertNotNull(sent.getParcelableExtra<Bitmap>("bitmap"))
        // Flag 1 for this picture share, unlike the 0 of the findsoso card.
        assertEquals(1, sent.getIntExtra("flag", -1))
    }

    @Test
    fun eastereggFliesFiveItemsAndSharesHuaji() {
        val screen = start(Easteregg::class.java)
        val barrage = screen.findViewById<android.view.ViewGroup>(R.id.barrage)
        // Five barrage items are added at start, alternating two messages.
        assertEquals(5, barrage.childCount)
        val texts = (0 until 5).map { barrage.getChildAt(it).findViewById<TextView>(R.id.content).text.toString() }
        assertEquals(listOf("恭喜你发现一只滑稽", "快点击分享一下吧！", "恭喜你发现一只滑稽", "快点击分享一下吧！", "恭喜你发现一只滑稽"), texts)
        // Checked with waitFor, as the icons may be set only after later looper work.
        assertTrue(waitFor { (0 until 5).all { barrage.getChildAt(it).findViewById<ImageView>(R.id.image).drawable != null } })
        screen.click(R.id.hja)
        assertNotNull(screen.shared().getParcelableExtra<Bitmap>("bitmap"))
    }
}
