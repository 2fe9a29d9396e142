// Stand-in for Compose's empty saveable provider (not served here): provides nothing.
package hype;

public final class ProviderFactory implements Provider {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public Object provide() {
        return null;
    }
}
