package com.brisavio.client.activity;

import android.app.Dialog;
import android.view.View;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Click handler for the two dg_camera buttons. classId 0 scans with camera id 1. Any other value
 * scans with camera id 0 and shows the flash tip. Both paths dismiss the dialog after launching.
 */
public final class MainActivity$$ExternalSyntheticLambda19 implements View.OnClickListener {
    public final int classId;
    public final MainActivity activity;
    public final Dialog dialog;

    public MainActivity$$ExternalSyntheticLambda19(MainActivity activity, Dialog dialog, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        Dialog dialog = this.dialog;
        MainActivity activity = this.activity;
        switch (classId) {
            case 0:
                ScanOptions options = new ScanOptions();
                options.addExtra("SCAN_CAMERA_ID", 1);
                Boolean enabled = Boolean.TRUE;
                options.addExtra("BEEP_ENABLED", enabled);
                options.addExtra("BARCODE_IMAGE_ENABLED", enabled);
                options.addExtra("SCAN_ORIENTATION_LOCKED", enabled);
                activity.barcodeLauncher.launch(options);
                dialog.dismiss();
                return;
            default:
                ScanOptions options2 = new ScanOptions();
                options2.addExtra("PROMPT_MESSAGE", "Tips : Volume + (flash on)  &&  Volume - (flash off)");
                options2.addExtra("SCAN_CAMERA_ID", 0);
                Boolean enabled2 = Boolean.TRUE;
                options2.addExtra("BEEP_ENABLED", enabled2);
                options2.addExtra("BARCODE_IMAGE_ENABLED", enabled2);
                options2.addExtra("SCAN_ORIENTATION_LOCKED", enabled2);
                activity.barcodeLauncher.launch(options2);
                dialog.dismiss();
                return;
        }
    }
}
