package com.bravetia.aminoacids;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part of Activity.navigateUpTo, which Robolectric does not record: the parent comes
 * to the front and this screen finishes, so tests see the parent as the next started activity.
 */
@Implements(Activity.class)
public class ShadowNavigateUpActivity extends ShadowActivity {
    @RealObject
    private Activity realActivity;

    @Implementation
    protected boolean navigateUpTo(Intent upIntent) {
        realActivity.startActivity(upIntent);
        realActivity.finish();
        return true;
    }
}
