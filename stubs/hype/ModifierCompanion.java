// Stand-in for Compose's Modifier.Companion (not served here): the empty modifier chain.
package hype;

public final class ModifierCompanion {
    public static final Modifier INSTANCE = new Modifier(null, "Modifier");
}
