/*
 * Gives typed access to the 23 views of the activity_renzheng layout, the largest set here: four
 * EditTexts, three FrameLayouts, nine ImageViews, two LinearLayouts and five TextViews besides the
 * root. inflate creates the tree and hands it to bind. bind looks up every id in a fixed
 * alphabetical-by-id order and throws on the first one missing. Because every field is final and
 * set only in the private constructor, a caller gets either a binding with all 23 views present or
 * an exception, never a binding with null entries.
 */
package com.velnora.lewaimai.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.shop.R;

public final class ActivityRenzhengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Input fields bound from ids et_code, et_name, et_no and et_phone, in that order.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText noEdit;

  @NonNull
  public final EditText phoneEdit;

  /**
   * TextView found under id failed_reason; it sits in the layout alongside failedReasonLayout
   * (ll_failed_reason), which is a separate view.
   */
  @NonNull
  public final TextView failedReasonText;

  /**
   * Three FrameLayouts under ids fl_card_back, fl_card_front and fl_hand. Each one has a matching
   * card, hand and close ImageView declared below.
   */
  @NonNull
  public final FrameLayout cardBackFrame;

  @NonNull
  public final FrameLayout cardFrontFrame;

  @NonNull
  public final FrameLayout handFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView cardBackImage;

  @NonNull
  public final ImageView cardFrontImage;

  /**
   * The close images are bound from iv_close_back, iv_close_front and iv_close_hand, one for each
   * of the three frames above.
   */
  @NonNull
  public final ImageView closeBackImage;

  @NonNull
  public final ImageView closeFrontImage;

  @NonNull
  public final ImageView closeHandImage;

  /**
   * femaleImage and maleImage come from iv_female and iv_male; they are two separate required
   * views, so both must exist.
   */
  @NonNull
  public final ImageView femaleImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final ImageView maleImage;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout failedReasonLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView getCodeText;

  /**
   * Found under id tv_goset; the name is used as it stands in the layout.
   */
  @NonNull
  public final TextView gosetText;

  private ActivityRenzhengBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdit,
      @NonNull EditText nameEdit, @NonNull EditText noEdit, @NonNull EditText phoneEdit,
      @NonNull TextView failedReasonText, @NonNull FrameLayout cardBackFrame,
      @NonNull FrameLayout cardFrontFrame, @NonNull FrameLayout handFrame,
      @NonNull ImageView backImage, @NonNull ImageView cardBackImage,
      @NonNull ImageView cardFrontImage, @NonNull ImageView closeBackImage,
      @NonNull ImageView closeFrontImage, @NonNull ImageView closeHandImage,
      @NonNull ImageView femaleImage, @NonNull ImageView handImage, @NonNull ImageView maleImage,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout failedReasonLayout,
      @NonNull TextView birthdayText, @NonNull TextView getCodeText, @NonNull TextView gosetText) {
    this.root = rootView;
    this.codeEdit = codeEdit;
    this.nameEdit = nameEdit;
    this.noEdit = noEdit;
    this.phoneEdit = phoneEdit;
    this.failedReasonText = failedReasonText;
    this.cardBackFrame = cardBackFrame;
    this.cardFrontFrame = cardFrontFrame;
    this.handFrame = handFrame;
    this.backImage = backImage;
    this.cardBackImage = cardBackImage;
    this.cardFrontImage = cardFrontImage;
    this.closeBackImage = closeBackImage;
    this.closeFrontImage = closeFrontImage;
    this.closeHandImage = closeHandImage;
    this.femaleImage = femaleImage;
    this.handImage = handImage;
    this.maleImage = maleImage;
    this.codeLayout = codeLayout;
    this.failedReasonLayout = failedReasonLayout;
    this.birthdayText = birthdayText;
    this.getCodeText = getCodeText;
    this.gosetText = gosetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent; any
    // attaching is done just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenzhengBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that every missing lookup breaks out of. The variable id always holds the last
    // id tried, so the throw after the block reports exactly the first absent view. For example,
    // if iv_hand is missing, the fifteen views before it have been found and iv_male onward are
    // never looked up.
    missingId: {
      id = R.id.et_code;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText noEdit = rootView.findViewById(id);
      if (noEdit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.failed_reason;
      TextView failedReasonText = rootView.findViewById(id);
      if (failedReasonText == null) {
        break missingId;
      }

      id = R.id.fl_card_back;
      FrameLayout cardBackFrame = rootView.findViewById(id);
      if (cardBackFrame == null) {
        break missingId;
      }

      id = R.id.fl_card_front;
      FrameLayout cardFrontFrame = rootView.findViewById(id);
      if (cardFrontFrame == null) {
        break missingId;
      }

      id = R.id.fl_hand;
      FrameLayout handFrame = rootView.findViewById(id);
      if (handFrame == null) {
        break missingId;
      }

      // iv_back is read as an ImageView here. findViewById's generic result is cast on assignment,
      // so a view of another class under this id raises ClassCastException rather than breaking to
      // the throw.
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_card_back;
      ImageView cardBackImage = rootView.findViewById(id);
      if (cardBackImage == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      ImageView cardFrontImage = rootView.findViewById(id);
      if (cardFrontImage == null) {
        break missingId;
      }

      id = R.id.iv_close_back;
      ImageView closeBackImage = rootView.findViewById(id);
      if (closeBackImage == null) {
        break missingId;
      }

      id = R.id.iv_close_front;
      ImageView closeFrontImage = rootView.findViewById(id);
      if (closeFrontImage == null) {
        break missingId;
      }

      id = R.id.iv_close_hand;
      ImageView closeHandImage = rootView.findViewById(id);
      if (closeHandImage == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView femaleImage = rootView.findViewById(id);
      if (femaleImage == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView handImage = rootView.findViewById(id);
      if (handImage == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView maleImage = rootView.findViewById(id);
      if (maleImage == null) {
        break missingId;
      }

      // The two LinearLayouts ll_code and ll_failed_reason are the only LinearLayout children this
      // binding requires; the root is a LinearLayout as well, but it is cast separately at the
      // end.
      id = R.id.ll_code;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.ll_failed_reason;
      LinearLayout failedReasonLayout = rootView.findViewById(id);
      if (failedReasonLayout == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView getCodeText = rootView.findViewById(id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tv_goset;
      TextView gosetText = rootView.findViewById(id);
      if (gosetText == null) {
        break missingId;
      }

      // All 23 views are found by now. The root cast to LinearLayout comes last, so a missing
      // child is always reported before a root of the wrong type.
      return new ActivityRenzhengBinding((LinearLayout) rootView, codeEdit, nameEdit, noEdit,
          phoneEdit, failedReasonText, cardBackFrame, cardFrontFrame, handFrame, backImage,
          cardBackImage, cardFrontImage, closeBackImage, closeFrontImage, closeHandImage,
          femaleImage, handImage, maleImage, codeLayout, failedReasonLayout, birthdayText,
          getCodeText, gosetText);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form for the
    // exception message; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
