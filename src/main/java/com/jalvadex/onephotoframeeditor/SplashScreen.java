/*
 * Start screen with two buttons that show an interstitial first when one has loaded, and a
 * privacy-policy link that opens directly. Each ad-gated click stores its button id in the id
 * field before showing the ad; the interstitial's close listener reads that id to pick the
 * destination. With no ad ready, the click goes straight there.
 */
package com.jalvadex.onephotoframeeditor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class SplashScreen extends Activity {

    private InterstitialAd interstitial;
    // Button that was clicked; the action runs after the interstitial closes
    protected int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        loadAd();
        addListner();
    }

    private void addListner() {
        findViewById(R.id.btnSetAsWallpaperForSlapSceen).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before show(), since onAdClosed runs later and learns which button
                        // was pressed only through this field.
                        id = R.id.btnSetAsWallpaperForSlapSceen;
                        if (interstitial != null && interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            loadSetWall();
                        }
                    }
                }
        );
        findViewById(R.id.btnImageList).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        id = R.id.btnImageList;
                        if (interstitial != null && interstitial.isLoaded()) {
                            interstitial.show();
                        } else {
                            loadImageList();
                        }
                    }
                }
        );
        findViewById(R.id.tvPolicy).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadPrivacy();
                    }
                }
        );
    }

    public void loadAd() {
        NativeExpressAdView nAd = (NativeExpressAdView) findViewById(R.id.adViewN);
        nAd.loadAd(new AdRequest.Builder().build());
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_inter));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The field starts at 0, and any id other than the two buttons falls to default,
                // so nothing opens.
                switch (id) {
                    case R.id.btnSetAsWallpaperForSlapSceen:
                        loadSetWall();
                        break;
                    case R.id.btnImageList:
                        loadImageList();
                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Opens the policy URL from Utility in whichever app handles ACTION_VIEW, with no ad in
     * between.
     */
    private void loadPrivacy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Utility.Privacy_policy));
        startActivity(intent);
    }

    /**
     * Leaves this screen on the stack, so back returns to it.
     */
    private void loadImageList() {
        startActivity(new Intent(this, ImageList.class));
    }

    /**
     * Finishing removes the start screen, so back from MainActivity does not return to it.
     */
    private void loadSetWall() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds a market: search URI for the publisher name in Utility.DEV_ACC_NAME, which the Play
     * Store app resolves to that publisher's listings.
     */
    private void loadGetMore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://search?q=pub:" + Utility.DEV_ACC_NAME));
        startActivity(intent);
    }

}
