/*
 * Drives edge auto-scrolling of a ScrollListView from touch events. onTouch turns the touch point
 * into per-axis speeds through computeScrollDelta and computeEdgeValue, stores them in
 * scrollState, and starts a ScrollerRunnable when canScrollInDirection finds vertical room. Up and
 * cancel events go to advanceAnimation, which either clears isAnimating or records a fade-out
 * point in scrollState. The flags isAnimating, isScrollingStarted and delayedStarted carry state
 * across these calls.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

public final class AutoScroller implements View.OnTouchListener {
   /**
    * Platform tap timeout, used as the delay before the first scroll of a gesture.
    */
   public static final int activationDelay = ViewConfiguration.getTapTimeout();
   public ScrollerRunnable scrollerRunnable;
   public boolean delayedStarted;
   public boolean isScrollingStarted;
   public boolean needsCancel;
   public boolean isAnimating;
   public boolean enabled;
   public final FadeAnimation scrollState;
   public final AccelerateInterpolator accelerator;
   public final float[] edgeSize;
   public final float[] maxTargetVelocity;
   public final float[] minTargetVelocity;
   public final float[] relativeTargetVelocity;
   public final float[] maxAcceleration;
   public final ScrollListView listView;
   public final int edgeType;
   public final int startDelay;
   public final ScrollListView scrollableView;

   public AutoScroller(ScrollListView listView) {
      FadeAnimation state = new FadeAnimation();
      state.startTime = Long.MIN_VALUE;
      state.fadeOutStart = -1L;
      state.lastUpdate = 0L;
      this.scrollState = state;
      this.accelerator = new AccelerateInterpolator();
      this.edgeSize = new float[]{0.0F, 0.0F};
      this.maxTargetVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.minTargetVelocity = new float[]{0.0F, 0.0F};
      this.relativeTargetVelocity = new float[]{0.0F, 0.0F};
      this.maxAcceleration = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
      this.listView = listView;
      float density = Resources.getSystem().getDisplayMetrics().density;
      // Both speed bounds scale with screen density and are rounded to thousandths. At density 2.0
      // the upper bound is 3150/1000 = 3.15, and the lower bound below, stored in
      // relativeTargetVelocity, is 630/1000 = 0.63.
      float upperLimit = (float) ((int) (1575.0F * density + 0.5F)) / 1000.0F;
      this.maxAcceleration[0] = upperLimit;
      this.maxAcceleration[1] = upperLimit;
      float lowerLimit = (float) ((int) (density * 315.0F + 0.5F)) / 1000.0F;
      this.relativeTargetVelocity[0] = lowerLimit;
      this.relativeTargetVelocity[1] = lowerLimit;
      this.edgeType = 1;
      this.maxTargetVelocity[0] = Float.MAX_VALUE;
      this.maxTargetVelocity[1] = Float.MAX_VALUE;
      this.edgeSize[0] = 0.2F;
      this.edgeSize[1] = 0.2F;
      this.minTargetVelocity[0] = 0.001F;
      this.minTargetVelocity[1] = 0.001F;
      this.startDelay = activationDelay;
      this.scrollState.fadeInDuration = 500;
      this.scrollState.priority = 500;
      this.scrollableView = listView;
   }

   public static float clamp(float value, float min, float max) {
      if (value > max) {
         return max;
      }
      if (value < min) {
         return min;
      }
      return value;
   }

   /**
    * The edge band is edgeSize times size, capped by maxTargetVelocity. Strength is the
    * trailing-edge value minus the leading-edge value, so a touch near the start edge gives a
    * negative speed. That strength is squared by the accelerate curve and scaled by 0.001 times
    * targetSize. Its magnitude is then clamped between relativeTargetVelocity and maxAcceleration.
    * Example at density 2, with size and targetSize 1000 and position 50: band 200, strength
    * -0.75, curve -0.5625, magnitude 0.5625 raised to 0.63, result -0.63.
    */
   public final float computeScrollDelta(int axis, float position, float size, float targetSize) {
      float edge = clamp(this.edgeSize[axis] * size, 0.0F, this.maxTargetVelocity[axis]);
      float leading = this.computeEdgeValue(position, edge);
      float strength = this.computeEdgeValue(size - position, edge) - leading;
      AccelerateInterpolator accelerator = this.accelerator;
      float interpolated;
      float value;
      if (strength < 0.0F) {
         interpolated = -accelerator.getInterpolation(-strength);
         value = clamp(interpolated, -1.0F, 1.0F);
      } else if (!(strength > 0.0F)) {
         value = 0.0F;
      } else {
         interpolated = accelerator.getInterpolation(strength);
         value = clamp(interpolated, -1.0F, 1.0F);
      }

      // Zero returns early because the clamp below would otherwise raise it to the lower bound.
      if (value == 0.0F) {
         return 0.0F;
      }
      float relative = this.minTargetVelocity[axis];
      float lower = this.relativeTargetVelocity[axis];
      float upper = this.maxAcceleration[axis];
      float target = relative * targetSize;
      if (value > 0.0F) {
         return clamp(value * target, lower, upper);
      }
      return -clamp(-value * target, lower, upper);
   }

   /**
    * With edgeType 0 or 1 the value is 1 at the edge and falls linearly to 0 at the band width, so
    * 50 into a 200 band gives 0.75. A negative distance, meaning a touch past the view, gives 1
    * only while isAnimating with type 1. Type 2 grows only past the edge. A zero band always gives
    * 0.
    */
   public final float computeEdgeValue(float distance, float edge) {
      if (edge != 0.0F) {
         int edgeType = this.edgeType;
         if (edgeType != 0 && edgeType != 1) {
            if (edgeType == 2 && distance < 0.0F) {
               return distance / -edge;
            }
         } else if (distance < edge) {
            if (distance >= 0.0F) {
               return 1.0F - distance / edge;
            }

            if (this.isAnimating && edgeType == 1) {
               return 1.0F;
            }
         }
      }

      return 0.0F;
   }

   /**
    * If isScrollingStarted is set, this only clears isAnimating. Otherwise it stores the run time
    * since startTime, clamped to 0..priority (500 ms as configured), and stores the current alpha
    * as the fade-out starting point.
    */
   public final void advanceAnimation() {
      boolean started = this.isScrollingStarted;
      int elapsed = 0;
      if (started) {
         this.isAnimating = false;
         return;
      }
      long now = AnimationUtils.currentAnimationTimeMillis();
      FadeAnimation state = this.scrollState;
      int sinceStart = (int) (now - state.startTime);
      int limit = state.priority;
      if (sinceStart > limit) {
         elapsed = limit;
      } else if (sinceStart >= 0) {
         elapsed = sinceStart;
      }

      state.fadeOutDuration = elapsed;
      state.fadeOutLevel = state.alphaAt(now);
      state.fadeOutStart = now;
   }

   /**
    * Only the vertical speed is used; a zero speed gives NaN, which casts to 0 and returns false.
    * Scrolling down needs items past the last visible child, or a last child extending below the
    * bottom. Scrolling up needs a first visible position above 0, or a first child starting above
    * the top. An empty list returns false.
    */
   public final boolean canScrollInDirection() {
      FadeAnimation state = this.scrollState;
      float vertical = state.endValue;
      int direction = (int) (vertical / Math.abs(vertical));
      Math.abs(state.startValue);
      if (direction != 0) {
         ScrollListView list = this.scrollableView;
         int count = list.getCount();
         if (count != 0) {
            int childCount = list.getChildCount();
            int firstVisiblePosition = list.getFirstVisiblePosition();
            if (direction > 0
                  ? firstVisiblePosition + childCount < count
                  || list.getChildAt(childCount - 1).getBottom() > list.getHeight()
                  : direction < 0 && (firstVisiblePosition > 0 || list.getChildAt(0).getTop() < 0)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Always returns false, leaving the event to the view. Down (0) resets delayedStarted and, like
    * move (2), recomputes the speeds; up (1) and cancel (3) call advanceAnimation.
    */
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      if (this.enabled) {
         int actionMasked = event.getActionMasked();
         if (actionMasked != 0) {
            if (actionMasked == 1) {
               this.advanceAnimation();
               return false;
            }
            if (actionMasked != 2) {
               if (actionMasked != 3) {
                  return false;
               }
               this.advanceAnimation();
               return false;
            }
         } else {
            this.needsCancel = true;
            this.delayedStarted = false;
         }

         float x = event.getX();
         float width = view.getWidth();
         View target = this.listView;
         float horizontal = this.computeScrollDelta(0, x, width, target.getWidth());
         float vertical = this.computeScrollDelta(1, event.getY(), view.getHeight(), target.getHeight());
         FadeAnimation state = this.scrollState;
         state.startValue = horizontal;
         state.endValue = vertical;
         if (!this.isAnimating && this.canScrollInDirection()) {
            if (this.scrollerRunnable == null) {
               this.scrollerRunnable = new ScrollerRunnable(0, this);
            }

            this.isAnimating = true;
            this.isScrollingStarted = true;
            int delay;
            // Only the first start after a down event waits startDelay; delayedStarted then makes
            // later starts in the same gesture run immediately.
            if (!this.delayedStarted && (delay = this.startDelay) > 0) {
               target.postOnAnimationDelayed(this.scrollerRunnable, delay);
            } else {
               this.scrollerRunnable.run();
            }

            this.delayedStarted = true;
         }
      }
      return false;
   }
}
