/*
 * Replacement for TapTargetView's TapTarget (served only as AndroidX builds): what to mark, and
 * the title, description, colours and text sizes to show with it. A toolbar's navigation icon or
 * menu item is looked up when the overlay is laid out.
 */
package com.getkeepsafe.taptargetview;

import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class TapTarget {

    private final View view;
    private final Toolbar toolbar;
    /** The menu item's id; 0 for the navigation icon. */
    private final int menuItemId;
    final CharSequence title;
    final CharSequence description;
    int targetCircleColorRes;
    int outerCircleColorRes;
    int titleTextSizeSp = 20;
    int descriptionTextSizeSp = 18;
    Drawable icon;

    private TapTarget(View view, Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        this.view = view;
        this.toolbar = toolbar;
        this.menuItemId = menuItemId;
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(view, null, 0, title, description);
    }

    public static TapTarget forToolbarNavigationIcon(Toolbar toolbar, CharSequence title, CharSequence description) {
        return new TapTarget(null, toolbar, 0, title, description);
    }

    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        return new TapTarget(null, toolbar, menuItemId, title, description);
    }

    public TapTarget targetCircleColor(int colorRes) {
        targetCircleColorRes = colorRes;
        return this;
    }

    public TapTarget outerCircleColor(int colorRes) {
        outerCircleColorRes = colorRes;
        return this;
    }

    public TapTarget titleTextSize(int sp) {
        titleTextSizeSp = sp;
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        descriptionTextSizeSp = sp;
        return this;
    }

    public TapTarget icon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    /** The view to mark: the given one, or the toolbar's button for it; the toolbar when none shows. */
    View findView() {
        if (view != null) {
            return view;
        }
        View found = find(toolbar);
        return found != null ? found : toolbar;
    }

    private View find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (menuItemId == 0 && child instanceof ImageButton && child.getVisibility() == View.VISIBLE) {
                return child;
            }
            if (menuItemId != 0 && child instanceof MenuView.ItemView
                    && ((MenuView.ItemView) child).getItemData().getItemId() == menuItemId) {
                return child;
            }
            if (menuItemId != 0 && child instanceof ActionMenuView) {
                View item = find((ViewGroup) child);
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
