/*
 * Connects IpSetActivity to its layout: the constructor looks up each view by id, stores it in the
 * activity's fields and hooks the input row, type row and save button to the activity's onClick,
 * and unbind reverses this. The click listeners are DebouncingOnClickListener, which ignores
 * further clicks arriving right after one it has just handled.
 */
package com.velnora.lewaimai.shop.function.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class IpSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which makes a second unbind throw.
   */
  private IpSetActivity target;

  /**
   * Views whose click listeners were set here, kept so unbind can remove them.
   */
  private View ipInputView;

  private View ipTypeView;

  private View saveView;

  @UiThread
  public IpSetActivity_ViewBinding(IpSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IpSetActivity_ViewBinding(final IpSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails at binding rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.etIpName = Utils.findRequiredViewAsType(source, R.id.et_create_edit_ip_name, "field 'etIpName'", EditText.class);
    target.etIpOne = Utils.findRequiredViewAsType(source, R.id.et_create_edit_ip_one, "field 'etIpOne'", EditText.class);
    target.etIpTwo = Utils.findRequiredViewAsType(source, R.id.et_create_edit_ip_two, "field 'etIpTwo'", EditText.class);
    target.etIpThree = Utils.findRequiredViewAsType(source, R.id.et_create_edit_ip_three, "field 'etIpThree'", EditText.class);
    target.etIpFour = Utils.findRequiredViewAsType(source, R.id.et_create_edit_ip_four, "field 'etIpFour'", EditText.class);
    // Each clickable view is looked up once, cast into its field and kept for unbind; all three
    // forward to the same onClick, which switches on the view id.
    View view = Utils.findRequiredView(source, R.id.ll_create_edit_ip_input, "field 'llIpInput' and method 'onClick'");
    target.llIpInput = Utils.castView(view, R.id.ll_create_edit_ip_input, "field 'llIpInput'", LinearLayout.class);
    ipInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIpType = Utils.findRequiredViewAsType(source, R.id.tv_create_edit_ip_type, "field 'tvIpType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_edit_ip_type, "field 'llIpType' and method 'onClick'");
    target.llIpType = Utils.castView(view, R.id.ll_create_edit_ip_type, "field 'llIpType'", LinearLayout.class);
    ipTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_edit_ip_save_btn, "field 'tvIpSaveBtn' and method 'onClick'");
    target.tvIpSaveBtn = Utils.castView(view, R.id.tv_create_edit_ip_save_btn, "field 'tvIpSaveBtn'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IpSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etIpName = null;
    target.etIpOne = null;
    target.etIpTwo = null;
    target.etIpThree = null;
    target.etIpFour = null;
    target.llIpInput = null;
    target.tvIpType = null;
    target.llIpType = null;
    target.tvIpSaveBtn = null;

    ipInputView.setOnClickListener(null);
    ipInputView = null;
    ipTypeView.setOnClickListener(null);
    ipTypeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
