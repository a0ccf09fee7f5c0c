/*
 * Replacement for TapTargetView (served only as AndroidX builds): an overlay over the activity's
 * window that circles the target in the target colour inside a circle of the outer colour and shows
 * the title and description. A tap on the target calls onTargetClick, a tap elsewhere
 * onTargetCancel; by default both dismiss the overlay.
 */
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TapTargetView extends View {

    private final TapTarget target;
    private final Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetBounds = new Rect();
    private float targetRadius;
    private StaticLayout title;
    private StaticLayout description;

    public static class Listener {

        public void onTargetClick(TapTargetView view) {
            view.dismiss(true);
        }

        public void onTargetCancel(TapTargetView view) {
            view.dismiss(false);
        }
    }

    TapTargetView(Context context, TapTarget target, Listener listener) {
        super(context);
        this.target = target;
        this.listener = listener;
        // Read out by screen readers in place of the drawn text.
        setContentDescription(target.title);
    }

    public static TapTargetView showFor(Activity activity, TapTarget target) {
        return showFor(activity, target, new Listener());
    }

    public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
        // The overlay appears at once in this stub, with none of the expanding and pulsing
        // animation that TapTargetView plays.
        TapTargetView view = new TapTargetView(activity, target, listener);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * This stub ignores tappedTarget and removes the overlay at once. TapTargetView uses the flag
     * to choose its dismiss animation and then calls the listener's onTargetDismissed, which this
     * Listener lacks.
     */
    public void dismiss(boolean tappedTarget) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View view = target.findView();
        int[] overlay = new int[2];
        int[] location = new int[2];
        getLocationOnScreen(overlay);
        view.getLocationOnScreen(location);
        targetBounds.set(location[0] - overlay[0], location[1] - overlay[1],
                location[0] - overlay[0] + view.getWidth(), location[1] - overlay[1] + view.getHeight());
        targetRadius = Math.max(view.getWidth(), view.getHeight()) / 2f + dp(8);
        int width = Math.max(1, getWidth() - 2 * (int) dp(24));
        title = text(target.title, target.titleTextSizeSp, 0xFF, width);
        description = text(target.description, target.descriptionTextSizeSp, 0xB3, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = targetBounds.exactCenterX();
        float cy = targetBounds.exactCenterY();

        // The screen is dimmed so that the white text reads wherever it falls.
        canvas.drawColor(0x99000000);
        paint.setColor(ContextCompat.getColor(getContext(), target.outerCircleColorRes));
        paint.setAlpha(0xF5);
        canvas.drawCircle(cx, cy, targetRadius + dp(160), paint);
        paint.setColor(ContextCompat.getColor(getContext(), target.targetCircleColorRes));
        canvas.drawCircle(cx, cy, targetRadius, paint);
        if (target.icon != null) {
            int half = (int) dp(12);
            target.icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            target.icon.draw(canvas);
        }

        // The text goes below a target in the upper half of the screen, above one in the lower half.
        float textHeight = title.getHeight() + dp(8) + description.getHeight();
        float top = cy < getHeight() / 2f ? cy + targetRadius + dp(16) : cy - targetRadius - dp(16) - textHeight;
        canvas.save();
        canvas.translate(dp(24), top);
        title.draw(canvas);
        canvas.translate(0, title.getHeight() + dp(8));
        description.draw(canvas);
        canvas.restore();
    }

    private StaticLayout text(CharSequence text, int sizeSp, int alpha, int width) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double distance = Math.hypot(event.getX() - targetBounds.exactCenterX(), event.getY() - targetBounds.exactCenterY());
            // Any tap off the target circle cancels in this stub. In TapTargetView a tap inside
            // the outer circle goes to onOuterCircleClick, which does nothing by default, and only
            // a tap beyond the outer circle cancels.
            if (distance <= targetRadius) {
                listener.onTargetClick(this);
            } else {
                listener.onTargetCancel(this);
            }
        }
        return true;
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
