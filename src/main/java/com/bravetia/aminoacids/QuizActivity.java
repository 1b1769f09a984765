/*
 * Runs a multiple-choice quiz that shows an amino acid image and six name buttons, and keeps
 * running score counts in SharedPreferences. onCreate loads all amino acids from DatabaseHelper,
 * then randomizeEverything shuffles them and picks a slot, and populate_fields fills the buttons.
 * Each button tap goes to onAnswer, which compares the tapped slot with correct_option. A right
 * answer updates the counters, saves them and loads a new question through the same two calls.
 * Analytics events are sent for each question asked and each scored result.
 */
package com.bravetia.aminoacids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizActivity extends AppCompatActivity {

	/**
	 * Button slot (0 to 5) that holds the name of aaList.get(0), the amino acid whose image is
	 * shown.
	 */
	private int correct_option;
    /**
     * Taps made on the current question, reset to 0 after each correct answer, so it tells whether
     * the answer came on the first, second or a later try.
     */
    private int answer_attempts;
	private int total;					// Total correct answers.
	private int first;					// First try correct answers.
	/**
	 * Counts answers correct within two tries, so a first-try answer raises both first and second.
	 */
	private int second;					// Second try correct answers.
	/**
	 * Built in the field initializer with this activity as context, and closed in onDestroy.
	 */
	private DatabaseHelper db = new DatabaseHelper(this);
	private List<AminoAcid> aaList;
	private SharedPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_quiz);
		setTitle("Quiz");

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        // Replaces the default preferences with the named "QuizAndSettings" file, which holds the
        // saved counters and the rateReminder flag.
        preferences = getSharedPreferences("QuizAndSettings", Context.MODE_PRIVATE);
		
        aaList = db.getAllAminoAcids();
        // Must run before populate_fields, because the button texts and the image both depend on
        // the shuffled order and on correct_option.
        randomizeEverything();
		populate_fields();

        Log.d("CORRECT OPTION::::", aaList.get(0) + " which is option #" + correct_option);

		
		answer_attempts = 0;
        // Counters are read back from preferences, so the score carries over between launches of
        // the activity.
        total = preferences.getInt("total", 0);
        first = preferences.getInt("first", 0);
        second = preferences.getInt("second", 0);

        Log.d("Saved Stats:::", total + " " + first +" "+ second);
        updateStatsOnScreen();

        //override the onSwipeRight() method
        View thisAct = findViewById(R.id.quizActivityScroll);
        // A right swipe anywhere on the scroll view goes up to the parent activity.
        thisAct.setOnTouchListener(new OnSwipeTouchListener(this){
            @Override
            public void onSwipeRight() {
                NavUtils.navigateUpFromSameTask(QuizActivity.this);
            }
        });

        // Get tracker
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();

        mTracker.setScreenName("QuizActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper that was opened for the list load in onCreate.
        db.close();
    }

    /**
     * Returns a value from min to max inclusive, e.g. min 0 and max 5 gives nextInt(6), which is 0
     * to 5.
     */
    private int randomOption(int min, int max) {
        Random rand = new Random();
        return rand.nextInt((max - min) +1)+ min;
    }
    private void randomizeEverything(){
        // After the shuffle, element 0 becomes the amino acid being asked about. Elements 1 to 5
        // supply the wrong options, so the list needs at least six entries.
        Collections.shuffle(aaList);
        correct_option = randomOption(0, 5);

        // Get tracker.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();

        // Track Stats
        mTracker.send( new HitBuilders.EventBuilder()
                .setCategory("Stats")
                .setAction("Questioned About")
                .setLabel(aaList.get(0).getName())
                .setValue(1)
                .build());
    }
    /**
     * Sets the image for element 0 and writes list entries 0 to 5 onto buttons opt0 to opt5. It
     * then swaps the correct name into slot correct_option. For example, with correct_option 3,
     * opt0 shows entry 3 and opt3 shows entry 0. When correct_option is 0, no swap is needed.
     */
    private void populate_fields(){
        changeImage();

        Button opt0 = (Button)findViewById(R.id.opt0);
        Button opt1 = (Button)findViewById(R.id.opt1);
        Button opt2 = (Button)findViewById(R.id.opt2);
        Button opt3 = (Button)findViewById(R.id.opt3);
        Button opt4 = (Button)findViewById(R.id.opt4);
        Button opt5 = (Button)findViewById(R.id.opt5);

        opt0.setText(aaList.get(0).getName());
        opt1.setText(aaList.get(1).getName());
        opt2.setText(aaList.get(2).getName());
        opt3.setText(aaList.get(3).getName());
        opt4.setText(aaList.get(4).getName());
        opt5.setText(aaList.get(5).getName());

        // One of the options must be the correct answer
        if (correct_option == 1){opt0.setText(aaList.get(1).getName());opt1.setText(aaList.get(0).getName());}
        else if (correct_option == 2){opt0.setText(aaList.get(2).getName());opt2.setText(aaList.get(0).getName());}
        else if (correct_option == 3){opt0.setText(aaList.get(3).getName());opt3.setText(aaList.get(0).getName());}
        else if (correct_option == 4){opt0.setText(aaList.get(4).getName());opt4.setText(aaList.get(0).getName());}
        else if (correct_option == 5){opt0.setText(aaList.get(5).getName());opt5.setText(aaList.get(0).getName());}
    }

    /**
     * Turns the tapped view id into a slot number by subtracting the id of opt0. This gives 0 to 5
     * only if the ids of opt0 to opt5 are consecutive and in that order.
     */
    private int optionSelected(int selectedId){
        return selectedId - R.id.opt0;
    }
	
	public void onAnswer(View quizView){

        // Answers are processed while total is at most 20. After the 21st correct answer, for
        // example total 20 becoming 21, each further tap opens OptionsActivity instead.
        if( total <= 20) {
            answer_attempts++;
            // Check if answered option is correct one
            int answered_option = optionSelected(quizView.getId());
            if (answered_option == correct_option) {
                // Right Answer - reset everything

                randomizeEverything();
                populate_fields();

                // Animate only if answered correct.
                Animation rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button_rotate);
                findViewById(R.id.opt0).startAnimation(rotate);
                findViewById(R.id.opt1).startAnimation(rotate);
                findViewById(R.id.opt2).startAnimation(rotate);
                findViewById(R.id.opt3).startAnimation(rotate);
                findViewById(R.id.opt4).startAnimation(rotate);
                findViewById(R.id.opt5).startAnimation(rotate);
                findViewById(R.id.quizImage).startAnimation(rotate);

                // Get tracker.
                AnalyticsApplication application = (AnalyticsApplication) this.getApplication();
                Tracker mTracker = application.getDefaultTracker();

                //Track Stats
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("Stats")
                        .setAction("Quiz Results")
                        .setLabel("Total")
                        .setValue(1)
                        .build());

                total++;
                // Only the changed keys are put in the editor, and commit writes them at once.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("total", total);

                // A third or later try raises only total, so it counts toward neither percentage.
                if (answer_attempts == 1) {
                    first++;
                    second++;
                    editor.putInt("first", first);
                    editor.putInt("second", second);

                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Stats")
                            .setAction("Quiz Results")
                            .setLabel("First")
                            .setValue(1)
                            .build());
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Stats")
                            .setAction("Quiz Results")
                            .setLabel("Second")
                            .setValue(1)
                            .build());

                } else if (answer_attempts == 2) {
                    second++;
                    editor.putInt("second", second);

                    // Track Stats
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Stats")
                            .setAction("Quiz Results")
                            .setLabel("Second")
                            .setValue(1)
                            .build());
                }

                editor.commit();

                answer_attempts = 0;        // Reset for next question

            } else {
                // Wrong Answer - try again
                Animation translate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.button_shake);
                // Only the tapped button shakes. answer_attempts stays raised, so the next correct
                // tap is scored as a later try.
                findViewById(quizView.getId()).startAnimation(translate);
            }
            // Runs for right and wrong answers alike, though only a right answer changes the shown
            // numbers.
            updateStatsOnScreen();
            Log.d("Saved Stats:::", total + " " + first + " " + second);

        }else{
            Intent intent = new Intent(QuizActivity.this, OptionsActivity.class);
            startActivity(intent);
            Log.d("AA", "Answer processing blocked because user is not premium user yet and has answered 20 questions.");
        }
	}
	
	/**
	 * Shows total and the first-try and within-two-tries shares as whole percentages, truncated by
	 * the int cast. For example, first 2 of total 3 gives 66%.
	 */
	private void updateStatsOnScreen(){
		
		TextView firstAnsPercent = (TextView) findViewById(R.id.first_percent);
		TextView secondAnsPercent = (TextView) findViewById(R.id.second_percent);
		TextView questionsAttempted = (TextView) findViewById(R.id.questions_attempted);
		
		// If total 0, 0/0 prevention logic.
		int first_p, second_p;
		questionsAttempted.setText("" + total);
		
		// With no correct answers yet, the counters are divided by 1 to avoid a division by zero.
		// They are normally 0 here, so 0% is shown.
		if(total<1){
			first_p = (int) (((double)first/ 1)* 100);
			second_p = (int) (((double)second/ 1)* 100);
		}else{
			first_p = (int) (((double)first/ total)* 100);
			second_p = (int) (((double)second/ total)* 100);
		}
		Log.d("Updated Stats:::", total + " " + first +" "+ second +" *** "+first_p +" "+ second_p);
		firstAnsPercent.setText(first_p +"%");
		secondAnsPercent.setText(second_p +"%");
		
	}
	
	private void changeImage(){
		ImageView img = (ImageView)findViewById(R.id.quizImage);

		// The Alanine image is set first, so a name with no matching case below still shows a
		// picture.
		img.setImageResource(R.drawable.ala); 

		// Matches the exact stored name, including capitals and spaces as in "Aspartic Acid", and
		// picks the drawable for that amino acid.
		switch (aaList.get(0).getName()){
		
		case "Alanine":
			img.setImageResource(R.drawable.ala);
			break;
		case "Arginine":
			img.setImageResource(R.drawable.arg);

			break;
		case "Asparagine":
			img.setImageResource(R.drawable.asn);

			break;
		case "Aspartic Acid":
			img.setImageResource(R.drawable.asp);

			break;
		case "Cysteine":
			img.setImageResource(R.drawable.cys);

			break;
		case "Glutamic Acid":
			img.setImageResource(R.drawable.glu);

			break;
		case "Glutamine":
			img.setImageResource(R.drawable.gln);

			break;
		case "Glycine":
			img.setImageResource(R.drawable.gly);

			break;
		case "Histidine":
			img.setImageResource(R.drawable.his);

			break;
		case "Isoleucine":
			img.setImageResource(R.drawable.ile);

			break;
		case "Leucine":
			img.setImageResource(R.drawable.leu);

			break;
		case "Lysine":
			img.setImageResource(R.drawable.lys);

			break;
		case "Methionine":
			img.setImageResource(R.drawable.met);

			break;
		case "Phenylalanine":
			img.setImageResource(R.drawable.phe);

			break;
		case "Proline":
			img.setImageResource(R.drawable.pro);

			break;
		case "Serine":
			img.setImageResource(R.drawable.ser);

			break;
		case "Threonine":
			img.setImageResource(R.drawable.thr);

			break;
		case "Tryptophan":
			img.setImageResource(R.drawable.trp);

			break;
		case "Tyrosine":
			img.setImageResource(R.drawable.tyr);

			break;
		case "Valine":
			img.setImageResource(R.drawable.val);

			break;

		default:
			break;

		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.menu_quiz, menu);
		return true;
	}

	@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			Log.d("AA.Main", "Options item = " + item.toString() +" SELECTED");
			boolean toReturn = true;
			int id = item.getItemId();

		    // Rating first turns off the rateReminder preference, then opens the app's store page.
		    if (id == R.id.action_rate) {
				SharedPreferences.Editor prefsEditor = preferences.edit();
				prefsEditor.putBoolean("rateReminder", false);
				prefsEditor.commit();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bravetia.aminoacids")));
			}else if (id == R.id.action_options) {
				Intent intent = new Intent(getBaseContext(), OptionsActivity.class);
				startActivity(intent);
			}else if (id == R.id.action_support) {
				// Opens a mail chooser with the support address and a preset subject. Other menu
				// items fall through to the superclass handler.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto","support@mail.example", null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "About Amino Acids:");
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
			}else {
				toReturn = super.onOptionsItemSelected(item);
		    }

			return toReturn;
		}
}
