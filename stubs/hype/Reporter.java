// Stand-in for a Compose runtime error reporter (not served here): logs and keeps the last message.
package hype;

import android.util.Log;

public final class Reporter {
    public static String lastMessage;

    public static void report(String message) {
        lastMessage = message;
        Log.e("Reporter", message);
    }
}
