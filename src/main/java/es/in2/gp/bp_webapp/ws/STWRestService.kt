/*
 * Declares one POST endpoint that sends an STWURLRequest as the request body and parses the reply
 * into an STWURLResponse.
 */
package es.in2.gp.bp_webapp.ws

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface STWRestService {

    companion object {
        val BASE_URL = "http://check.checkin-app.example:8008/"
    }

    @POST("app.php")
    fun getHotelURL(@Body request: STWURLRequest): Call<STWURLResponse>

}
