// Stand-in for a Kotlin suspend lambda type (not served as such here): value and continuation in, result out.
package hype;

public interface ActionFunction {
    Object invoke(Object value, Completion completion);
}
