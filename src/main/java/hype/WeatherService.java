/*
 * Retrofit interface for the current-weather endpoint, queried either by latitude and longitude or
 * by a city string; each call passes the app id as a query parameter.
 */
package hype;

import projekt.launcher.models.weather.WeatherResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface WeatherService {
    @GET("/data/2.5/weather?")
    Call<WeatherResponse> getWeatherByLocation(@Query("lat") double lat,
                                               @Query("lon") double lon,
                                               @Query("appid") String appId);
    @GET("/data/2.5/weather?")
    Call<WeatherResponse> getWeatherByQuery(@Query("q") String city,
                                            @Query("appid") String appId);

}
