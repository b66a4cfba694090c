/*
 * Builds one editable row for an add-on service fee: a name, a charging mode (either a fixed
 * amount, or a ratio with a minimum charge) and a start and end time of day. Each value is shown
 * in a TextView with a hidden EditText behind it. Tapping the label swaps in the editor, and the
 * IME done action or loss of focus swaps back. Text watchers copy every edit into the label. The
 * chargeByRatio flag is set by the two mode rows or by SetValue, and getValue reads it to decide
 * which fields to check and copy. SetValue fills the row from an AddServiceDetail, getValue
 * validates it and builds a new one, and the delete icon reports the row's position to the owner's
 * OnDeleteClick.
 */
package com.velnora.lewaimai.shop.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.bean.addservice.AddServiceDetail;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddServiceItemView extends LinearLayout implements TimeSelector.OnConfirmListener {
    /**
     * Kept so that listeners and helpers can reach the system input service and build the time
     * pickers after construction.
     */
    private Context context;
    private Dialog dialog;

    private View rootView;
    private LinearLayout deleteLayout;
    private View divider;
    private EditText nameEdit;
    private TextView nameText;
    private LinearLayout fixedLayout;
    private ImageView fixedIcon;
    private LinearLayout ratioLayout;
    private ImageView ratioIcon;
    private LinearLayout fixedInfoLayout;
    private EditText fixedEdit;
    private TextView fixedText;
    private TextView fixedUnit;
    private LinearLayout ratioInfoLayout;
    private EditText ratioEdit;
    private TextView ratioText;
    private TextView ratioPercent;
    private EditText minEdit;
    private TextView minText;
    private TextView minUnit;
    private TextView startTimeView;
    private TextView endTimeView;
    private TimeSelector timeSelector;
    private ImageView deleteIcon;
    private OnDeleteClick deleteListener;
    /**
     * Row index supplied by the owner through SetPosition and passed back unchanged in onDelete;
     * it stays 0 unless it is set.
     */
    private int position;

    /**
     * Selected charging mode: true means ratio plus minimum, false means fixed amount. It is
     * written by the mode row clicks and SetValue, and read by getValue.
     */
    private boolean chargeByRatio = false;
    /**
     * Last ratio text that was accepted (empty, or a value not above 100). The ratio watcher
     * restores it when a new entry goes over 100.
     */
    private String lastValidRatio = "";
    /**
     * Hours and minutes only. It is used both to write the picked time into the labels and to
     * parse a label back into a Calendar before a picker opens.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Bounds passed to both pickers as their allowed range.
     */
    private Calendar minTime, maxTime;
    /**
     * Created lazily on the first tap of each time label, then reused for later taps.
     */
    private TimePickerView startPicker, endPicker;

    /**
     * Asks the IME to show for the field, then hides it from the field's window token. Every
     * editor-to-label swap ends with this call.
     */
    private void flashSoftInput(EditText root) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(root, InputMethodManager.SHOW_FORCED);
        inputManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
    }

    /**
     * Callers request focus on the field first, because showSoftInput acts on the view that
     * currently has focus.
     */
    private void showKeyboard(EditText root){
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(root, 0);
    }

    /**
     * Every constructor stores the context and runs initViews, so the child views and listeners
     * exist whichever way the view is inflated or created.
     */
    public AddServiceItemView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public AddServiceItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public AddServiceItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AddServiceItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflating with a null parent drops the layout root's own XML layout params, so the row
        // is added with explicit MATCH_PARENT width and WRAP_CONTENT height instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_add_service, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(rootView, layoutParams);

        deleteLayout = (LinearLayout) rootView.findViewById(R.id.ll_delete);
        divider = rootView.findViewById(R.id.iv_jiange);
        nameEdit = (EditText) rootView.findViewById(R.id.et_name);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        fixedLayout = (LinearLayout) rootView.findViewById(R.id.ll_guding);
        fixedIcon = (ImageView) rootView.findViewById(R.id.iv_guding);
        ratioLayout = (LinearLayout) rootView.findViewById(R.id.ll_bili);
        ratioIcon = (ImageView) rootView.findViewById(R.id.iv_bili);
        fixedInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_guding_info);
        fixedEdit = (EditText) rootView.findViewById(R.id.et_guding);
        fixedText = (TextView) rootView.findViewById(R.id.tv_guding);
        fixedUnit = (TextView) rootView.findViewById(R.id.tv_yuan);
        ratioInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_bili_info);
        ratioEdit = (EditText) rootView.findViewById(R.id.et_bili);
        ratioText = (TextView) rootView.findViewById(R.id.tv_bili);
        ratioPercent = (TextView) rootView.findViewById(R.id.tv_baifen);
        minEdit = (EditText) rootView.findViewById(R.id.et_low);
        minText = (TextView) rootView.findViewById(R.id.tv_low);
        minUnit = (TextView) rootView.findViewById(R.id.tv_yuan2);
        startTimeView = (TextView) rootView.findViewById(R.id.tv_starttime);
        endTimeView = (TextView) rootView.findViewById(R.id.tv_endtime);
        deleteIcon = (ImageView) rootView.findViewById(R.id.iv_delete);

        // Fixed-amount row: it clears the ratio flag, moves the selected dot to the fixed icon and
        // shows only the fixed-amount inputs. Values typed into the ratio fields are kept, but
        // getValue ignores them.
        fixedLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v ) {
                chargeByRatio = false;
                ratioIcon.setImageResource(R.mipmap.point_no_select);
                fixedIcon.setImageResource(R.mipmap.point_select);
                fixedInfoLayout.setVisibility(View.VISIBLE);
                ratioInfoLayout.setVisibility(View.GONE);
            }
        });
        // Ratio row: the mirror of the fixed row. It shows the ratio and minimum inputs and makes
        // getValue require both of them.
        ratioLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                chargeByRatio = true;
                fixedInfoLayout.setVisibility(View.GONE);
                ratioInfoLayout.setVisibility(View.VISIBLE);
                fixedIcon.setImageResource(R.mipmap.point_no_select);
                ratioIcon.setImageResource(R.mipmap.point_select);
            }
        });

        // Swaps the name label for its editor and opens the keyboard on it.
        nameText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nameText.setVisibility(GONE);
                nameEdit.setVisibility(VISIBLE);
                nameEdit.requestFocus();
                // Puts the cursor after the existing text, so typing appends to the name instead
                // of inserting at the start.
                nameEdit.setSelection(nameEdit.getText().toString().length());
                // 弹出小键盘
                showKeyboard(nameEdit);
            }
        });
        nameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Any other action is left unhandled so the IME
                // keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    nameEdit.setVisibility(GONE);
                    nameText.setVisibility(VISIBLE);
                    flashSoftInput(nameEdit);
                    handled = true;
                }
                return  handled;
            }
        });
        // Leaving the field by focus change (for example, tapping another field) restores the
        // label just as the done key does.
        nameEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    nameEdit.setVisibility(GONE);
                    nameText.setVisibility(VISIBLE);
                    flashSoftInput(nameEdit);
                }
            }
        });

        fixedText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fixedText.setVisibility(GONE);
                fixedUnit.setVisibility(GONE);
                fixedEdit.setVisibility(VISIBLE);
                fixedEdit.requestFocus();
                fixedEdit.setSelection(fixedEdit.getText().toString().length());
                // 弹出小键盘
                showKeyboard(fixedEdit);
            }
        });
        // On focus loss the unit label is shown only if an amount was entered, so an empty value
        // does not display a bare unit.
        fixedEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    fixedEdit.setVisibility(GONE);
                    fixedText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(fixedEdit.getText().toString())) {
                        fixedUnit.setVisibility(GONE);
                    } else {
                        fixedUnit.setVisibility(VISIBLE);
                    }
                    flashSoftInput(fixedEdit);

                }
            }
        });
        // Same swap back as on focus loss, triggered by the IME done key. It returns true only for
        // done, so other actions keep their default handling.
        fixedEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fixedEdit.setVisibility(GONE);
                    fixedText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(fixedEdit.getText().toString())) {
                        fixedUnit.setVisibility(GONE);
                    } else {
                        fixedUnit.setVisibility(VISIBLE);
                    }
                    flashSoftInput(fixedEdit);
                    handled = true;
                }
                return handled;
            }
        });

        // Ratio label tap: it hides the label and its percent sign and opens the ratio editor with
        // the cursor at the end.
        ratioText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ratioText.setVisibility(GONE);
                ratioPercent.setVisibility(GONE);
                ratioEdit.setVisibility(VISIBLE);
                ratioEdit.requestFocus();
                ratioEdit.setSelection(ratioEdit.getText().toString().length());
                // 弹出小键盘
                showKeyboard(ratioEdit);
            }
        });
        // Restores the ratio label on focus loss. The percent sign appears only when a ratio was
        // entered.
        ratioEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    ratioEdit.setVisibility(GONE);
                    ratioText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(ratioEdit.getText().toString())){
                        ratioPercent.setVisibility(GONE);
                    } else {
                        ratioPercent.setVisibility(VISIBLE);
                    }
                    flashSoftInput(ratioEdit);
                }
            }
        });
        ratioEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ratioEdit.setVisibility(GONE);
                    ratioText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(ratioEdit.getText().toString())){
                        ratioPercent.setVisibility(GONE);
                    } else {
                        ratioPercent.setVisibility(VISIBLE);
                    }
                    flashSoftInput(ratioEdit);
                    handled = true;
                }
                return  handled;
            }
        });

        // Minimum-charge label tap: it hides the label and its unit and opens the minimum editor.
        minText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                minText.setVisibility(GONE);
                minUnit.setVisibility(GONE);
                minEdit.setVisibility(VISIBLE);
                minEdit.requestFocus();
                minEdit.setSelection(minEdit.getText().toString().length());
                // 弹出小键盘
                showKeyboard(minEdit);
            }
        });
        // Done key on the minimum editor: it restores the label, shows the unit only if a value is
        // present, and consumes the action.
        minEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    minEdit.setVisibility(GONE);
                    minText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(minEdit.getText().toString())) {
                        minUnit.setVisibility(GONE);
                    } else {
                        minUnit.setVisibility(VISIBLE);
                    }
                    flashSoftInput(minEdit);
                    handled = true;
                }
                return handled;
            }
        });
        minEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    minEdit.setVisibility(GONE);
                    minText.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(minEdit.getText().toString())) {
                        minUnit.setVisibility(GONE);
                    } else {
                        minUnit.setVisibility(VISIBLE);
                    }
                    flashSoftInput(minEdit);
                }
            }
        });

        // Keeps the name label equal to the editor text on every change, including text set by
        // SetValue.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameText.setText(nameEdit.getText().toString());
            }
        });
        // setFilters replaces any filters declared in the layout, so this NumberDecimalFilter, set
        // to 2 decimals, is the field's only input filter.
        NumberDecimalFilter fixedDecimalFilter = new NumberDecimalFilter().setMaxDecimals(2);
        fixedEdit.setFilters(new InputFilter[]{fixedDecimalFilter});
        fixedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fixedText.setText(fixedEdit.getText().toString());
            }
        });

        // The ratio field's filter is set to one decimal place, while the two money fields use
        // two.
        NumberDecimalFilter ratioDecimalfilter = new NumberDecimalFilter().setMaxDecimals(1);
        ratioEdit.setFilters(new InputFilter[]{ratioDecimalfilter});
        ratioEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field also clears the remembered value, so a later entry over 100
                // rolls back to empty.
                if (TextUtils.isEmpty(ratioEdit.getText().toString())) {
                    lastValidRatio = "";
                } else {
                    float ratio = Float.parseFloat(ratioEdit.getText().toString());
                    // Values up to and including 100 are accepted. For example, with "50" stored,
                    // typing a 0 gives "500". The setText below puts "50" back, which fires this
                    // watcher again, and "50" passes and is stored once more.
                    if (ratio > 100) {
                        ratioEdit.setText(lastValidRatio);
                        // Focus and cursor are reset so the user keeps typing at the end of the
                        // restored text.
                        ratioEdit.requestFocus();
                        ratioEdit.setSelection(ratioEdit.getText().toString().length());
                    } else {
                        lastValidRatio = ratioEdit.getText().toString();
                    }
                }
                // Runs after any rollback, so the label shows the restored value rather than the
                // rejected one.
                ratioText.setText(ratioEdit.getText().toString());
            }
        });
        NumberDecimalFilter minDecimalFilter = new NumberDecimalFilter().setMaxDecimals(2);
        minEdit.setFilters(new InputFilter[]{minDecimalFilter});
        minEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                minText.setText(minEdit.getText().toString());
            }
        });

        // This view is registered as the TimeSelector's confirm listener. The start and end labels
        // are filled by the two TimePickerViews below, not by this selector.
        timeSelector = new TimeSelector();
        timeSelector.setOnConfirmListener(this);
        // Parsing only hours and minutes leaves both bounds on the same default day, so the picker
        // range covers a single day. If parsing throws, the exception is ignored.
        try {
            minTime = Calendar.getInstance();
            minTime.setTime(timeFormat.parse("00:00"));
            maxTime = Calendar.getInstance();
            maxTime.setTime(timeFormat.parse("23:59"));
            // 限制为一天的时间，因此限定date相同

        } catch (Exception e) {

        }


        startTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on first use. Its type flags (year, month, day, hour,
                // minute, second) enable only hour and minute, and the selected time is written
                // back to the label as HH:mm.
                if (startPicker == null) {
                    startPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String start = timeFormat.format(date);
                            startTimeView.setText(start);
                        }
                    }).setType(new boolean[]{false, false,  false, true, true, false})
                            .setLabel("", "", "", "时", "分", "")
                            .isCenterLabel(false)
                            .setTitleText("开始时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333)
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubCalSize(14)
                            .setSubmitColor(0xFF666666)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xFF999999)
                            .setRangDate(minTime, maxTime)
                            .build();
                }
                // An existing label value is parsed and preset on the picker. If parsing fails,
                // the calendar keeps the current time. With an empty label, the picker opens at
                // whatever date it last had.
                if (!TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(timeFormat.parse(startTimeView.getText().toString().trim()));
                    } catch (Exception e) {

                    }
                    startPicker.setDate(calendar);
                }
                startPicker.show();
            }
        });

        // End-time picker: built and preset the same way as the start picker, but it writes into
        // the end label.
        endTimeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endPicker == null) {
                    endPicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String start = timeFormat.format(date);
                            endTimeView.setText(start);
                        }
                    }).setType(new boolean[]{false, false,  false, true, true, false})
                            .setLabel("", "", "", "时", "分", "")
                            .isCenterLabel(false)
                            .setTitleText("结束时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333)
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubmitColor(0xFF666666)
                            .setSubCalSize(14)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xFF999999)
                            .setRangDate(minTime, maxTime)
                            .build();
                }
                if (!TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(timeFormat.parse(endTimeView.getText().toString().trim()));
                    } catch (Exception e) {

                    }
                    endPicker.setDate(calendar);
                }
                endPicker.show();
            }
        });

        // Reports this row's stored position rather than a view reference, so the owner must
        // update positions with SetPosition when rows move. Nothing happens if no listener is set.
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    /**
     * TimeSelector confirm callback. Its body takes no action, and the time labels are set only by
     * the picker listeners.
     */
    @Override
    public void confirm(String startTime, String endTime, int from) {

    }

    /**
     * Enables or disables every input, label and the delete icon together. The delete area is
     * hidden on every call, whatever the flag.
     */
    public void SetCViewEnable(boolean enable){
        startTimeView.setEnabled(enable);
        endTimeView.setEnabled(enable);
        fixedLayout.setEnabled(enable);
        ratioLayout.setEnabled(enable);
        fixedEdit.setEnabled(enable);
        minEdit.setEnabled(enable);
        ratioEdit.setEnabled(enable);
        nameEdit.setEnabled(enable);
        deleteIcon.setEnabled(enable);
        fixedText.setEnabled(enable);
        ratioText.setEnabled(enable);
        minText.setEnabled(enable);
        nameText.setEnabled(enable);
        deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces any earlier listener. Passing null turns the delete tap into a no-op.
     */
    public void SetOnDeleteClick(OnDeleteClick deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void SetPosition(int position) {
        this.position = position;
    }

    /**
     * Fills all fields from the bean. Setting editor text also fires the watchers above, which
     * keep the labels in sync.
     */
    public void SetValue(AddServiceDetail setBean) {
        nameEdit.setText(setBean.name);
        nameText.setText(setBean.name);
        startTimeView.setText(setBean.start);
        endTimeView.setText(setBean.stop);
        // Reset before the ratio text is set, so a rollback inside the ratio watcher falls back to
        // empty rather than to a value from a previously bound item.
        lastValidRatio = "";
        // An empty or null charging_type is treated as fixed amount, the same as "0".
        if(TextUtils.isEmpty(setBean.charging_type)){
            chargeByRatio = false;
            fixedInfoLayout.setVisibility(View.VISIBLE);
            ratioInfoLayout.setVisibility(View.GONE);
            fixedInfoLayout.setVisibility(View.VISIBLE);
            ratioInfoLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(setBean.price)) {
                fixedUnit.setVisibility(View.GONE);
            } else {
                fixedUnit.setVisibility(View.GONE);
                fixedEdit.setText(setBean.price);
                fixedText.setText(setBean.price);
            }
        }else{
            // "0" selects fixed amount. Any other non-empty value falls through to the ratio
            // branch.
            if(setBean.charging_type.equals("0")){
                chargeByRatio = false;
                fixedInfoLayout.setVisibility(View.VISIBLE);
                ratioInfoLayout.setVisibility(View.GONE);
                fixedInfoLayout.setVisibility(View.VISIBLE);
                ratioInfoLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(setBean.price)) {
                    fixedUnit.setVisibility(View.GONE);
                } else {
                    fixedUnit.setVisibility(View.VISIBLE);
                    fixedEdit.setText(setBean.price);
                    fixedText.setText(setBean.price);
                }
            }else{
                // Ratio mode also switches the selection icons and fills both the ratio and the
                // minimum charge.
                chargeByRatio = true;
                fixedInfoLayout.setVisibility(View.GONE);
                ratioInfoLayout.setVisibility(View.VISIBLE);
                fixedIcon.setImageResource(R.mipmap.point_no_select);
                ratioIcon.setImageResource(R.mipmap.point_select);
                if (TextUtils.isEmpty(setBean.price_ratio)) {
                    ratioPercent.setVisibility(View.GONE);
                } else {
                    ratioPercent.setVisibility(View.VISIBLE);
                    ratioEdit.setText(setBean.price_ratio);
                    lastValidRatio = setBean.price_ratio;
                    ratioText.setText(setBean.price_ratio);
                }
                if (TextUtils.isEmpty(setBean.min_price)) {
                    minUnit.setVisibility(View.GONE);
                } else {
                    minUnit.setVisibility(View.VISIBLE);
                    minEdit.setText(setBean.min_price);
                    minText.setText(setBean.min_price);
                }
            }
        }
    }

    /**
     * Checks fields in a fixed order: name, start time, end time, then the fields the current mode
     * requires. The first missing one shows a toast and returns null, so callers must handle null.
     */
    public AddServiceDetail getValue() {
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            UIUtils.showToastSafe("请输入增值服务费名称！");
            return null;
        }

        if (TextUtils.isEmpty(startTimeView.getText().toString())) {
            UIUtils.showToastSafe("请选择开始时间！");
            return null;
        }
        if (TextUtils.isEmpty(endTimeView.getText().toString())) {
            UIUtils.showToastSafe("请选择结束时间！");
            return null;
        }
        // In ratio mode both the ratio and the minimum are required. In fixed mode only the amount
        // is required, and the other mode's fields are not checked.
        if (chargeByRatio) {
            if (TextUtils.isEmpty(ratioEdit.getText().toString())) {
                UIUtils.showToastSafe("请填写收取比例！");
                return null;
            }
            if (TextUtils.isEmpty(minEdit.getText().toString())) {
                UIUtils.showToastSafe("请填写最低收取费用！");
                return null;
            }
        } else {
            if (TextUtils.isEmpty(fixedEdit.getText().toString())) {
                UIUtils.showToastSafe("请填写固定金额费用！");
                return null;
            }
        }

        // A new bean is returned on each call. Values are trimmed, and the unused mode's fields
        // are set to empty strings.
        AddServiceDetail addServiceDetail = new AddServiceDetail();
        addServiceDetail.name = nameEdit.getText().toString().trim();
        addServiceDetail.start = startTimeView.getText().toString().trim();
        addServiceDetail.stop = endTimeView.getText().toString().trim();
        if (chargeByRatio) {
            addServiceDetail.price_ratio = ratioEdit.getText().toString().trim();
            addServiceDetail.min_price = minEdit.getText().toString().trim();
            addServiceDetail.price = "";
            // charging_type "1" marks ratio mode and "0" fixed amount. SetValue reads these back,
            // treating anything other than empty or "0" as ratio.
            addServiceDetail.charging_type = "1";
        } else {
            addServiceDetail.price_ratio = "";
            addServiceDetail.min_price = "";
            addServiceDetail.price = fixedEdit.getText().toString().trim();
            addServiceDetail.charging_type = "0";
        }

        return addServiceDetail;
    }

    /**
     * Implemented by the row's owner to receive the index given through SetPosition when the
     * delete icon is tapped.
     */
    public interface OnDeleteClick {
        void onDelete(int position);
    }
}
