/*
 * Main screen that owns the three static status lists the play screens read, and two ViewPagers
 * that report to one TabLayout. The pager whose StatusPagerAdapter gets 1 is visible at start and
 * the one that gets 0 is hidden; ModeClickListener on btn_mode receives this activity and the
 * toolbar. mode starts at 1 and picks which package the help menu item launches. While the
 * custom_ads layout is visible, both back and the toolbar Up arrow are swallowed.
 */
package com.jaltenor.indonesia.wasaver.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ads.BannerAdLoader;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaltenor.indonesia.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import mode.ModeClickListener;

import tabs.TabSelectedListener;

import ui.StatusPagerAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class StatusSaverActivity extends AppCompatActivity {
    /**
     * Built once at class load from the external storage root plus a fixed subfolder; no method in
     * this class reads it.
     */
    public static final File statusDirectory = new File(Environment.getExternalStorageDirectory() + "/WhatsApp");
    /**
     * Raw lists. The play screens cast whatsAppStatuses to StatusItem, businessStatuses to
     * MediaItem and savedStatuses to SavedStatusFile, so other element types fail there.
     */
    public static final ArrayList whatsAppStatuses = new ArrayList();
    public static final ArrayList businessStatuses = new ArrayList();
    public static final ArrayList savedStatuses = new ArrayList();
    /**
     * Set to 1 in onCreate; the help menu item acts only for 1 and 2 and does nothing for any
     * other value.
     */
    public int mode;
    public TabLayout tabLayout;
    public ViewPager viewPager,businessViewPager;
    public ImageView changeModeImage;
    /**
     * Hidden in onCreate; whenever it is made visible, onBackPressed ignores back.
     */
    public RelativeLayout customAdsLayout ;
    public StatusSaverActivity() {
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Replacing the base context here, before onCreate, makes every view this activity
        // inflates go through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }
    @Override
    public final void onBackPressed() {

        // Back is consumed with no effect while the ad overlay is shown.
        if (customAdsLayout.getVisibility()==View.VISIBLE){
            return ;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wsp_savermain);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        customAdsLayout = findViewById(R.id.custom_ads);
        customAdsLayout.setVisibility(View.GONE);

        BannerAdLoader newmyAds = new BannerAdLoader(this, getApplicationContext(),(RelativeLayout) findViewById(R.id.banner_ads),(RelativeLayout) findViewById(R.id.banner_custom),( (RelativeLayout)findViewById(R.id. banner_admob)),((RelativeLayout) findViewById(R.id.banner_unity)) );
        newmyAds.loadBannerAd();

        mode = 1;

        viewPager = findViewById(R.id.viewPager);
        businessViewPager = findViewById(R.id.viewPagerbusiness);

        changeModeImage = findViewById(R.id.img_chnage);

        tabLayout = findViewById(R.id.tabs);

        // ViewPager treats a limit below 1 as 1, so each pager keeps one page on either side until
        // the limit is raised to 3 further down.
        viewPager.setOffscreenPageLimit(0);
        businessViewPager.setOffscreenPageLimit(0);

        viewPager.setVisibility(View.VISIBLE);
        businessViewPager.setVisibility(View.GONE);

        // Both adapters capture the tab count at this moment, share one FragmentManager and differ
        // only in the last argument, 1 for the visible pager and 0 for the hidden one.
        final StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount(),1);

        viewPager.setAdapter(adapter);

        final StatusPagerAdapter businessadapter = new StatusPagerAdapter(getSupportFragmentManager(),
                tabLayout.getTabCount(),0);

        businessViewPager.setAdapter(businessadapter);


        findViewById(R.id.btn_mode).setOnClickListener(new ModeClickListener(StatusSaverActivity.this, toolbar, 2));

        // Both pagers feed page changes into the same TabLayout, so the tab indicator follows
        // whichever pager is scrolled.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        businessViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // register the tab listener only once
        TabSelectedListener tabSelectedListener = new TabSelectedListener(StatusSaverActivity.this, 1);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Each pager visits page 2 and then returns to 0, ending on the first tab; only afterwards
        // is the offscreen limit raised to 3.
        viewPager.setCurrentItem(2);
        viewPager.setCurrentItem(0);

        businessViewPager.setCurrentItem(2);
        businessViewPager.setCurrentItem(0);

        viewPager.setOffscreenPageLimit(3);
        businessViewPager.setOffscreenPageLimit(3);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The Up arrow reuses the back logic, including the ad-overlay block, and returning true
        // marks the event handled.
        onBackPressed();
        return true;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry; startActivity then throws, and the catch shows the toast instead.
        if (id == R.id.open_help) {
            if (mode == 1) {
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
                }
            } else if (mode == 2) {
                try {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Please Install WhatsApp Business For Download Status!!!!!", Toast.LENGTH_SHORT).show();

                }
            }
            // true is returned for the help item even when mode matches neither branch and nothing
            // is launched.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public final void onResume() {
        super.onResume();


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

}
