/*
 * Displays a static information layout with no data loaded into it. A right swipe on the scroll
 * view or the action-bar home button navigates up to the parent activity through NavUtils.
 * Creating the screen also records one analytics screen view.
 */
package com.bravetia.aminoacids;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class InfoActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        //Turn on the back button...
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        View thisAct = findViewById(R.id.info_scrollview);
        thisAct.setOnTouchListener(new OnSwipeTouchListener(InfoActivity.this) {
            public void onSwipeRight() {

                Log.d("AA.InfoActivity", "****************************** Popping! ******************************");

                //Navigate back to the parent activity
                NavUtils.navigateUpFromSameTask(InfoActivity.this);
            }

        });

        //Send a screen view to Google Analytics.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // The screen name is set on the tracker before the hit is built, so this hit carries
        // "InfoActivity".
        mTracker.setScreenName("InfoActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This returns true when the home button is handled and otherwise returns the superclass's
        // answer.
        boolean return_flag = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                NavUtils.navigateUpFromSameTask(this);
                return_flag = true;
                break;
            default:
                return_flag = super.onOptionsItemSelected(item);
        }

        return return_flag;
    }
}
