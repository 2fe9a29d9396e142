// Stand-in for Compose's StringResources (not served here): leads to ComposeHelpers.getStringResource.
package hype;

public final class Strings {
    public static String stringResource(int resId, Composer composer) {
        return ComposeHelpers.getStringResource(resId, composer);
    }
}
