/*
 * Tests the hitokoto quote screen against a local QuoteServer. The first quote appears in the two
 * text views, the update button fetches again, and the share button sends both lines; with no
 * active network the screen shows a toast instead.
 */
package com.quadevan.myapplication

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.quadevan.myapplication.activity.hitokoto
import hitokoto.QuoteServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** The quote screen against the quote service's stand-in, which answers on this machine. Its JDK TLS server
 * can't start its handshakes with Conscrypt put first among the providers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HitokotoTest {
    companion object {
        /**
         * Shared by all tests of the class, started once before them and stopped after.
         */
        private lateinit var server: QuoteServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = QuoteServer.startTrusted()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun showsUpdatesAndSharesAQuote() {
        // Answers counted before this screen starts, so the later check measures only this test's
        // requests.
        val answered = server.answered.get()
        val screen = start(hitokoto::class.java)
        val content = screen.findViewById<TextView>(R.id.Content)
        val from = screen.findViewById<TextView>(R.id.from)
        assertTrue(waitFor { content.text.isNotEmpty() })
        // The shown quote must be one the server serves, wrapped in corner brackets, with its
        // source after dashes.
        assertTrue(server.quotes().any { content.text == "「${it[0]}」" && from.text == "----${it[1]}" })

        screen.findViewById<View>(R.id.title_update_btn).performClick()
        // Two more answers: one for opening the screen and one for the update click.
        assertTrue(waitFor { server.answered.get() == answered + 2 })

        screen.findViewById<View>(R.id.title_share).performClick()
        assertEquals("${content.text}\n${from.text}", screen.shared().getStringExtra("text"))
    }

    @Test
    fun saysWhenThereIsNoNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        start(hitokoto::class.java)
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast())
    }
}
