/*
 * A plain data holder whose public fields and nested classes mirror the JSON reply, so a
 * name-matching converter can fill it; keys absent from the reply leave zero or null.
 */
package projekt.launcher.models.weather;

import java.util.List;

/** The current-weather answer: place, coordinates, conditions and main readings (Kelvin, percent). */
public final class WeatherResponse {
    public int cod;
    public String name;
    public Coord coord;
    /**
     * A list, so one reply may carry several conditions.
     */
    public List<Condition> weather;
    public Main main;

    public static final class Coord {
        public double lat;
        public double lon;
    }

    public static final class Condition {
        public int id;
        public String main;
        public String description;
        public String icon;
    }

    public static final class Main {
        public double temp;
        public int humidity;
    }
}
