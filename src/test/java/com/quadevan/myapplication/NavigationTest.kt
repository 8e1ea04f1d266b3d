/*
 * Tests that each button or long press on the menu screens starts the expected activity, read back
 * as the next started Intent. The main screen is launched through its launcher intent, which also
 * checks that MainActivity is the manifest's launcher entry; a signing certificate that does not
 * match makes it finish. HideActivities is checked by component class name and launcher category,
 * as its targets are in other packages.
 */
package com.quadevan.myapplication

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.view.View
import com.quadevan.myapplication.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NavigationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resolves this package's launcher activity, asserts it is MainActivity and starts it with
     * that same launcher intent.
     */
    private fun MainActivity(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        assertEquals(MainActivity::class.java.name, info.name)
        return start(MainActivity::class.java, launcher.setClassName(info.packageName, info.name))
    }

    /** Each view of the screen, clicked, opens its screen. */
    private fun assertOpens(screen: Activity, vararg targets: Pair<Int, KClass<*>>) {
        // Clicks in the given order on one screen; opened() takes each started Intent off the
        // queue, so every check sees only its own click's start.
        for ((id, target) in targets) {
            screen.findViewById<View>(id).performClick()
            assertEquals(target.java.name, screen.opened())
        }
    }

    @Test
    fun mainActivityButtonsOpenTheirScreens() {
        // Each pair holds a view id and the activity class its click must open.
        assertOpens(MainActivity(), R.id.text02 to LightFunctionality::class, R.id.text4 to HideActivities::class,
            R.id.textabout to about::class, R.id.text5 to AdvancedFeatures::class, R.id.setting to setting::class)
    }

    @Test
    fun mainActivityFinishesWhenTheSignatureDoesNotMatch() {
        // Swaps in a different signing certificate before the screen is started.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signatures = arrayOf(Signature("0102030405"))
        assertTrue(MainActivity().isFinishing)
    }

    @Test
    fun settingOpensItsScreens() {
        assertOpens(start(setting::class.java),
            R.id.ftps to ftp::class, R.id.devices to DeviceInformation::class, R.id.light to set_light::class)
    }

    @Test
    fun lightFunctionalityOpensItsScreens() {
        assertOpens(start(LightFunctionality::class.java), R.id.llq to browser::class, R.id.miaobiao to timer::class,
            R.id.BMI to BMI::class, R.id.yiyan to hitokoto::class, R.id.dino to chromedino::class)
    }

    @Test
    fun advancedFeaturesOpensTheShareScreens() {
        assertOpens(start(AdvancedFeatures::class.java), R.id.web to webshare::class, R.id.d to TextShare::class,
            R.id.pic to PhotoShare::class, R.id.z to ProgramShare::class)
    }

    @Test
    fun hideActivitiesStartsTheNamedComponents() {
        val screen = start(HideActivities::class.java)
        val buttons = listOf(
            R.id.bohao to "com.brirevan.setting.module.dial.activity.DialActivity",
            R.id.dev to "com.brirevan.setting.module.dev.activity.DevMainActivity",
            R.id.shurufa to "com.baidu.input.xtcime.demo.SettingActivity",
            R.id.zhijian to "com.brirevan.selftest.MainActivity",
            R.id.wangluosz to "com.brirevan.selftest.ui.NetworkSettingsActivity",
            R.id.tiaoshi to "com.brirevan.selftest.ui.ControllerActivity",
            R.id.adb to "com.brirevan.selftest.ui.DebugActivity")
        // nextStartedActivity takes each Intent off the queue, so one button's start does not leak
        // into the next check.
        for ((id, component) in buttons) {
            screen.findViewById<View>(id).performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(component, intent.component!!.className)
            assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER))
        }
    }

    @Test
    fun longPressesOpenTheHiddenScreens() {
        val about = start(about::class.java)
        // A long press, not a click, opens this hidden screen.
        about.findViewById<View>(R.id.sb).performLongClick()
        assertEquals(Easteregg::class.java.name, about.opened())

        val findsoso = start(findsoso::class.java)
        findsoso.findViewById<View>(R.id.sl).performLongClick()
        val intent = shadowOf(findsoso).nextStartedActivity
        assertEquals(sosoview::class.java.name, intent.component!!.className)
        // The Intent must carry type "image", the same extra ShareTest passes when it starts
        // sosoview directly.
        assertEquals("image", intent.getStringExtra("type"))

        val webshare = start(webshare::class.java)
        // A plain click here, unlike the two long presses above.
        webshare.findViewById<View>(R.id.webzdys).performClick()
        assertEquals(CustomizationWebShare::class.java.name, webshare.opened())
    }
}
