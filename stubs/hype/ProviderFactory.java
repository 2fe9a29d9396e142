// Stand-in for Compose's default saveable provider (not served here).
package hype;

public final class ProviderFactory implements Provider {
    public static final ProviderFactory INSTANCE = new ProviderFactory();
}
