/*
 * Lists the PNG files in the app's picture folder and shows each one, decoded, in a grid. onCreate
 * calls bindView, init and addListner in that order, because init fills the grid that bindView
 * finds; addListner adds nothing. The folder is chosen again at each start, so files saved in one
 * location are not shown while the other location is in use.
 */
package com.jalvadex.onephotoframeeditor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The pictures that ResultPhotoAct saves, in a grid.
 */
public class ImageList extends Activity implements AppInterface {

    private GridView gvImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_list);
        bindView();
        init();
        addListner();
    }

    @Override
    public void bindView() {
        gvImageList = (GridView) findViewById(R.id.gvImageList);
        // The empty view replaces the grid whenever the adapter has no items, including when the
        // folder cannot be listed at all.
        gvImageList.setEmptyView(findViewById(R.id.tvEmptyForImageList));
    }

    @Override
    public void init() {
        // The same folder that ResultPhotoAct.getOutputMediaFile writes to
        File imageFileFolder;
        // When external storage is not mounted, the app's cache folder is read instead.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageFileFolder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        } else {
            imageFileFolder = getCacheDir();
        }
        // Only the file name is checked, so any file ending in ".png" is listed, whatever it
        // holds.
        File[] files = imageFileFolder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        // listFiles returns null when the folder is missing or unreadable; the empty array then
        // gives an empty grid. Resource id 0 is never inflated because getView builds its own
        // ImageView.
        gvImageList.setAdapter(new ArrayAdapter<File>(this, 0, files == null ? new File[0] : files) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, but its bitmap is decoded again from disk, at full
                // size, on every call.
                ImageView ivImage = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                ivImage.setAdjustViewBounds(true);
                ivImage.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
                return ivImage;
            }
        });
    }

    @Override
    public void addListner() {
    }
}
