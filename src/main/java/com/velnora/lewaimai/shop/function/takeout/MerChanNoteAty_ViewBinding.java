/*
 * Binds MerChanNoteAty's toolbar, text and button fields to its layout and forwards save-button
 * clicks to target.onClick through a debouncing listener. The one-argument constructor searches
 * the activity's decor view; unbind clears the fields and the listener and may run only once.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class MerChanNoteAty_ViewBinding implements Unbinder {
  private MerChanNoteAty target;

  /**
   * Kept separately so unbind can remove the click listener after target.btnWrite has been
   * cleared.
   */
  private View btnWriteView;

  @UiThread
  public MerChanNoteAty_ViewBinding(MerChanNoteAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerChanNoteAty_ViewBinding(final MerChanNoteAty target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    target.edtWord = Utils.findRequiredViewAsType(source, R.id.edt_word, "field 'edtWord'", EditText.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_write, "field 'btnWrite' and method 'onClick'");
    target.btnWrite = Utils.castView(view, R.id.btn_write, "field 'btnWrite'", Button.class);
    btnWriteView = view;
    // The debouncing listener drops clicks that arrive too close together, so rapid taps do not
    // send duplicate saves.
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
    MerChanNoteAty target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edtWord = null;
    target.tv_word = null;
    target.btnWrite = null;

    btnWriteView.setOnClickListener(null);
    btnWriteView = null;
  }
}
