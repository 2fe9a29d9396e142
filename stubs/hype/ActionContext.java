// Stand-in for a Compose foundation edit command argument (not served here).
package hype;

public interface ActionContext {
}
