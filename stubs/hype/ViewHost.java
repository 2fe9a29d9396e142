// Stand-in for a Play services task completion source (not served here): the host a remote call's result goes to.
package hype;

public class ViewHost {
}
