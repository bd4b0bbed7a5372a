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

/**
 * The start command (README): Robolectric, the app's host here, starts the app as Android does,
 * from the launcher intent of the manifest, and prints what the screen shows. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // A device knows each raw clip's length; Robolectric is told it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, intent).setup().get();

        int found = 0;
        for (int i = 0; i <= 215; i++) {
            if (screen.findViewById(screen.getResources().getIdentifier("b" + i, "id", context.getPackageName())) != null) {
                found++;
            }
        }
        System.out.println("page " + ((TextView) screen.findViewById(R.id.sayfa)).getText()
                + ", sounds played " + ((TextView) screen.findViewById(R.id.numberofsound)).getText()
                + ", theme " + (((RadioButton) screen.findViewById(R.id.gece)).isChecked() ? "night" : "day")
                + ", sound buttons found " + found + " of 216");
    }
}
