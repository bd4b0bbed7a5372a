/*
 * Builds the app's launcher activity under Robolectric and prints a summary of its first screen.
 * launch() gives every media source a fixed length, so raw clips can be prepared. It then resolves
 * the launcher component from the package manager's launch intent, loads that class by name and
 * drives it through setup. start() counts the b0 to b215 buttons present and prints the page, play
 * count, theme and that count.
 */
package com.galdarix.tiktoksoundboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start command (README): starts the app from its launcher intent and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Activity launch() throws Exception {
        // A device knows each raw clip's length; Robolectric is told it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launcher entry; asSubclass fails at once if it is
        // not an Activity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the returned screen is
        // fully laid out.
        return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        int found = 0;
        for (int i = 0; i <= 215; i++) {
            // A button counts 1 only when a view with id b<i> exists, so a complete layout prints
            // 216.
            found += screen.findViewById(screen.getResources().getIdentifier("b" + i, "id", screen.getPackageName())) != null ? 1 : 0;
        }
        System.out.println("page " + ((TextView) screen.findViewById(R.id.sayfa)).getText()
                + ", sounds played " + ((TextView) screen.findViewById(R.id.numberofsound)).getText()
                + ", theme " + (((RadioButton) screen.findViewById(R.id.gece)).isChecked() ? "night" : "day")
                + ", sound buttons " + found + " of 216");
    }
}
