// Stand-in for a Compose foundation text edit command (not served here): the base of edit actions.
package hype;

public abstract class StateAction {
    public final int first;
    public final int second;
    public final int third;

    public StateAction(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract void apply(ActionContext context, ActionSource source, EditState state,
            ActionEnvironment environment, ActionOptions options);
}
