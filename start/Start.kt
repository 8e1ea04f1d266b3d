// The start: does the host's part of Android's launcher under Robolectric. It opens the activity
// that the manifest's launcher intent names (or the one named by -Dstart.activity), with the quote
// stand-in running, and writes what its screen shows to target/start-<activity>.png.
// Run: mvn -B -q test -Dtest=Start [-Dstart.activity=hitokoto]
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.quadevan.myapplication.start
import org.robolectric.RuntimeEnvironment
import hitokoto.QuoteServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the quote stand-in's JDK TLS can't handshake with Conscrypt put first
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val name = System.getProperty("start.activity")
        val intent = if (name.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        } else {
            Intent().setClassName(context, "com.quadevan.myapplication.activity.$name")
        }
        val component = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(component.packageName, component.name)
        val server = try { QuoteServer.startTrusted() } catch (e: Exception) { println("quote stand-in not started: $e"); null }
        try {
            @Suppress("UNCHECKED_CAST")
            // The window manager's part (shown, focused) is the tests' own start().
            val activity = start(Class.forName(component.name) as Class<Activity>, intent)
            repeat(30) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start-${component.name.substringAfterLast('.')}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("${component.name} started${if (activity.isFinishing) " and finishing" else ""}; screen: ${file.absolutePath}")
        } finally {
            server?.stop()
        }
    }
}
