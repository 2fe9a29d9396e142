// Stand-in for a Compose UI window request (not served here): its setting, callback and content.
package hype;

public final class Request {
    public final BooleanSetting setting;
    public final MergedLambda callback;
    public final Header content;

    public Request(BooleanSetting setting, MergedLambda callback, Header content) {
        this.setting = setting;
        this.callback = callback;
        this.content = content;
    }
}
