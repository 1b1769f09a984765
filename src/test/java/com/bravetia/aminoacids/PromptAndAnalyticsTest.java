/*
 * Checks the appLoad counter in QuizAndSettings, which times the rate toast on launch and the
 * swipe hint on the details screen, along with the analytics hits the screens send. The Tracker
 * stub logs each hit under the tag Analytics as its sorted key=value fields. assertHit finds a hit
 * by searching those log lines for every given field.
 */
package com.bravetia.aminoacids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PromptAndAnalyticsTest {

    private static int appLoad() {
        return Screens.settings().getInt("appLoad", 0);
    }

    @Test
    public void everyFifteenthLaunchPromptsOnceAndRatingStopsIt() {
        // At count 14 the next launch prompts: the toast shows, the drawer opens and the counter
        // then reads 16.
        Screens.settings().edit().putInt("appLoad", 14).commit();

        MainActivity main = Screens.launch();
        assertEquals("Please rate the app from the menu! :)\n(Disable toasts in Options menu)",
                ShadowToast.getTextOfLatestToast());
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        assertEquals(16, appLoad());

        // After rating from the menu, a launch leaves the counter at -600000 and a further launch
        // leaves it there. No second toast follows, so one toast is shown in all.
        Screens.settings().edit().putInt("appLoad", 29).commit();
        Screens.choose(main, R.id.action_rate);
        Screens.launch();
        assertEquals(-600000, appLoad());
        Screens.launch();
        assertEquals(-600000, appLoad());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void detailsShowTheSwipeHintAtAFifteenthCount() {
        MainActivity main = Screens.launch();
        // The count is set after the launch, so the details screen opened next sees 30, shows the
        // hint and moves the count to 31.
        Screens.settings().edit().putInt("appLoad", 30).commit();

        Screens.open(main, "Alanine");
        assertEquals("Swipe left to right to go back!\n(Disable toasts in Options menu)",
                ShadowToast.getTextOfLatestToast());
        assertEquals(31, appLoad());

        // At 31 a second visit shows no hint, and the toast count stays at one.
        Screens.open(main, "Alanine");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static void assertHit(String... fields) {
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics")) {
            // A hit matches when its log message holds every given field, in any order. The first
            // match ends the search.
            if (Arrays.stream(fields).allMatch(hit.msg::contains)) {
                return;
            }
        }
        throw new AssertionError("no hit with " + Arrays.toString(fields) + " in " + ShadowLog.getLogsForTag("Analytics"));
    }

    @Test
    public void screenViewsAndEventsReachTheTracker() {
        MainActivity main = Screens.launch();
        assertHit("screenName=MainActivity", "type=screenview");

        Screens.open(main, "Histidine");
        // Opening a row sends an event labelled with the amino acid's name and a value of 1.
        assertHit("category=AminoAcidsList", "action=Visited", "label=Histidine", "value=1");

        Screens.choose(main, R.id.action_info);
        Screens.follow(main, InfoActivity.class);
        assertHit("screenName=InfoActivity", "type=screenview");

        // Screens.quiz goes through the list and its drawer, and the quiz screen then sends its
        // own screen view and event.
        Screens.quiz();
        assertHit("screenName=QuizActivity", "type=screenview");
        assertHit("category=Stats", "action=Questioned About", "type=event");
    }
}
