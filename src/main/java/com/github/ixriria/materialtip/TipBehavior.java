/*
 * CoordinatorLayout behavior for a FloatingActionButton. layoutDependsOn records any MaterialTip
 * it is shown. It accepts a Snackbar as a dependency only while no tip is recorded or the recorded
 * tip is hidden. onDependentViewChanged then offsets the button for whichever dependency moved.
 */
package com.github.ixriria.materialtip;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moves the FAB above a MaterialTip, or above a Snackbar while no tip is visible.
 */

@SuppressWarnings("unused")
public class TipBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * Last MaterialTip seen by layoutDependsOn; stays null until one is found.
     */
    private MaterialTip tip;

    public TipBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton fab, View dependency) {
        boolean isTip = dependency instanceof MaterialTip;
        if (isTip)
            this.tip = (MaterialTip) dependency;

        // The Snackbar test reduces to tip == null || !tip.isVisible().
        return isTip
                || (((tip != null && !tip.isVisible()) || tip == null) && (dependency instanceof Snackbar.SnackbarLayout));
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Height 100 and translationY 0 give -100, lifting the button 100 px; once translationY
        // reaches 100 the result is 0. The min with 0 never moves the button down.
        float childMove = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(childMove);
        return true;
    }
}
