// Stand-in for a Compose text toolbar listener (not served here).
package hype;

public interface InputListener {
    void onBack();
}
