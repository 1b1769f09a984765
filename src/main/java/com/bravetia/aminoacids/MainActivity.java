package com.bravetia.aminoacids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    //This Activity will deal with the mDrawerLayout elements.
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private ArrayAdapter<String> mAdapter;
    private ActionBarDrawerToggle mDrawerToggle;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    //This is the Database helper class for dealing with SQLite
    private DatabaseHelper db = new DatabaseHelper(this);

    //Cursor adapter backing the amino acid list
    private SimpleCursorAdapter dataAdapter;

    //These hold the position of each menu's list item in the ActionBar Drawer Layout.
    private int amino_acids_drawer_position = 0;
    /**
     * These positions must follow the order of the array in addDrawerItems.
     */
    private int quiz_drawer_position = 1;
    private int settings_drawer_position = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Log.d("AA.Main", "Main Activity onCreate...");

        this.setTitle("Amino Acids");

        Log.d("AA.Main", "Displaying SQLite ListView, and setting the Click Listener.");

        //Set Item click lister and Populate List.
        setItemClickListener();
        displaySQLiteListView();

        // GET List and Layout Resource
        mDrawerList = (ListView) findViewById(R.id.navList);
        // Must be assigned before setupDrawer and before the drawer is opened below.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        addDrawerItems();
        setupDrawer();

        //Count app loads and ask for a rating on every 15th load.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The counter shares this file with DisplayAminoActivity, which reads the value left here.
        preferences = getSharedPreferences("QuizAndSettings", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Runs on every onCreate, so each load raises the counter by one.
        editor.putInt("appLoad", preferences.getInt("appLoad", 0) + 1);
        editor.commit();
        int appLoad = preferences.getInt("appLoad", 0);
        Log.d("AMINOACIDS::", "appLoad = " + appLoad);
        // E.g. 14 becomes 15 on load, which prompts and then becomes 16; the next prompt is at 30.
        if (appLoad > 0 && appLoad % 15 == 0) {
            Toast t = Toast.makeText(this, "Please rate the app from the menu! :)\n(Disable toasts in Options menu)", Toast.LENGTH_SHORT);
            if (preferences.getBoolean("showToasts", true)) t.show();
            mDrawerLayout.openDrawer(Gravity.LEFT);
            //Increment appLoad again so the prompt is not repeated.
            editor.putInt("appLoad", preferences.getInt("appLoad", 0) + 1);
            editor.commit();
        } else
            //Reached after the user chose to rate the app; keeps the counter far below zero.
            if (appLoad < 0) {
                // After rating, -60000 becomes -59999 on the next load and is reset here; later
                // loads go -599999 back to -600000, so it never turns positive.
                editor.putInt("appLoad", -600000);
                editor.commit();
            }

        // Use the Enabled Default Button on the ActionBar, that allows us to open up the MDrawer
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        //Send a screen view to Google Analytics for Application
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("MainActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void addDrawerItems() {
        String[] drawerItems = {"Amino Acids", "Quiz", "Options"};
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, drawerItems);
        mDrawerList.setAdapter(mAdapter);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //Here we will determine what to do when different line items in the nav Bar are touched.
                //Position will be the key value on what to do next.

                if (position == amino_acids_drawer_position) {

                    //Already on the Amino Acids screen, so just close the drawer.
                    mDrawerLayout.closeDrawers();


                } else if (position == quiz_drawer_position) {

                    //Start the Quiz activity.
                    Intent intent = new Intent(getBaseContext(), QuizActivity.class);
                    startActivity(intent);

                } else if (position == settings_drawer_position) {
                    //To options
                    Intent intent = new Intent(getBaseContext(), OptionsActivity.class);
                    startActivity(intent);


                }

            }
        });



    }

    //DrawerLayout Stuff
    protected void onPostCreate(Bundle savedInstanceState){

        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator after any restored state, so it matches whether the drawer is
        // open.
        mDrawerToggle.syncState();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes to keep its indicator correct.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the list's current cursor, then the helper's database.
        dataAdapter.changeCursor(null);
        db.close();
    }

    private void setupDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(
          this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close
        ){
            public void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);
                // Rebuilds the options menu whenever the drawer changes state.
                invalidateOptionsMenu();
            }

            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);
                invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    //This will populate the ListView
    private void displaySQLiteListView() {

        Log.d("AA.Main", "DisplaySQLiteListView STARTED...");

        //Get a Cursor with all of the amino acids
        Cursor cursor = db.fetchAllAminoAcids();


        // Columns pair with the view ids below by index, so both arrays need the same length and
        // order. The cursor also needs an _id column for SimpleCursorAdapter.
        String[] columns = new String[]{
                "name",
                "three",
                "one"

        };

        int[] to = new int[]{
                R.id.nameListComponent,
                R.id.threeListComponent,
                R.id.oneListComponent
        };

        //ContextToUse, Layout, DatabaseCursor, DatabaseFields, ListViewFields
        dataAdapter = new SimpleCursorAdapter(
                this,
                R.layout.activity_main_listview_adapter,
                cursor,
                columns,
                to,
                0);

        ListView listAminoAcids = (ListView) findViewById(R.id.aa_list);

        //Assign Adapter to ListiView
        listAminoAcids.setAdapter(dataAdapter);

        //Filter the list as the user types
        EditText myFilter = (EditText) findViewById(R.id.myFilter);
        myFilter.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering runs on a worker thread; the returned cursor replaces the adapter's
                // cursor, which closes the old one.
                dataAdapter.getFilter().filter(s.toString());
            }
        });

        //Providing the actual filtering logic
        dataAdapter.setFilterQueryProvider(new FilterQueryProvider() {
            public Cursor runQuery(CharSequence constraint) {
                // Called off the UI thread; a cleared box passes an empty string, never null,
                // since toString is used.
                return db.searchDB(constraint.toString());
            }
        });

    }


