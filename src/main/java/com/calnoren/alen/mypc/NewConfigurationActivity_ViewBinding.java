/*
 * Binds sixty-seven views of NewConfigurationActivity's layout to its fields, and each field has
 * the same name as its resource id. The constructor searches one source view for each id, checks
 * or casts the view's type and assigns it. unbind then sets every one of those fields to null. One
 * instance serves one activity: build it after the content view exists, and unbind it at most
 * once. Adding a view means adding a lookup in the constructor and a matching null assignment in
 * unbind.
 */
package com.calnoren.alen.mypc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewConfigurationActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is caught.
   */
  private NewConfigurationActivity target;

  @UiThread
  public NewConfigurationActivity_ViewBinding(NewConfigurationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConfigurationActivity_ViewBinding(NewConfigurationActivity target, View source) {
    // Stored before any lookup, so it is already set if a later lookup throws part-way through.
    this.target = target;

    // A missing id, or a view that is not of the given class, stops construction with an
    // IllegalStateException that quotes the field description. Every field assigned before that
    // point keeps its view.
    target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout1'", TextInputLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.done1 = Utils.findRequiredViewAsType(source, R.id.done1, "field 'done1'", ImageView.class);
    // findRequiredView does no cast, so divider1 accepts any View subclass in the layout. Only the
    // view's presence is checked.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.editText1, "field 'editText1'", EditText.class);
    // button2 is bound as a TextView, not a Button, so its field must be TextView-compatible. A
    // Button in the layout would also pass, because Button extends TextView.
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", TextView.class);
    // backgroundIcon2 is a plain View like the dividers, so the layout can use any widget class
    // for this id without touching this line.
    target.backgroundIcon2 = Utils.findRequiredView(source, R.id.backgroundIcon2, "field 'backgroundIcon2'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    // relativeLayout1 to relativeLayout3 are cast to RelativeLayout, so a different container for
    // these ids would fail the cast.
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.warningIcon1 = Utils.findRequiredViewAsType(source, R.id.warningIcon1, "field 'warningIcon1'", ImageView.class);
    // icon1 is a FrameLayout, not an ImageView, so the view with this id in the layout must be a
    // FrameLayout or a subclass of it.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", FrameLayout.class);
    target.subtitle1 = Utils.findRequiredViewAsType(source, R.id.subtitle1, "field 'subtitle1'", TextView.class);
    target.textViewRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.textViewRelativeLayout1, "field 'textViewRelativeLayout1'", TextView.class);
    target.number2 = Utils.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.done2 = Utils.findRequiredViewAsType(source, R.id.done2, "field 'done2'", ImageView.class);
    // backgroundIcon3, backgroundIcon4 and backgroundIcon5 are also found without a cast, so only
    // their presence under the source view is required.
    target.backgroundIcon3 = Utils.findRequiredView(source, R.id.backgroundIcon3, "field 'backgroundIcon3'");
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.subtitle2 = Utils.findRequiredViewAsType(source, R.id.subtitle2, "field 'subtitle2'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    target.number3 = Utils.findRequiredViewAsType(source, R.id.number3, "field 'number3'", TextView.class);
    target.done3 = Utils.findRequiredViewAsType(source, R.id.done3, "field 'done3'", ImageView.class);
    target.backgroundIcon4 = Utils.findRequiredView(source, R.id.backgroundIcon4, "field 'backgroundIcon4'");
    target.subtitle3 = Utils.findRequiredViewAsType(source, R.id.subtitle3, "field 'subtitle3'", TextView.class);
    target.textViewRelativeLayout2 = Utils.findRequiredViewAsType(source, R.id.textViewRelativeLayout2, "field 'textViewRelativeLayout2'", TextView.class);
    target.divider4 = Utils.findRequiredView(source, R.id.divider4, "field 'divider4'");
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    // button7 to button10 are all cast to Button, unlike button2, which only needs to be a
    // TextView.
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button10 = Utils.findRequiredViewAsType(source, R.id.button10, "field 'button10'", Button.class);
    target.done4 = Utils.findRequiredViewAsType(source, R.id.done4, "field 'done4'", ImageView.class);
    // number5 is looked up before number4. Each lookup is independent, so the order does not
    // change the result, but on failure it decides which missing field is reported first.
    target.number5 = Utils.findRequiredViewAsType(source, R.id.number5, "field 'number5'", TextView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    target.number4 = Utils.findRequiredViewAsType(source, R.id.number4, "field 'number4'", TextView.class);
    target.backgroundIcon5 = Utils.findRequiredView(source, R.id.backgroundIcon5, "field 'backgroundIcon5'");
    target.textViewRelativeLayout3 = Utils.findRequiredViewAsType(source, R.id.textViewRelativeLayout3, "field 'textViewRelativeLayout3'", TextView.class);
    // The popup layouts must be RelativeLayouts, including popupLayoutCase, popupLayoutUsage and
    // popupLayoutBudget further down.
    target.popupLayout1 = Utils.findRequiredViewAsType(source, R.id.popupLayout1, "field 'popupLayout1'", RelativeLayout.class);
    target.popupLayout2 = Utils.findRequiredViewAsType(source, R.id.popupLayout2, "field 'popupLayout2'", RelativeLayout.class);
    target.popupLayout3 = Utils.findRequiredViewAsType(source, R.id.popupLayout3, "field 'popupLayout3'", RelativeLayout.class);
    target.popupLayout4 = Utils.findRequiredViewAsType(source, R.id.popupLayout4, "field 'popupLayout4'", RelativeLayout.class);
    // textExtra1 to textExtra4 are TextViews. linearLayoutExtra must be a LinearLayout or a
    // subclass of it.
    target.textExtra1 = Utils.findRequiredViewAsType(source, R.id.textExtra1, "field 'textExtra1'", TextView.class);
    target.textExtra2 = Utils.findRequiredViewAsType(source, R.id.textExtra2, "field 'textExtra2'", TextView.class);
    target.textExtra3 = Utils.findRequiredViewAsType(source, R.id.textExtra3, "field 'textExtra3'", TextView.class);
    target.textExtra4 = Utils.findRequiredViewAsType(source, R.id.textExtra4, "field 'textExtra4'", TextView.class);
    target.linearLayoutExtra = Utils.findRequiredViewAsType(source, R.id.linearLayoutExtra, "field 'linearLayoutExtra'", LinearLayout.class);
    // The four check boxes are cast to CheckBox, so another kind of compound button with these ids
    // would be rejected.
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
    // The outer ScrollView and RelativeLayout of the screen are bound like any other view and are
    // also required.
    target.scrollViewNewConfiguration = Utils.findRequiredViewAsType(source, R.id.scrollViewNewConfiguration, "field 'scrollViewNewConfiguration'", ScrollView.class);
    target.relativeLayoutNewConfiguration = Utils.findRequiredViewAsType(source, R.id.relativeLayoutNewConfiguration, "field 'relativeLayoutNewConfiguration'", RelativeLayout.class);
    target.popupLayoutCase = Utils.findRequiredViewAsType(source, R.id.popupLayoutCase, "field 'popupLayoutCase'", RelativeLayout.class);
    target.popupLayoutUsage = Utils.findRequiredViewAsType(source, R.id.popupLayoutUsage, "field 'popupLayoutUsage'", RelativeLayout.class);
    target.popupLayoutBudget = Utils.findRequiredViewAsType(source, R.id.popupLayoutBudget, "field 'popupLayoutBudget'", RelativeLayout.class);
    // icon5 is a FrameLayout, like icon1, and sits beside warningIcon5, which is an ImageView.
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", FrameLayout.class);
    target.warningIcon5 = Utils.findRequiredViewAsType(source, R.id.warningIcon5, "field 'warningIcon5'", ImageView.class);
    target.subtitle4 = Utils.findRequiredViewAsType(source, R.id.subtitle4, "field 'subtitle4'", TextView.class);
    target.subtitle5 = Utils.findRequiredViewAsType(source, R.id.subtitle5, "field 'subtitle5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewConfigurationActivity target = this.target;
    // Throws on a second call. this.target is cleared right after, and the local copy is then used
    // to reach the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same sixty-seven fields in the same order as the constructor, so the activity no
    // longer holds its views after unbind.
    target.textInputLayout1 = null;
    target.button1 = null;
    target.number1 = null;
    target.done1 = null;
    target.divider1 = null;
    target.title1 = null;
    target.editText1 = null;
    target.button2 = null;
    target.backgroundIcon2 = null;
    target.divider2 = null;
    target.relativeLayout1 = null;
    target.button3 = null;
    target.button4 = null;
    target.warningIcon1 = null;
    target.icon1 = null;
    target.subtitle1 = null;
    target.textViewRelativeLayout1 = null;
    target.number2 = null;
    target.done2 = null;
    target.backgroundIcon3 = null;
    target.button5 = null;
    target.button6 = null;
    target.relativeLayout2 = null;
    target.title2 = null;
    target.title3 = null;
    target.divider3 = null;
    target.subtitle2 = null;
    target.title4 = null;
    target.number3 = null;
    target.done3 = null;
    target.backgroundIcon4 = null;
    target.subtitle3 = null;
    target.textViewRelativeLayout2 = null;
    target.divider4 = null;
    target.relativeLayout3 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button10 = null;
    target.done4 = null;
    target.number5 = null;
    target.title5 = null;
    target.number4 = null;
    target.backgroundIcon5 = null;
    target.textViewRelativeLayout3 = null;
    target.popupLayout1 = null;
    target.popupLayout2 = null;
    target.popupLayout3 = null;
    target.popupLayout4 = null;
    target.textExtra1 = null;
    target.textExtra2 = null;
    target.textExtra3 = null;
    target.textExtra4 = null;
    target.linearLayoutExtra = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.scrollViewNewConfiguration = null;
    target.relativeLayoutNewConfiguration = null;
    target.popupLayoutCase = null;
    target.popupLayoutUsage = null;
    target.popupLayoutBudget = null;
    target.icon5 = null;
    target.warningIcon5 = null;
    target.subtitle4 = null;
    target.subtitle5 = null;
  }
}
