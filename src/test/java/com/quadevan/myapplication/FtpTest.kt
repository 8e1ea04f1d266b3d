/*
 * Tests the ftp screen. Switching its toggle on with a user, folder and port serves that folder
 * over FTP on the local address, guarded by a numeric password shown on screen, and switching it
 * off closes the port. Incomplete or invalid fields show a toast and leave the toggle off.
 */
package com.quadevan.myapplication

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import com.quadevan.myapplication.activity.ftp
import org.apache.commons.net.ftp.FTPClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FtpTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Fills the user, folder and port fields and returns the toggle that starts the server.
     */
    private fun Activity.fill(user: String, dir: String, port: String): ToggleButton {
        findViewById<EditText>(R.id.ftpEditText1).setText(user)
        findViewById<EditText>(R.id.ftpEditText2).setText(dir)
        findViewById<EditText>(R.id.ftpEditText3).setText(port)
        return findViewById(R.id.ftpToggleButton1)
    }

    @Test
    fun servesTheTypedFolderUntilSwitchedOff() {
        val dir = folder.newFolder("shared")
        dir.resolve("hello.txt").writeText("hi")
        // Binds port 0 to get a free port, then closes it so the server can take it.
        val port = ServerSocket(0).use { it.localPort }
        val screen = start(ftp::class.java)
        val toggle = screen.fill("wear", dir.path, port.toString())
        toggle.performClick()
        assertTrue(toggle.isChecked)

        val shown = screen.findViewById<TextView>(R.id.ftpTextView2).text
        val password = Regex("密码为:(\\d+)").find(shown)!!.groupValues[1]
        val client = FTPClient()
        client.connect("127.0.0.1", port)
        // A login with an empty password is refused, so the shown password is really required.
        assertFalse(client.login("wear", ""))
        client.disconnect()
        client.connect("127.0.0.1", port)
        assertTrue(client.login("wear", password))
        // Passive mode lets the client open the data connection for the listing itself.
        client.enterLocalPassiveMode()
        assertTrue(client.listNames().contains("hello.txt"))
        client.disconnect()

        toggle.performClick()
        assertFalse(toggle.isChecked)
        // Once switched off nothing listens on the port, so connecting fails.
        assertThrows(IOException::class.java) { FTPClient().connect("127.0.0.1", port) }
    }

    @Test
    fun refusesIncompleteFieldsAndWrongFolders() {
        val screen = start(ftp::class.java)
        val cases = listOf(
            Triple("", folder.root.path, "请将信息填写完整！"),
            Triple("wear", folder.root.resolve("missing").path, "文件丢失啦"),
            Triple("wear", folder.newFile("plain.txt").path, "请输入一个文件夹"))
        // The same screen is reused; each case overwrites all three fields before clicking.
        for ((user, dir, message) in cases) {
            val toggle = screen.fill(user, dir, "2121")
            toggle.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(toggle.isChecked)
        }
    }
}
