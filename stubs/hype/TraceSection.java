// Stand-in for a tracing library's section (not served here).
package hype;

public interface TraceSection {
}
