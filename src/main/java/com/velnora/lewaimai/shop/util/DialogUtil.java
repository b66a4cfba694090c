package com.velnora.lewaimai.shop.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialogs in the middle of the screen around a view of the caller's (selections, lists, input);
 * the caller shows them.
 */
public class DialogUtil {
    private DialogUtil() {
    }

    public static Dialog createDialog(Context context, View view) {
        // Centred and only as wide as its content.
        return DialogUtils.viewDialog(context, view, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * create, createSelectDialog and createListDialog all give the same dialog as createDialog.
     */
    public static Dialog create(Context context, View view) {
        return createDialog(context, view);
    }

    public static Dialog createSelectDialog(Context context, View view) {
        return createDialog(context, view);
    }

    public static Dialog createListDialog(Context context, View view) {
        return createDialog(context, view);
    }

    /**
     * Opens the keyboard with the dialog, for the field in it.
     */
    public static Dialog createInputDialog(Context context, View view) {
        Dialog dialog = createDialog(context, view);
        Window window = dialog.getWindow();
        if (window != null) {
            // The keyboard opens as the window gets focus, without a tap on the field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }
}
