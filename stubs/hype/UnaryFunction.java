// Stand-in for Kotlin's Function1 (lambdas compiled from Kotlin): invoke with one argument.
package hype;

public interface UnaryFunction {
    Object invoke(Object argument);
}
