package unnamed;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the card-reader payment SDK's hosts (JSON in and out).
 */
public final class RetrofitClient {

    private RetrofitClient() {
    }

    /** A client for one host: the base URL is given in one of the SDK's ways, then create(). */
    public static class ApiClientBuilder {
        private String baseUrl;

        public ApiClientBuilder(Context context) {
        }

        public ApiClientBuilder baseUrl(String url) {
            this.baseUrl = url;
            return this;
        }

        public ApiClientBuilder setBaseUrl(String url) {
            return baseUrl(url);
        }

        public ApiClientBuilder setHostUrl(String url) {
            return baseUrl(url);
        }

        public ApiClientBuilder buildRetrofit(String url) {
            return baseUrl(url);
        }

        public <T> T create(Class<T> service) {
            String url = baseUrl == null ? "" : baseUrl;
            if (!url.endsWith("/")) {
                url = url + "/";
            }
            return new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(service);
        }
    }
}
