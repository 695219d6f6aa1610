/*
 * Groups view animations so they start and cancel together with a shared delay, interpolator and
 * listener. started keeps start or cancel from running twice in a row.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationSet {
   public AnimationSetListener listener;
   public final AnimationListenerAdapter listenerAdapter;
   public final ArrayList items;
   public Interpolator interpolator;
   public boolean started;
   public long delay;

   public ViewAnimationSet() {
      // -1 means no shared delay, so each animation keeps its own.
      this.delay = -1L;
      this.listenerAdapter = new AnimationListenerAdapter(this);
      this.items = new ArrayList();
   }

   public final void cancel() {
      if (this.started) {
         ArrayList items = this.items;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            ViewAnimationHandle animation = (ViewAnimationHandle)iterator.next();
            animation.cancel();
         }

         // Cleared so that start can run again.
         this.started = false;
      }
   }

   public final void start() {
      if (!this.started) {
         ArrayList items = this.items;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            ViewAnimationHandle animation = (ViewAnimationHandle)iterator.next();
            long delay = this.delay;
            if (delay >= 0L) {
               animation.setDelay(delay);
            }

            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
               // The interpolator is set on the view's animator, and views whose viewRef yields
               // null are skipped.
               View view = (View)animation.viewRef.get();
               if (view != null) {
                  ViewPropertyAnimator animator = view.animate();
                  animator.setInterpolator(interpolator);
               }
            }

            if (this.listener != null) {
               // The shared adapter is attached only when a listener is set.
               animation.setListener(this.listenerAdapter);
            }

            // Each animation is started through its view's ViewPropertyAnimator after its settings
            // are applied.
            View target = (View)animation.viewRef.get();
            if (target != null) {
               ViewPropertyAnimator startAnimator = target.animate();
               startAnimator.start();
            }
         }

         this.started = true;
      }
   }
}
