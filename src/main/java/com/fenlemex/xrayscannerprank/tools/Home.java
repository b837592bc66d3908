/*
 * Runs the app's launch screen. After checking the package name, it shows Start, Rate and More
 * Apps buttons and uses string flags in the default SharedPreferences to decide which promotions
 * appear. getData returns an empty string for a missing key, so a feature gated on "1" stays off
 * until that value is stored. onCreate fills a three-slot house-ad strip, builds a full-screen
 * house-ad dialog that appears only once its image downloads, starts Facebook interstitial and
 * native ad loads, may show a rate dialog, and builds a nine-slot more-apps popup that onKeyDown
 * shows on Back. updateIcon serves both app grids and starts one AsyncTask per icon download.
 */
package com.fenlemex.xrayscannerprank.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlemex.xrayscannerprank.MenuActivity;
import com.fenlemex.xrayscannerprank.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.onesignal.OneSignal;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Home extends Activity implements InterstitialAdListener {

    /**
     * Holds null until onCreate assigns it, and the static showRateDialog reads it to build its
     * store link, so that dialog needs a Home onCreate to have run first.
     */
    public static String pack;
    /**
     * Publisher name placed in the store search query that the More Apps button opens.
     */
    public static String storename = "SampleApps";

    /**
     * The activity itself, passed as the Context for every getData call in this class.
     */
    public Context con = this;
    /**
     * link is shared by the rate, more-apps and house-ad click handlers, and each one overwrites
     * it just before use; linkapp plays the same role for the app-grid icons wired in updateIcon.
     */
    public String link, inter_img, tracking_url, house_ads, id_h,linkapp;
    /**
     * dialogMoreApps stays null when there was no network during onCreate, because
     * initPopupMoreApps is then skipped; onKeyDown checks for that null.
     */
    private Dialog dialogMoreApps, dialogHouseAds;
    private Handler handler;
    private ImageView btnApp1, btnApp2, btnApp3, btnApp4, btnApp5, btnApp6, btnApp7, btnApp8, btnApp9, nhappicon1, nhappicon2, nhappicon3;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    private Button btExit;
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    private Button btnCancel;

    /**
     * Order matters here: the package check must pass before any layout or ad setup runs. Each
     * later block is gated on its own preference flag and, for the dialogs, on connectivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // sos compares the running package name with a fixed name that SosPack assembles. On a
        // mismatch, onCreate returns before setContentView, so no layout, button or ad is set up.
        SosPack sosPack = new SosPack();
        pack = getApplicationContext().getPackageName();

        if (!sosPack.sos(pack)){
            return;
        }

        setContentView(R.layout.activity_home);

        /*TODO : Notification*/
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();

        /* ----- START ----*/
        Button starthome = findViewById(R.id.start_home);
        starthome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
                // NEW_TASK with CLEAR_TASK starts MenuActivity in a fresh task and removes Home
                // and any activity under it, so Back from the menu cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });

        /* ----- RATE ----*/
        Button ratehome = findViewById(R.id.rate_home);
        ratehome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store details page for this app's own package; pack was set earlier in
                // onCreate, so it is not null here.
                link = "https://play.google.com/store/apps/details?id=" + pack + "&hl=en";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        });

        /* ----- MORE APP ----*/
        Button moreapphome = findViewById(R.id.moreapp_home);
        moreapphome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a store search for the publisher named by storename.
                link = "http://play.google.com/store/search?q=pub:+" + storename;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        });

        //Native
        initNativeHouseAds();

        //House Ads
        if (getData(con, "house_ads").equals("1") && isNetworkAvailable()) {
            // Builds the house-ad dialog but does not show it; DownLoadHouseAds shows it only
            // after the image arrives.
            initHouseAds();
        }

        //Load Facebook
        if (getData(con, "ads_network").equals("1")) {
            // The interstitial shows itself as soon as it loads (see onAdLoaded), so enabling
            // ads_network makes a full-screen ad appear on launch.
            loadInterstitialAd();
            showNativeAd();
        }

        //Rate dialog
        if (getData(con, "popup_rate").equals("1") && getData(con, "tracking_rate").equals("0")) {
            // An absent tracking_rate reads as "" rather than "0", so the dialog appears only when
            // that key was stored as "0". Pressing "Like it" writes "1", which keeps it from
            // coming back on later launches.
            showRateDialog(this);
        }

        // Without a network here, dialogMoreApps stays null, and Back then falls through to the
        // default handling.
        if (isNetworkAvailable()) {
            initPopupMoreApps();
        }

    }

    /* ----- FacebookInterstitial ----*/
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * Registers this activity as the listener, so the callbacks below handle load, error and
     * display events for this one interstitial.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    /**
     * Shows the ad immediately on load. onError is empty, so a failed load simply leaves the
     * screen as it is.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    /**
     * Builds the native ad view inside the load callback, so nothing is added to
     * native_ad_container unless a fill arrives.
     */
    private void showNativeAd() {

        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // nativeAd is the field assigned just before loadAd, so it is non-null here;
                // unregisterView clears any earlier view registration before the views are rebuilt
                // and registered again.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Add the Ad view into the ad container.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(Home.this);
                // Inflate the Ad view.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_fb, nativeAdContainer, false);
                // Adds a new inflated view on each call of this callback; the container is not
                // cleared first.
                nativeAdContainer.addView(adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // Starts the icon image download; the ImageView is filled when that image arrives.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);
                // Add adChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                // The AdChoices view goes into ad_choices_container, looked up from the activity
                // layout rather than from adView.
                AdChoicesView adChoicesView = new AdChoicesView(Home.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button respond to clicks; the icon, body
                // and media views are not in the list.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
            }


            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /* ----- POPUPMORE ----*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed when the popup shows, so the screen stays until Exit or Cancel; otherwise
        // super handles the key and the usual Back behavior runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The popup reuses the native_house_ads flag rather than a flag of its own; it shows only
            // when onCreate built it.
            if (dialogMoreApps != null && isNetworkAvailable() && getData(con, "native_house_ads").equals("1")) {
                dialogMoreApps.show();
                dialogMoreApps.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                animIcon();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*TODO : HOUSE ADS*/
    public void initHouseAds(){
        // Copies the preference values into fields once, at build time; the click handlers read
        // these fields, so later preference changes have no effect on an already-built dialog.
        id_h = getData (con, "id_h");
        inter_img = getData (con, "inter_img");
        tracking_url = getData (con, "tracking_url");
        house_ads = getData (con, "house_ads");

        //todo load images hadsa
        dialogHouseAds = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialogHouseAds.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogHouseAds.setContentView(R.layout.activity_ads);
        dialogHouseAds.setCancelable(true);

        ImageView fullimg = dialogHouseAds.findViewById(R.id.full_img);
        // Only the first URL passed to execute is used. If the image fails, the dialog is never
        // shown, even though its buttons are already wired.
        new DownLoadHouseAds(fullimg).execute(inter_img);

        Button btnCancel = dialogHouseAds.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHouseAds.dismiss();
            }
        });

        Button btnDownload = dialogHouseAds.findViewById(R.id.download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with tracking_url "none" and id_h "a.b", the link becomes the store
                // details page for a.b with the English locale; any other value, including an
                // empty one, is opened as the link as it stands.
                if (tracking_url.equals("none")) {
                    link = "https://play.google.com/store/apps/details?id=" + id_h + "&hl=en";
                } else {
                    link = tracking_url;
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        });

        //todo onclick iklan
        fullimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same link choice as the Download button, so tapping the image and tapping
                // Download open the same page.
                if (tracking_url.equals("none")) {
                    link = "https://play.google.com/store/apps/details?id=" + id_h + "&hl=en";
                } else {
                    link = tracking_url;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(link));
                startActivity(i);
            }
        });

    }

    /*TODO : RATE*/
    public static void showRateDialog(final Context mContext) {
        // Static so it can take any Context, but it still reads the static pack for the store
        // link.
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Rate App");
        builder.setMessage("Love this App...?Please rate 5 stars.");
        builder.setNegativeButton("Like it", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is saved before the store opens, so the dialog stays off on later
                // launches even if the user backs out of the store without rating.
                saveData(mContext, "tracking_rate", "1");
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pack)));
            }
        });

        builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only closes the dialog; tracking_rate keeps its value, so the dialog can appear
                // again on a later launch.
                dialog.cancel();
            }
        });

        AlertDialog diag = builder.create();
        diag.show();
    }

    /*todo : Popup more apps*/
    public void initPopupMoreApps() {
        // init dialog
        dialogMoreApps = new Dialog(this);
        // The layout is set here but the dialog is not shown; onKeyDown shows it on Back and then
        // starts animIcon.
        dialogMoreApps.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMoreApps.setContentView(R.layout.dialog_exit);
        dialogMoreApps.setCancelable(true);

        // exit
        btExit = dialogMoreApps.findViewById(R.id.btn_exit_dialog);
        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the popup, finishes Home and then calls System.exit(0), which ends
                // the whole app process.
                dialogMoreApps.cancel();
                finish();
                System.exit(0);
            }
        });

        // close popup exit
        btnCancel = dialogMoreApps.findViewById(R.id.btn_cancel_dialog);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMoreApps.dismiss();
            }
        });

        // Each of the nine slots reads five keys with the same suffix number (id, title, icon,
        // banner and tracking URL). The values are read once, when the popup is built.
        final String id_app1 = getData (con, "id_app1");
        final String title_app1 = getData (con, "title_app1");
        final String icon_app1 = getData (con, "icon_app1");
        getData (con, "banner_app1");
        final String tracking_url_app1 = getData (con, "tracking_url_app1");

        final String id_app2 = getData (con, "id_app2");
        final String title_app2 = getData (con, "title_app2");
        final String icon_app2 = getData (con, "icon_app2");
        getData (con, "banner_app2");
        final String tracking_url_app2 = getData (con, "tracking_url_app2");

        final String id_app3 = getData (con, "id_app3");
        final String title_app3 = getData (con, "title_app3");
        final String icon_app3 = getData (con, "icon_app3");
        getData (con, "banner_app3");
        final String tracking_url_app3 = getData (con, "tracking_url_app3");

        final String id_app4 = getData (con, "id_app4");
        final String title_app4 = getData (con, "title_app4");
        final String icon_app4 = getData (con, "icon_app4");
        getData (con, "banner_app4");
        final String tracking_url_app4 = getData (con, "tracking_url_app4");

        final String id_app5 = getData (con, "id_app5");
        final String title_app5 = getData (con, "title_app5");
        final String icon_app5 = getData (con, "icon_app5");
        getData (con, "banner_app5");
        final String tracking_url_app5 = getData (con, "tracking_url_app5");

        final String id_app6 = getData (con, "id_app6");
        final String title_app6 = getData (con, "title_app6");
        final String icon_app6 = getData (con, "icon_app6");
        getData (con, "banner_app6");
        final String tracking_url_app6 = getData (con, "tracking_url_app6");

        final String id_app7 = getData (con, "id_app7");
        final String title_app7 = getData (con, "title_app7");
        final String icon_app7 = getData (con, "icon_app7");
        getData (con, "banner_app7");
        final String tracking_url_app7 = getData (con, "tracking_url_app7");

        final String id_app8 = getData (con, "id_app8");
        final String title_app8 = getData (con, "title_app8");
        final String icon_app8 = getData (con, "icon_app8");
        getData (con, "banner_app8");
        final String tracking_url_app8 = getData (con, "tracking_url_app8");

        final String id_app9 = getData (con, "id_app9");
        final String title_app9 = getData (con, "title_app9");
        final String icon_app9 = getData (con, "icon_app9");
        getData (con, "banner_app9");
        final String tracking_url_app9 = getData (con, "tracking_url_app9");

        // Slot n pairs the app_icon_n ImageView with the app_name_n TextView; both must exist in
        // dialog_exit, because updateIcon dereferences them.
        btnApp1 = dialogMoreApps.findViewById(R.id.app_icon_1);
        final TextView appName1 = dialogMoreApps.findViewById(R.id.app_name_1);

        btnApp2 = dialogMoreApps.findViewById(R.id.app_icon_2);
        final TextView appName2 = dialogMoreApps.findViewById(R.id.app_name_2);

        btnApp3 = dialogMoreApps.findViewById(R.id.app_icon_3);
        final TextView appName3 = dialogMoreApps.findViewById(R.id.app_name_3);

        btnApp4 = dialogMoreApps.findViewById(R.id.app_icon_4);
        final TextView appName4 = dialogMoreApps.findViewById(R.id.app_name_4);

        btnApp5 = dialogMoreApps.findViewById(R.id.app_icon_5);
        final TextView appName5 = dialogMoreApps.findViewById(R.id.app_name_5);

        btnApp6 = dialogMoreApps.findViewById(R.id.app_icon_6);
        final TextView appName6 = dialogMoreApps.findViewById(R.id.app_name_6);

        btnApp7 = dialogMoreApps.findViewById(R.id.app_icon_7);
        final TextView appName7 = dialogMoreApps.findViewById(R.id.app_name_7);

        btnApp8 = dialogMoreApps.findViewById(R.id.app_icon_8);
        final TextView appName8 = dialogMoreApps.findViewById(R.id.app_name_8);

        btnApp9 = dialogMoreApps.findViewById(R.id.app_icon_9);
        final TextView appName9 = dialogMoreApps.findViewById(R.id.app_name_9);

        //TODO app1
        updateIcon(btnApp1, appName1, title_app1, tracking_url_app1, id_app1, icon_app1);

        //TODO app2
        updateIcon(btnApp2, appName2, title_app2, tracking_url_app2, id_app2, icon_app2);

        //TODO app3
        updateIcon(btnApp3, appName3, title_app3, tracking_url_app3, id_app3, icon_app3);

        //TODO app4
        updateIcon(btnApp4, appName4, title_app4, tracking_url_app4, id_app4, icon_app4);

        //TODO app5
        updateIcon(btnApp5, appName5, title_app5, tracking_url_app5, id_app5, icon_app5);

        //TODO app6
        updateIcon(btnApp6, appName6, title_app6, tracking_url_app6, id_app6, icon_app6);

        //TODO app7
        updateIcon(btnApp7, appName7, title_app7, tracking_url_app7, id_app7, icon_app7);

        //TODO app8
        updateIcon(btnApp8, appName8, title_app8, tracking_url_app8, id_app8, icon_app8);

        //TODO app9
        updateIcon(btnApp9, appName9, title_app9, tracking_url_app9, id_app9, icon_app9);

    }

    /*TODO : UPDATE ICON MOREAPPS*/
    public void updateIcon(ImageView btnApp, TextView appName,  final String title_app, final String tracking_url_app, final String id_app, String icon_app) {

        // The sentinel "none" hides both views for that slot. A missing key reads as "", which is
        // not "none", so that slot still shows, with an empty name and an icon download from an
        // empty URL that yields a null bitmap.
        if (title_app.equals("none")) {
            btnApp.setVisibility(View.GONE);
            appName.setVisibility(View.GONE);
        } else {
            appName.setText(title_app);
            // Runs the download off the UI thread; setScaleType and the click listener are applied
            // right away, before the image arrives.
            new DownLoadImageTask(btnApp).execute(icon_app);
            btnApp.setScaleType(ImageView.ScaleType.FIT_XY);
            btnApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tracking_url_app "none" with id_app "x.y" opens the store
                    // details page for x.y; any other value is opened as the link as it stands.
                    if (tracking_url_app.equals("none")) {
                        linkapp = "https://play.google.com/store/apps/details?id=" + id_app + "&hl=en";
                    } else {
                        linkapp = tracking_url_app;
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(linkapp));
                    startActivity(i);
                }
            });
        }

    }

    /*TODO : ANIM ICON*/
    public void animIcon(){
        // Runs the zoomin animation on the nine app_n containers in the popup. These are the
        // parent layouts, not the icon ImageViews that updateIcon fills, so hidden slots are
        // animated too.
        int IMAGE_ICON[] = {R.id.app_1, R.id.app_2, R.id.app_3, R.id.app_4, R.id.app_5, R.id.app_6, R.id.app_7, R.id.app_8, R.id.app_9};
        for (int i = 0; i < IMAGE_ICON.length; i++) {
            LinearLayout image = dialogMoreApps.findViewById(IMAGE_ICON[i]);
            // Loads a separate Animation for each container, so each view gets its own instance
            // rather than sharing one.
            Animation animappicon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
            image.startAnimation(animappicon);
        }
    }

    /*TODO : PREFS*/
    public static String getData(Context con, String variable) {
        // Reads from the app-wide default preferences file; a missing key returns "", so a call
        // such as equals("1") on the result cannot hit a null.
        return PreferenceManager.getDefaultSharedPreferences(con).getString(variable, "");
    }

    public static void saveData(Context con, String variable, String data) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        prefs.edit().putString(variable, data).commit();
    }

    /*IS NETWORK*/
    public boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A network that is still connecting also counts as available, so a download can still
        // fail after this returns true.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /*todo : Native house ads*/
    public void initNativeHouseAds() {

        // Unlike the popup, these three slots live in the activity layout itself. If the check
        // fails, they keep whatever the layout defines and get no click handling.
        if (isNetworkAvailable() && getData (con, "native_house_ads").equals("1")) {


            String id_nha_small_app_1 = getData (con, "id_nha_small_app_1");
            String title_nha_small_app_1 = getData (con, "title_nha_small_app_1");
            String icon_nha_small_app_1 = getData (con, "icon_nha_small_app_1");
            final String tracking_url_nha_small_app_1 = getData (con, "tracking_url_nha_small_app_1");

            String id_nha_small_app_2 = getData (con, "id_nha_small_app_2");
            String title_nha_small_app_2 = getData (con, "title_nha_small_app_2");
            String icon_nha_small_app_2 = getData (con, "icon_nha_small_app_2");
            final String tracking_url_nha_small_app_2 = getData (con, "tracking_url_nha_small_app_2");

            String id_nha_small_app_3 = getData (con, "id_nha_small_app_3");
            String title_nha_small_app_3 = getData (con, "title_nha_small_app_3");
            String icon_nha_small_app_3 = getData (con, "icon_nha_small_app_3");
            final String tracking_url_nha_small_app_3 = getData (con, "tracking_url_nha_small_app_3");

            //TODO app1
            nhappicon1 = findViewById (R.id.nh_app_icon_1);
            final TextView nhappname1 = findViewById(R.id.nh_app_name_1);

            // Reuses updateIcon, so the "none" rules and the link choice match the popup grid
            // exactly.
            updateIcon(nhappicon1, nhappname1, title_nha_small_app_1, tracking_url_nha_small_app_1, id_nha_small_app_1, icon_nha_small_app_1);

            //TODO app2
            nhappicon2 = findViewById (R.id.nh_app_icon_2);
            final TextView nhappname2 = findViewById(R.id.nh_app_name_2);

            updateIcon(nhappicon2, nhappname2, title_nha_small_app_2, tracking_url_nha_small_app_2, id_nha_small_app_2, icon_nha_small_app_2);

            //TODO app3
            nhappicon3 = findViewById (R.id.nh_app_icon_3);
            final TextView nhappname3 = findViewById(R.id.nh_app_name_3);

            updateIcon(nhappicon3, nhappname3, title_nha_small_app_3, tracking_url_nha_small_app_3, id_nha_small_app_3, icon_nha_small_app_3);

            // Runs only inside the gated block, so the strip animates only when it was filled.
            animIcon2();

        }

    }

    public void animIcon2(){
        // Looks the containers up in the activity layout rather than in a dialog; the views must
        // exist in activity_home, or startAnimation fails on null.
        int IMAGE_ICON[] = {R.id.nh_app_1, R.id.nh_app_2, R.id.nh_app_3};
        for (int i = 0; i < IMAGE_ICON.length; i++) {
            LinearLayout image = findViewById(IMAGE_ICON[i]);
            Animation animappicon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
            image.startAnimation(animappicon);
        }
    }

    /**
     * One task per ImageView. It loads one image off the UI thread and sets it on the UI thread in
     * onPostExecute.
     */
    private class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadImageTask(ImageView imageView) {
            this.imageView = imageView;

        }

        /*
            doInBackground(Params... params)
                Override this method to perform a computation on a background thread.
         */
        protected Bitmap doInBackground(String... urls) {
            // Extra URLs passed to execute are ignored.
            String urlOfImage = urls[0];
            Bitmap logo = null;
            // try-with-resources closes the stream whether decoding succeeds or fails; any
            // exception, including a malformed or empty URL, leaves logo null.
            try (InputStream is = new URL(urlOfImage).openStream()) {
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) { // Catch the download exception
                e.printStackTrace();
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result is set as well, so a failed download leaves the ImageView without an
            // image.
            imageView.setImageBitmap(result);
        }
    }

    /* -----DOWNLOAD HOUSEADS IMAGE----*/
    private class DownLoadHouseAds extends AsyncTask<String, Void, Bitmap> {
        ImageView imageView;

        public DownLoadHouseAds(ImageView imageView) {
            this.imageView = imageView;

        }

        /**
         * Same download as DownLoadImageTask, but failures are swallowed without a log, and the
         * result decides whether the dialog appears.
         */
        protected Bitmap doInBackground(String... urls) {
            String urlOfImage = urls[0];
            Bitmap logo = null;
            try (InputStream is = new URL(urlOfImage).openStream()) {
                logo = BitmapFactory.decodeStream(is);
            } catch (Exception e) { // Catch the download exception
            }
            return logo;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null bitmap means the download or decode failed, and a finished Home has no window
            // for it, so in both cases the house-ad dialog stays hidden.
            if (result != null && !isFinishing()) {
                imageView.setImageBitmap(result);
                dialogHouseAds.show();
            }
        }
    }


}
