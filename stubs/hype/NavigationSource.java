// Stand-in for AndroidX Navigation's NavDestination (not served here): a destination by route.
package hype;

public final class NavigationSource {
    public final String route;

    public NavigationSource(String route) {
        this.route = route;
    }
}
