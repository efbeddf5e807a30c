/*
 * Scans one QR code with the camera and turns it into an ExamQR launch. The scan callback passes
 * the text to openExam and closes the scanner. The preview runs only while the activity is resumed
 * and the camera permission is held. openExam checks the payload's header, decrypts it and copies
 * its four fields into intent extras.
 */
package com.brisavio.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brisavio.client.R;
import com.brisavio.client.utils.security.CryptoUtil;
import com.brisavio.client.utils.security.Dataku;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.regex.Pattern;

/**
 * The camera scanner: a code that QRActivity made opens its exam in ExamQR.
 */
public class ScannerActivity extends AppCompatActivity {

    public DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        barcodeView = findViewById(R.id.previewView);
        // decodeSingle delivers a single result, so the scanner finishes after the first code
        // whatever openExam decides.
        barcodeView.decodeSingle(result -> {
            openExam(this, result.getText());
            finish();
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming only with the permission keeps the camera off until it is granted. The
        // permission dialog pauses this activity, so the onResume after a grant starts the
        // preview.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            barcodeView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /**
     * Opens the exam of a scanned payload: keyId, "25" and the encrypted "url SEP minutes SEP
     * useragent SEP message", SEP being keyUnix. A null payload is a cancelled scan; a code that
     * this app did not make is refused.
     */
    public static void openExam(Activity activity, String contents) {
        if (contents == null) {
            Toast.makeText(activity, "Scan cancelled", Toast.LENGTH_LONG).show();
            return;
        }
        // Quoting makes the separator match literally even if it contains regex characters. The
        // limit of 3 keeps everything after the second separator as one part.
        String sep = Pattern.quote(Dataku.keyUnix());
        String[] parts = contents.split(sep, 3);
        // Decryption happens only when both header parts match; otherwise the result is an empty
        // array, which is refused below. split with -1 keeps trailing empty fields, so an empty
        // message still counts as the fourth field.
        String[] fields = parts.length == 3 && parts[0].equals(Dataku.keyId()) && parts[1].equals("25")
                ? CryptoUtil.decryptBase64StringToString(parts[2], Dataku.keyId()).split(sep, -1)
                : new String[0];
        if (fields.length != 4 || !fields[1].matches("\\d+")) {
            Toast.makeText(activity, "This QR code was not made for this exam browser", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(activity, ExamQR.class);
        intent.putExtra("url", fields[0]);
        intent.putExtra("timer", Integer.parseInt(fields[1]));
        // Minutes "0" mean no countdown, while "30" gives a 30-minute timed exam. "00" passes as
        // timed with zero minutes, and a digit string too long for an int makes parseInt throw.
        intent.putExtra("timerstat", fields[1].equals("0") ? 0 : 1);
        intent.putExtra("useragent", fields[2]);
        // exit_timer is not set, so ExamQR reads 0 and back is never locked by the timer. The
        // source scan_qr also means no exit token is asked.
        intent.putExtra("from", "scan_qr");
        if (!fields[3].equals("0")) {
            Toast.makeText(activity, fields[3], Toast.LENGTH_LONG).show();
        }
        activity.startActivity(intent);
    }
}
