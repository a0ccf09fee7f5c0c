/*
 * Draws one dot per adapter page of the ViewPager it is given, centred across the view's width.
 * The current page's dot is drawn in solid white and the others at half alpha. setViewPager
 * registers this view as the pager's page listener and reads the starting page. Each page
 * selection stores the new page and redraws; scrolling between pages changes nothing.
 */
package com.calnoren.alen.mypc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of its ViewPager, the current page's dot solid and the others faded.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Read now because onPageSelected fires only on later changes, not for the page already
        // showing.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter there is no page count, so nothing is drawn.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // The radius is 4 dp in pixels, and the gap between dots is three radii; at density 2 that
        // gives an 8 px radius and a 24 px gap.
        float radius = 4 * getResources().getDisplayMetrics().density;
        float gap = 3 * radius;
        // The first dot's centre leaves equal space on both sides. For example, with 4 dots, an 8
        // px radius, a 24 px gap and a 300 px width: (300 - (64 + 72)) / 2 + 8 = 90.
        float x = (getWidth() - (count * 2 * radius + (count - 1) * gap)) / 2 + radius;
        for (int i = 0; i < count; i++) {
            // 0x80FFFFFF is white at about half alpha.
            paint.setColor(i == currentPage ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
