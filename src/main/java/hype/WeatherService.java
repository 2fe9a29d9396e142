package hype;

import projekt.launcher.models.weather.WeatherResponse;

interface WeatherService {
    @GET("/data/2.5/weather?")
    Call<WeatherResponse> getWeatherByLocation(@Query("lat") double lat,
                                               @Query("lon") double lon,
                                               @Query("appid") String appId);
    @GET("/data/2.5/weather?")
    Call<WeatherResponse> getWeatherByQuery(@Query("q") String city,
                                            @Query("appid") String appId);

}
