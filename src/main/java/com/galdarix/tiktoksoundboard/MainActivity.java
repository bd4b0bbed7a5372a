/*
 * Runs a soundboard screen of 216 buttons that play raw sound resources named s0 to s215. It also
 * offers a loop mode, a timed random loop, optional overlapping playback, and sharing a sound as
 * an audio file on long press. Playback goes through sarkical or rastgelesarki, which either
 * replace the single player ply or fill one of 25 slots in diziply when the overlap box is
 * checked; the loop and random flags, shared with LOOP, RANDOMONCLİCK, the timer and DURDUR,
 * decide which path runs. A theme choice, the overlap box and a play count are kept in shared
 * preferences through loaddata, updateview and savedata. Every 25th counted play, or the end of a
 * random loop, calls internetvarmi, which shows a loaded interstitial ad or requests one.
 */
package com.galdarix.tiktoksoundboard;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    /**
     * Single player used outside overlap mode; onCreate gives it s0 so the stop and release calls
     * made before any tap have a player to act on.
     */
    MediaPlayer ply;

    private RadioButton radioBTN;
    private RadioGroup radioGRP;
    private CheckBox overlapcheck;
    private TextView totalsound;
    private RadioButton geceradio,gunduzradio;
    /**
     * Saved preference values, read by loaddata and pushed into the views by updateview.
     */
    private boolean geceonoff,gunduzonoff,overlaponoff;
    private LinearLayout arkaplan;
    private LinearLayout reklambekleme;

    /**
     * Preference file name and the keys under which savedata stores the two theme radios, the
     * overlap box and the play count.
     */
    public static final String SHARED_PREFS = "sheradPrefs";

    public static final String geceradio1 = "geceradio";
    public static final String gunduzradio1 = "gunduzradio";
    public static final String Overlap1 = "overlap";
    public static final String Views = "izlenme";

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Pool of 25 players for overlapping sounds; a slot stays null until first used and is reused
     * only once its player has stopped playing.
     */
    MediaPlayer[] diziply = new MediaPlayer[25];
    /**
     * loop makes the next tapped sound repeat; random together with loop means the timed random
     * loop is running, and DURDUR clears both.
     */
    boolean loop = false;
    boolean random= false;
    /**
     * Timer of the random loop, kept so a new loop or onDestroy can cancel it.
     */
    private CountDownTimer zamanlayici;
    /**
     * Current page number, 0 to 8, moved by LeftIMG and RightIMG; page n is the layout whose id is
     * Page followed by n.
     */
    Byte sayfasayisi=1;

    /**
     * Buttons b0 to b215, filled by the theme methods and again by buttonclick.
     */
    Button[] buttons = new Button[216];

    int randomsong = 0;
    /**
     * Plays since the last ad attempt; sarkical and the single-play branch of RANDOMONCLİCK add to
     * it.
     */
    int adcounter=0;

    /**
     * Total plays, persisted under the Views key and shown in totalsound.
     */
    private int izlenme = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are set up before the views are wired, so the interstitial starts loading early and
        // may be ready by the 25th play.
        banner_reklam_olustur();
        buyukekranreklamolustur();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        geceradio = findViewById(R.id.gece);
        gunduzradio = findViewById(R.id.gunduz);
        radioGRP = findViewById(R.id.radioGRP);
        overlapcheck = findViewById(R.id.overlapsound);
        totalsound = findViewById(R.id.numberofsound);
        arkaplan = findViewById(R.id.back);
        reklambekleme = findViewById(R.id.reklambekleme);

        // loaddata must run before updateview, which copies the loaded fields into the views and
        // applies the theme.
        loaddata();
        updateview();
        buttonclick();

        ply = MediaPlayer.create(this,R.raw.s0);

    }

    @Override
    protected void onDestroy() {
        // The random loop's timer would use the released player.
        if (zamanlayici != null)
        {
            zamanlayici.cancel();
        }
        // Releases the single player and every pool slot that was ever filled; unused slots are
        // still null and are skipped.
        ply.release();
        for (int i = 0; i <= 24; i++)
        {
            if (diziply[i] != null)
            {
                diziply[i].release();
            }
        }
        super.onDestroy();
    }

    private void buttonclick() {

        // Looks up each button by its id name b0 to b215 and gives it a tap listener and a
        // long-press listener.
        for (int i = 0; i <= 215; i++) {

            String buttonname = ("b" + i);

            // getIdentifier turns the name into the id generated from the layout, and returns 0
            // for a name the layout does not define.
            int buttonıd = getResources().getIdentifier(buttonname,"id",getPackageName());

            buttons[i] = findViewById(buttonıd);

            buttons[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The sound number comes from the button's imeActionId attribute in the
                    // layout, not from the loop index i, so the layout decides which s resource
                    // each button plays.
                    Button button = findViewById(view.getId());
                    sarkical(button.getImeActionId());
                    // Every tap counts toward the total, which is saved and displayed at once.
                    izlenme +=1;
                    savedata();
                    totalsound.setText(""+izlenme);
                }
            });

            buttons[i].setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    Button button2 = findViewById(view.getId());
                    // Long press shares the button's sound, naming the file after the button text;
                    // returning false marks the long press as not consumed.
                    IzinKontroEt(button2.getImeActionId(),button2.getText().toString());
                    return false;
                }
            });
        }
    }

    /**
     * Toggles loop mode. Turning it off also ends a random loop by clearing random and resetting
     * both button backgrounds; turning it on only sets the flag, so the next sound played through
     * sarkical repeats.
     */
    public void LOOP(View v)
    {
        // Stops ply whichever way the toggle goes; players in the overlap pool keep playing.
        ply.stop();
        Button loopbutton = findViewById(R.id.LOOPBTN);
        Button randombutton=findViewById(R.id.RANDOMBTN);

        if(loop)
        {
            loop=false;
            random=false;

            // Default background as set by gecemod; when geceradio is unchecked, the next check
            // swaps in the style that gunduzmod uses.
            loopbutton.setBackgroundResource(R.drawable.custom_button);

            if (!geceradio.isChecked())
            {
                loopbutton.setBackgroundResource(R.drawable.gece_custom_button);
            }
            randombutton.setBackgroundResource(R.drawable.custum_random_btn);
        }
        else
        {
            loop = true;
            loopbutton.setBackgroundResource(R.drawable.custom_green_button);
        }
    }

    public void STOP(View v)
    {
        DURDUR();
    }

    /**
     * The outcome depends on the flags: with loop and random both on it cancels the random loop,
     * with only loop on it starts a 3-minute random loop, and otherwise it plays one random sound.
     */
    public void RANDOMONCLİCK(View v)
    {

        Button randombutton=findViewById(R.id.RANDOMBTN);
        Button loopbutton = findViewById(R.id.LOOPBTN);

        if(loop && random)
        {
            // Clearing both flags makes later timer ticks do nothing, since onTick and onFinish
            // check random && loop.
            ply.stop();
            randombutton.setBackgroundResource(R.drawable.custum_random_btn);
            loopbutton.setBackgroundResource(R.drawable.custom_button);

            if (!geceradio.isChecked())
            {
                loopbutton.setBackgroundResource(R.drawable.gece_custom_button);
            }
            random = false;
            loop = false;
        }

        else if(loop)
        {
            randombutton.setBackgroundResource(R.drawable.custom_random_loop_btn);
            ply.stop();
            random = true;
            // 180000 ms is 3 minutes; each 1-second tick starts a new random sound whenever ply
            // has finished the previous one.
            timer(180000);

        }

        else
        {
            rastgelesarki();
            randombutton.setBackgroundResource(R.drawable.custum_random_btn);

            // Only single random plays count toward the ad counter here; sounds picked by the
            // random loop do not.
            adcounter +=1;

            if(adcounter>24)
            {
                internetvarmi();

                adcounter=0;
            }
        }
    }

    /**
     * Plays sound s<songnumber> in one of three ways: looping on a new ply when loop is set, in a
     * pool slot when overlap is checked, or once on a new ply otherwise.
     */
    private void sarkical(int songnumber)
    {

        // Every 25th play tries an interstitial. adcounter counts 1..25, the check runs at 25, and
        // the count resets to 0.
        adcounter+=1;
        if(adcounter>24)
        {
            internetvarmi();

            adcounter=0;
        }

        if(loop)
        {
            // The old player is released before it is replaced, so one looping sound plays at a
            // time; loop mode takes priority over the overlap box.
            ply.release();
            // The resource id is built from the name, so a button whose imeActionId is 12 plays
            // s12.
            ply = MediaPlayer.create(MainActivity.this, getResources().getIdentifier("s" + songnumber, "raw", getPackageName()));
            ply.start();
            ply.setLooping(true);
        }
        else if(overlapcheck.isChecked())
        {
            int playSound = getResources().getIdentifier("s" + songnumber, "raw", getPackageName());

            // Takes the first empty slot. Once all 25 hold players, the inner loop reuses the
            // first slot whose player has stopped, and if all 25 are still playing no sound
            // starts. Example: with slots 0 to 24 filled and slot 3 finished, slot 3 is released
            // and plays the new sound.
            for(int i=0; i<=24; i++)
            {
                if (diziply[i]==null) {

                    diziply[i] = MediaPlayer.create(MainActivity.this, playSound);
                    diziply[i].start();
                    break;
                }
                else if(i==24 && diziply[i]!=null)
                {
                    for (int z=0; z<=24; z++) {
                        if (!diziply[z].isPlaying()) {
                            diziply[z].release();
                            diziply[z] = MediaPlayer.create(this, playSound);
                            diziply[z].start();
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            ply.release();
            ply = MediaPlayer.create(MainActivity.this, getResources().getIdentifier("s" + songnumber, "raw", getPackageName()));
            ply.start();
        }

        // A tap during the random loop ends it: random is cleared so the timer stops picking
        // sounds, while loop stays on and the tapped sound keeps repeating.
        if(random)
        {
            Button rndmbtn = findViewById(R.id.RANDOMBTN);
            rndmbtn.setBackgroundResource(R.drawable.custum_random_btn);

            random= false;
        }
    }

    /**
     * Starts a countdown of zamanloop ms that ticks every second, replacing any earlier one.
     */
    private void timer(final int zamanloop)
    {
        // An earlier loop's finish would end this one.
        if (zamanlayici != null)
        {
            zamanlayici.cancel();
        }
        zamanlayici = new CountDownTimer(zamanloop, 1000) {

            public void onTick(long millisUntilFinished) {

                // Checking both flags on each tick lets DURDUR, LOOP or a tap end the random loop
                // without cancelling the timer.
                if(random && loop)
                {
                    if(!ply.isPlaying())
                    {
                        rastgelesarki();
                    }
                }
            }

            public void onFinish() {

                // When the 3 minutes run out with the random loop still on, playback stops and an
                // ad is attempted.
                if (random && loop) {
                    DURDUR();

                    internetvarmi();
                }
            }
        }.start();
    }

    /**
     * Picks one of the 216 sounds at random, plays it and counts it like a tap.
     */
    private void rastgelesarki()
    {
        // nextInt(216) gives 0 to 215, matching resources s0 to s215.
        randomsong = new Random().nextInt(216);
        int gelensarki = getResources().getIdentifier("s" + randomsong, "raw", getPackageName());

        // The pool is used only outside loop mode. In the random loop each pick goes to ply, which
        // does not repeat, so onTick can see it end and pick the next.
        if(overlapcheck.isChecked() && !loop )
        {
            for(int i=0; i<=24; i++)
            {
                if (diziply[i]==null) {

                    diziply[i] = MediaPlayer.create(MainActivity.this, gelensarki);
                    diziply[i].start();
                    break;
                }
                else if(i==24 && diziply[i]!=null)
                {
                    for (int z=0; z<=24; z++) {
                        if (!diziply[z].isPlaying()) {
                            diziply[z].release();
                            diziply[z] = MediaPlayer.create(this, gelensarki);
                            diziply[z].start();
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            ply.release();
            ply = MediaPlayer.create(MainActivity.this, gelensarki);
            ply.start();
        }

        izlenme +=1;
        savedata();
        totalsound.setText(""+izlenme);
    }

    /**
     * Stops playback and resets loop and random. With overlap checked it stops ply and every
     * playing pool slot; otherwise only ply is stopped.
     */
    private void DURDUR()
    {
        if(overlapcheck.isChecked())
        {
            // Stopped players stay in their slots, where sarkical and rastgelesarki later find
            // them not playing and reuse them.
            if(ply.isPlaying())
            {
                ply.stop();
            }

            for(int i=0; i<=24; i++)
            {
                if(diziply[i] != null)
                {
                    if(diziply[i].isPlaying())
                    {
                        diziply[i].stop();
                    }
                }
            }
        }
        else
        {
            ply.stop();
        }

        Button loopbutton = findViewById(R.id.LOOPBTN);
        Button randombutton=findViewById(R.id.RANDOMBTN);

        randombutton.setBackgroundResource(R.drawable.custum_random_btn);
        loopbutton.setBackgroundResource(R.drawable.custom_button);

        if (!geceradio.isChecked()) {
            randombutton.setBackgroundResource(R.drawable.custum_random_btn);
            loopbutton.setBackgroundResource(R.drawable.gece_custom_button);
        }

        loop = false;
        random = false;
    }

    /**
     * Moves one page back. From pages 2 to 8 it swaps Page n for Page n-1, and from page 1 it goes
     * to page 0 and also hides LSRLYT; on page 0 it does nothing.
     */
    public void LeftIMG(View v){

        if(sayfasayisi.byteValue()>1)
        {
            TextView sayfatext = findViewById(R.id.sayfa);

            //Bulunduğu sayfayı bulur
            String pageno = "Page";

            pageno += ""+ sayfasayisi;

            //Bulunduğu sayfayı kapatır
            int pagenumber = getResources().getIdentifier(pageno,"id",getPackageName());
            LinearLayout sayfamizi = findViewById(pagenumber);
            sayfamizi.setVisibility(View.GONE);

            // Example: on page 3 the value becomes 2, the label shows 2, and Page2 is then made
            // visible.
            sayfasayisi = (byte)(sayfasayisi.byteValue()-1);
            sayfatext.setText(""+ sayfasayisi);


            String pageno2 = "Page";

            pageno2 += ""+ sayfasayisi;

            //sayfayı ekrana yansıtır
            int pagenumber2 = getResources().getIdentifier(pageno2,"id",getPackageName());
            LinearLayout sayfamizi2 = findViewById(pagenumber2);
            sayfamizi2.setVisibility(View.VISIBLE);
        }
        else if(sayfasayisi.byteValue()==1)
        {
            TextView sayfatext = findViewById(R.id.sayfa);

            //Bulunduğu sayfayı bulur
            String pageno = "Page";

            pageno += ""+ sayfasayisi;

            //Bulunduğu sayfayı kapatır
            int pagenumber = getResources().getIdentifier(pageno,"id",getPackageName());
            LinearLayout sayfamizi = findViewById(pagenumber);
            sayfamizi.setVisibility(View.GONE);

            sayfasayisi = (byte)(sayfasayisi.byteValue()-1);
            sayfatext.setText(""+ sayfasayisi);


            String pageno2 = "Page";

            pageno2 += ""+ sayfasayisi;

            //sayfayı ekrana yansıtır
            int pagenumber2 = getResources().getIdentifier(pageno2,"id",getPackageName());
            LinearLayout sayfamizi2 = findViewById(pagenumber2);
            sayfamizi2.setVisibility(View.VISIBLE);

            // LSRLYT stays hidden while page 0 is shown; RightIMG brings it back when leaving page
            // 0.
            LinearLayout ustsol = findViewById(R.id.LSRLYT);
            ustsol.setVisibility(View.GONE);
        }
    }

    /**
     * Moves one page forward. From pages 1 to 7 it shows Page n+1, so 8 is the last page; from
     * page 0 it goes to page 1 and shows LSRLYT again.
     */
    public void RightIMG(View v){

        if(sayfasayisi.byteValue()<8 && sayfasayisi.byteValue()>0)
        {
            TextView sayfatext = findViewById(R.id.sayfa);

            //Bulunduğu sayfayı bulur
            String pageno = "Page";

            pageno += ""+ sayfasayisi;

            //Bulunduğu sayfayı kapatır
            int pagenumber = getResources().getIdentifier(pageno,"id",getPackageName());
            LinearLayout sayfamizi = findViewById(pagenumber);
            sayfamizi.setVisibility(View.GONE);

            sayfasayisi = (byte)(sayfasayisi.byteValue()+1);
            sayfatext.setText(""+ sayfasayisi);


            String pageno2 = "Page";

            pageno2 += ""+ sayfasayisi;

            //sayfayı ekrana yansıtır
            int pagenumber2 = getResources().getIdentifier(pageno2,"id",getPackageName());
            LinearLayout sayfamizi2 = findViewById(pagenumber2);
            sayfamizi2.setVisibility(View.VISIBLE);
        }

        else if(sayfasayisi.byteValue()==0)
        {
            TextView sayfatext = findViewById(R.id.sayfa);

            //Bulunduğu sayfayı bulur
            String pageno = "Page";

            pageno += ""+ sayfasayisi;

            //Bulunduğu sayfayı kapatır
            int pagenumber = getResources().getIdentifier(pageno,"id",getPackageName());
            LinearLayout sayfamizi = findViewById(pagenumber);
            sayfamizi.setVisibility(View.GONE);

            sayfasayisi = (byte)(sayfasayisi.byteValue()+1);
            sayfatext.setText(""+ sayfasayisi);


            String pageno2 = "Page";

            pageno2 += ""+ sayfasayisi;

            //sayfayı ekrana yansıtır
            int pagenumber2 = getResources().getIdentifier(pageno2,"id",getPackageName());
            LinearLayout sayfamizi2 = findViewById(pagenumber2);
            sayfamizi2.setVisibility(View.VISIBLE);

            LinearLayout ustsol = findViewById(R.id.LSRLYT);
            ustsol.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The checked radio's imeActionId selects the theme: 0 calls gecemod and any other value calls
     * gunduzmod. The choice is then saved.
     */
    public void RadioBTN(View v) {

        radioBTN = findViewById(radioGRP.getCheckedRadioButtonId());

        if (radioBTN.getImeActionId() == 0) {
            gecemod();
        } else {
            gunduzmod();
        }

        savedata();

    }

    /**
     * Only saves; sarkical, rastgelesarki and DURDUR read the overlap box directly each time they
     * run.
     */
    public void checkboxclick(View v)
    {
        savedata();
    }

    /**
     * Applies one theme: black background, custom_button and blue text on all 216 buttons, and
     * custom_button and custom_red_button on loop and stop. It looks the buttons up again by name,
     * so it works before buttonclick has filled the array.
     */
    public void gecemod()
    {
        arkaplan.setBackgroundResource(R.color.colorBlack);

        for (int i = 0; i <= 215; i++)
        {
            String buttonname = ("b" + i);

            int buttonıd = getResources().getIdentifier(buttonname,"id",getPackageName());

            buttons[i] = findViewById(buttonıd);

            buttons[i].setBackgroundResource(R.drawable.custom_button);
            buttons[i].setTextColor(getResources().getColor(R.color.colorBlue));
        }

        Button loopbutton = findViewById(R.id.LOOPBTN);
        Button stopbutton = findViewById(R.id.STOPBTN);

        loopbutton.setBackgroundResource(R.drawable.custom_button);
        stopbutton.setBackgroundResource(R.drawable.custom_red_button);
    }

    /**
     * Counterpart of gecemod, using the gece_ drawables, black text and a white background.
     */
    public void gunduzmod()
    {
        arkaplan.setBackgroundResource(R.color.colorWhite);

        for (int i = 0; i <= 215; i++)
        {
            String buttonname = ("b" + i);

            int buttonıd = getResources().getIdentifier(buttonname,"id",getPackageName());

            buttons[i] = findViewById(buttonıd);

            buttons[i].setBackgroundResource(R.drawable.gece_custom_button);
            buttons[i].setTextColor(getResources().getColor(R.color.colorBlack));
        }

        Button loopbutton = findViewById(R.id.LOOPBTN);
        Button stopbutton = findViewById(R.id.STOPBTN);

        loopbutton.setBackgroundResource(R.drawable.gece_custom_button);
        stopbutton.setBackgroundResource(R.drawable.gece_custom_red_button);
    }

    /**
     * Booleans default to false, and the count defaults to the field's current value, 0 on first
     * run.
     */
    public void loaddata()
    {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        geceonoff = sharedPreferences.getBoolean(geceradio1,false);
        gunduzonoff = sharedPreferences.getBoolean(gunduzradio1,false);
        overlaponoff = sharedPreferences.getBoolean(Overlap1,false);
        izlenme = sharedPreferences.getInt(Views, izlenme);
    }

    /**
     * With neither radio saved as checked, as on first run, the else branch applies gunduzmod.
     */
    public void updateview()
    {
        geceradio.setChecked(geceonoff);
        gunduzradio.setChecked(gunduzonoff);
        overlapcheck.setChecked(overlaponoff);
        totalsound.setText("" + izlenme);

        if (geceradio.isChecked()){gecemod();} else {gunduzmod();}
    }

    /**
     * Stores the current view state, not the loaded fields; apply writes in the background, so a
     * tap does not wait on storage.
     */
    public void savedata()
    {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(geceradio1,geceradio.isChecked());
        editor.putBoolean(gunduzradio1,gunduzradio.isChecked());
        editor.putBoolean(Overlap1,overlapcheck.isChecked());
        editor.putInt(Views, izlenme);
        editor.apply();
    }

    /**
     * On API 23 and up, both storage permissions must be granted before sharing; if either is
     * missing, both are requested with request code 67 and nothing is shared in this call. Older
     * versions grant them at install time, so sharing goes ahead.
     */
    public void IzinKontroEt(int songnumber, String metin)
    {
        String[] izinler = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {

                funktionTeilen(songnumber,metin);
            }
            else
            {
                requestPermissions(izinler,67);
            }
        }
        else
        {
            funktionTeilen(songnumber,metin);
        }
    }

    /**
     * Copies raw resource s<zahl> into the cache directory as <yenifile>.mp3 and offers it through
     * a share chooser as audio.
     */
    public void funktionTeilen(int zahl,String yenifile)
    {
        int sarkiid = getResources().getIdentifier("s" + zahl, "raw", getPackageName());

        try
        {

            // The file name is the button's text, so buttons with the same text write the same
            // file, and each share overwrites it because append is false.
            File soundfile = new File(getCacheDir()+ "/" + yenifile + ".mp3");

            InputStream inputStream = getResources().openRawResource(sarkiid);
            FileOutputStream fileOutputStream = null;

            byte[] buffer = new byte[1024];
            int bulundu;
            try
            {
                fileOutputStream = new FileOutputStream(soundfile,false);
                // read returns -1 at the end of the stream, which ends the copy; each pass writes
                // only the bytes just read, up to 1024.
                while ((bulundu =inputStream.read(buffer)) > 0)
                {
                    fileOutputStream.write(buffer, 0, bulundu);
                }
            }
            finally
            {
                // Both streams are closed even when the copy fails; the output stream is
                // null-checked because opening it may have thrown.
                inputStream.close();
                if (fileOutputStream != null)
                {
                    fileOutputStream.close();
                }
            }

            // The authority string must match a FileProvider declared in the manifest whose paths
            // cover the cache directory. The content URI lets the receiving app read the file.
            Uri soundUri = FileProvider.getUriForFile(MainActivity.this,"com.galdarix.tiktoksoundboard",soundfile.getAbsoluteFile());

            Intent degeraktar = new Intent(Intent.ACTION_SEND);
            degeraktar.setType("audio/*");
            degeraktar.putExtra(Intent.EXTRA_STREAM,soundUri);
            startActivity(Intent.createChooser(degeraktar, "Audio Share"));

        }
        catch (Exception e)
        {
            // Any failure, from the copy to starting the chooser, is shown to the user as the
            // exception text.
            Toast.makeText(MainActivity.this,e.toString(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attempts an interstitial only when a network is connected. Otherwise nothing happens, though
     * sarkical and RANDOMONCLİCK still restart their 25-play count.
     */
    private void internetvarmi()
    {
        ConnectivityManager conmgr = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo internet = conmgr.getActiveNetworkInfo();

        if (internet != null && internet.isConnected())
        {
            // When an ad is ready, the main layout is swapped for the waiting layout; the ad
            // listener swaps them back after the ad opens or fails to load.
            if(mInterstitialAd.isLoaded())
            {
                arkaplan.setVisibility(View.GONE);
                reklambekleme.setVisibility(View.VISIBLE);
            }
            buyukekranreklamgoster();
        }
    }

    private void banner_reklam_olustur()
    {
        // Initialization is not waited on; the banner request is made right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void buyukekranreklamolustur()
    {


        // The listener below keeps an ad ready: each closed ad triggers loading the next.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {

                // Keeps the waiting layout up for 2 more seconds after the ad opens before
                // restoring the main layout, without blocking the main thread.
                reklambekleme.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        arkaplan.setVisibility(View.VISIBLE);
                        reklambekleme.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // A failed load undoes the layout swap so the main screen comes back.
                arkaplan.setVisibility(View.VISIBLE);
                reklambekleme.setVisibility(View.GONE);
            }
        });
    }

    private void buyukekranreklamgoster()
    {
        // If no ad is loaded, the trigger is skipped and a new ad is requested for the next one.
        if(mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
