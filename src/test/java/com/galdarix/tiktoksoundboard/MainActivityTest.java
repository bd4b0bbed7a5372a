/*
 * Checks MainActivity's sound board through its views. Each test starts from a freshly launched
 * activity, taps or long-presses views found by id name, then checks visibility, text, background
 * resources, the players ply and diziply, and the shared preferences the activity restores on
 * launch. The main looper is advanced by hand to run posted work, such as the random loop and the
 * interstitial callbacks. In the InterstitialAd shown, those callbacks open and close on the
 * looper's next turn.
 */
package com.galdarix.tiktoksoundboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Tests that write here and then relaunch control what the new activity restores.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sheradPrefs", 0);
    private MainActivity app;

    @Before
    public void start() throws Exception {
        // Tests that relaunch overwrite app, so later helpers look views up on the new screen.
        app = (MainActivity) Launch.launch();
    }

    private View view(String name) {
        // Ids are resolved by name, so the 216 b<n> buttons and the Page0 to Page8 layouts need no
        // R.id constants.
        return app.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    private void tap(String... names) {
        for (String name : names) {
            view(name).performClick();
        }
    }

    /**
     * Taps b0 up to b(count-1) in order, each a separate play; tapSounds(25) plays clips 0 to 24.
     */
    private void tapSounds(int count) {
        for (int n = 0; n < count; n++) {
            tap("b" + n);
        }
    }

    private boolean shows(String name) {
        return view(name).getVisibility() == View.VISIBLE;
    }

    private String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    private boolean checked(String name) {
        return ((CompoundButton) view(name)).isChecked();
    }

    private int drawable(String name) {
        // Backgrounds are compared by the drawable resource they were created from, so a theme or
        // toggle change shows as a different resource id.
        return shadowOf(view(name).getBackground()).getCreatedFromResId();
    }

    private int background() {
        return ((ColorDrawable) view("back").getBackground()).getColor();
    }

    private boolean plays(MediaPlayer player, int clip) {
        // A player counts as playing clip n only if it is running and its data source is the
        // android.resource URI of raw s<n>; clip 5 must be the package URI ending in the id of s5.
        int id = app.getResources().getIdentifier("s" + clip, "raw", app.getPackageName());
        return player.isPlaying() && shadowOf(player).getDataSource()
                .equals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id));
    }

    private void page(boolean right) {
        // The arrows have no ids: the left one sits in LSRLYT, the right one ends the bar.
        ViewGroup bar = (ViewGroup) view("sayfa").getParent();
        (right ? bar.getChildAt(2) : ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).performClick();
    }

    @Test
    public void startShowsPageOneAndRestoresSettings() throws Exception {
        // commit writes synchronously, so the night theme, overlap flag and count of 7 are stored
        // before the relaunch reads them.
        prefs.edit().putBoolean("geceradio", true).putBoolean("overlap", true).putInt("izlenme", 7).commit();
        app = (MainActivity) Launch.launch();
        // Of Page0 to Page8, only Page1 is visible at start.
        for (int p = 0; p <= 8; p++) {
            assertEquals(p == 1, shows("Page" + p));
        }
        assertEquals("1", text("sayfa"));
        assertTrue(shows("LSRLYT") && checked("gece") && checked("overlapsound"));
        assertEquals("7", text("numberofsound"));
        // 0xFF000000 is opaque black, the night background.
        assertEquals(0xFF000000, background());
        // The text comes from AdView.loadAd, so it shows the banner was requested.
        assertEquals("Ad", text("adView"));
    }

    @Test
    public void tapPlaysItsClipAndCounts() {
        for (int n = 0; n <= 215; n++) {
            // Each b<n> carries n as its IME action id, checked for all 216 buttons.
            assertEquals(n, ((TextView) view("b" + n)).getImeActionId());
        }
        tap("b5");
        assertTrue(plays(app.ply, 5));
        // One tap raises both the shown count and izlenme from 0 to 1.
        assertEquals("1", text("numberofsound"));
        assertEquals(1, prefs.getInt("izlenme", 0));
    }

    @Test
    public void overlapPlaysSideBySideInPoolOfTwentyFive() {
        tap("overlapsound");
        assertTrue(prefs.getBoolean("overlap", false));
        // With overlap on, tap n lands in diziply[n] for the first 25 taps, and ply stays idle.
        tapSounds(25);
        for (int n = 0; n < 25; n++) {
            assertTrue(plays(app.diziply[n], n));
        }
        assertFalse(app.ply.isPlaying());
        // All 25 play: the new sound is dropped. Then the first idle player is reused.
        MediaPlayer[] full = app.diziply.clone();
        tap("b30");
        assertArrayEquals(full, app.diziply);
        full[3].stop();
        full[7].stop();
        // With slots 3 and 7 free, the lowest, 3, takes the new clip and 7 keeps its old player.
        tap("b30");
        assertTrue(plays(app.diziply[3], 30));
        assertSame(full[7], app.diziply[7]);
        // Rotation destroys the screen and its players.
        full = app.diziply.clone();
        app.recreate();
        // Idling the main looper runs the destroy work, after which every old player must be in
        // the END state.
        shadowOf(Looper.getMainLooper()).idle();
        for (MediaPlayer player : full) {
            assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void loopRepeatsTappedClipUntilTurnedOff() {
        tap("LOOPBTN");
        // Loop on turns the button green; turning it off restores gece_custom_button.
        assertEquals(R.drawable.custom_green_button, drawable("LOOPBTN"));
        tap("b7");
        assertTrue(plays(app.ply, 7) && app.ply.isLooping());
        tap("LOOPBTN");
        assertEquals(R.drawable.gece_custom_button, drawable("LOOPBTN"));
    }

    @Test
    public void randomPlaysOnceOrLoopsWithLoopOn() {
        tap("RANDOMBTN");
        assertTrue(app.ply.isPlaying());
        assertEquals("1", text("numberofsound"));
        // The first random tap counted 1; loop plus random then keeps choosing clips.
        tap("LOOPBTN", "RANDOMBTN");
        assertEquals(R.drawable.custom_random_loop_btn, drawable("RANDOMBTN"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A count above 2 after 3 s of looper time shows more clips were chosen without further
        // taps.
        assertTrue(app.ply.isPlaying() && Integer.parseInt(text("numberofsound")) > 2);
        tap("RANDOMBTN");
        // Tapping random while it loops clears both flags and stops ply.
        assertFalse(app.loop || app.random || app.ply.isPlaying());
        assertEquals(R.drawable.custum_random_btn, drawable("RANDOMBTN"));
    }

    @Test
    public void stopSilencesEveryPlayerAndClearsLoop() {
        // Overlap puts b1 and b2 in diziply, then loop is switched on and b0 played, so players
        // and the loop flag are all active when STOP is pressed.
        tap("overlapsound", "b1", "b2", "LOOPBTN", "b0", "STOPBTN");
        assertFalse(app.ply.isPlaying() || app.diziply[0].isPlaying() || app.diziply[1].isPlaying());
        assertFalse(app.loop || app.random);
        assertEquals(R.drawable.gece_custom_button, drawable("LOOPBTN"));
    }

    @Test
    public void arrowsTurnPagesWithinZeroToEight() {
        // Page numbers are clamped to the range 0 to 8.
        page(true);
        assertEquals("2", text("sayfa"));
        assertTrue(shows("Page2") && !shows("Page1"));
        for (int i = 0; i < 3; i++) {
            // Going left from 2 gives 1, then 0, and the third press stays at 0.
            page(false);
        }
        assertEquals("0", text("sayfa"));
        // LSRLYT, which holds the left arrow, is hidden only on page 0.
        assertTrue(shows("Page0") && !shows("LSRLYT"));
        for (int i = 0; i < 10; i++) {
            // Ten presses right from 0 stop at 8.
            page(true);
        }
        assertEquals("8", text("sayfa"));
        assertTrue(shows("Page8") && shows("LSRLYT"));
    }

    @Test
    public void themeIsAppliedSavedAndRestored() throws Exception {
        tap("gece");
        assertEquals(0xFF000000, background());
        assertEquals(R.drawable.custom_button, drawable("b0"));
        assertEquals(app.getColor(R.color.colorBlue), ((TextView) view("b0")).getCurrentTextColor());
        assertTrue(prefs.getBoolean("geceradio", false));
        // The relaunch shows the night choice is read back from geceradio.
        app = (MainActivity) Launch.launch();
        assertTrue(checked("gece"));
        tap("gunduz");
        // Day gives an opaque white background and the gece drawables on both sound and stop
        // buttons.
        assertEquals(0xFFFFFFFF, background());
        assertEquals(R.drawable.gece_custom_button, drawable("b0"));
        assertEquals(R.drawable.gece_custom_red_button, drawable("STOPBTN"));
    }

    @Test
    public void longPressSharesClipAsCachedFile() throws Exception {
        // With both storage permissions granted, the long press shares at once instead of asking.
        shadowOf(app.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        view("b3").performLongClick();
        byte[] clip = app.getResources().openRawResource(R.raw.s3).readAllBytes();
        // The clip of b3 is cached under the name 4.mp3, and its bytes must equal raw s3.
        assertArrayEquals(clip, Files.readAllBytes(new File(app.getCacheDir(), "4.mp3").toPath()));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Audio Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ACTION_SEND whose stream URI uses the app's own authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.galdarix.tiktoksoundboard", uri.getAuthority());
        // Reading the URI back through the content resolver must yield the same bytes as s3.
        assertArrayEquals(clip, app.getContentResolver().openInputStream(uri).readAllBytes());
    }

    @Test
    public void longPressWithoutPermissionsAsksAndSharesNothing() {
        view("b3").performLongClick();
        // Without grants, the long press requests permissions with request code 67.
        assertEquals(67, shadowOf(app).getLastRequestedPermission().requestCode);
        // The only activity started is the permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // getNextStartedActivity consumes each entry, so null here means no share chooser
        // followed.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Nothing is cached when permission is missing.
        assertFalse(new File(app.getCacheDir(), "4.mp3").exists());
    }

    @Test
    public void everyTwentyFifthPlayShowsInterstitialWhileLoaded() {
        // The second round checks that closing the first ad loaded another, since show() leaves
        // the ad unloaded until loadAd.
        for (int round = 0; round < 2; round++) {
            tapSounds(24);
            assertTrue(shows("back"));
            tap("b24");
            // The 25th play hides back and shows reklambekleme while the ad opens.
            assertTrue(!shows("back") && shows("reklambekleme"));
            // The ad opens on the main thread's next turn and swaps the screen back 2 s later; its
            // close loads the ad of the second round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(shows("back") && !shows("reklambekleme"));
        }
    }

    @Test
    public void noInterstitialWithoutConnection() {
        // With no active network, the 25th play in the next step must not start the waiting
        // screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapSounds(25);
        assertTrue(shows("back") && !shows("reklambekleme"));
    }

    @Test
    public void endOfRandomLoopStopsAndTriesInterstitial() {
        tap("LOOPBTN", "RANDOMBTN");
        // 179 s leaves the random loop one second short of its end at 180 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertTrue(app.loop && app.random);
        // The ad opens at 180 s and swaps the screen back at 182 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 181 s the loop has ended, but the swap back due at 182 s has not run, so back is
        // still hidden.
        assertFalse(app.loop || app.random || shows("back"));
    }
}
