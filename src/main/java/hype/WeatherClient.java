/*
 * Reads a base URL from the app's private preferences, falling back to a string resource, and has
 * Retrofit with a Gson converter generate a WeatherService client bound to it.
 */
package hype;

import android.content.Context;
import projekt.launcher.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds WeatherService on the base URL set under "weather_base_url" (default from resources). */
final class WeatherClient {
    static WeatherService create(Context context) {
        String baseUrl = context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE)
                .getString("weather_base_url", context.getString(R.string.weather_base_url));
        // Retrofit throws IllegalArgumentException here on a malformed URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeatherService.class);
    }
}
