// Stand-in for a Compose lambda type (not served here): maps an element with its index.
package hype;

public interface IndexedMapper {
    Object invoke(int index, Object element);
}
