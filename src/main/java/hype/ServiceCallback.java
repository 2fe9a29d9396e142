package hype;

import android.content.ComponentName;

/** Told about component events; the user id is -1 on failure, which then reaches onFailure. */
public interface ServiceCallback {
    void onComponentEvent(int userId, ComponentName component);

    void onFailure(int userId);
}
