/*
 * Shows a strip of frame thumbnails, lets the user pick a photo from the gallery or the camera,
 * and on Done draws that photo under the chosen frame. The photo is kept in the static
 * Utility.tempPhoto and the finished picture in Utility.tempImage, which the next screen reads;
 * the chosen frame is kept in the frame field. init must run after bindView, because it fills
 * llFrameListForMain and then selects the first thumbnail. onClick handles the three buttons by
 * their ids and each thumbnail by its tag.
 */
package com.jalvadex.onephotoframeeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Editor: puts the chosen frame over a gallery or camera photo; Done hands the result on.
 */
public class MainActivity extends Activity implements AppInterface, View.OnClickListener {

    private ImageView ivPhotoForMain;
    private ImageView ivFrameForMain;
    private LinearLayout llFrameListForMain;
    /**
     * Read by loadResult; set by the default branch of onClick, for the first time from init.
     */
    private Bitmap frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindView();
        init();
        addListner();
    }

    @Override
    public void bindView() {
        ivPhotoForMain = (ImageView) findViewById(R.id.ivPhotoForMain);
        ivFrameForMain = (ImageView) findViewById(R.id.ivFrameForMain);
        llFrameListForMain = (LinearLayout) findViewById(R.id.llFrameListForMain);
    }

    @Override
    public void init() {
        Utility utility = new Utility(this);
        // A 64 dp side converted to pixels, so thumbnails have the same physical size at every
        // screen density.
        int size = Utility.dpToPx(this, 64);
        for (String name : Utility.getListOfFiles()) {
            // Each name is resolved to a drawable resource id at run time; getIdentifier gives 0
            // when no drawable has that name.
            Bitmap bitmap = utility.getAppsBg(getResources().getIdentifier(name, "drawable", getPackageName()));
            ImageView ivThumb = new ImageView(this);
            ivThumb.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            ivThumb.setImageBitmap(bitmap);
            // The bitmap is stored as the tag, so onClick can take the frame back without decoding
            // it again.
            ivThumb.setTag(bitmap);
            ivThumb.setOnClickListener(this);
            llFrameListForMain.addView(ivThumb);
        }
        // Selects the first thumbnail so that frame is set before Done can be pressed; this relies
        // on getListOfFiles giving at least one name.
        onClick(llFrameListForMain.getChildAt(0));
    }

    @Override
    public void addListner() {
        findViewById(R.id.btnGalleryForMain).setOnClickListener(this);
        findViewById(R.id.btnCameraForMain).setOnClickListener(this);
        findViewById(R.id.btnDoneForMain).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGalleryForMain:
                Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
                gallery.setType(Utility.IMAGE_MIME_TYPE);
                startActivityForResult(gallery, Utility.CHOOSE_FROM_GALLEY);
                break;
            case R.id.btnCameraForMain:
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Utility.CHOOSE_FROM_CAMERA);
                break;
            case R.id.btnDoneForMain:
                loadResult();
                break;
            // Thumbnails made in init have no id, so they reach this branch.
            default:
                frame = (Bitmap) v.getTag();
                ivFrameForMain.setImageBitmap(frame);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier photo in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == Utility.CHOOSE_FROM_GALLEY) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data that is not an image; tempPhoto is then null,
                // and Done asks for a photo again.
                Utility.tempPhoto = BitmapFactory.decodeStream(in);
                in.close();
            } else if (requestCode == Utility.CHOOSE_FROM_CAMERA) {
                // The capture intent sets no output Uri, so the camera returns only a small bitmap
                // in the "data" extra.
                Utility.tempPhoto = (Bitmap) data.getExtras().get("data");
            }
            ivPhotoForMain.setImageBitmap(Utility.tempPhoto);
        } catch (Exception e) {
            // Any failure, such as a missing Uri or a stream error, is only printed; the user is
            // not told.
            e.printStackTrace();
        }
    }

    private void loadResult() {
        if (Utility.tempPhoto == null) {
            Toast.makeText(this, "Please choose a photo first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result takes the frame's size, not the photo's. The photo is scaled and cropped to
        // that size and drawn first, so opaque parts of the frame cover it and transparent parts
        // let it show; a 132x99 photo under a frame comes out at the frame's size.
        Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(Utility.getResizedBitmap(Utility.tempPhoto, frame.getHeight(), frame.getWidth()), 0, 0, null);
        canvas.drawBitmap(frame, 0, 0, null);
        Utility.tempImage = result;
        startActivity(new Intent(this, ResultPhotoAct.class));
    }
}
