/*
 * Shows a QR code for a payload passed in by intent, lets the user save it as a PNG in a folder
 * under the public Downloads directory, and then open the saved file in another app. onCreate
 * builds the payload from two Dataku-derived prefixes plus the "data" extra encrypted by
 * CryptoUtil, draws it, and wires the buttons. The save button re-encodes the same payload and
 * passes it to saveImage, which writes the file and records its path in qrFilePath.
 * showSuccessDialog then reveals the open button, which reads qrFilePath. Static NAMAF is set from
 * the "namafile" extra in onCreate and later read by saveImage for the file name.
 */
package com.brisavio.client.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.security.CryptoUtil;
import com.brisavio.client.utils.security.Dataku;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRActivity extends AppCompatActivity {

    public MaterialRippleLayout btnShowQrSaveQr;
    public MaterialRippleLayout btnOpenQr;
    public AdsManager adsManager;
    /**
     * Stays null until saveImage runs, so the open button does nothing before the first save.
     */
    public String qrFilePath;
    /**
     * Static save folder, set by saveImage. Only the back-press callback clears it; toolbar
     * navigation finishes without clearing it.
     */
    public static File DIRLOK;
    /**
     * Static display name from the "namafile" extra. An empty value selects the default heading in
     * onCreate and the default file prefix in saveImage.
     */
    public static String NAMAF;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        new Tools(this);
        adsManager = new AdsManager(this);
        new SharedPref(this);
        adsManager.loadBannerAd();
        adsManager.loadInterstitialAd();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Show QR Code");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A back press clears the static DIRLOK before closing. The toolbar's up arrow closes
        // without doing this.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                DIRLOK = null;
                finish();
            }
        });
        btnShowQrSaveQr = findViewById(R.id.btn_save);
        btnOpenQr = findViewById(R.id.btn_open_qr);
        // The QR content is first + second + ngacak, joined in that order with no separator.
        String first = Dataku.keyId()+Dataku.keyUnix();
        String second = "25"+Dataku.keyUnix();
        String data = getIntent().getStringExtra("data");
        NAMAF = getIntent().getStringExtra("namafile");
        // The intent's data is encrypted with Dataku.keyId() and turned into a Base64 string,
        // which forms the tail of the QR content.
        String ngacak= CryptoUtil.encryptToBase64String(data,Dataku.keyId());
        TextView namafile =findViewById(R.id.namafile);
        if (NAMAF.isEmpty()){
            namafile.setText("EXAM BROWSER CLIENT QR CODE");
        } else {
            namafile.setText(NAMAF);
        }

        try {
            // Encodes a 600×600 pixel bitmap. If encoding throws, the image view keeps its layout
            // content.
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(first+second+ngacak, BarcodeFormat.QR_CODE, 600, 600);
            ImageView qrImage = findViewById(R.id.qr_image);
            qrImage.setImageBitmap(bitmap);
        } catch (Exception e) {

        }

        btnShowQrSaveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-encode the QR content and write it to the downloads folder
                try {
                    Bitmap bitmap = new BarcodeEncoder().encodeBitmap(first+second+ngacak, BarcodeFormat.QR_CODE, 600, 600);
                    // An IOException from writing is handled inside saveImage. Encoding errors
                    // reach the catch below.
                    saveImage(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(QRActivity.this, "Failed save QR", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnOpenQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is only set by saveImage, so the viewer is started only after a save
                // attempt.
                if (qrFilePath != null) {
                    File imageFile = new File(qrFilePath);
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri mUri = FileProvider.getUriForFile(QRActivity.this, "com.brisavio.client.provider", imageFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(mUri, "image/png");
                    // The grant lets the receiving viewer read the content URI without storage
                    // permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
            }
        });

    }

    public final void saveImage(Bitmap bitmap) {
        // The name has one-second resolution. Two saves in the same second produce the same name,
        // and FileOutputStream overwrites the first file.
        String timestamp = new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault()).format(new Date());
        DIRLOK = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS) + "/EXAM BROWSER CLIENT");
        // mkdirs' result is not checked. If the folder can't be created, the FileOutputStream
        // below throws and the failure toast shows.
        if (!DIRLOK.exists()) {
            DIRLOK.mkdirs();
        }

        // With NAMAF "Kelas" the file becomes "Kelas_<timestamp>.png". With an empty NAMAF it
        // becomes "exambrowserclient_<timestamp>.png".
        File imageFile = new File(DIRLOK, (NAMAF.isEmpty() ? "exambrowserclient" : NAMAF) + "_" + timestamp + ".png");
        qrFilePath = imageFile.getAbsolutePath();

        try (FileOutputStream out = new FileOutputStream(qrFilePath)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showSuccessDialog(qrFilePath);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed save QR", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Confirms a save in four ways: an OK-only dialog, a note in the tersimpan view naming the
     * file, a toast, and showing the open button.
     */
    public final void showSuccessDialog(String imageFilePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Success save QR");
        builder.setMessage("File saved at: " + imageFilePath);
        builder.setPositiveButton("OK", (dialog, which) -> {
        });
        builder.show();
        TextView tersimpan = findViewById(R.id.tersimpan);
        // Only the file name comes from the path. The folder part of the note is fixed text
        // matching the folder saveImage builds.
        tersimpan.setText("* Folder > Download > EXAM BROWSER CLIENT > "+new File(imageFilePath).getName());
        Toast.makeText(this, "Success save QR", Toast.LENGTH_LONG).show();
        btnOpenQr.setVisibility(View.VISIBLE);
    }
}
