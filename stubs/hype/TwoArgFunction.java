// Stand-in for Kotlin's Function2 (lambdas compiled from Kotlin): invoke with two arguments.
package hype;

public interface TwoArgFunction {
    Object invoke(Object first, Object second);
}