//---------------------------------------------------------------ACTION BAR STUFF

    // Action Bar Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.

        Log.d("AA.Main", "Options menu created");
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    /**
     * React to user selecting an option
     * Action Bar Actions will run here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Defaults to true so every item matched below counts as handled.
        boolean response = true;

        Log.d("AA.Main", "Options item = " + item.toString() + " SELECTED");

        // Handle item selection
        int id = item.getItemId();
        if (id == R.id.action_rate) {
            //Push appLoad below zero so the rating prompt stops.
            editor.putInt("appLoad", -60000);
            editor.commit();
            // Needs an installed app that handles market: links, or startActivity throws.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bravetia.aminoacids")));

        } else if (id == R.id.action_info) {
            Log.d("AA.Main", "User wants information.");

            //Show the new activity with the info.
            Intent intent = new Intent(MainActivity.this, InfoActivity.class);
            Log.d("AA.Main", "STARTING Info Activity...");
            startActivity(intent);

        } else if (id == R.id.action_options) {
            //To options
            Intent intent = new Intent(getBaseContext(), OptionsActivity.class);
            startActivity(intent);


        } else if (id == R.id.action_support) {
            Log.d("AA.Main", "User wants support.");

            //Let the user send an email to support.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@mail.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "About Amino Acids:");

            startActivity(Intent.createChooser(emailIntent, "Send email..."));

        } else if (!mDrawerToggle.onOptionsItemSelected(item)) {
            response = super.onOptionsItemSelected(item);
        }

        return response;

    }

    //SQLite ListView Methods

    //Setup the items to be so they can be clicked on.

    private void setItemClickListener(){
        Log.d("AA.Main", "Setting item click listener on the listview");
        final ListView listAminoAcids = (ListView) findViewById(R.id.aa_list);

        listAminoAcids.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

        //Get the database cursor which created the item in the listview that was touched.
        Log.d("AA.Main", "Click detected moving to displayAminoAcidsActivity");
        ListView listAminoAcids = (ListView) findViewById(R.id.aa_list);
        // The adapter returns its cursor moved to this row, so it must be read before the list is
        // filtered again.
        Cursor cursor = (Cursor) listAminoAcids.getItemAtPosition(position);

        //Get the Name of the element touched and store it as a variable
        String aminoAcidTouched = cursor.getString(cursor.getColumnIndexOrThrow("name"));


        //Send data with intent to the new Activity
        Intent intent = new Intent(this, DisplayAminoActivity.class);
        // The key must match the one DisplayAminoActivity reads with getSerializableExtra.
        intent.putExtra("aminoAcidToDisplay", aminoAcidTouched);
        Log.d("AA.Main", "STARTING displayAminoAcids Activity...");
        startActivity(intent);

    }

}
