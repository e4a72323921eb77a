/*
 * Shows the finished framed photo held in the shared static Utility.tempImage and lets the user
 * save it, share it or go back to editing. onCreate loads the ads first, then binds the image and
 * wires the three buttons to onClick. Saving and sharing capture the bitmap, do their storage work
 * on a new thread and post any UI work back with runOnUiThread. A successful save either shows a
 * loaded interstitial, whose close callback then opens the image list, or opens the list at once.
 */
package com.jalvadex.onephotoframeeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResultPhotoAct extends Activity implements AppInterface, View.OnClickListener {

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_editor);
        // loadAd runs first, so the interstitial field and its close listener exist before any
        // save can check them.
        loadAd();
        bindView();
        init();
        addListner();
    }

    @SuppressWarnings({"deprecation"})
    @Override
    public void bindView() {
        try {
            ImageView ivBackgroundFrameForDisplayFinalPhoto = (ImageView) findViewById(R.id.ivBackgroundFrameForDisplayFinalPhoto);
            ivBackgroundFrameForDisplayFinalPhoto.setImageBitmap(Utility.tempImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void addListner() {
        findViewById(R.id.ibtnSaveForResultEditor).setOnClickListener(this);
        findViewById(R.id.ibtnShareForResultEditor).setOnClickListener(this);
        findViewById(R.id.ibtnEditForResultEditor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnSaveForResultEditor:
                savePhoto();
                break;
            case R.id.ibtnShareForResultEditor:
                shareImage();
                break;
            case R.id.ibtnEditForResultEditor:
                // Drops the shared reference to the finished photo before returning to the
                // previous activity.
                Utility.tempImage = null;
                finish();
                break;
            default:
                break;
        }
    }

    public void savePhoto() {
        // The reference is read once on the UI thread and captured, so the worker keeps this image
        // even if tempImage is reassigned later.
        final Bitmap image = Utility.tempImage;
        Thread t = new Thread() {
            public void run() {
                File f = getOutputMediaFile(ResultPhotoAct.this, "image");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(f);
                    // PNG is lossless, so the quality value 90 is ignored. A false return becomes
                    // an IOException so it takes the same cleanup path as other failures; a null
                    // image throws here and ends there too.
                    if (!image.compress(Bitmap.CompressFormat.PNG, 90, out)) {
                        throw new IOException("PNG not written");
                    }
                    out.close();
                    runOnUiThread(new Runnable() {

                                      @Override
                                      public void run() {

                                          // With an ad ready, showing it defers loadImageList to
                                          // onAdClosed; otherwise the list opens immediately.
                                          if (interstitial != null && interstitial.isLoaded()) {
                                              interstitial.show();
                                          } else {
                                              loadImageList();
                                          }
                                      }
                                  }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // The empty or partly written file is removed, and the user gets a toast
                    // instead of the list.
                    f.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ResultPhotoAct.this, "Image not saved", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };
        t.start();
    }

    /**
     * Uses a folder named after the app on external storage when it is mounted, otherwise the
     * app's cache directory, creating it if absent. The name is the current time as
     * yyyyMMdd_HHmmss; type "image" in any case gives .png, anything else .mp4.
     */
    @SuppressLint("SimpleDateFormat")
    public File getOutputMediaFile(Context mContext, String type) {
        File imageFileFolder = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageFileFolder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        } else {
            imageFileFolder = mContext.getCacheDir();
        }
        if (!imageFileFolder.exists()) {
            imageFileFolder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File imageFile;
        if (type.equalsIgnoreCase("image")) {
            imageFile = new File(imageFileFolder,
                    timeStamp + ".png");
        } else {
            imageFile = new File(imageFileFolder,
                    timeStamp + ".mp4");
        }
        return imageFile;
    }

    /**
     * Inserts the bitmap into the MediaStore image collection on a worker thread, then opens an
     * ACTION_SEND chooser with that content URI and a store link. If insertImage returns null,
     * Uri.parse throws, the exception is printed and no chooser appears.
     */
    public void shareImage() {
        final Bitmap image = Utility.tempImage;
        Thread t = new Thread() {
            public void run() {
                try {
                    String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                            image, "title", null);
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Get Exclusive " + getString(R.string.app_name) + " from : "
                                    + "https://play.google.com/store/apps/details?id="
                                    + getPackageName()
                    );

                    runOnUiThread(new Runnable() {

                                      @Override
                                      public void run() {
                                          startActivity(Intent.createChooser(shareIntent, "Share Your New Suit..."));
                                      }
                                  }
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * Loads the native ad in adViewN and starts loading an interstitial whose unit id comes from
     * string resources. Loading is asynchronous, so until it finishes isLoaded is false and
     * savePhoto goes straight to loadImageList.
     */
    public void loadAd() {
        NativeExpressAdView nAd = (NativeExpressAdView) findViewById(R.id.adViewN);
        nAd.loadAd(new AdRequest.Builder().build());
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        // The interstitial is shown only after a successful save, so closing it completes that
        // save with the toast and the image list.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadImageList();
            }

        });
    }

    /**
     * Opens the image list without finishing this screen, so back returns here.
     */
    private void loadImageList() {
        Toast.makeText(this, "Image Saved", Toast.LENGTH_LONG).show();
        startActivity(new Intent(this, ImageList.class));
    }
}
