/*
 * Robolectric tests that run MainActivity and WebViewActivity against a local StandInServer and
 * then check both the screen and what the server recorded. Each test starts a fresh server on a
 * free port and points the JVM's HTTP proxy at it. The app's calls therefore reach the server
 * whatever host they name. Replies come back on other threads, so tests wait with until() rather
 * than asserting at once.
 */
package es.in2.gp.bp_webapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import es.in2.gp.bp_webapp.ws.Hotel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.nio.file.Paths
import java.util.Locale
import java.util.concurrent.Executors

/** Runs the main looper until [done] holds, while the app's calls go on in other threads. */
fun until(done: () -> Boolean) {
    // The deadline is fixed once, 10 s after the call. A condition that is already true returns at
    // once without idling the looper.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Runs the work other threads have posted to the main thread, then sleeps 10 ms so those
        // threads can go on. Without idle(), a posted result would never be handled and the wait
        // would time out.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Name, location and type text of each hotel card shown. */
fun MainActivity.cardTexts() = (0 until hotelsLayout!!.childCount).map {
    // Cards are read in layout order. Each must hold all three TextViews, or the cast fails.
    val card = hotelsLayout!!.getChildAt(it)
    listOf(R.id.name_tv, R.id.location_tv, R.id.type_tv).map { id -> (card.findViewById(id) as TextView).text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class JobsTest {

    private lateinit var server: StandInServer

    @Before
    fun startStandIn() {
        // Port 0 lets the system pick a free port, which port() reports. The data file is read
        // here, so a missing file fails before any test code runs.
        server = StandInServer(0, Paths.get("stubs/server/hotels.json"))
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        // English puts "en" in the list paths. Tests that need another language reset the default
        // after this and before startApp.
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun stopStandIn() {
        server.stop()
    }

    private fun startApp(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { activity.countriesLayout!!.childCount > 0 }
        return activity
    }

    private fun MainActivity.button(i: Int) = countriesLayout!!.getChildAt(i) as Button

    /**
     * Works only while the background is a plain color; any other drawable fails the cast.
     */
    private fun Button.background() = (background as ColorDrawable).color

    @Test
    fun logsInAndAsksWithTheSession() {
        startApp()
        // A list path splits into "", wsappbp, rest, the call, the session and the language, so
        // index 4 is the session. Login must come first, but the two list calls may arrive in
        // either order, so they are compared as a set.
        val ses = server.paths[1].split("/")[4]
        assertEquals("/wsappbp/rest/Login/APPBP", server.paths[0])
        assertEquals(setOf("/wsappbp/rest/ListaHoteles/$ses/en", "/wsappbp/rest/ListaParametros/$ses/en"), server.paths.subList(1, 3).toSet())
    }

    @Test
    fun showsCountriesWithTheFirstHighlighted() {
        val activity = startApp()
        assertEquals(listOf("España", "Portugal", "France"), (0..2).map { activity.button(it).text.toString() })
        assertEquals(activity.getColor(R.color.white), activity.button(0).currentTextColor)
        assertEquals(activity.getColor(R.color.colorPrimaryDark), activity.button(0).background())
        assertEquals(activity.getColor(R.color.colorPrimary), activity.button(1).background())
        assertEquals(2, activity.hotelsLayout!!.childCount)
    }

    @Test
    fun showsHotelCardsWithTheirImages() {
        val activity = startApp()
        assertEquals(listOf(listOf("Hotel Mar Azul", "Málaga", "Beach"), listOf("Hotel Gran Vía", "Madrid", "City")), activity.cardTexts())
        val images = (0..1).map { activity.hotelsLayout!!.getChildAt(it).findViewById(R.id.image_view) as ImageView }
        until { images.all { it.drawable != null } }
    }

    @Test
    fun choosingACountryHighlightsItAndReplacesTheCards() {
        val activity = startApp()
        // Scrolling first makes the 0 checked below show that choosing a country resets the
        // scroll. The cards are checked with no wait, so the switch must happen on the main thread
        // during the click.
        activity.hotelsScrollView!!.scrollTo(50, 0)
        activity.button(2).performClick()
        assertEquals(listOf(listOf("Hôtel des Alpes", "Chamonix", "Mountain"), listOf("Hôtel de la Plage", "Nice", "Beach")), activity.cardTexts())
        assertEquals(0, activity.hotelsScrollView!!.scrollX)
        val primary = activity.getColor(R.color.colorPrimary)
        assertEquals(listOf(primary, primary, activity.getColor(R.color.colorPrimaryDark)), (0..2).map { activity.button(it).background() })
    }

    @Test
    fun loadsTheBackgroundImage() {
        val activity = startApp()
        val background = activity.findViewById(R.id.imageView2) as ImageView
        until { background.drawable != null }
    }

    @Test
    fun openingAHotelPostsTheSessionRequestAndOpensItsPage() {
        Locale.setDefault(Locale("es"))
        val activity = startApp()
        // Set after start-up but before the tap, so the id is read when a hotel is chosen. It
        // appears both as idDevice in the body and as device in the address.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        // The second card is Hotel Gran Vía, which carries location 102 in the body and in the
        // address. Spanish gives lang=1.
        activity.hotelsLayout!!.getChildAt(1).performClick()
        var started: Intent? = null
        until { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(WebViewActivity::class.java.name, started!!.component!!.className)
        assertEquals("http://check.checkin-app.example:8008/checkin.php?location=102&lang=1&device=device-7", started!!.getStringExtra("url"))
        val request = server.checkInRequests.single()
        assertEquals("SESSION", request["type"].asText())
        assertEquals("{\"mac\":\"02:00:00:00:00:00\",\"platform\":1,\"location\":102,\"idDevice\":\"device-7\",\"connectionType\":1,\"language\":1}",
            request["data"].toString())
    }

    @Test
    fun webPageLoadsItsUrlAndClosesOnTheButtonOrWhenLeft() {
        val url = "http://check.checkin-app.example:8008/checkin.php?location=101"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("url", url)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webview)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        page.findViewById<Button>(R.id.closeBtn).performClick()
        assertTrue(page.isFinishing)
        // A second page that is only paused also finishes, so leaving the page closes it too, not
        // just the button.
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().pause().get().isFinishing)
    }

    @Test
    fun showsHttpErrorsAndFailedCalls() {
        val activity = startApp()
        // A session the server never issued gets a 401, which the activity's own hotel callback
        // turns into the toast.
        activity.gpRestService!!.getHotelList("not-issued", "en").enqueue(activity.hotelsCallback)
        until { ShadowToast.getTextOfLatestToast() == "Error code 401" }
        server.stop()
        // With the server stopped, login fails to connect and takes the failure path instead of an
        // HTTP error.
        activity.gpRestService!!.getLoginSession().enqueue(activity.loginCallback)
        until { ShadowToast.getTextOfLatestToast().startsWith("Did not work Failed to connect") }
    }

    @Test
    fun checkInRequestFallsBackAndShowsARefusal() {
        Locale.setDefault(Locale.JAPANESE)
        val activity = startApp()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        val wifi = activity.getSystemService(WifiManager::class.java)
        // With Wi-Fi connected, connectionType is 0. The null MAC on the Wi-Fi info makes the body
        // carry the other mac value checked below.
        shadowOf(wifi).setConnectionInfo(wifi.connectionInfo.also { shadowOf(it).setMacAddress(null) })
        // No hotel has code 999, so the reply's msg is shown as it stands. No ANDROID_ID is set,
        // so idDevice is dropped, and Japanese gives language 5.
        activity.selectHotel(Hotel().apply { codigo = "999" })
        until { ShadowToast.getTextOfLatestToast() == "Unknown hotel 999" }
        assertEquals("{\"mac\":\"00:02:00:00:00:00\",\"platform\":1,\"location\":999,\"connectionType\":0,\"language\":5}",
            server.checkInRequests.single()["data"].toString())
    }

    @Test
    fun drawableFromUrlDownloadsTheImage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The download runs on a worker thread and get() waits for it. 64×45 is the size of the
        // PNG served for hotel-sea.png.
        val drawable = Executors.newSingleThreadExecutor().submit<Drawable> {
            activity.drawableFromUrl("http://ws.hotels.example/images/hotel-sea.png")
        }.get()
        val bitmap = (drawable as BitmapDrawable).bitmap
        assertEquals(listOf(64, 45), listOf(bitmap.width, bitmap.height))
    }
}
