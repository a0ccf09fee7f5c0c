/*
 * Assigns the ImageView with id keyboard, found under the fragment's inflated view, to
 * OnboardingFragment3.keyboard. unbind sets that field back to null.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnboardingFragment3_ViewBinding implements Unbinder {

  private OnboardingFragment3 target;

  /**
   * Has only a constructor that takes a source view, because a fragment has no window; source is
   * the root view inflated in onCreateView.
   */
  @UiThread
  public OnboardingFragment3_ViewBinding(OnboardingFragment3 target, View source) {
    this.target = target;

    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingFragment3 target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyboard = null;
  }
}
