package com.brisavio.client.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog; the id tells the callers apart.
 */
public final class Tools$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final int classId;
    public final Dialog dialog;

    public Tools$$ExternalSyntheticLambda3(Dialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
