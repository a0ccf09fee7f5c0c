/*
 * Assigns the ImageView with id user, found under the fragment's inflated view, to
 * OnboardingFragment2.user. unbind sets that field back to null.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingFragment2_ViewBinding implements Unbinder {

  private OnboardingFragment2 target;

  /**
   * Has only a constructor that takes a source view, because a fragment has no window; source is
   * the view inflated in onCreateView.
   */
  @UiThread
  public OnboardingFragment2_ViewBinding(OnboardingFragment2 target, View source) {
    this.target = target;

    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment2 target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
  }
}
