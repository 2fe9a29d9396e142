/*
 * Abstract base whose subclasses supply a name through getName.
 */
package hype;

public abstract class NamedSource {
   public abstract String getName();
}
