/*
 * Round-trip tests of the exam QR feature, run with native graphics so that bitmaps hold real
 * drawn pixels. The generator form makes a QR, ZXing decodes the shown bitmap back to text, and
 * the scanner screen or the home screen turns that text into the exam screen's extras. Another
 * test saves the PNG into the public Download folder and opens it through the app's file provider.
 * The last test checks that foreign codes and cancelled scans are refused with a message.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.android.Intents;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * NATIVE mode is needed because the legacy mode draws nothing into bitmaps, which would leave
 * ZXing no code to find.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamQrCodeTest {

    /** The scanner, with the camera permission that the user gave. */
    static ScannerActivity scanner() {
        // Granted before the scanner is built, so it skips asking for the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(ScannerActivity.class).setup().get();
    }

    /**
     * The given id names a container whose first child is the clickable view. Idling afterwards
     * runs the work that the click posted.
     */
    static void tap(android.app.Activity activity, int id) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the form, makes the QR and opens the screen that shows it. */
    static QRActivity makeQr() {
        // The URL, 45 in et_lamates and the message come back as the exam's url extra, its timer
        // extra and a toast. The file name becomes the saved PNG's name prefix.
        GenerateqrActivity form = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_url)).setText("https://exam.test/final");
        ((EditText) form.findViewById(R.id.et_lamates)).setText("45");
        ((EditText) form.findViewById(R.id.et_pesan)).setText("Good luck");
        ((EditText) form.findViewById(R.id.et_namafile)).setText("final");
        tap(form, R.id.btn_buatqr);
        // Making the QR must start QRActivity. That screen is then built from the same intent, so
        // it shows the code that was made.
        Intent show = shadowOf(form).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), show.getComponent().getClassName());
        return Robolectric.buildActivity(QRActivity.class, show).setup().get();
    }

    static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row with the width as stride. ZXing converts them to
        // luminance, binarizes them and throws NotFoundException if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void aMadeQrScannedBackOpensItsExam() throws Exception {
        QRActivity qr = makeQr();
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_image)).getDrawable()).getBitmap();
        String scanned = decode(shown);

        ScannerActivity scanner = scanner();
        // Passes the decoded text straight in, as a finished scan would.
        ScannerActivity.openExam(scanner, scanned);
        Intent exam = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://exam.test/final", exam.getStringExtra("url"));
        assertEquals(45, exam.getIntExtra("timer", 0));
        // A time given in the form arrives with timerstat 1, and useragent "0" makes the exam
        // screen use the school's stored agent.
        assertEquals(1, exam.getIntExtra("timerstat", 0));
        assertEquals("0", exam.getStringExtra("useragent"));
        assertEquals("Good luck", ShadowToast.getTextOfLatestToast());

        // A new form still shows the last URL, so the form's values outlive its activity until the
        // clear button removes them.
        GenerateqrActivity again = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        assertEquals("https://exam.test/final", ((EditText) again.findViewById(R.id.et_url)).getText().toString());
        tap(again, R.id.btn_clearform);
        GenerateqrActivity cleared = Robolectric.buildActivity(GenerateqrActivity.class).setup().get();
        assertEquals("", ((EditText) cleared.findViewById(R.id.et_url)).getText().toString());
    }

    @Test
    public void theCameraChoiceScanOnTheHomeScreenOpensTheExam() throws Exception {
        // Choosing "zxing" as the scanner makes the home screen's scan button ask front or back
        // camera and then send a ZXing scan intent.
        new SharedPref(RuntimeEnvironment.getApplication()).saveSPString("scanner", "zxing");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.cdscanqr);
        // The front button gives camera id 1 and starts exactly one scan; the following null shows
        // that no second one was started.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_depan).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("SCAN_CAMERA_ID", -1));
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        tap(main, R.id.cdscanqr);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_belakang).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals(Intents.Scan.ACTION, scan.intent.getAction());
        assertEquals(0, scan.intent.getIntExtra("SCAN_CAMERA_ID", -1));
        String scanned = decode(((BitmapDrawable) ((ImageView) makeQr().findViewById(R.id.qr_image)).getDrawable()).getBitmap());
        // Feeds the decoded text back as a successful scan result. The loop then skips any other
        // activities started before the exam screen.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, scanned));
        Intent exam = shadowOf(main).getNextStartedActivity();
        while (!exam.getComponent().getClassName().equals(ExamQR.class.getName())) {
            exam = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("https://exam.test/final", exam.getStringExtra("url"));
        assertEquals(45, exam.getIntExtra("timer", 0));
    }

    @Test
    public void saveWritesThePngAndOpenShowsIt() {
        // As on a device, the public Download folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Before saving, the open button is hidden, since there is no file yet.
        QRActivity qr = makeQr();
        assertEquals(View.GONE, qr.findViewById(R.id.btn_open_qr).getVisibility());
        // Saving writes a non-empty PNG into "EXAM BROWSER CLIENT" under the public Download
        // folder. Its name starts with the file name and an underscore, and its path is kept in
        // qrFilePath.
        tap(qr, R.id.btn_save);
        File saved = new File(qr.qrFilePath);
        assertTrue(saved.length() > 0);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "EXAM BROWSER CLIENT"), saved.getParentFile());
        assertTrue(saved.getName().startsWith("final_"));

        assertEquals(View.VISIBLE, qr.findViewById(R.id.btn_open_qr).getVisibility());
        // Opening hands the PNG to a viewer as a content URI of the app's provider with a read
        // grant, because newer Android versions reject plain file URIs passed to other apps.
        tap(qr, R.id.btn_open_qr);
        Intent view = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/png", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.brisavio.client.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aForeignCodeIsRefusedAndACancelledScanSaysSo() {
        ScannerActivity scanner = scanner();
        // Text without the app's QR marker starts nothing and gives a toast. A null result, as
        // from a cancelled scan, gives its own toast.
        ScannerActivity.openExam(scanner, "https://example.com/some-other-qr");
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals("This QR code was not made for this exam browser", ShadowToast.getTextOfLatestToast());

        ScannerActivity.openExam(scanner, null);
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertEquals("Scan cancelled", ShadowToast.getTextOfLatestToast());
    }
}
