/*
 * Keeps a view enabled only while every registered TextView holds non-empty text. Each text change
 * rechecks all of them, sets the view's enabled state and passes the result to the one static
 * listener. addTextViewAndEditText must run first, since it stores the views and attaches the
 * watchers. The view's state is not touched until the first change.
 */
package com.velnora.lewaimai.shop.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class TextChangeCheckUtil {
    /**
     * Shared by every TextChangeListener instance; setChangeListener replaces it, so the last
     * caller receives results from all of them.
     */
    static ITextChangeListener mChangeListener;

    public static class TextChangeListener {
        private View button;
        private TextView[] editTexts;

        public TextChangeListener(View view) {
            button = view;
        }

        private boolean checkAllEdit(){
            for(TextView et:editTexts){
                if(TextUtils.isEmpty(et.getText().toString())){
                    return false;
                }
            }
            return true;
        }

        private void initEditListener() {
            for(TextView et:editTexts){
                et.addTextChangedListener(new TextChange());
            }
        }

        /**
         * Replaces the checked views but attaches new watchers on each call; after a second call,
         * the first set's watchers also check the second set, because every watcher reads this
         * field.
         */
        public TextChangeListener addTextViewAndEditText(TextView... editTexts) {
            this.editTexts = editTexts;
            initEditListener();
            return this;
        }

        private class TextChange implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //判断EditText是否已经输入。
                if (checkAllEdit()) {
                    button.setEnabled(true);
                    if (mChangeListener != null) {
                        mChangeListener.textChange(true);
                    }
                } else {
                    button.setEnabled(false);
                    if (mChangeListener != null) {
                        mChangeListener.textChange(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        }
    }


    public static void setChangeListener(ITextChangeListener listener){
        mChangeListener = listener;
    }
    //监测 EditText 是否输入完整。
    public interface ITextChangeListener {
        void textChange(boolean change);
    }
}
