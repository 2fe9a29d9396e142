// Stand-in for Compose runtime ProvidableCompositionLocal (not served here).
package hype;

public class ProviderRef {
}
