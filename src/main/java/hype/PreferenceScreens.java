package hype;

import java.util.List;

/** Composes a preference screen: it emits the titled screen with its entries. */
public final class PreferenceScreens {
    public static void PreferenceScreen(String title, Object icon, ScreenNavigator navigator, Object actions, List entries, Writer composer, int changed) {
        composer.emitNode(new PreferenceGroup(title, entries));
    }
}
