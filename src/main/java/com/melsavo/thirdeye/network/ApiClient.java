/*
 * getClient builds a new Retrofit client on every call from the mutable static BASE_URL. A change
 * to BASE_URL, such as the one the tests make, therefore affects only clients built afterwards.
 */
package com.melsavo.thirdeye.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

public class ApiClient {
    /** The ads server; stubs/ads-server/AdsServer.java stands in for it on this machine. */
    public static String BASE_URL = "http://localhost:8178/";

    public static Retrofit getClient() {
        // Callbacks are delivered on the main thread, since they update views.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
