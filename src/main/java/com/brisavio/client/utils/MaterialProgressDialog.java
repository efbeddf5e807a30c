/*
 * Builds a title-less dialog with a spinner and a message side by side. build must run before
 * setMessage, setCancelable, show or dismiss, because it creates the fields they use; otherwise
 * those calls throw NullPointerException.
 */
package com.brisavio.client.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a message.
 */
public class MaterialProgressDialog {

    public static class Builder {
        private final Context context;
        private Dialog dialog;
        private TextView message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder build() {
            LinearLayout layout = new LinearLayout(context);
            // 24 dp converted to pixels: at density 2.0 the padding is 48 px.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            message = new TextView(context);
            // Left padding only, to separate the text from the spinner in the horizontal
            // LinearLayout.
            message.setPadding(padding, 0, 0, 0);
            layout.addView(message);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // Returns this so construction and build can be chained.
            return this;
        }

        public void setMessage(String text) {
            message.setText(text);
        }

        public void setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
