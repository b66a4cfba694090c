/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them
 * without repeated lookups. Callers get an instance through one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view tree that
 * already exists. bind finds twenty-one views by id under the root, casts each one to its declared
 * type and hands them all to the private constructor, so a finished instance never holds a null
 * field. The root itself must be a LinearLayout, because bind casts it to one.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the inflated or bound tree; getRoot returns it, and it is the only field that is
   * not public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeAccountButton;

  @NonNull
  public final Button logOutButton;

  /**
   * Declared as a TextView even though it is found under btn_sure, so only TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView sureButton;

  @NonNull
  public final CheckBox gexingCheckBox;

  @NonNull
  public final CheckBox laidanCheckBox;

  @NonNull
  public final CheckBox shakeCheckBox;

  @NonNull
  public final CheckBox tipVoiceCheckBox;

  @NonNull
  public final CheckBox tuisongCheckBox;

  @NonNull
  public final EditText tipVoiceEdit;

  @NonNull
  public final LinearLayout voiceTipsLayout;

  @NonNull
  public final LinearLayout xieyiLayout;

  @NonNull
  public final LinearLayout yeWuYuanSettingLayout;

  @NonNull
  public final RelativeLayout buyLayout;

  @NonNull
  public final RelativeLayout checkVersionsLayout;

  @NonNull
  public final RelativeLayout laidnaLayout;

  @NonNull
  public final RelativeLayout perLayout;

  @NonNull
  public final RelativeLayout printerSettingLayout;

  /**
   * Widget from the project's widget package; bind casts the view with id toolbar to
   * CustomToolbar, so the layout must declare that class at that id.
   */
  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final TextView checkVersionsText;

  @NonNull
  public final TextView xieyiText;

  @NonNull
  public final TextView zhengceText;

  /**
   * Only bind calls this, after every lookup has returned non-null; the parameters keep the
   * layout's id-style names and are stored under the longer field names.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btChangeAccount, @NonNull Button btLogOut, @NonNull TextView btnSure,
      @NonNull CheckBox cbGexing, @NonNull CheckBox cbLaidan, @NonNull CheckBox cbShake,
      @NonNull CheckBox cbTipVoice, @NonNull CheckBox cbTuisong, @NonNull EditText etTipVoice,
      @NonNull LinearLayout llVoiceTips, @NonNull LinearLayout llXieyi,
      @NonNull LinearLayout llYeWuYuanSetting, @NonNull RelativeLayout rlBuy,
      @NonNull RelativeLayout rlCheckVersions, @NonNull RelativeLayout rlLaidna,
      @NonNull RelativeLayout rlPer, @NonNull RelativeLayout rlPrinterSetting,
      @NonNull CustomToolbar toolbar, @NonNull TextView tvCheckVersions, @NonNull TextView tvXieyi,
      @NonNull TextView tvZhengce) {
    this.rootView = rootView;
    this.changeAccountButton = btChangeAccount;
    this.logOutButton = btLogOut;
    this.sureButton = btnSure;
    this.gexingCheckBox = cbGexing;
    this.laidanCheckBox = cbLaidan;
    this.shakeCheckBox = cbShake;
    this.tipVoiceCheckBox = cbTipVoice;
    this.tuisongCheckBox = cbTuisong;
    this.tipVoiceEdit = etTipVoice;
    this.voiceTipsLayout = llVoiceTips;
    this.xieyiLayout = llXieyi;
    this.yeWuYuanSettingLayout = llYeWuYuanSetting;
    this.buyLayout = rlBuy;
    this.checkVersionsLayout = rlCheckVersions;
    this.laidnaLayout = rlLaidna;
    this.perLayout = rlPer;
    this.printerSettingLayout = rlPrinterSetting;
    this.toolbar = toolbar;
    this.checkVersionsText = tvCheckVersions;
    this.xieyiText = tvXieyi;
    this.zhengceText = tvZhengce;
  }

  /**
   * Returns the root typed as a LinearLayout, narrowing the View return type that ViewBinding
   * declares for getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container and the result is not attached anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout parameters, while
    // bind still gets the layout's own root; with true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, since findViewById searches rootView and
   * all of its descendants. A view with the right id but the wrong class fails at its cast with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends in an exception naming it.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if cb_shake is absent, control leaves at that check, the message names
    // cb_shake, and the later views are never searched even if they are also missing.
    missingId: {
      id = R.id.bt_change_account;
      Button btChangeAccount = (Button) rootView.findViewById(id);
      if (btChangeAccount == null) {
        break missingId;
      }

      id = R.id.bt_log_out;
      Button btLogOut = (Button) rootView.findViewById(id);
      if (btLogOut == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_gexing;
      CheckBox cbGexing = (CheckBox) rootView.findViewById(id);
      if (cbGexing == null) {
        break missingId;
      }

      id = R.id.cb_laidan;
      CheckBox cbLaidan = (CheckBox) rootView.findViewById(id);
      if (cbLaidan == null) {
        break missingId;
      }

      id = R.id.cb_shake;
      CheckBox cbShake = (CheckBox) rootView.findViewById(id);
      if (cbShake == null) {
        break missingId;
      }

      id = R.id.cb_tip_voice;
      CheckBox cbTipVoice = (CheckBox) rootView.findViewById(id);
      if (cbTipVoice == null) {
        break missingId;
      }

      id = R.id.cb_tuisong;
      CheckBox cbTuisong = (CheckBox) rootView.findViewById(id);
      if (cbTuisong == null) {
        break missingId;
      }

      id = R.id.et_tip_voice;
      EditText etTipVoice = (EditText) rootView.findViewById(id);
      if (etTipVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_tips;
      LinearLayout llVoiceTips = (LinearLayout) rootView.findViewById(id);
      if (llVoiceTips == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = (LinearLayout) rootView.findViewById(id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.ll_ye_wu_yuan_setting;
      LinearLayout llYeWuYuanSetting = (LinearLayout) rootView.findViewById(id);
      if (llYeWuYuanSetting == null) {
        break missingId;
      }

      id = R.id.rl_buy;
      RelativeLayout rlBuy = (RelativeLayout) rootView.findViewById(id);
      if (rlBuy == null) {
        break missingId;
      }

      id = R.id.rl_check_versions;
      RelativeLayout rlCheckVersions = (RelativeLayout) rootView.findViewById(id);
      if (rlCheckVersions == null) {
        break missingId;
      }

      id = R.id.rl_laidna;
      RelativeLayout rlLaidna = (RelativeLayout) rootView.findViewById(id);
      if (rlLaidna == null) {
        break missingId;
      }

      id = R.id.rl_per;
      RelativeLayout rlPer = (RelativeLayout) rootView.findViewById(id);
      if (rlPer == null) {
        break missingId;
      }

      id = R.id.rl_printer_setting;
      RelativeLayout rlPrinterSetting = (RelativeLayout) rootView.findViewById(id);
      if (rlPrinterSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = (CustomToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_versions;
      TextView tvCheckVersions = (TextView) rootView.findViewById(id);
      if (tvCheckVersions == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhengce;
      TextView tvZhengce = (TextView) rootView.findViewById(id);
      if (tvZhengce == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; casting rootView throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, btChangeAccount, btLogOut,
          btnSure, cbGexing, cbLaidan, cbShake, cbTipVoice, cbTuisong, etTipVoice, llVoiceTips,
          llXieyi, llYeWuYuanSetting, rlBuy, rlCheckVersions, rlLaidna, rlPer, rlPrinterSetting,
          toolbar, tvCheckVersions, tvXieyi, tvZhengce);
    }
    // getResourceName turns the failing int id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
