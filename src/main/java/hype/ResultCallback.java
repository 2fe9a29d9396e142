/*
 * Single-method callback interface that is handed a CallbackResult.
 */
package hype;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
