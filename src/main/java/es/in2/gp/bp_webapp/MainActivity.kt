/*
 * Logs in to one web service, then uses the returned session id to fetch a hotel catalogue and app
 * parameters, and builds the screen from them: a row of country buttons and a horizontally
 * scrolling strip of hotel cards. Control runs from onCreate through chained Retrofit callbacks:
 * login leads to the hotel-list and parameters requests, and the hotel list leads to
 * fillCountries, which pre-selects the first country through selectCountry. Tapping a hotel card
 * sends a SESSION request to a second service, and an "ok" reply opens WebViewActivity with the
 * returned URL. The callbacks and builders share the countries list and the layout references.
 */
package es.in2.gp.bp_webapp

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide

import es.in2.gp.bp_webapp.ws.AppParameters
import es.in2.gp.bp_webapp.ws.GPRestService
import es.in2.gp.bp_webapp.ws.Hotel
import es.in2.gp.bp_webapp.ws.HotelsWSResponse
import es.in2.gp.bp_webapp.ws.LoginWSResponse
import es.in2.gp.bp_webapp.ws.Pais
import es.in2.gp.bp_webapp.ws.STWLanguageCode
import es.in2.gp.bp_webapp.ws.STWRequestData
import es.in2.gp.bp_webapp.ws.STWRestService
import es.in2.gp.bp_webapp.ws.STWURLRequest
import es.in2.gp.bp_webapp.ws.STWURLResponse

