/*
 * Looks up thirteen views in a MainActivity's window by resource id, casts each one to its
 * declared type and stores it in the matching activity field. unbind later sets all of those
 * fields back to null. The one-argument constructor hands the window's decor view to the
 * two-argument one, so that is where the search starts. The binding keeps the activity in target
 * from construction until unbind, and unbind may run only once.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view covers the whole window, including the views added by
    // setContentView, so this must run after the activity's layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // if the id is absent or the view is not of the given class. Fields assigned before a failing
    // line stay set.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'drawer'", NavigationView.class);
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.drawer_scroll_view_1, "field 'scrollView1'", ScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.drawer_scroll_view_2, "field 'scrollView2'", ScrollView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adViewMain, "field 'adView'", AdView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab_main_activity, "field 'fab'", FloatingActionButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.relativeLayoutAbout = Utils.findRequiredViewAsType(source, R.id.relative_layout_about, "field 'relativeLayoutAbout'", RelativeLayout.class);
    target.relativeLayoutConfigurations = Utils.findRequiredViewAsType(source, R.id.relative_layout_configurations, "field 'relativeLayoutConfigurations'", RelativeLayout.class);
    target.textViewConfigurations = Utils.findRequiredViewAsType(source, R.id.text_view_configurations, "field 'textViewConfigurations'", TextView.class);
    target.textViewAbout = Utils.findRequiredViewAsType(source, R.id.text_view_about, "field 'textViewAbout'", TextView.class);
    target.relativeLayoutAddAccount = Utils.findRequiredViewAsType(source, R.id.relative_layout_add_account, "field 'relativeLayoutAddAccount'", RelativeLayout.class);
    target.relativeLayoutManageAccount = Utils.findRequiredViewAsType(source, R.id.relative_layout_manage_account, "field 'relativeLayoutManageAccount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of silently clearing an activity whose fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, and the local copy is used for the
    // clearing.
    this.target = null;

    // Each field set in the constructor is cleared here, so the activity stops holding these
    // views. A new binding above needs a matching line here.
    target.drawer = null;
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.adView = null;
    target.fab = null;
    target.toolbar = null;
    target.drawerLayout = null;
    target.relativeLayoutAbout = null;
    target.relativeLayoutConfigurations = null;
    target.textViewConfigurations = null;
    target.textViewAbout = null;
    target.relativeLayoutAddAccount = null;
    target.relativeLayoutManageAccount = null;
  }
}
