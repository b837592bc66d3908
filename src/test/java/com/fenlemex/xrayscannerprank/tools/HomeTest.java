/*
 * Tests Home under Robolectric by launching it, writing config keys through Home.saveData, calling
 * one of Home's setup methods, then checking the dialogs, views and VIEW intents that result.
 * AsyncTask work goes into a paused executor, so each test decides when image downloads finish.
 * The order matters: set the keys, call the init method, finish the downloads, then inspect. Every
 * link a test opens is read back as the next started activity, one intent per click.
 */
package com.fenlemex.xrayscannerprank.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlemex.xrayscannerprank.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Each test starts Home as the host does, then begins behind the package check through Home's own methods. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Store page prefix; the rate dialog appends only the package, while ad links also get
     * "&hl=en".
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Gives each test a fresh directory for the image files it writes; it is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Queues AsyncTask background work until runAll, so a test can check the state before a
     * download lands.
     */
    private final PausedExecutorService downloads = new PausedExecutorService();
    private Home home;

    @Before
    public void launch() {
        // Runs before the activity is built, so any AsyncTask started from here on queues in
        // downloads instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    /**
     * Takes alternating key and value arguments; an odd count throws on the last key, e.g. three
     * arguments reach index 3.
     */
    private void set(String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Home.saveData(home, keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    private void finishDownloads() {
        // runAll runs the queued background work; idling the main looper then delivers the results
        // it posted to the UI thread.
        downloads.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * newFile throws if ad.png already exists, so call this at most once per test and reuse the
     * returned file: URI string.
     */
    private String png() throws IOException {
        File file = folder.newFile("ad.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    private void pressBack() {
        // Sends both down and up so the back key arrives as a complete press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String openedLink() {
        // Pops the next recorded intent; with none started it is null and the getAction call below
        // throws.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void launchStopsAtThePackageCheck() {
        assertEquals(home.getPackageName(), Home.pack);
        // The launch leaves the start_home view absent, so the home layout was never set.
        assertNull(home.findViewById(R.id.start_home));
    }

    @Test
    public void rateDialogLikeItSavesAndOpensStoreCancelOnlyCloses() {
        Home.showRateDialog(home);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
        // The positive button closes the dialog, stores an empty tracking_rate and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("", Home.getData(home, "tracking_rate"));
        assertNull(shadowOf(home).getNextStartedActivity());

        Home.showRateDialog(home);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", Home.getData(home, "tracking_rate"));
        assertEquals(STORE + Home.pack, openedLink());
    }

    @Test
    public void houseAdShowsOnceItsImageLoadsAndOpensItsLink() throws IOException {
        set("house_ads", "1", "inter_img", png(), "tracking_url", "none", "id_h", "com.example.house");
        home.initHouseAds();
        // The dialog waits for the image download, so nothing shows yet.
        assertNull(ShadowDialog.getLatestDialog());
        finishDownloads();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.download).performClick();
        assertEquals(STORE + "com.example.house&hl=en", openedLink());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        set("tracking_url", "https://example.com/track");
        home.initHouseAds();
        finishDownloads();
        ShadowDialog.getLatestDialog().findViewById(R.id.full_img).performClick();
        assertEquals("https://example.com/track", openedLink());
    }

    @Test
    public void houseAdStaysHiddenWhenItsImageCannotBeRead() {
        set("house_ads", "1", "inter_img", new File(folder.getRoot(), "missing.png").toURI().toString());
        home.initHouseAds();
        finishDownloads();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void houseAdIsNotShownOnceHomeHasFinished() throws IOException {
        set("house_ads", "1", "inter_img", png());
        home.initHouseAds();
        // Finishing before the download completes means no dialog appears when it does.
        home.finish();
        finishDownloads();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsMoreAppsPopupOnlyWithItsFlag() {
        set("native_house_ads", "1",
                "title_app1", "One", "id_app1", "com.example.one", "tracking_url_app1", "none",
                "title_app2", "Two", "tracking_url_app2", "https://example.com/two",
                "title_app3", "none");
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.initPopupMoreApps();
        pressBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(home.isFinishing());
        assertEquals("One", ((TextView) dialog.findViewById(R.id.app_name_1)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.app_icon_3).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.app_name_3).getVisibility());
        // App 1 opens its store page; app 2 opens its tracking URL.
        dialog.findViewById(R.id.app_icon_1).performClick();
        assertEquals(STORE + "com.example.one&hl=en", openedLink());
        dialog.findViewById(R.id.app_icon_2).performClick();
        assertEquals("https://example.com/two", openedLink());
        dialog.findViewById(R.id.btn_cancel_dialog).performClick();
        assertFalse(dialog.isShowing());

        set("native_house_ads", "0");
        pressBack();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void nativeHouseAdsFillTheHomeSlots() throws IOException {
        // The launch does not set this layout, so the slot views must exist before
        // initNativeHouseAds looks them up.
        home.setContentView(R.layout.activity_home);
        String icon = png();
        set("native_house_ads", "1",
                "title_nha_small_app_1", "Scan", "id_nha_small_app_1", "com.example.scan",
                "icon_nha_small_app_1", icon, "tracking_url_nha_small_app_1", "none",
                "title_nha_small_app_2", "Glass", "icon_nha_small_app_2", icon,
                "tracking_url_nha_small_app_2", "https://example.com/glass",
                "title_nha_small_app_3", "none");
        home.initNativeHouseAds();
        finishDownloads();
        assertEquals("Scan", ((TextView) home.findViewById(R.id.nh_app_name_1)).getText().toString());
        // Once the download finishes, the icon holds a bitmap.
        assertTrue(((ImageView) home.findViewById(R.id.nh_app_icon_1)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, home.findViewById(R.id.nh_app_icon_3).getVisibility());
        home.findViewById(R.id.nh_app_icon_1).performClick();
        assertEquals(STORE + "com.example.scan&hl=en", openedLink());
    }
}
