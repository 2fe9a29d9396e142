/*
 * Handler callback with two behaviours, chosen by which constructor ran. One forwards notification
 * messages to a NotificationListener's UI handler. The other hides the soft keyboard through the
 * InputMethodManager. Each constructor sets the mode byte that handleMessage switches on and
 * stores the matching object in target, so mode and target always agree.
 */
package hype;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.android.launcher3.notification.NotificationListener;

import java.util.ArrayList;

public final class NotificationMessageHandler implements Handler.Callback {
    // 0: forwards notification messages to the listener's UI handler, 1: hides the soft keyboard
    public final byte mode;
    public final Object target;

    public NotificationMessageHandler(NotificationListener notificationListener) {
        this.mode = 0;
        this.target = notificationListener;
    }

    public NotificationMessageHandler(Context context) {
        this.mode = 1;
        this.target = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        Object targetObject = this.target;
        switch (this.mode) {
            case 0:
                NotificationListener notificationListener = (NotificationListener) targetObject;
                Handler handler = notificationListener.mUiHandler;
                int what = message.what;
                // Codes 1 and 2 are re-posted unchanged, obj included, to the UI handler. Code 3
                // is answered with a freshly built notification list. Any other code is dropped
                // but still reported as handled.
                if (what != 1) {
                    if (what != 2) {
                        if (what == 3) {
                            ArrayList list;
                            // An empty list is sent when the listener is not connected or fetching
                            // notifications throws SecurityException, so the UI side still gets a
                            // reply for code 3.
                            if (NotificationListener.sIsConnected) {
                                try {
                                    list = notificationListener.filterNotifications(notificationListener.getActiveNotifications());
                                } catch (SecurityException e) {
                                    list = new ArrayList();
                                }
                            } else {
                                list = new ArrayList();
                            }
                            // message.what is 3 here, so the reply keeps that code and carries the
                            // list as obj.
                            handler.obtainMessage(message.what, list).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(what, message.obj).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(what, message.obj).sendToTarget();
                }
                return true;
            default:
                // In keyboard mode only code 1 is handled, and obj must be the window token. Any
                // other code returns false, letting the Handler process the message itself.
                if (message.what != 1) {
                    handled = false;
                } else {
                    ((InputMethodManager) targetObject).hideSoftInputFromWindow((IBinder) message.obj, 0);
                }
                return handled;
        }
    }
}
