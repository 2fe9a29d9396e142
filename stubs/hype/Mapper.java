// Stand-in for a Compose lambda type (not served here): maps one element.
package hype;

public interface Mapper {
    Object invoke(Object element);
}
