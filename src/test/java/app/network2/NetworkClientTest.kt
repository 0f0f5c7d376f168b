/*
 * Checks how the network client's converter reads a response envelope: a SUCCESS code gives a
 * success response, and any other code makes the call throw. An OkHttp interceptor answers every
 * request with the given JSON, so no server is reached. The client built from ApiConfig creates a
 * Retrofit service from Api and runs its one call synchronously.
 */
package app.network2

import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.data.ApiSuccessResponse
import com.briretia.core.network.exception.AtomeHttpException
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.http.GET

/** A SUCCESS body comes back with its data; any other code is thrown as an AtomeHttpException with its meta. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkClientTest {
    /**
     * The one endpoint the client builds a service for. Its relative path is resolved against the
     * base URL set in callWith.
     */
    interface Api {
        @GET("api/user")
        fun user(): Call<ApiResponse<Map<String, String>>>
    }

    private fun callWith(json: String): ApiResponse<Map<String, String>> {
        // Never calls chain.proceed, so each request stops here with status 200 whatever the body
        // holds. Only the body's code field decides success or failure.
        val server = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }
        // TaskConverterFactory is the part under test: it reads the envelope and either returns it
        // or throws.
        val config = ApiConfig.Builder().baseUrl("https://api.example.com/")
            .addConverterFactory(TaskConverterFactory.create(Gson()))
            .addInterceptor(server)
            .build()
        // execute() runs on the test thread, so a non-success envelope throws straight out of
        // callWith, which the assertThrows below relies on. body()!! assumes a parsed 200 body.
        return NetworkClient(RuntimeEnvironment.getApplication(), config).createApi(Api::class.java).user().execute().body()!!
    }

    @Test
    fun successCodeGivesDataAndOtherCodesThrowTheirMeta() {
        val ok = callWith("""{"code":"SUCCESS","message":"","data":{"name":"Ana"}}""")
        assertTrue(ok is ApiSuccessResponse)
        assertEquals("Ana", ok.data!!["name"])

        // This envelope has no data field. Its message is expected both as the exception's message
        // and inside its meta.
        val kicked = assertThrows(AtomeHttpException::class.java) { callWith("""{"code":"KICKED_OUT","message":"Signed in elsewhere"}""") }
        assertTrue(kicked.meta.beKickedOut())
        assertEquals("Signed in elsewhere", kicked.message)
    }
}
