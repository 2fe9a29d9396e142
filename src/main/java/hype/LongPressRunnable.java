/*
 * Runs one of two touch steps for a ForwardingTouchListener, chosen by action. 0 only asks the
 * source view's parent not to intercept touches. Any other value clears callbacks and starts
 * forwarding if the view allows it.
 */
package hype;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class LongPressRunnable implements Runnable {
   public final byte action;
   public final ForwardingTouchListener holder;

   public LongPressRunnable(ForwardingTouchListener holder, byte action) {
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final void run() {
      switch(action) {
      case 0:
         ViewParent parent = holder.sourceView.getParent();
         if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
         }
         break;
      default:
         holder.clearCallbacks();
         View view = holder.sourceView;
         if (view.isEnabled() && !view.isLongClickable() && holder.onForwardingStarted()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            // A synthetic ACTION_CANCEL at the current uptime makes the view drop its own press
            // handling before forwarding is flagged. The event is recycled after delivery.
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
            holder.forwarding = true;
         }
      }

   }
}
