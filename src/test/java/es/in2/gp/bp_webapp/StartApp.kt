package es.in2.gp.bp_webapp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.ImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.FileOutputStream

/**
 * Starts the app in its host, Robolectric, against the stand-in server on 127.0.0.1 port
 * -Dstandin.port (8099 by default): prints what the main screen shows and saves it as
 * target/main-screen.png, then taps the hotel card -Dhotel (0 by default) and prints where that
 * leads. Not part of the test run: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", System.getProperty("standin.port", "8099"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val background = activity.findViewById(R.id.imageView2) as ImageView
        val countries = activity.countriesLayout!!
        until { countries.childCount > 0 && background.drawable != null || ShadowToast.shownToastCount() > 0 }
        println("Countries: " + (0 until countries.childCount).map { (countries.getChildAt(it) as Button).text })
        activity.cardTexts().forEachIndexed { i, texts -> println("Hotel card $i: $texts") }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        FileOutputStream("target/main-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.hotelsLayout!!.getChildAt(Integer.getInteger("hotel", 0))?.performClick()
        var opened: Intent? = null
        until { opened = shadowOf(activity).nextStartedActivity; opened != null || ShadowToast.shownToastCount() > 0 }
        println(if (opened != null) "Opened: " + opened!!.getStringExtra("url") else "Toast: " + ShadowToast.getTextOfLatestToast())
    }
}
