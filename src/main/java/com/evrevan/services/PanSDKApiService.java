package com.evrevan.services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the PAN service. The server is the one the app is pointed at ("mudra.server");
 * the service's calls sit under its "pan-sdk-url/" path.
 */
public class PanSDKApiService {

    private static Retrofit retrofit;

    public static Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("mudra.server", "http://localhost:8089/") + "pan-sdk-url/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
