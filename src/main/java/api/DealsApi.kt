package api

import com.briretia.commonbiz.network.Deals
import com.briretia.core.network.data.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The deals list, one page at a time: skip is the number of deals already loaded and type the
 * tab ("ATOME_DEAL" or "MERCHANT_DEAL").
 */
interface DealsApi {

    @GET("api/deals")
    suspend fun getDeals(
        @Query("skip") skip: Int?,
        @Query("type") type: String
    ): ApiResponse<List<Deals>>
}
