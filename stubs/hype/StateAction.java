// Stand-in for a Compose foundation text edit command (not served here): the base of edit actions.
package hype;

public abstract class StateAction {
    public StateAction(int first, int second, int third) {
    }

    public abstract void apply(ActionContext context, ActionSource source, EditState state,
            ActionEnvironment environment, ActionOptions options);
}
