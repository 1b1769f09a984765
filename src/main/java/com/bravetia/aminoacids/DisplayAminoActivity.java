/*
 * Shows the details of one amino acid, whose name arrives as an intent extra from the list screen.
 * onCreate reads that name, and updateScreen looks up the matching database row and fills the
 * title, structure image and text fields before sending an analytics event. A right swipe or the
 * action-bar home button leaves through NavUtils to the parent activity. onCreate also reads the
 * shared "QuizAndSettings" appLoad counter, which MainActivity increments, to decide whether to
 * show a swipe hint.
 */
package com.bravetia.aminoacids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class DisplayAminoActivity extends AppCompatActivity {


    /**
     * Built while the field is initialised with this activity as context, and closed again in
     * onDestroy.
     */
    private DatabaseHelper db = new DatabaseHelper(this);
    /**
     * The name taken from the intent, used both as the database lookup key in updateScreen and as
     * the switch key in changeImage.
     */
    private String aminoAcid;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_amino);

        //Get the item clicked on the prior screen.
        Intent intent = getIntent();
        // MainActivity.onItemClick stores the list row's "name" column under this key, so the
        // value is the plain name string.
        aminoAcid = (String) intent.getSerializableExtra("aminoAcidToDisplay");
        Log.d("AA.DisplayAA", "Updating the screen with information. SerializableExtra = " + aminoAcid);

        //Update the screen with information from the db
        updateScreen();

        //Turn on the back button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        View thisAct = findViewById(R.id.displayAAScroll);
        // The anonymous subclass overrides only onSwipeRight, which leaves the same way as the
        // home button does in onOptionsItemSelected.
        thisAct.setOnTouchListener(new OnSwipeTouchListener(DisplayAminoActivity.this) {
            public void onSwipeRight() {

                Log.d("AA.Display", "****************************** Popping! ******************************");

                //Navigate back to the parent activity
                NavUtils.navigateUpFromSameTask(DisplayAminoActivity.this);
            }

        });

        //Show a hint on every 15th app load and move the appLoad counter past it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferences = getSharedPreferences("QuizAndSettings", Context.MODE_PRIVATE);
        int appLoad = preferences.getInt("appLoad", 0);
        // Zero and negative counts never show the hint. For example, with appLoad 30 the check
        // passes and 31 is written back, so a later opening at that count skips it.
        if (appLoad > 0 && appLoad % 15 == 0) {
            Toast t = Toast.makeText(this, "Swipe left to right to go back!\n(Disable toasts in Options menu)", Toast.LENGTH_SHORT);
            // A missing showToasts setting counts as true, so the toast shows unless the user has
            // turned toasts off.
            if (preferences.getBoolean("showToasts", true)) t.show();

            //Increment appLoad so the hint is not shown again.
            editor = preferences.edit();
            editor.putInt("appLoad", preferences.getInt("appLoad", 0) + 1);
            // commit writes synchronously, so the new count is stored before onCreate returns.
            editor.commit();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        db.close();
    }

    private void updateScreen(){

        // Every change* call below except changeImage reads this single row object.
        AminoAcid amino = db.getAminoAcid(aminoAcid);

        // Takes no row because it switches on the aminoAcid field instead.
        changeImage();

        changeName(amino);

        changeName(amino);

        changeThree(amino);

        changeOne(amino);

        changeFormula(amino);

        changePolarity(amino);

        changeCharge(amino);

        changeCodons(amino);

        changeAppearance(amino);

        changeSource(amino);

        changeNote(amino);

        changeDensity(amino);

        changeSolubility(amino);

        changeHydropathy(amino);

        changePka(amino);

        changeMolecularMass(amino);

        changeEssential(amino);


        //Send a visit event to Google Analytics.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // One event is sent each time the screen is filled, labelled with the row's name and with
        // value 1.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("AminoAcidsList")
                .setAction("Visited")
                .setLabel(amino.getName())
                .setValue(1)
                .build());

    }

    private void changeImage(){
        ImageView img = (ImageView) findViewById(R.id.structureImg);
        // This default stays in place when the name matches none of the cases below.
        img.setImageResource(R.drawable.ala);

        // A String switch compares with equals, so the name must match a case exactly, including
        // case and the space in the two-word acids.
        switch(aminoAcid){
            case "Alanine": img.setImageResource(R.drawable.ala);
                break;
            case "Arginine": img.setImageResource(R.drawable.arg);
                break;
            case "Asparagine": img.setImageResource(R.drawable.asn);
                break;
            case "Aspartic Acid": img.setImageResource(R.drawable.asp);
                break;
            case "Cysteine": img.setImageResource(R.drawable.cys);
                break;
            case "Glutamic Acid": img.setImageResource(R.drawable.glu);
                break;
            case "Glutamine": img.setImageResource(R.drawable.gln);
                break;
            case "Glycine": img.setImageResource(R.drawable.gly);
                break;
            case "Histidine": img.setImageResource(R.drawable.his);
                break;
            case "Isoleucine": img.setImageResource(R.drawable.ile);
                break;
            case "Leucine": img.setImageResource(R.drawable.leu);
                break;
            case "Lysine": img.setImageResource(R.drawable.lys);
                break;
            case "Methionine": img.setImageResource(R.drawable.met);
                break;
            case "Phenylalanine": img.setImageResource(R.drawable.phe);
                break;
            case "Proline": img.setImageResource(R.drawable.pro);
                break;
            case "Serine": img.setImageResource(R.drawable.ser);
                break;
            case "Threonine": img.setImageResource(R.drawable.thr);
                break;
            case "Tryptophan": img.setImageResource(R.drawable.trp);
                break;
            case "Tyrosine": img.setImageResource(R.drawable.tyr);
                break;
            case "Valine": img.setImageResource(R.drawable.val);
                break;

        }


    }

    /**
     * Shows the name as the window title rather than in a TextView.
     */
    private void changeName(AminoAcid amino){
        //The name is shown as the activity title.
        setTitle(amino.getName());
    }

    private void changeThree(AminoAcid amino){
        TextView threeLetterCode = (TextView) findViewById(R.id.threeLetterCode);
        threeLetterCode.setText(amino.getThree());
    }

    private void changeOne(AminoAcid amino){
        TextView oneLetterCode = (TextView) findViewById(R.id.oneLetterCode);
        oneLetterCode.setText(amino.getOne());
    }

    private void changeFormula(AminoAcid amino){
        TextView molecularFormula = (TextView) findViewById(R.id.molecularFormula);
        molecularFormula.setText(amino.getFormula());
    }

    private void changePolarity(AminoAcid amino){
        TextView polarity = (TextView) findViewById(R.id.polarity);
        polarity.setText(amino.getPolarity());
    }

    private void changeCharge(AminoAcid amino){
        TextView charge = (TextView) findViewById(R.id.charge);
        charge.setText(amino.getCharge());
    }

    private void changeCodons(AminoAcid amino){
        TextView codons = (TextView) findViewById(R.id.codons);
        codons.setText(amino.getCodons());
    }

    private void changeAppearance(AminoAcid amino){
        TextView appearance = (TextView) findViewById(R.id.appearance);
        appearance.setText(amino.getAppearance());
    }

    private void changeSource(AminoAcid amino){
        TextView sources = (TextView) findViewById(R.id.sources);
        sources.setText(amino.getSource());
    }

    private void changeNote(AminoAcid amino){
        TextView notes = (TextView) findViewById(R.id.notes);
        notes.setText(amino.getNotes());
    }

    private void changeDensity(AminoAcid amino){
        TextView density = (TextView) findViewById(R.id.density);
        density.setText(amino.getDensity());
    }

    private void changeSolubility(AminoAcid amino){
        TextView solubility = (TextView) findViewById(R.id.solubility);
        solubility.setText(amino.getSolubility());
    }

    private void changeHydropathy(AminoAcid amino){
        TextView hydropathy = (TextView) findViewById(R.id.hydropathy);
        hydropathy.setText(amino.getHydropathy());
    }

    /**
     * Fills three separate views, one each for the row's pka_c, pka_n and pka_r values.
     */
    private void changePka(AminoAcid amino){
        TextView pkaC = (TextView) findViewById(R.id.pka_c);
        pkaC.setText(amino.getPka_c());

        TextView pkaN = (TextView) findViewById(R.id.pka_n);
        pkaN.setText(amino.getPka_n());

        TextView pkaR = (TextView) findViewById(R.id.pka_r);
        pkaR.setText(amino.getPka_r());
    }

    private void changeMolecularMass(AminoAcid amino){
        TextView molecularMass = (TextView) findViewById(R.id.molecularMass);
        molecularMass.setText(amino.getMolecular_mass());
    }

    private void changeEssential(AminoAcid amino){
        TextView essentiality = (TextView) findViewById(R.id.essentiality);
        essentiality.setText(amino.getEssential());
    }

//---------------------------------------------------------------ACTION BAR STUFF

    /**
     * React to user selecting an item
     * Action Bar Actions will run here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean return_flag = false;
        // Only the home id is handled here; every other item goes to the superclass, whose result
        // is returned.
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
