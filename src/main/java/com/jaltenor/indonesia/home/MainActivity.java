/*
 * Hosts the main screen, which switches between portrait mode (currentMode 1) and funny mode (2).
 * onCreate loads an interstitial and sends two API requests whose replies are handled by
 * AdConfigCallback instances. It then shows a rating prompt, checks connectivity and starts in
 * portrait mode, with the portrait view shown and the funny view hidden. currentMode decides which
 * menu items are visible and which activity a menu tap opens; ModeClickListener, bound to the mode
 * button, gets this activity and the toolbar. Exiting takes two back presses, and the back key is
 * ignored while the custom ad container is visible.
 */
package com.jaltenor.indonesia.home;

import dialogs.FeedbackFormListener;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.BackPressResetTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.AdConfigCallback;
import app.ui.RestartAppClickListener;

import ads.InterstitialAdLoader;

import com.jaltenor.indonesia.AppData;
import com.jaltenor.indonesia.R;
import com.jaltenor.indonesia.f.Favorite_Activity_F;
import com.jaltenor.indonesia.p.Download_Activity_P;
import com.jaltenor.indonesia.p.Favorite_Activity_P;
import com.jaltenor.indonesia.p.SearchActivity_P;
import com.jaltenor.indonesia.retrofit.ApiInterface;

import com.codemybrainsout.ratingdialog.RatingDialog;

import androidx.core.content.ContextCompat;

import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;

import mode.ModeClickListener;

public class MainActivity extends AppCompatActivity {

    public static final ArrayList items = new ArrayList<>();
    /**
     * adContainer is hidden in onCreate; while it is VISIBLE, onBackPressed returns at once.
     */
    public RelativeLayout modeButton, adContainer;
    // 1 = portrait videos, 2 = funny videos
    public int currentMode;
    public ImageView modeImage;
    public View portraitTab, funnyTab;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping the base context before any resource lookup makes the whole activity use the
        // context returned by ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Runs the default handling, then passes every result to each fragment in the support manager,
     * whatever its request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set to true only in onBackPressed; while it is true, the next back press leaves the
     * activity.
     */
    public boolean backPressedOnce = false;

