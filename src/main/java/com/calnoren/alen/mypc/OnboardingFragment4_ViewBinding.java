/*
 * Assigns the ImageView with id rocket, found under the fragment's inflated view, to
 * OnboardingFragment4.rocket. unbind sets that field back to null.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingFragment4_ViewBinding implements Unbinder {

  private OnboardingFragment4 target;

  /**
   * Has only a constructor that takes a source view, because a fragment has no window; source is
   * the view inflated in onCreateView.
   */
  @UiThread
  public OnboardingFragment4_ViewBinding(OnboardingFragment4 target, View source) {
    this.target = target;

    target.rocket = Utils.findRequiredViewAsType(source, R.id.rocket, "field 'rocket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment4 target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rocket = null;
  }
}
