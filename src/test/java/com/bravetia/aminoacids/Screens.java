package com.bravetia.aminoacids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the tests do as a user would: start screens, read them, tap and swipe. */
final class Screens {
    private Screens() {
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen that the activity asked for last, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("QuizAndSettings", Context.MODE_PRIVATE);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The names in the list's rows, top to bottom. */
    static List<String> names(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.aa_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            names.add(row.getString(row.getColumnIndexOrThrow("name")));
        }
        return names;
    }

    /** Taps the list row that holds the name and opens its details screen. */
    static DisplayAminoActivity open(MainActivity main, String name) {
        int position = names(main).indexOf(name);
        if (position < 0) {
            throw new AssertionError(name + " is not in the list");
        }
        ListView list = (ListView) main.findViewById(R.id.aa_list);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return follow(main, DisplayAminoActivity.class);
    }

    /** Launches the list and opens the quiz from its drawer. */
    static QuizActivity quiz() {
        MainActivity main = launch();
        ((ListView) main.findViewById(R.id.navList)).performItemClick(null, 1, 1);
        return follow(main, QuizActivity.class);
    }

    /** Picks an item of the screen's own action-bar menu, as inflated by the screen. */
    static void choose(Activity activity, int itemId) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(itemId);
        assertNotNull("no menu item " + itemId, item);
        activity.onOptionsItemSelected(item);
    }

    static void assertStoreLink(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.bravetia.aminoacids", intent.getDataString());
    }

    static void assertSupportMail(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        assertEquals("About Amino Acids:", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A quick horizontal fling across the view, from fromX to toX. */
    static void swipe(View view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 40, 0));
    }

    /** Runs a second of frames for the view's scroll animation, such as the drawer sliding. */
    static void frames(View view) {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            view.computeScroll();
        }
    }

    /** Lets the list's filter, which runs on its own thread, finish and publish. */
    static void settle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
