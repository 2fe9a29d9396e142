/*
 * Receives notification callbacks from the system service and queues each on mWorkerHandler as a
 * message with what 1, 2 or 3, handled on one shared worker thread by a NotificationMessageHandler
 * given this service. Messages that reach mUiHandler run handleUiMessage on the main thread, which
 * forwards them to whatever listener sNotificationsChangedListener holds at that moment.
 * sIsConnected keeps the connection state where any instance can read it.
 */
package com.android.launcher3.notification;

import android.app.Notification;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import hype.NotificationMessageHandler;

/**
 * Hears the system's notifications on a worker thread and hands them to the UI thread, where the
 * launcher's {@link NotificationsChangedListener} gets them: what 1 posted, 2 removed, 3 the full
 * list.
 */
public class NotificationListener extends NotificationListenerService {
    /**
     * Shared by every instance: created and started by the first constructor, then reused.
     */
    private static HandlerThread workerThread;
    public static boolean sIsConnected;
    public static NotificationsChangedListener sNotificationsChangedListener;
    public final Handler mWorkerHandler;
    public final Handler mUiHandler;

    public interface NotificationsChangedListener {
        void onNotificationPosted(StatusBarNotification notification);

        void onNotificationRemoved(StatusBarNotification notification);

        void onNotificationFullRefresh(List<StatusBarNotification> notifications);
    }

    public NotificationListener() {
        // Class lock so constructors running at once cannot each create and start a thread.
        synchronized (NotificationListener.class) {
            if (workerThread == null) {
                workerThread = new HandlerThread("notifications");
                workerThread.start();
            }
        }
        mWorkerHandler = new Handler(workerThread.getLooper(), new NotificationMessageHandler(this));
        mUiHandler = new Handler(Looper.getMainLooper(), this::handleUiMessage);
    }

    private boolean handleUiMessage(Message message) {
        // Read once so a listener cleared on another thread between the check and the call is not
        // used as null.
        NotificationsChangedListener listener = sNotificationsChangedListener;
        if (listener != null) {
            switch (message.what) {
                case 1:
                    listener.onNotificationPosted((StatusBarNotification) message.obj);
                    break;
                case 2:
                    listener.onNotificationRemoved((StatusBarNotification) message.obj);
                    break;
                case 3:
                    listener.onNotificationFullRefresh((List<StatusBarNotification>) message.obj);
                    break;
            }
        }
        // Returning true marks every message handled, unknown what codes included, so Handler's
        // own handleMessage is skipped.
        return true;
    }

    @Override
    public void onListenerConnected() {
        sIsConnected = true;
        // Code 3 goes out with no object, unlike codes 1 and 2, which carry the notification.
        mWorkerHandler.obtainMessage(3).sendToTarget();
    }

    @Override
    public void onListenerDisconnected() {
        sIsConnected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        mWorkerHandler.obtainMessage(1, notification).sendToTarget();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        mWorkerHandler.obtainMessage(2, notification).sendToTarget();
    }

    /** Keeps the clearable notifications that are not group summaries. */
    public ArrayList<StatusBarNotification> filterNotifications(StatusBarNotification[] notifications) {
        ArrayList<StatusBarNotification> result = new ArrayList<>();
        for (StatusBarNotification notification : notifications) {
            // Example: given an ongoing notification that is not clearable, a clearable group
            // summary and a plain clearable one, only the last is kept; an empty array gives an
            // empty list.
            if (notification.isClearable()
                    && (notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0) {
                result.add(notification);
            }
        }
        return result;
    }
}
