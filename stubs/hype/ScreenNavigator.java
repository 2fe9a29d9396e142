// Stand-in for AndroidX Navigation's NavHostController (not served here): the navigator a screen is composed with.
package hype;

public final class ScreenNavigator {
    public ScreenNavigator(NavigationHost host) {
    }
}
