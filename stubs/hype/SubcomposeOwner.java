// Stand-in for Compose UI SubcomposeSlotReusePolicy (not served here): the owner a layout state is made for.
package hype;

public interface SubcomposeOwner {
}
