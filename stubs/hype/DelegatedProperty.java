// Stand-in for Kotlin's KProperty as a property delegate's descriptor.
package hype;

public interface DelegatedProperty {
}
