/*
 * Replacement for the MaterialTip view that TipBehavior looks for beside the FAB: only whether it
 * shows.
 */
package com.github.ixriria.materialtip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaterialTip extends LinearLayout {

    public MaterialTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
