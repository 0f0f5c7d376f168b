/*
 * Turns a Retrofit call into LiveData that sends the request when it first gets an active observer
 * and then posts one result. On a 2xx response that result is the body; otherwise it is an
 * ApiResponse error built from the status code and message, or from the thrown failure.
 * responseType tells Retrofit what to convert the body into, and adapt wraps each call in a new
 * CallLiveData.
 */
package app.network.livedata

import androidx.lifecycle.LiveData
import com.briretia.core.network.data.ApiResponse
import com.briretia.core.network.exception.AtomeHttpException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Adapter for calls returning [ApiResponse].
 */
class ApiResponseCallAdapter(private val responseType: Type) :
    CallAdapter<Any, LiveData<Any>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<Any>): LiveData<Any> {
        return CallLiveData(call)
    }

    class CallLiveData(private val call: Call<Any>) : LiveData<Any>() {
        /**
         * Guards the enqueue so that a later reactivation, such as an observer returning after a
         * stop, reuses the posted value instead of sending the request again.
         */
        private val called = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            if (called.compareAndSet(false, true)) {
                call.enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        try {
                            val error = if (t is AtomeHttpException) {
                                // For the app's own HTTP exception the error also carries the meta
                                // extra, which may itself be null.
                                ApiResponse.error<Any>("ERROR", t, t.meta?.extra)
                            } else {
                                ApiResponse.error<Any>("ERROR", t, null)
                            }
                            postResult(this@CallLiveData, error)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // If building the error throws, observers receive null instead of
                            // never getting a value.
                            postResult(this@CallLiveData, null)
                        }
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            // The body is posted as is and may be null for an empty response.
                            postResult(this@CallLiveData, response.body())
                        } else {
                            // For a non-2xx response the status code as text, e.g. "404", becomes
                            // the error code, and the HTTP message is wrapped in an exception.
                            val apiResponse = ApiResponse.error<Any>(
                                response.code().toString(),
                                Exception(response.message()),
                                null
                            )
                            postResult(this@CallLiveData, apiResponse)
                        }
                    }
                })
            }
        }

        companion object {
            private fun postResult(liveData: CallLiveData, data: Any?) {
                // postValue may be called from any thread and delivers the value on the main
                // thread; if several posts arrive before delivery, only the last one is seen.
                liveData.postValue(data)
            }
        }
    }
}