import co.metalab.asyncawait.async

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class MainActivity : AppCompatActivity()
{
    /**
     * The activity itself, used as the Context for created buttons, colours and Glide.
     */
    val context = this
    /**
     * Set once in onCreate and dereferenced with !! afterwards, so it must not be used before
     * onCreate runs.
     */
    var gpRestService : GPRestService? = null
    var stwRestService : STWRestService? = null
    var hotelsLayout : LinearLayout? = null
    var countriesLayout : LinearLayout? = null
    var hotelsScrollView : HorizontalScrollView? = null
    /**
     * Stays null until the hotel-list response arrives; fillCountries reads it with !! and needs
     * it set.
     */
    var countries : List<Pais>? = null
    var debugInfoTV : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Init GP Rest Service
        val retrofit = Retrofit.Builder()
                .baseUrl(GPRestService.BASE_URL)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
        // Each service interface gets its own Retrofit instance because each has its own base URL;
        // both decode JSON with Jackson.
        val retrofitSTW = Retrofit.Builder()
                .baseUrl(STWRestService.BASE_URL)
                .addConverterFactory(JacksonConverterFactory.create())
                .build()

        gpRestService = retrofit.create(GPRestService::class.java)

        // Login is enqueued before the layouts are looked up. This works because Retrofit on
        // Android posts callbacks to the main thread, so they cannot run until onCreate returns.
        gpRestService!!.getLoginSession().enqueue(loginCallback)

        // Init STW Rest Service
        stwRestService = retrofitSTW.create(STWRestService::class.java)


        // These casts throw if the id is missing from activity_main or names a different view
        // type.
        countriesLayout = findViewById(R.id.countries_layout) as LinearLayout
        hotelsLayout = findViewById(R.id.hotels_layout) as LinearLayout
        hotelsScrollView = findViewById(R.id.hotelsScrollView) as HorizontalScrollView
    }

    /**
     * On success, fires two independent requests with the same session id and locale; their
     * responses may arrive in either order.
     */
    internal var loginCallback: Callback<LoginWSResponse> = object : Callback<LoginWSResponse> {
        override fun onResponse(call: Call<LoginWSResponse>, response: Response<LoginWSResponse>) {
            if (response.isSuccessful) {
                val response = response.body()
                gpRestService!!.getHotelList(response.idSes.idses,SystemInfoService.getLocale()).enqueue(hotelsCallback)
                gpRestService!!.getAppParameters(response.idSes.idses,SystemInfoService.getLocale()).enqueue(parametersCallback)
            } else {
                Toast.makeText(this@MainActivity, "Error code " + response.code(), Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<LoginWSResponse>, t: Throwable) {
            Toast.makeText(this@MainActivity, "Did not work " + t.message, Toast.LENGTH_SHORT).show()
        }
    }

    internal var hotelsCallback: Callback<HotelsWSResponse> = object : Callback<HotelsWSResponse>
    {


        override fun onResponse(call: Call<HotelsWSResponse>, response: Response<HotelsWSResponse>)
        {

            if (response.isSuccessful) {
                val response = response.body()
                // Replaces the whole list, and fillCountries rebuilds every country button from
                // it.
                countries = response.pais
                fillCountries()
            } else
            {
                Toast.makeText(this@MainActivity, "Error code " + response.code(), Toast.LENGTH_SHORT).show()
            }
        }




        override fun onFailure(call: Call<HotelsWSResponse>, t: Throwable)
        {
            Toast.makeText(this@MainActivity, "Did not work " + t.message, Toast.LENGTH_SHORT).show()
        }
    }
    internal var parametersCallback: Callback<AppParameters> = object : Callback<AppParameters>
    {


        override fun onResponse(call: Call<AppParameters>, response: Response<AppParameters>)
        {

            if (response.isSuccessful) {
                val response = response.body()

                // Runs the background-image lookup and Glide load in the async-await library's
                // coroutine block.
                async {
                    val imageView = findViewById(R.id.imageView2) as ImageView

                    Glide.with(context).load(response.valor.imagenfondo).into(imageView)
                }
            } else
            {
                Toast.makeText(this@MainActivity, "Error code " + response.code(), Toast.LENGTH_SHORT).show()
            }
        }




        override fun onFailure(call: Call<AppParameters>, t: Throwable)
        {
            Toast.makeText(this@MainActivity, "Did not work " + t.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A successful HTTP reply can still carry a refusal: type "ok" means data holds the URL, and
     * anything else shows msg. The messages here use the long toast duration.
     */
    internal var stwURLCallback: Callback<STWURLResponse> = object : Callback<STWURLResponse>
    {


        override fun onResponse(call: Call<STWURLResponse>, response: Response<STWURLResponse>)
        {
            if (response.isSuccessful)
            {
                val response = response.body()
                if (response.type == "ok")
                {
                    goToWebview(response.data)
                } else {
                    Toast.makeText(this@MainActivity, "" + response.msg, Toast.LENGTH_LONG).show()
                }
            } else
            {
                Toast.makeText(this@MainActivity, "Error code " + response.code(), Toast.LENGTH_LONG).show()
            }
        }




        override fun onFailure(call: Call<STWURLResponse>, t: Throwable)
        {
            Toast.makeText(this@MainActivity, "Did not work " + t.message, Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Clears the country row and adds one button per country, 75 dp high with 20 dp side padding.
     * A tap first resets every child to colorPrimary and then marks the tapped button
     * colorPrimaryDark, so at most one button looks selected.
     */
    fun fillCountries()
    {
        // Converts dp to pixels; adding 0.5 before truncating rounds to the nearest pixel. At
        // density 2.0 the height is 75*2+0.5 = 150.5, so 150 px.
        val scale = context.getResources().getDisplayMetrics().density


        countriesLayout?.removeAllViewsInLayout()

        for (country in countries!!)
        {
            val btn = Button(context)

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, (75 * scale + 0.5f).toInt())

            // Margins are raw pixels and are not scaled by density.
            params.setMargins(10, 10, 10, 10)

            btn.setLayoutParams(params)
            val pixels = (20 * scale + 0.5f).toInt()
            btn.setPadding(pixels, 0, pixels, 0)
            btn.setText(country.pais)


            btn.setTextColor(getColor(context, R.color.white))
            btn.setBackgroundColor(getColor(context, R.color.colorPrimary))




            countriesLayout?.addView(btn)

            btn.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    // The range runs from 0 to childCount-1 inclusive, and it is empty when the
                    // row has no children.
                    for (i in 0..countriesLayout!!.childCount -1)
                    {
                        val bt = countriesLayout!!.getChildAt(i)
                        bt.setBackgroundColor(getColor(context, R.color.colorPrimary))
                    }
                    btn.setBackgroundColor(getColor(context, R.color.colorPrimaryDark))


                    selectCountry(country)
                }
            })
        }
        // An empty list leaves the row and the hotel strip empty; otherwise the first button is
        // highlighted and its hotels are shown without a tap.
        if (countries!= null && !countries!!.isEmpty())
        {
            (countriesLayout?.getChildAt(0) as Button).setBackgroundColor(getColor(context, R.color.colorPrimaryDark))

            selectCountry(countries!![0])
        }
    }

    /**
     * Compares the exact, case-sensitive constant name, so any string that differs from every name
     * gives false.
     */
    private inline fun <reified T : Enum<T>> enumContains(name: String): Boolean {
        return enumValues<T>().any { it.name == name }
    }

    /**
     * Scrolls back to the start before swapping content, then inflates one 255x180 dp card per
     * hotel of the given country.
     */
    fun selectCountry(country: Pais)
    {
        val scale = context.getResources().getDisplayMetrics().density
        hotelsScrollView?.scrollTo(0,0)
        hotelsLayout?.removeAllViews()

        for (hotel in country.hoteles)
        {
            // attachToRoot is false, so the card is added later by addView with the size params
            // set below.
            val view = layoutInflater.inflate(R.layout.hotel_layout, hotelsLayout, false)



            // At density 1.5 the card is 255*1.5+0.5 = 383 px wide and 180*1.5+0.5 = 270.5, so 270
            // px high.
            val params = LinearLayout.LayoutParams((255 * scale + 0.5f).toInt(), (180 *scale + 0.5f).toInt())

            view.setLayoutParams(params)


            val imageView = view.findViewById(R.id.image_view) as ImageView

            Glide.with(this).load(hotel.urlimagen).into(imageView)

            val nameTV = view.findViewById(R.id.name_tv) as TextView
            val locationTV = view.findViewById(R.id.location_tv) as TextView
            val typeTV = view.findViewById(R.id.type_tv) as TextView

            nameTV.setText(hotel.nombre)
            locationTV.setText(hotel.localidad)
            typeTV.setText(hotel.textotipo)



            view.setOnClickListener(object : View.OnClickListener
            {
                override fun onClick(v: View?)
                {
                    // Each listener captures its own loop hotel, so every card requests its own
                    // hotel.
                    selectHotel(hotel)
                }
            })

            hotelsLayout?.addView(view)
        }
    }

    /**
     * Builds a SESSION request describing this device and the chosen hotel, then enqueues it;
     * stwURLCallback handles the reply.
     */
    fun selectHotel(hotel: Hotel)
    {
        val stwRequest = STWURLRequest()
        stwRequest.setType("SESSION")

        val stwRequestData = STWRequestData()
        stwRequestData.setMAC(SystemInfoService.getMACAddress(this))
        stwRequestData.setPlatform(1)
        // parseInt throws NumberFormatException when codigo is not an integer string.
        stwRequestData.setLocation(Integer.parseInt(hotel.codigo))
        stwRequestData.setIdDevice(SystemInfoService.getDeviceId(this))
        // Sends 0 when Wi-Fi is connected and 1 otherwise.
        stwRequestData.setConnectionType(if (SystemInfoService.isWificonnected(this)) 0 else 1)



        // The locale string must match an STWLanguageCode constant name exactly; otherwise the
        // code of default_ is sent.
        if (enumContains<STWLanguageCode>(SystemInfoService.getLocale()))
        {
            stwRequestData.setLanguage(STWLanguageCode.valueOf(SystemInfoService.getLocale()).code)
        } else
        {
            stwRequestData.setLanguage(STWLanguageCode.default_.code)
        }
        stwRequest.setData(stwRequestData)


        stwRestService!!.getHotelURL(stwRequest).enqueue(stwURLCallback)
    }

    fun goToWebview(url : String)
    {
        val intent = Intent(this, WebViewActivity::class.java)

        // The URL travels to WebViewActivity under the extra key "url".
        intent.putExtra("url",url);
        this.startActivity(intent)
    }

    /**
     * On API 23 and above it uses Context.getColor; older versions fall back to
     * Resources.getColor. The SuppressLint stops lint flagging the newer call.
     */
    @SuppressLint("NewApi")
    fun getColor(context: Context, id: Int): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColor(id)
        } else {
            context.getResources().getColor(id)
        }
    }

    /**
     * Blocks on network I/O, so it must run off the main thread, where Android throws
     * NetworkOnMainThreadException. The input stream is closed by use, and the connection is
     * disconnected in finally even when connecting or decoding throws.
     */
    @Throws(IOException::class)
    fun drawableFromUrl(url: String): Drawable
    {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connect()
            val inputStream = connection.getInputStream()
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            return BitmapDrawable(bitmap)
        } finally {
            connection.disconnect()
        }
    }
}
