/*
 * Previews one image and copies it into a CoolStoryArt folder on external storage when the
 * download area is tapped. onCreate adds two banners, starts loading a Google and a Facebook
 * interstitial, and shows the image named by the "image" intent extra. savefile first shows an
 * interstitial, then copies the bytes under a random Pic_ name, shows a toast, and asks the media
 * scanner to index the new file, which shows the toast again when the scan completes.
 * showInterstial picks whichever interstitial has loaded and otherwise falls back to StartApp.
 */
package com.ellevan.coolstoryart.activity;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.ellevan.coolstoryart.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class PreviewFrameActivity extends AppCompatActivity {

    /**
     * Holds the "image" extra as a URI string; savefile uses only its path part as a file path, so
     * the extra must be a file URI or a plain path.
     */
    private String compoundPath = "";
    private ImageView mDisplayImageView;
    private RelativeLayout loutDownload;
    Context context;
    private RelativeLayout loutShare;
  ImageView imageView;
    InterstitialAd interstitialAd;
    AdView adView;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_frame);
        getSupportActionBar().hide();

        this.context = this;


        View adcontainer = this.findViewById(R.id.adcontainer);

        AdView banner = new AdView(getApplicationContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(getString(R.string.admob_banner));
        banner.setBackgroundColor(getResources().getColor(R.color.white));
        ((RelativeLayout) adcontainer).addView(banner);
        AdRequest request = new AdRequest.Builder().build();
        banner.loadAd(request);

        com.facebook.ads.AdView banner_view = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adcontainer).addView(banner_view);
        banner_view.loadAd();



        this.mDisplayImageView = findViewById(R.id.iv_dis);
        this.loutDownload = findViewById(R.id.loutDownload);

        compoundPath = getIntent().getStringExtra("image");

        // Both interstitials start loading now so that one may be ready when the user taps
        // download; showInterstial checks readiness only at that moment.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admoob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // A null or empty extra leaves the image view blank.
        if (!TextUtils.isEmpty(compoundPath)) {
                      mDisplayImageView.setImageURI(Uri.parse(compoundPath)) ;
        }

        this.loutDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PreviewFrameActivity.this.savefile(Uri.parse(compoundPath));
            }
        });





    }

    /**
     * Runs on the main thread from the click handler, so the whole copy blocks the UI; an
     * IOException during the copy is printed and the method returns before the toast and the media
     * scan.
     */
    void savefile(Uri sourceuri) {


        showInterstial();
        String sourceFilename = sourceuri.getPath();
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // surfaces when the output stream is opened.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CoolStoryArt" + "/");
        if (!f.exists()) {
            f.mkdirs();
        }


        // getRandomNumber(999, 9999) returns a value from 999 to 9999, for example Pic_4271.png;
        // append false replaces any earlier file that has the same name.
        String destinationFilename = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + "CoolStoryArt/" + "Pic_" + getRandomNumber(999, 9999) + ".png";
        Log.v("AAAAAAAA", destinationFilename);


        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFilename));
            bos = new BufferedOutputStream(new FileOutputStream(destinationFilename, false));
            // Copies in 1024-byte chunks until read returns -1 at end of stream; only len bytes
            // are written each time because a read may fill just part of buf.
            byte[] buf = new byte[1024];
            int len;
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }


        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        show_myToast();

        // The scan runs asynchronously and its callback may arrive off the main thread, so the
        // second toast goes through runOnUiThread.
        MediaScannerConnection.scanFile(this,
                new String[]{destinationFilename},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                        runOnUiThread(() -> show_myToast());


                    }
                });


    }

    /**
     * Uses the inflated toast_layout as the toast's view, centred vertically and shown for the
     * long duration.
     */
    private void show_myToast(){

        LayoutInflater inflater=getLayoutInflater();
        View layout= inflater.inflate(R.layout.toast_layout,findViewById(R.id.toast_layout));

        Toast toast=new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }



    /**
     * Order of preference is the Google interstitial, then the Facebook one, then
     * StartAppAd.showAd, which is called without a readiness check.
     */
    private void showInterstial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();

        } else {
            StartAppAd.showAd(this);
        }
    }










    /**
     * nextInt(iMax - iMin + 1) gives 0 to iMax - iMin, and adding iMin shifts it into iMin..iMax
     * inclusive; for (999, 9999) that is 0..9000 shifted to 999..9999. iMax below iMin makes
     * nextInt throw IllegalArgumentException.
     */
    private int getRandomNumber(int iMin, int iMax) {
        return new Random().nextInt(iMax - iMin + 1) + iMin;
    }


    /**
     * Inflates actionbar_frame as a custom action bar with the titles Save and Download & Share,
     * hides its right-hand area, and makes the back icon finish the activity.
     */
    public void setHeaderView() {
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_frame, null);
        ImageView imgNavigation = v.findViewById(R.id.imgNavigation);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView action_bar_title = v.findViewById(R.id.action_bar_title);
        txtTitle.setText("Save");
        action_bar_title.setText("Download & Share");
        v.findViewById(R.id.loutRight).setVisibility(View.GONE);
        imgNavigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(v);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PreviewFrameActivity.this.finish();
            }
        });

    }

}
