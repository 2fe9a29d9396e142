// Stand-in for Kotlin's PropertyReference1Impl: names a delegated property of a class.
package hype;

public final class DelegatePropertyReference implements DelegatedProperty {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;
    public final int flags;

    public DelegatePropertyReference(Object receiver, Class<?> owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String getName() {
        return name;
    }
}
