/*
 * Checks the quiz screen: which tap counts as right, how the first-try and within-two-tries
 * percentages and the answered count grow, and the animations on right and wrong taps. It also
 * checks the limit after which a tap opens Options instead, and the quiz's menu. rightOption finds
 * the answer by matching the pictured drawable's resource name to each button's three-letter code,
 * so no test depends on which of the six buttons holds it.
 */
package com.bravetia.aminoacids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The six answer buttons, indexed 0 to 5 as the tests pass them to tap.
     */
    private static final int[] OPTIONS = {R.id.opt0, R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4, R.id.opt5};

    /** The button that holds the name of the amino acid whose structure is pictured. */
    private static int rightOption(QuizActivity quiz) {
        ImageView image = (ImageView) quiz.findViewById(R.id.quizImage);
        // The pictured drawable's resource entry name is compared without case to each button's
        // three-letter code; for example, his for R.drawable.his matches His.
        String pictured = quiz.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
        DatabaseHelper db = new DatabaseHelper(quiz);
        for (int i = 0; i < OPTIONS.length; i++) {
            String name = ((Button) quiz.findViewById(OPTIONS[i])).getText().toString();
            if (db.getAminoAcid(name).getThree().equalsIgnoreCase(pictured)) {
                return i;
            }
        }
        throw new AssertionError("no button names the pictured " + pictured);
    }

    private static Button tap(QuizActivity quiz, int option) {
        Button button = (Button) quiz.findViewById(OPTIONS[option]);
        button.performClick();
        return button;
    }

    private static void assertStats(QuizActivity quiz, String first, String second, String answered) {
        assertEquals(first, Screens.text(quiz, R.id.first_percent));
        assertEquals(second, Screens.text(quiz, R.id.second_percent));
        assertEquals(answered, Screens.text(quiz, R.id.questions_attempted));
    }

    @Test
    public void rightAnswersCountByTriesAndWrongOnesShake() {
        QuizActivity quiz = Screens.quiz();
        assertStats(quiz, "0%", "0%", "0");

        // A first-try right answer scores 1 of 1 on the first try and 1 of 1 within two tries,
        // both 100%, and the image rotates.
        tap(quiz, rightOption(quiz));
        assertStats(quiz, "100%", "100%", "1");
        assertTrue(quiz.findViewById(R.id.quizImage).getAnimation() instanceof RotateAnimation);

        int right = rightOption(quiz);
        // (right + 1) % 6 is always another button, since 5 wraps to 0. A wrong tap shakes that
        // button and leaves the stats unchanged.
        Button wrong = tap(quiz, (right + 1) % 6);
        assertTrue(wrong.getAnimation() instanceof TranslateAnimation);
        assertStats(quiz, "100%", "100%", "1");
        tap(quiz, right);
        // Right on the second try: first try 1 of 2 = 50%, within two tries 2 of 2 = 100%.
        assertStats(quiz, "50%", "100%", "2");

        right = rightOption(quiz);
        tap(quiz, (right + 1) % 6);
        tap(quiz, (right + 2) % 6);
        tap(quiz, right);
        // Right on the third try: 1 of 3 and 2 of 3 show as 33% and 66%, so the percentage is cut
        // down, not rounded.
        assertStats(quiz, "33%", "66%", "3");

        // A newly built quiz screen reads the same stats, because they are stored in the settings.
        assertStats(Robolectric.buildActivity(QuizActivity.class).setup().get(), "33%", "66%", "3");
    }

    @Test
    public void theRightAnswerCountsOnWhicheverButtonItIs() {
        Set<Integer> seen = new HashSet<>();
        QuizActivity quiz = Screens.quiz();
        // Answers until the right option has turned up on all six buttons. The cap of 500 answers
        // ends the loop if that never happens.
        for (int answered = 1; seen.size() < 6 && answered < 500; answered++) {
            // Every 20th pass clears the settings and builds a new quiz. This keeps the total
            // below 21, the count at which the limit test shows taps stop counting.
            if (answered % 20 == 0) {
                Screens.settings().edit().clear().commit();
                quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
            }
            int right = rightOption(quiz);
            String before = Screens.text(quiz, R.id.questions_attempted);
            tap(quiz, right);
            assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(Screens.text(quiz, R.id.questions_attempted)));
            seen.add(right);
        }
        assertEquals(6, seen.size());
    }

    @Test
    public void afterTheLimitATapOpensOptionsAndCountsNothing() {
        // With 21 answered, 15 right on the first try and 18 within two, the next tap opens
        // Options and changes no count. 15/21 shows as 71% and 18/21 as 85%.
        Screens.settings().edit().putInt("total", 21).putInt("first", 15).putInt("second", 18).commit();
        QuizActivity quiz = Screens.quiz();

        tap(quiz, rightOption(quiz));

        Screens.follow(quiz, OptionsActivity.class);
        assertStats(quiz, "71%", "85%", "21");
        assertEquals(21, Screens.settings().getInt("total", 0));
        assertEquals(15, Screens.settings().getInt("first", 0));
    }

    @Test
    public void quizMenuRatesOpensOptionsAndWritesToSupport() {
        QuizActivity quiz = Screens.quiz();

        Screens.choose(quiz, R.id.action_rate);
        // Rating from the quiz turns rateReminder off as well as opening the store page.
        assertFalse(Screens.settings().getBoolean("rateReminder", true));
        Screens.assertStoreLink(shadowOf(quiz).getNextStartedActivity());

        Screens.choose(quiz, R.id.action_options);
        Screens.follow(quiz, OptionsActivity.class);

        Screens.choose(quiz, R.id.action_support);
        Screens.assertSupportMail(shadowOf(quiz).getNextStartedActivity());
    }
}
