// Stand-in for a Compose UI window request (not served here): its setting.
package hype;

public final class Request {
    public final BooleanSetting setting;

    public Request(BooleanSetting setting, MergedLambda callback, Header content) {
        this.setting = setting;
    }
}
