/*
 * Declares Retrofit endpoints relative to BASE_URL; each returns a Call that the caller must
 * execute or enqueue.
 */
package es.in2.gp.bp_webapp.ws

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GPRestService {

    companion object {
        val BASE_URL = "http://ws.hotels.example/wsappbp/rest/"
    }

    @GET("Login/APPBP")
    fun getLoginSession(): Call<LoginWSResponse>

    @GET("ListaHoteles/{ses}/{lang}")
    fun getHotelList(@Path("ses") ses: String, @Path("lang") lang: String): Call<HotelsWSResponse>

    @GET("ListaParametros/{ses}/{lang}")
    fun getAppParameters(@Path("ses") ses: String, @Path("lang") lang: String) : Call<AppParameters>
}
