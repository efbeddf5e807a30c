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
                options.addExtra(1, "SCAN_CAMERA_ID");
                Boolean enabled = Boolean.TRUE;
                options.addExtra(enabled, "BEEP_ENABLED");
                options.addExtra(enabled, "BARCODE_IMAGE_ENABLED");
                options.addExtra(enabled, "SCAN_ORIENTATION_LOCKED");
                activity.barcodeLauncher.launch(options);
                activity.barcodeLauncher.launch(new ScanOptions());
                dialog.dismiss();
                return;
            default:
                ScanOptions options2 = new ScanOptions();
                options2.addExtra("Tips : Volume + (flash on)  &&  Volume - (flash off)", "PROMPT_MESSAGE");
                options2.addExtra(0, "SCAN_CAMERA_ID");
                Boolean enabled2 = Boolean.TRUE;
                options2.addExtra(enabled2, "BEEP_ENABLED");
                options2.addExtra(enabled2, "BARCODE_IMAGE_ENABLED");
                options2.addExtra(enabled2, "SCAN_ORIENTATION_LOCKED");
                activity.barcodeLauncher.launch(options2);
                activity.barcodeLauncher.launch(new ScanOptions());
                dialog.dismiss();
                return;
        }
    }
}
