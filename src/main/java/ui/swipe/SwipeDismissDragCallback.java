/*
 * Drives swipe-to-dismiss for a SwipeDismissBehavior through ViewDragHelper. Capture records the
 * pointer and the view's starting left edge. Drags are clamped horizontally by the behavior's
 * swipe direction and fade the view with distance. Release chooses, by fling direction or drag
 * distance, whether to settle the view a full width away or back to its start, and the behavior's
 * listener hears drag-state changes and dismissals.
 */
package ui.swipe;

import androidx.core.view.ViewCompat;

import androidx.customview.widget.ViewDragHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissDragCallback extends ViewDragHelper.Callback {
    /**
     * -1 means no pointer holds the view. The value is set on capture and cleared on release, so
     * only one drag runs at a time.
     */
    public int activePointerId = -1;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;


    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return this.activePointerId == -1 ? this.behavior.canSwipeDismissView(child) : false;
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Stops parent views from taking over the touch stream mid-drag.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onViewDragStateChanged(int state) {
        if (this.behavior.listener != null) {
            ((SwipeDismissBehavior.OnDismissListener) this.behavior.listener).onDragStateChanged(state);
        }
    }

    @Override
    public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        // Alpha falls only as the view moves past its start. With initialLeft 0, width 400, start
        // 0.1 and end 0.6, the range is 40 to 240, so left 140 gives 1 - 100/200 = 0.5. Moves the
        // other way keep alpha at 1.
        float startAlphaDistance = ((float) this.initialLeft) + (this.behavior.alphaStartSwipeDistance * ((float) child.getWidth()));
        float endAlphaDistance = ((float) this.initialLeft) + (this.behavior.alphaEndSwipeDistance * ((float) child.getWidth()));
        if (((float) left) <= startAlphaDistance) {
            child.setAlpha(1.0f);
        } else if (((float) left) >= endAlphaDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(SwipeDismissBehavior.clamp(0.0f, 1.0f - (((float) left) - startAlphaDistance) / (endAlphaDistance - startAlphaDistance), 1.0f));
        }
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        if (xvel != 0.0f) {
            boolean z;
            // Layout direction 1 is right-to-left, which flips which fling sign counts as toward
            // the end side.
            if (ViewCompat.getLayoutDirection(child) == 1) {
                z = true;
            } else {
                z = false;
            }
            // Direction 0 dismisses a fling toward the end side, 1 a fling toward the start side,
            // and 2 any nonzero fling; other values never dismiss.
            switch (this.behavior.swipeDirection) {
                case 0:
                    if (z) {
                        z = xvel < 0.0f;
                    } else {
                        z = xvel > 0.0f;
                    }
                    dismiss = z;
                    break;
                case 1:
                    if (z) {
                        z = xvel > 0.0f;
                    } else {
                        z = xvel < 0.0f;
                    }
                    dismiss = z;
                    break;
                case 2:
                    dismiss = true;
                    break;
                default:
                    dismiss = false;
                    break;
            }
        } else {
            // Without fling velocity, distance decides. With width 400 and threshold 0.5 the view
            // must move 200 pixels either way, so a 210-pixel drag dismisses.
            dismiss = Math.abs(child.getLeft() - this.initialLeft) >= Math.round(((float) child.getWidth()) * this.behavior.dragDismissThreshold);
        }
        if (dismiss) {
            // A dismissed view settles one full width past its start on the side it was dragged
            // toward.
            targetLeft = child.getLeft() < this.initialLeft ? this.initialLeft - childWidth : this.initialLeft + childWidth;
        } else {
            targetLeft = this.initialLeft;
        }
        // A true result means settling needs more frames, so SettleRunnable continues it.
        // Otherwise the view is already in place and a dismissal is reported at once.
        if (this.behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            ViewCompat.postOnAnimation(child, this.behavior.new SettleRunnable(child, dismiss));
        } else if (dismiss && this.behavior.listener != null) {
            ((SwipeDismissBehavior.OnDismissListener) this.behavior.listener).onDismiss(child);
        }
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRtl = true;
        if (ViewCompat.getLayoutDirection(child) != 1) {
            isRtl = false;
        }
        switch (this.behavior.swipeDirection) {
            case 0:
                if (isRtl) {
                    min = this.initialLeft - child.getWidth();
                    max = this.initialLeft;
                    break;
                }
                min = this.initialLeft;
                max = this.initialLeft + child.getWidth();
                break;
            case 1:
                if (isRtl) {
                    min = this.initialLeft;
                    max = this.initialLeft + child.getWidth();
                    break;
                }
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft;
                break;
            case 2:
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft + child.getWidth();
                break;
            default:
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft + child.getWidth();
                break;
        }
        // For example, start-to-end in a left-to-right layout with initialLeft 0 and width 400
        // limits left to 0..400, so a drag to -50 stays at 0.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        // Vertical drags are ignored and the view keeps its top.
        return child.getTop();
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
