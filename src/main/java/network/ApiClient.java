/*
 * Builds one shared Retrofit instance on first request, with Gson conversion, and hands it out on
 * every later call.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. Every call passes an absolute @Url, so the base URL is only a
 * placeholder. Callbacks run on the main thread.
 */
public final class ApiClient {
    private static Retrofit retrofit;

    /**
     * The method is synchronized, so two threads asking at once cannot both see null and build two
     * instances.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // Because main::post serves as Retrofit's callback executor, every enqueued call's
            // callback runs on the UI thread. Retrofit requires the base URL to end with a slash.
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
