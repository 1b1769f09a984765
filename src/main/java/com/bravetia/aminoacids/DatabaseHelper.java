/*
 * Builds and queries a local SQLite table of the twenty amino acids and turns its rows into
 * AminoAcid objects or cursors. The framework calls onCreate when the database file is first made,
 * which creates the table and inserts each row from hard-coded SQL. It calls onUpgrade when the
 * stored version is below DATABASE_VERSION, which drops and rebuilds the table. getAminoAcid reads
 * one row by exact name, getAllAminoAcids and fetchAllAminoAcids read every row, and searchDB
 * matches free text against several columns. searchDB uses the writable handle db_w that only
 * getAllAminoAcids or fetchAllAminoAcids opens, so one of those must run first.
 */
package com.bravetia.aminoacids;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper{

    /**
     * Readable handle, reassigned on each getAminoAcid call and only used inside that method.
     */
    private SQLiteDatabase db_r;
    /**
     * Writable handle set by getAllAminoAcids and fetchAllAminoAcids and reused by searchDB, which
     * never opens it itself; until one of those two has run it is null.
     */
    private SQLiteDatabase db_w;

    // Note: When the DATABASE_VERSION is changed onUpgrade will happen the next time the database is opened.
    private static final String DATABASE_NAME = "aminoAcids";
    /**
     * The version is kept in the database file, and onUpgrade rebuilds the table from the rows in
     * onCreate. Edits to those rows therefore reach an existing install only after this number is
     * raised.
     */
    private static final int DATABASE_VERSION = 43;

    // Constructor
    public DatabaseHelper(Context context){
        // Passing null uses the default cursor factory. The file is only opened or created later,
        // when a getReadableDatabase or getWritableDatabase call first needs it.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Running once to make the database and insert the values
    public void onCreate(SQLiteDatabase db){
        // This column order is the order that positional INSERTs and SELECT * follow. source and
        // notes sit after essential, at indexes 16 and 17, and _id is last at 18, unlike the
        // AminoAcid constructor, which takes source right after appearance. name is the primary
        // key, so a second row with an existing name would make its INSERT fail.
        String TABLE = "CREATE TABLE aminoAcids(" +
                "name TEXT PRIMARY KEY," +
                "three TEXT," +
                "one TEXT," +
                "formula TEXT," +
                "polarity TEXT," +
                "charge TEXT," +
                "codons TEXT," +
                "appearance TEXT," +
                "density TEXT," +
                "solubility TEXT," +
                "hydropathy TEXT," +
                "pka_c TEXT," +
                "pka_n TEXT," +
                "pka_r TEXT," +
                "molecular_mass TEXT," +
                "essential TEXT," +
                "source TEXT," +
                "notes TEXT, " +
                "_id INTEGER)";
        // SQLiteOpenHelper runs onCreate inside a transaction, so if any INSERT below throws, the
        // table creation is rolled back with it.
        db.execSQL(TABLE);
        Log.d("AA.DBHelper", "Creating DB TABLE = " + TABLE);
        // Insert all 20 amino acids
        Log.d("AA.DatabaseHelper", "Creating DB entries...");


        // Each INSERT gives all nineteen values by position with no column names, so a value's
        // place in the list decides its column. Here 'White Crystalline' lands in appearance,
        // '1.42 g/cm³' in density and the long food text in source. '-' fills fields that have no
        // value, and the trailing integer is the _id, numbered 1 to 20 in alphabetical name order.
        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Alanine', '" +
                "Ala', 'A', 'C₃H₇NO₂', '" +
                "Non-Polar', 'Neutral', 'GCU, GCC, GCA, and GCG', '" +
                "White Crystalline', '1.42 g/cm³', '166.9 g/L', '1.8', '2.35', '9.87', '-', '89.09 Da', '" +
                "Non-Essential', '" +
                "Animal sources: meat, seafood, caseinate, dairy products, eggs, fish, gelatin, lactalbumin. " +
                "Vegetarian sources: beans, nuts, seeds, soy, whey, brewer yeast, brown rice, bran, corn, legumes, whole grains.', '" +
                "-', " +
                "1);");

        // A trailing ' *' in the essential value points to the explanation in the last text
        // column, here the remark that Arginine is essential only under certain conditions.
        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Arginine', '" +
                "Arg', 'R', 'C₆H₁₄N₄O₂', '" +
                "Polar', 'Positive', 'CGU, CGC, CGA, CGG, AGA, and AGG', '" +
                "White Crystals', '1.3 g/cm³', '182.6 g/L', '-4.5', '1.82', '8.99', '12.48', '174.2 Da', '" +
                "Non-Essential *', '" +
                "Dairy products, beef, pork, gelatin, seafood, nuts, seeds, chick peas, cooked soybeans.', '" +
                "* Essential only under certain conditions', " +
                "2);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Asparagine', '" +
                "Asn', 'N', 'C₄H₈N₂O₃', '" +
                "Polar', 'Neutral', 'AAU and AAC', '" +
                "White Crystals', '1.54 g/cm³', '25.1 g/L', '-3.5', '2.14', '8.72', '-', '132.12 Da', '" +
                "Non-Essential', '" +
                "Animal sources: dairy, whey, beef, poultry, eggs, fish, lactalbumin, seafood. " +
                "Plant sources: asparagus, potatoes, legumes, nuts, seeds, soy, whole grains.', '" +
                "-', " +
                "3);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Aspartic Acid', '" +
                "Asp', 'D', 'C₄H₇NO₄', '" +
                "Polar', 'Negative', 'GAU and GAC', '" +
                "Colourless Crystals', '1.7 g/cm³', '5.04 g/L', '-3.5', '1.99', '9.9', '3.9', '133.1 Da', '" +
                "Non-Essential *', '" +
                "Animal sources: luncheon meats, sausage meat, wild game. Vegetable sources: sprouting seeds, " +
                "oat flakes, avocado, asparagus, young sugarcane, and molasses from sugar beets.', '" +
                "-', " +
                "4);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Cysteine', '" +
                "Cys', 'C', 'C₃H₇NO₂S', '" +
                "Non-Polar', 'Neutral', 'UGU and UGC', '" +
                "White Crystals or Powder', '-', '-', '2.5', '1.92', '10.7', '8.37', '121.16 Da', '" +
                "Non-Essential', '" +
                "Protein rich foods. Animal sources: pork, sausage meat, chicken, turkey, duck, luncheon meat, " +
                "eggs, milk, whey protein, ricotta, cottage cheese, yogurt. " +
                "Plant sources: red peppers, garlic, onions, broccoli, brussels sprout, oats, granola, wheat germ, sprouted lentils.', '" +
                "* Essential only under certain conditions', " +
                "5);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Glutamic Acid', '" +
                "Glu', 'E', 'C₅H₉NO₄', '" +
                "Polar', 'Negative', 'GAA and GAG', '" +
                "White Crystalline Powder', '1.46  g/cm³', '42 g/L', '-3.5', '2.1', '9.47', '4.07', '147.13 Da', '" +
                "Non-Essential', '" +
                "All meats, poultry, fish, eggs, dairy products, and kombu are excellent sources of glutamic acid. " +
                "Some protein-rich plant foods also serve as sources. 30-35% of the protein in wheat is glutamic acid. " +
                "95% of the dietary glutamate is metabolized by intestinal cells in a first pass.', '" +
                "-', " +
                "6);");


        // This row uses the same nineteen positional values as the others, only written on one
        // line; its density is '-'.
        db.execSQL("INSERT INTO aminoAcids VALUES('Glutamine', 'Gln', 'Q', 'C₅H₁₀N₂O₃', 'Polar', 'Neutral', 'CAA and CAG', 'White Crystalline Powder', '-', '8.6 g/L', '-3.5', '2.17', '9.13', '-', '146.15 Da', 'Non-Essential *', 'Beef, chicken, fish, eggs, milk, dairy products, wheat, cabbage, beets, beans, spinach, and parsley. Small amounts of free L-glutamine are also found in vegetable juices.', '* Essential only under certain conditions', 7);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Glycine', '" +
                "Gly', 'G', 'C₂H₅NO₂', '" +
                "Non-Polar', 'Neutral', 'GGU, GGC, GGA, GGG', '" +
                "White Crystals', '1.60 g/cm³', '239 g/L', '-0.4', '2.35', '9.78', '-', '75.07 Da', '" +
                "Non-Essential *', '" +
                "Glycine is sold as a sweetener/taste enhancer. Food supplements and protein drinks contain glycine.', '" +
                "-', " +
                "8);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Histidine', '" +
                "His', 'H', 'C₆H₉N₃O₂', '" +
                "Polar', 'Positive and Neutral', 'CAU and CAC', '" +
                "White Crystalline', '-', '43.5 g/L', '-3.2', '1.8', '9.33', '6.04', '155.16 Da', '" +
                "Essential *', '" +
                "Soy protein isolate, egg, cheese, parmesan, seeds, sesame flour, dried-frozen tofu (koyadofu).', '" +
                "* Histidine is not always positively charged. The side chain pKa is 6.5 and that " +
                "results in approximately a tenth of the His to become + charged. Therefore, its charge " +
                "depends on the environment it is in.', " +
                "9);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Isoleucine', '" +
                "Ile', 'I', 'C₆H₁₃NO₂', '" +
                "Non-Polar', 'Neutral', 'AUU, AUC and AUA', '" +
                "White Crystalline Powder', '-', '34.2 g/L', '4.5', '2.32', '9.76', '-', '131.17 Da', '" +
                "Essential', '" +
                "Usually a component of proteins, foods that have high amounts of isoleucine include eggs, " +
                "soy protein, seaweed, turkey, chicken, lamb, cheese, and fish.', '" +
                "-', " +
                "10);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Leucine', '" +
                "Leu', 'L', 'C₆H₁₃NO₂', '" +
                "Non-Polar', 'Neutral', 'UUA, UCG, CUU, CUC, CUA, and CUG', '" +
                "Solid', '-', '23.8 g/L', '3.8', '2.33', '9.74', '-', '131.17 Da', '" +
                "Essential', '" +
                "Soy protein concentrate, soybeans, beef, peanuts, pork, fish, raw pink Salmon, almonds, raw chicken.', '" +
                "-', " +
                "11);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Lysine', '" +
                "Lys', 'K', 'C₆H₁4N₂O2', '" +
                "Polar', 'Positive', 'AAA and AAG', '" +
                "White or Off-White Ganular Solid', '-', '5.8 g/L', '-3.9', '2.16', '9.06', '10.54', '146.19 Da', '" +
                "Essential', '" +
                "High-protein foods such as eggs, meat (specifically red meat, lamb, pork, and poultry), " +
                "soy, cheese (particularly Parmesan), and certain fish (such as cod and sardines).', '" +
                "-', " +
                "12);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Methionine', '" +
                "Met', 'M', 'C₅H₁₁NO₂S', '" +
                "Non-Polar', 'Neutral', 'AUG', '" +
                "White Crystalline Powder', '1.34 g/cm³', '56 g/L', '1.9', '2.13', '9.28', '-', '149.21 Da', '" +
                "Essential', '" +
                "Eggs, sesame seeds, Brazil nuts, fish, meats and some other plant seeds; methionine is also " +
                "found in cereal grains. Most fruits and vegetables contain very little of it.', '" +
                "-', " +
                "13);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Phenylalanine', '" +
                "Phe', 'F', 'C₉H₁₁NO₂', '" +
                "Non-Polar', 'Neutral', 'UUU and UUC', '" +
                "White Crystals or Crystalline', '-', '27.9 g/L', '2.8', '2.2', '9.31', '-', '165.19 Da', '" +
                "Essential', '" +
                "Foods that contain protein such as beef, poultry, pork, fish, milk, yogurt, eggs, cheese " +
                "and soy products.', '" +
                "-', " +
                "14);");

        // brewer’s uses a typographic apostrophe rather than ', so the SQL string literal stays
        // closed; a plain ' inside any value here would have to be written as ''.
        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Proline', '" +
                "Pro', 'P', 'C₅H₉NO₂', '" +
                "Non-Polar', 'Neutral', 'CCU, CCC, CCA, and CCG', '" +
                "Transparent Crystals', '1.19 g/cm³', '1624 g/L', '-1.6', '1.95', '10.64', '-', '115.13 Da', '" +
                "Non-Essential *', '" +
                "Meat, asparagus, avocados, bamboo shoots, beans, brewer’s yeast, broccoli rabe, " +
                "brown rice bran, cabbage, caseinate, chives, dairy products, eggs, fish, lactalbumin, " +
                "legumes, nuts, seafood, seaweed, seeds, soy, spinach, watercress, whey, whole grains.', '" +
                "* Essential only under certain conditions', " +
                "15);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Serine', '" +
                "Ser', 'S', 'C₃H₇NO₃', '" +
                "Polar', 'Neutral', 'UCU, UCC, UCA, UCG, AGU and AGC', '" +
                "White Crystals or Powder', '1.60 g/cm³', '250 g/L', '-0.8', '2.19', '9.21', '-', '105.09 Da', '" +
                "Non-Essential *', '" +
                "Eggs, fish, gelatin, and cheese.', '" +
                "* Essential only under certain conditions', " +
                "16);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Threonine', '" +
                "Thr', 'T', 'C₄H₉NO₃', '" +
                "Polar', 'Neutral', 'ACU, ACA, ACC, and ACG', '" +
                "Solid', '1.31 g/cm³', '90.6 g/L', '-0.7', '2.09', '9.1', '-', '119.12 Da', '" +
                "Essential', '" +
                "Cottage cheese, poultry, fish, meat, lentils, and sesame seeds.', '" +
                "-', " +
                "17);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Tryptophan', '" +
                "Trp', 'W', 'C₁₁H₁₂N₂O₂', '" +
                "Non-Polar', 'Neutral', 'UGG', '" +
                "White to Yellowish Crystalline', '-', '13.2 g/L', '-0.9', '2.46', '9.41', '-', '204.23 Da', '" +
                "Essential', '" +
                "Chicken, beef, salmon, milk, white rice, bananas, and cheese.', '" +
                "-', " +
                "18);");

        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Tyrosine', '" +
                "Tyr', 'Y', 'C₉H₁₁NO₃', '" +
                "Polar', 'Neutral', 'UAC and UAU', '" +
                "White Crystalline Powder', '-', '0.51 g/L', '-1.3', '2.2', '9.21', '10.46', '181.19 Da', '" +
                "Non-Essential *', '" +
                "High-protein food products such as chicken, turkey, fish, peanuts, almonds, avocados, " +
                "milk, cheese, yogurt, cottage cheese, lima beans, pumpkin seeds, sesame seeds, bananas, " +
                "and soy products.', '" +
                "* Essential only under certain conditions', " +
                "19);");

        // This is the last of the twenty rows, with _id 20. onUpgrade reruns this whole method, so
        // every row is inserted again from scratch on each version change.
        db.execSQL("INSERT INTO aminoAcids VALUES(" +
                "'Valine', '" +
                "Val', 'V', 'C₅H₁₁NO₂', '" +
                "Non-Polar', 'Neutral', 'GUU, GUC, GUA, and GUG', '" +
                "White Crystalline Powder', '1.32 g/cm³', '88 g/L', '4.2', '2.29', '9.74', '-', '117.15 Da', '" +
                "Essential', '" +
                "Grains, dairy products (especially cottage cheese), mushrooms, meats, " +
                "peanuts and soy proteins.', '" +
                "-', " +
                "20);");
    }

    // Looks up a single amino acid by name
    public AminoAcid getAminoAcid(String name){
        Log.d("AA.DBHelper", "Searching for AminoAcids object that matches name = " + name);
        // getReadableDatabase opens or creates the file and runs onCreate or onUpgrade first if
        // needed, so this call can be the one that builds the table.
        db_r = this.getReadableDatabase();
        AminoAcid aa;

        // The projection lists columns in the AminoAcid constructor's parameter order, with source
        // right after appearance, so getString(0) to getString(17) below pass straight through.
        // _id is left out because the constructor has no slot for it. Binding name to ? matches it
        // exactly, and quotes inside name cannot break the SQL.
        Cursor cursor = db_r.query("aminoAcids",
                new String[] {"name",
                        "three",
                        "one",
                        "formula",
                        "polarity",
                        "charge",
                        "codons",
                        "appearance",
                        "source",
                        "density",
                        "solubility",
                        "hydropathy",
                        "pka_c",
                        "pka_n",
                        "pka_r",
                        "molecular_mass",
                        "essential",
                        "notes"},
                "name=?",
                new String[] {String.valueOf(name)},
                null, null, null, null);

        // name is the primary key, so at most one row matches, and moveToFirst places the cursor
        // on it. With no match, moveToFirst returns false and the getString calls below throw, so
        // callers must pass a name that exists in the table.
        if (cursor != null){
            cursor.moveToFirst();
        }

        assert cursor != null;
        aa = new AminoAcid(
                cursor.getString(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(6),
                cursor.getString(7),
                cursor.getString(8),
                cursor.getString(9),
                cursor.getString(10),
                cursor.getString(11),
                cursor.getString(12),
                cursor.getString(13),
                cursor.getString(14),
                cursor.getString(15),
                cursor.getString(16),
                cursor.getString(17)
        );
        // The cursor is closed once its values are copied into the object; the database handle
        // stays open in db_r.
        cursor.close();
        return aa;
    }


    // Returning a cursor with a query
    public Cursor searchDB(String query){

        // Breaks down a search string (query) into pieces
        String[] parts = query.split(" ");

        // Initializing the DB query string
        String queryString = "";
        // Holds one bound argument per ? in queryString, in the same order, so the two must always
        // grow together.
        List<String> queryArgs = new ArrayList<>();

        // Adds search parameters for each part of the search query
        for (int i = 0; i < parts.length; i++){
            // Each word adds six tests joined by OR: five substring LIKE tests and one whole-value
            // polarity test. For "ala pos" the loop gives two words, twelve ? marks and twelve
            // arguments: '%ala%' five times, 'ala', '%pos%' five times and 'pos'. SQLite's LIKE
            // ignores ASCII case, so 'ala' matches both 'Alanine' and 'Ala'. A doubled space
            // leaves an empty word, whose '%%' pattern matches every row with a non-null value.
            queryString += "name LIKE ? OR ";
            queryArgs.add("%" + parts[i] + "%");
            queryString += "three LIKE ? OR ";
            queryArgs.add("%" + parts[i] + "%");
            queryString += "one LIKE ? OR ";
            queryArgs.add("%" + parts[i] + "%");
            queryString += "charge LIKE ? OR ";
            queryArgs.add("%" + parts[i] + "%");
            queryString += "codons LIKE ? OR ";
            queryArgs.add("%" + parts[i] + "%");
            // IS with COLLATE NOCASE compares the whole polarity value, so 'polar' matches 'Polar'
            // but not 'Non-Polar', and typing 'non-polar' selects the other group.
            queryString += "polarity IS ? COLLATE NOCASE";
            queryArgs.add(parts[i]);
            // The OR is left off after the last word so the WHERE clause does not end in a
            // dangling operator.
            if (i != parts.length - 1){
                queryString += " OR ";
            }
            // The log sits inside the loop, so it prints the clause as it grows, once per word.
            Log.d("AA.DBHelper", "Searching the DB for: " + query + " with queryString = " + queryString);
        }
        // distinct true drops duplicate rows, and the projection adds _id after notes, so
        // index-based readers find _id at 18. The cursor is returned unread, positioned before its
        // first row, and the caller is responsible for closing it.
        return db_w.query(true,
                "aminoAcids",
                new String[]{"name",
                        "three",
                        "one",
                        "formula",
                        "polarity",
                        "charge",
                        "codons",
                        "appearance",
                        "source",
                        "density",
                        "solubility",
                        "hydropathy",
                        "pka_c",
                        "pka_n",
                        "pka_r",
                        "molecular_mass",
                        "essential",
                        "notes",
                        "_id"},
                queryString,
                queryArgs.toArray(new String[0]),
                null,
                null,
                null,
                null
        );
    }

    // Reads every amino acid in the DB into a list
    public List<AminoAcid> getAllAminoAcids(){
        Log.d("AA.DBHelper", "Getting all amino acids in the DB.");
        AminoAcid aa;
        // Opening the writable handle here also makes db_w usable by a later searchDB call.
        db_w = this.getWritableDatabase();
        List<AminoAcid> aminoAcidsList = new ArrayList<>();
        // SELECT * returns columns in table order rather than constructor order, so the indexes
        // below are remapped.
        String selectQuery = "SELECT  * FROM " + "aminoAcids";
        Cursor cursor = db_w.rawQuery(selectQuery, null);

        // With an empty table moveToFirst returns false, and the method returns an empty list.
        if (cursor.moveToFirst()){
            do{
                // source is stored at index 16, after essential, so it is read out of sequence to
                // fill the constructor's ninth parameter. Indexes 8 to 15 then go to density
                // through essential, 17 goes to notes, and _id at 18 is not read. For Alanine this
                // puts the food text into source and '1.42 g/cm³' into density.
                aa = new AminoAcid(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(16),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getString(12),
                        cursor.getString(13),
                        cursor.getString(14),
                        cursor.getString(15),
                        cursor.getString(17)
                );
                aminoAcidsList.add(aa);
            } while (cursor.moveToNext());
        }
        // The cursor is closed after the list is built; the returned objects hold copies of the
        // strings and do not depend on it.
        cursor.close();
        return aminoAcidsList;
    }

    // Returns a cursor instead of a list
    public Cursor fetchAllAminoAcids(){
        Log.d("AA.DBHelper", "Returning a cursor for all amino acids in the DB.");
        // getWritableDatabase returns the helper's already open database if one exists, so calling
        // it on every fetch does not open a new connection each time.
        db_w = this.getWritableDatabase();
        // Uses the same projection order as searchDB, with _id at index 18, so both cursors share
        // one index layout.
        Cursor cursor = db_w.query("aminoAcids",
                new String[]{"name",
                        "three",
                        "one",
                        "formula",
                        "polarity",
                        "charge",
                        "codons",
                        "appearance",
                        "source",
                        "density",
                        "solubility",
                        "hydropathy",
                        "pka_c",
                        "pka_n",
                        "pka_r",
                        "molecular_mass",
                        "essential",
                        "notes",
                        "_id"},
                null,
                null,
                null,
                null,
                null);

        // The cursor is moved onto its first row before it is returned, unlike the one from
        // searchDB. A caller that starts with moveToNext would therefore skip the first row.
        if (cursor != null){
            cursor.moveToFirst();
        }
        return cursor;
    }

    // This is used to purge and recreate the DB each time the
    // database_version is incremented (In case you change it up)
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        Log.d("AA.DBHelper", "**************************************************************");
        Log.d("AA.DBHelper", "DETECTED NEW DATABASE VERSION, RE-CREATING THE DATABASE TABLE!");
        Log.d("AA.DBHelper", "**************************************************************");
        // The table is dropped whatever oldVersion and newVersion are, so any row changes are
        // lost, and it is then rebuilt with the twenty rows from onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "aminoAcids");
        onCreate(db);
    }
}