    /**
     * The first press sets backPressedOnce, shows a toast and posts a BackPressResetTask to run
     * 2000 ms later. A press while the flag is still true runs the default handler and then calls
     * finish().
     */
    @Override
    public final void onBackPressed() {
        // While the custom ad container is on screen, the back key is consumed with no effect and
        // the flag is left unchanged.
        if (adContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        if (backPressedOnce) {
            super.onBackPressed();
            finish();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new BackPressResetTask(this, 23), 2000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        Context context = getApplicationContext();

        // Built with the application context, not the activity, and asked to load right away,
        // before any view is looked up.
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
        interstitialAdLoader.loadInterstitial();

        // Hidden before either ad request is sent, so the back key behaves normally until
        // something makes the container visible.
        adContainer = findViewById(R.id.custom_ads);
        adContainer.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Video");
        setSupportActionBar(toolbar);

        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        // AppData.appid() is Base64-decoded with the URL-safe alphabet, no line wrapping and no
        // padding, and the result is sent as the request argument. The reply arrives later on
        // AdConfigCallback with code 1.
        Call apsid = api.apsid(new String(Base64.decode(AppData.appid(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
        apsid.enqueue(new AdConfigCallback(this, 1));

        modeImage = findViewById(R.id.img_chnage);
        modeButton = findViewById(R.id.btn_mode);

        portraitTab = findViewById(R.id.portrait);
        funnyTab = findViewById(R.id.funny);

        // The mode resets to 1 on every creation. The tab visibility at the end of onCreate and
        // the first menu build both rely on this value.
        currentMode = 1;
        modeButton.setOnClickListener(new ModeClickListener(this, toolbar, 1));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // Uses the same Base64 decoding on AppData.myadnative(), and the reply goes to
        // AdConfigCallback with code 0. Both requests are enqueued without waiting, so their
        // replies can arrive in either order.
        Call call = apiInterface.NativeMyads(new String(Base64.decode(AppData.myadnative(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
        call.enqueue(new AdConfigCallback(this, 0));

        RatingDialog.Builder ratingBuilder = new RatingDialog.Builder(this);
        ratingBuilder.threshold(4f);
        ratingBuilder.session(3);
        Context appContext = getApplicationContext();
        ratingBuilder.icon(ContextCompat.getDrawable(appContext, R.mipmap.ic_launcher_round));
        ratingBuilder.title("How was your experience with us?");
        ratingBuilder.titleTextColor(R.color.black);
        ratingBuilder.positiveButtonText("Not Now");
        ratingBuilder.negativeButtonText("Never");
        ratingBuilder.positiveButtonTextColor(R.color.textcolor);
        ratingBuilder.negativeButtonTextColor(R.color.grey_500);
        ratingBuilder.formTitle("Submit Feedback");
        ratingBuilder.formHint("Tell us where we can improve");
        ratingBuilder.formSubmitText("Submit");
        ratingBuilder.formCancelText("Cancel");
        ratingBuilder.ratingBarColor(R.color.colorPrimary);
        ratingBuilder.feedbackTextColor(R.color.textcolor);
        // The store link is built from getPackageName(), so it follows whichever package is
        // installed.
        ratingBuilder.playstoreUrl("https://play.google.com/store/apps/details?id=" + getPackageName());
        ratingBuilder.onRatingBarFormSumbit(new FeedbackFormListener(9));
        RatingDialog dialog = new RatingDialog(this, ratingBuilder);
        // show() is called on every onCreate. Whether the prompt actually appears depends on the
        // threshold and session settings inside RatingDialog.
        dialog.show();

        // Check if network Available or not
        boolean isNetwork = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWifi = false;
        boolean isMobile = false;

        // A connection counts only when a network whose type name equals WIFI or MOBILE, ignoring
        // case, reports isConnected(); other network types set neither flag.
        NetworkInfo[] infos = cm.getAllNetworkInfo();
        for (NetworkInfo ni : infos) {
            if ("WIFI".equalsIgnoreCase(ni.getTypeName()))
                if (ni.isConnected()) {
                    isWifi = true;
                }
            if ("MOBILE".equalsIgnoreCase(ni.getTypeName()))
                if (ni.isConnected()) {
                    isMobile = true;
                }
        }

        // For example, with WIFI not connected and MOBILE connected, isWifi is false and isMobile
        // is true, so isNetwork becomes true and no dialog appears. Only when both flags are false
        // does the dialog open.
        if (!isWifi && !isMobile) {
            isNetwork = false;
        } else {
            isNetwork = true;
        }
        if (!isNetwork) {
            // Unlike the splash screen, this dialog keeps the default cancelable setting, so it
            // can be dismissed and the activity stays open; Try Again passes 0 and this activity
            // to RestartAppClickListener.
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your internet connection");
            builder.setPositiveButton("Try Again", new RestartAppClickListener(0, MainActivity.this));
            AlertDialog dialog1 = builder.create();
            dialog1.show();
        }

        // Shows the portrait view and hides the funny one, to match currentMode 1 set above.
        portraitTab.setVisibility(View.VISIBLE);
        funnyTab.setVisibility(View.GONE);
    }

    /**
     * The menu is built from currentMode at the moment the system asks. Mode 2 hides download and
     * search, mode 1 shows them, and any other value leaves the menu resource's defaults. The
     * MenuReadyTask is queued on this thread's handler, so it runs only after this method returns.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        new Handler().post(new androidx.activity.MenuReadyTask(this, 26));

        if (currentMode == 2) {
            menu.findItem(R.id.downloadicon).setVisible(false);
            menu.findItem(R.id.search).setVisible(false);
        }
        if (currentMode == 1) {
            menu.findItem(R.id.downloadicon).setVisible(true);
            menu.findItem(R.id.search).setVisible(true);

        }
        return true;
    }

    /**
     * Every handled item returns true, even when the mode check starts nothing. For example, in
     * mode 2 a tap on download or search is consumed with no effect. Ids not listed here go to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.downloadicon:
                if (currentMode == 1) {
                    startActivity(new Intent(getApplicationContext(), Download_Activity_P.class));
                }
                return true;

            case R.id.favorite:
                if (currentMode == 1) {
                    Intent intent = new Intent(getApplicationContext(), Favorite_Activity_P.class);
                    startActivity(intent);
                } else if (currentMode == 2) {
                    Intent intent = new Intent(getApplicationContext(), Favorite_Activity_F.class);
                    startActivity(intent);
                }
                return true;

            case R.id.feedback:
                // Opens a chooser for a message with type message/html, addressed to one feedback
                // address, with the subject Feedback.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/html");
                email.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"feedback@videoapp.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                // If no app can take the intent, the ActivityNotFoundException is caught and a
                // toast is shown instead of crashing.
                try {
                    startActivity(Intent.createChooser(email, "Send feedback..."));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.therearenoemailinstalled), Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.more:
                // NEW_TASK and CLEAR_TOP are added to this VIEW intent and to the rate-us one, so
                // the store page opens in its own task.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Sample Apps")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;

            case R.id.rateus:
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                return true;

            case R.id.privacypolicy:
                startActivity(new Intent(getApplicationContext(), PrivacyPolicy.class));
                return true;

            case R.id.shareapp:
                Intent intent2 = new Intent();
                intent2.setAction(Intent.ACTION_SEND);
                intent2.setType("text/plain");
                // The shared text is this package's store page link, sent as plain text through a
                // chooser.
                intent2.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
                this.startActivity(Intent.createChooser(intent2, "Share via"));
                return true;

            case R.id.search:
                if (currentMode == 1) {
                    startActivity(new Intent(getApplicationContext(), SearchActivity_P.class));
                }
                return true;

            case R.id.setting:
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

}
