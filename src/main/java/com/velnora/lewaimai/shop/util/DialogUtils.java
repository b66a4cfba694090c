/*
 * Creates dialogs that hold a caller's view at the bottom, top or centre of the screen, plus an
 * AlertDialog and a waiting dialog; none of them is shown here. The positioned variants all go
 * through viewDialog, which DialogUtil also uses. Bottom and top dialogs span the screen width,
 * while centred ones wrap their view.
 */
package com.velnora.lewaimai.shop.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialogs around a view of the caller's: at the bottom, at the top or in the middle of the
 * screen, and a waiting dialog. The caller shows them.
 */
public class DialogUtils {
    private DialogUtils() {
    }

    public static Dialog BottonDialog(Context context, View view) {
        return viewDialog(context, view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Gives the same dialog as BottonDialog under a second name.
     */
    public static Dialog BottomDialog(Context context, View view) {
        return BottonDialog(context, view);
    }

    public static Dialog topDialog(Context context, View view) {
        return viewDialog(context, view, Gravity.TOP, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static Dialog centerDialog4(Context context, View view) {
        return viewDialog(context, view, Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static AlertDialog centerDialog(Context context, View view) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // The zero spacing keeps the AlertDialog from adding padding around the caller's view.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    public static ProgressDialog loadDialog(Context context, String title) {
        return loadDialog(context, title, "");
    }

    public static ProgressDialog loadDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Back and outside touches do not close this dialog, so the caller has to dismiss it when
        // the wait is over.
        dialog.setCancelable(false);
        return dialog;
    }

    static Dialog viewDialog(Context context, View view, int gravity, int width) {
        Dialog dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features once content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the view's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // Only the width varies by caller; the height always wraps the view.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
