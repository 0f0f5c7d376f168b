/*
 * Declares a Retrofit API that sends event data over HTTP as suspend calls.
 */
package app.events

import proto.EventOuterClass
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface EventService {

    @POST("collect")
    @Headers("Content-Type: text/plain")
    suspend fun collectEvents(@Body body: EventOuterClass.EventPackage): Response<Void?>


    /**
     * The full endpoint comes from path at call time, with headers supplied per call.
     */
    @POST
    suspend fun postEvent(@Url path: String, @Body body: String?, @HeaderMap headers: Map<String, String?>?): Response<String?>
}
