/*
 * Drives SwipeDismissDragCallback through a real ViewDragHelper over a 200-by-50 child, sending
 * made-up touch sequences and reading where the child settles. reset builds a fresh
 * SwipeDismissBehavior with the given direction and a listener that counts dismissals. It also
 * wires callback and helper to that behavior and moves the child back to left 0, so every swipe
 * starts clean. The child's layout direction follows the rtl field, so the same swipes run both
 * left-to-right and right-to-left. The last test covers HideBottomViewAnimatorListener clearing
 * the behavior's running animator.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDragCallbackTest {
    private FrameLayout parent;
    private View child;
    private boolean rtl;
    private int dismissed;
    private SwipeDismissBehavior behavior;
    private SwipeDismissDragCallback callback;
    private ViewDragHelper helper;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        // Overriding getLayoutDirection lets a test flip direction by setting rtl, with no
        // relayout.
        child = new View(activity) {
            @Override
            public int getLayoutDirection() {
                return rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR;
            }
        };
        parent.addView(child, new FrameLayout.LayoutParams(200, 50));
        activity.setContentView(parent);
        // Idling the main looper lays the child out before any drag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void reset(int direction) {
        // Offsetting by minus the current left returns the child to 0 after an earlier swipe moved
        // it.
        child.offsetLeftAndRight(-child.getLeft());
        behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = direction;
        behavior.listener = new SwipeDismissBehavior.OnDismissListener() {
            @Override public void onDismiss(View view) { dismissed++; }
            @Override public void onDragStateChanged(int state) { }
        };
        callback = new SwipeDismissDragCallback(behavior);
        helper = ViewDragHelper.create(parent, callback);
        // The behavior holds the same helper that receives the touches below.
        behavior.viewDragHelper = helper;
        dismissed = 0;
    }

    private void touch(int action, long time, float x) {
        // The y position stays at 10, so only horizontal movement reaches the helper, and each
        // event is recycled once processed.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, 10, 0);
        helper.processTouchEvent(event);
        event.recycle();
    }

    // Drags by dx (fast: a fling; slow: moves a second apart, so no speed), lets go and settles.
    private int swipe(int direction, boolean inRtl, int dx, boolean fast) {
        rtl = inRtl;
        reset(direction);
        // Moves 10 ms apart give a high release speed. Moves 1000 ms apart give almost none, so
        // only distance decides.
        long step = fast ? 10 : 1000;
        touch(MotionEvent.ACTION_DOWN, 0, 100);
        touch(MotionEvent.ACTION_MOVE, step, 100 + dx / 2f);
        touch(MotionEvent.ACTION_MOVE, 2 * step, 100 + dx);
        touch(MotionEvent.ACTION_UP, 2 * step + (fast ? 5 : 1000), 100 + dx);
        // Two seconds of idling lets the settle animation finish: 200 or -200 means dismissed off
        // that side, and 0 means snapped back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return child.getLeft();
    }

    @Test
    public void captureAndAlphaFollowThePointerAndTheTwoDistances() {
        reset(2);
        behavior.alphaStartSwipeDistance = 0.25f;
        behavior.alphaEndSwipeDistance = 0.75f;
        touch(MotionEvent.ACTION_DOWN, 0, 100);
        // While the first pointer is down, pointer 1 cannot capture the view; once released it
        // can.
        assertFalse(callback.tryCaptureView(child, 1));
        touch(MotionEvent.ACTION_MOVE, 1000, 140);
        // At dx 40 the offset is 0.2 of the 200 width, below the 0.25 start, so alpha is 1. At dx
        // 100 the offset is 0.5, giving 1 - (0.5 - 0.25) / (0.75 - 0.25) = 0.5. At dx 160 the
        // offset is past 0.75, so alpha is 0.
        assertEquals(1f, child.getAlpha(), 0f);
        touch(MotionEvent.ACTION_MOVE, 2000, 200);
        assertEquals(0.5f, child.getAlpha(), 0.001f);
        touch(MotionEvent.ACTION_MOVE, 3000, 260);
        assertEquals(0f, child.getAlpha(), 0f);
        touch(MotionEvent.ACTION_UP, 4000, 260);
        assertTrue(callback.tryCaptureView(child, 1));
    }

    @Test
    public void flingsDismissTowardTheirDirectionOnly() {
        // start-to-end (0), end-to-start (1), any (2), other (3); in right-to-left the sides swap.
        assertEquals(200, swipe(0, false, 60, true));
        assertEquals(1, dismissed);
        // A fling against the allowed direction snaps back to 0 without calling the listener;
        // dismissed is reset per swipe, so each count is for one swipe.
        assertEquals(0, swipe(0, false, -60, true));
        assertEquals(0, dismissed);
        assertEquals(-200, swipe(1, false, -60, true));
        // In right-to-left, start-to-end points leftward, so a negative fling dismisses and a
        // positive one snaps back.
        assertEquals(-200, swipe(0, true, -60, true));
        assertEquals(0, swipe(0, true, 60, true));
        assertEquals(200, swipe(1, true, 60, true));
        assertEquals(-200, swipe(2, false, -60, true));
        assertEquals(1, dismissed);
        // Direction 3 lets no fling dismiss.
        assertEquals(0, swipe(3, false, 60, true));
        assertEquals(0, dismissed);
    }

    @Test
    public void slowReleasesDismissFromHalfTheWidthAndDragsAreClamped() {
        // On a slow release, dx 100, half the 200 width, dismisses, while -99 snaps back.
        // Direction 3, which blocked the fling, still dismisses by distance at -100.
        assertEquals(200, swipe(2, false, 100, false));
        assertEquals(1, dismissed);
        assertEquals(0, swipe(2, false, -99, false));
        assertEquals(0, dismissed);
        assertEquals(-200, swipe(3, false, -100, false));
        // A drag past the width stops at it; released there, the dismiss is reported at once.
        rtl = false;
        reset(2);
        touch(MotionEvent.ACTION_DOWN, 0, 100);
        // The pointer moves 300 but the child stops at the 200 width.
        touch(MotionEvent.ACTION_MOVE, 1000, 400);
        assertEquals(200, child.getLeft());
        touch(MotionEvent.ACTION_UP, 2000, 400);
        assertEquals(1, dismissed);
        // Vertical movement is ignored: the proposed top of 30 is replaced by the child's own top,
        // 0.
        assertEquals(0, callback.clampViewPositionVertical(child, 30, 30));
    }

    @Test
    public void animatorListenerClearsTheRunningAnimator() {
        HideBottomViewOnScrollBehavior hide = new HideBottomViewOnScrollBehavior();
        // The 100 ms animation ends within the one-second idle, and the listener's end callback
        // sets currentAnimator back to null after translation reaches 50.
        hide.currentAnimator = child.animate().translationY(50).setDuration(100).setListener(new HideBottomViewAnimatorListener(hide));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(hide.currentAnimator);
        assertEquals(50f, child.getTranslationY(), 0f);
    }
}
