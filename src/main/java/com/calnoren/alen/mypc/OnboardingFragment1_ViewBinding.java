/*
 * Assigns the ImageView with id hand, found under the fragment's inflated view, to
 * OnboardingFragment1.hand. unbind sets that field back to null.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingFragment1_ViewBinding implements Unbinder {

  private OnboardingFragment1 target;

  /**
   * Has only a constructor that takes a source view, because a fragment has no window; source is
   * the view inflated in onCreateView.
   */
  @UiThread
  public OnboardingFragment1_ViewBinding(OnboardingFragment1 target, View source) {
    this.target = target;

    target.hand = Utils.findRequiredViewAsType(source, R.id.hand, "field 'hand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment1 target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hand = null;
  }
}
