// Stand-in for Compose's MutableState under the name the composition reads: MutableValue with structural equality.
package hype;

public class MutableState extends MutableValue {
    public MutableState(Object value) {
        super(value, EqualityPolicy.DEFAULT);
    }
}
