/*
 * Declares the ads request: a GET of custom_ads with app_id, cat_id and search as query
 * parameters. The answer comes back as a raw body that the caller parses itself.
 */
package com.melsavo.thirdeye.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("custom_ads")
    Call<ResponseBody> customsAds(@Query("app_id") String appId, @Query("cat_id") String catId,
                                  @Query("search") String search);
}
