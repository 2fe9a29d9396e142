// Stand-in for an image loader's image factory (not served here): the image a request shows, or null.
package hype;

public interface RequestImageFactory {
    Object create(RequestSpec request);
}
