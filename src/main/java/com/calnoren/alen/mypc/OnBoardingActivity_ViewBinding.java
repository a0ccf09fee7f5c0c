/*
 * Finds OnBoardingActivity's get-started TextView, next-page ImageView and InkPageIndicator by id
 * and stores them in its fields. unbind sets those fields back to null, and it may run only once.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnBoardingActivity_ViewBinding implements Unbinder {

  private OnBoardingActivity target;

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
    this.target = target;

    // getStartedButton is cast to TextView, not Button. Any missing id or wrong class throws
    // IllegalStateException naming the field.
    target.getStartedButton = Utils.findRequiredViewAsType(source, R.id.button_get_started_onboarding, "field 'getStartedButton'", TextView.class);
    target.nextPageButton = Utils.findRequiredViewAsType(source, R.id.button_next_page_onboarding, "field 'nextPageButton'", ImageView.class);
    target.inkPageIndicator = Utils.findRequiredViewAsType(source, R.id.ink_page_indicator, "field 'inkPageIndicator'", InkPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getStartedButton = null;
    target.nextPageButton = null;
    target.inkPageIndicator = null;
  }
}
