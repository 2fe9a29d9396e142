/*
 * Animatable2 callback that forwards the start of an animation to the owning IconAnimationHost
 * and, when it ends, reapplies the host's current icon tint list to the drawable.
 */
package hype;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
   public final IconAnimationHost owner;

   public TintAnimationCallback(IconAnimationHost owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final void onAnimationStart(Drawable drawable) {
      this.owner.onIconAnimationStart(drawable);
   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      ColorStateList tintList = this.owner.iconState.tintList;
      // A null tint list leaves the drawable's tint as it is.
      if (tintList != null) {
         drawable.setTintList(tintList);
      }

   }
}
