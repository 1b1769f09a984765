/*
 * Checks how the screens lead to one another: back to the list by swipe or by the up arrow, the
 * drawer and its three items, and the list's menu entries for rating, info, options and support
 * mail. It also checks the Options checkbox that silences the toasts. Intents are read from
 * Robolectric's record of started activities, and Screens.follow builds the screen each one names.
 */
package com.bravetia.aminoacids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Up navigation is recorded through ShadowNavigateUpActivity, which starts the parent and
     * finishes the screen. A return therefore shows as a started MainActivity together with a
     * finishing screen.
     */
    private static void assertWentUpToList(Activity screen) {
        Intent up = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void swipeRightAndUpArrowGoBackToTheList() {
        MainActivity main = Screens.launch();
        DisplayAminoActivity details = Screens.open(main, "Alanine");

        // From x 250 to 20 is right to left, which the swipe listener ignores, so nothing starts
        // and the screen stays.
        Screens.swipe(details.findViewById(R.id.displayAAScroll), 250, 20);
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(details.isFinishing());

        // From 20 to 250 is 230 pixels sideways with no vertical change, within 40 ms. That passes
        // OnSwipeTouchListener's 100-pixel distance and 100 velocity limits, so the screen goes up
        // to the list.
        Screens.swipe(details.findViewById(R.id.displayAAScroll), 20, 250);
        assertWentUpToList(details);

        Screens.choose(main, R.id.action_info);
        InfoActivity info = Screens.follow(main, InfoActivity.class);
        Screens.swipe(info.findViewById(R.id.info_scrollview), 20, 250);
        assertWentUpToList(info);

        // Built directly rather than from the drawer, since only its swipe is under test.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        Screens.swipe(quiz.findViewById(R.id.quizActivityScroll), 20, 250);
        assertWentUpToList(quiz);

        // Each screen with an up arrow, Options included, must return to the list from the home
        // item.
        Activity[] screens = {Screens.open(main, "Alanine"), Robolectric.buildActivity(InfoActivity.class).setup().get(),
                Robolectric.buildActivity(QuizActivity.class).setup().get(),
                Robolectric.buildActivity(OptionsActivity.class).setup().get()};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertWentUpToList(screen);
        }
    }

    @Test
    public void drawerOpensAndItsItemsLeadToTheirScreens() {
        MainActivity main = Screens.launch();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        ListView items = (ListView) main.findViewById(R.id.navList);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // On the list the home item opens the drawer. frames runs the slide to its end before the
        // open state is checked.
        shadowOf(main).clickMenuItem(android.R.id.home);
        Screens.frames(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // Item 0 closes the drawer.
        items.performItemClick(null, 0, 0);
        Screens.frames(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // Items 1 and 2 lead to the quiz and to Options. follow fails if another screen, or none,
        // was started.
        items.performItemClick(null, 1, 1);
        Screens.follow(main, QuizActivity.class);
        items.performItemClick(null, 2, 2);
        Screens.follow(main, OptionsActivity.class);
    }

    @Test
    public void listMenuRatesShowsInfoOpensOptionsAndWritesToSupport() {
        MainActivity main = Screens.launch();

        Screens.choose(main, R.id.action_rate);
        // Choosing rate sets the launch counter to -60000 and opens the store page.
        assertEquals(-60000, Screens.settings().getInt("appLoad", 0));
        Screens.assertStoreLink(shadowOf(main).getNextStartedActivity());

        Screens.choose(main, R.id.action_info);
        InfoActivity info = Screens.follow(main, InfoActivity.class);
        // The info text is the first child of its scroll view.
        TextView text = (TextView) ((ViewGroup) info.findViewById(R.id.info_scrollview)).getChildAt(0);
        assertTrue(text.getText().toString().contains("20 standard amino acids"));

        Screens.choose(main, R.id.action_options);
        Screens.follow(main, OptionsActivity.class);

        Screens.choose(main, R.id.action_support);
        Screens.assertSupportMail(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void optionsKeepTheToastSettingAndThePromptsHonourIt() {
        MainActivity main = Screens.launch();
        Screens.choose(main, R.id.action_options);
        OptionsActivity options = Screens.follow(main, OptionsActivity.class);
        assertEquals("Options", options.getTitle().toString());
        CheckBox showToasts = (CheckBox) options.findViewById(R.id.showToasts);
        // Options keeps the checkbox in the QuizAndSettings preferences under showToasts, and it
        // is on by default.
        assertTrue(showToasts.isChecked());

        showToasts.performClick();
        // A fresh Options screen reads the unchecked value back, which shows the click was saved.
        options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        assertFalse(((CheckBox) options.findViewById(R.id.showToasts)).isChecked());

        // With toasts off, a launch at count 14 and a details visit at count 30 still advance the
        // counter and open the drawer, yet no toast is shown.
        Screens.settings().edit().putInt("appLoad", 14).commit();
        MainActivity fifteenth = Screens.launch();
        assertTrue(((DrawerLayout) fifteenth.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));
        assertEquals(16, Screens.settings().getInt("appLoad", 0));
        Screens.settings().edit().putInt("appLoad", 30).commit();
        Screens.open(fifteenth, "Alanine");
        assertEquals(31, Screens.settings().getInt("appLoad", 0));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
