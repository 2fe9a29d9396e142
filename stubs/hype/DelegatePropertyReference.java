// Stand-in for Kotlin's PropertyReference1Impl: names a delegated property of a class.
package hype;

public final class DelegatePropertyReference implements DelegatedProperty {
    public DelegatePropertyReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
    }
}
