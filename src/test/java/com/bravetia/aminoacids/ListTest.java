/*
 * Checks the amino-acid list screen and its data under Robolectric. It covers the launch list, the
 * search filter, the details screen a row opens, agreement between DatabaseHelper's bulk list and
 * its single lookup, and the replacement of a stale database file. Screens drives each screen as a
 * user would. search types into the filter and then runs the loopers, so the filtered rows are
 * there to read.
 */
package com.bravetia.aminoacids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * Setting the text starts the list's filter. settle must run before names is read, or the rows
     * would still be the unfiltered ones.
     */
    private static List<String> search(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.myFilter)).setText(text);
        Screens.settle();
        return Screens.names(main);
    }

    @Test
    public void launchListsTheTwentyAminoAcids() {
        MainActivity main = Screens.launch();

        assertEquals("Amino Acids", main.getTitle().toString());
        List<String> names = Screens.names(main);
        assertEquals(20, names.size());
        assertEquals("Alanine", names.get(0));
        assertEquals("Valine", names.get(19));
    }

    @Test
    public void searchMatchesSubstringsWholePolarityAndAnyWord() {
        MainActivity main = Screens.launch();
        DatabaseHelper db = new DatabaseHelper(main);

        // Matches inside a name count, and case is ignored: "ala" is found in Phenylalanine as
        // well as at the start of Alanine.
        assertEquals(Arrays.asList("Alanine", "Phenylalanine"), search(main, "ala"));
        // A codon: GGU is glycine's.
        assertEquals(Arrays.asList("Glycine"), search(main, "GGU"));
        // The word "polar" must pick out only rows whose polarity is exactly Polar, so the
        // Non-Polar rows, which also hold the substring, are left out. The size check rules out
        // both no match and all twenty.
        List<String> polar = search(main, "polar");
        assertTrue(polar.size() > 0 && polar.size() < 20);
        for (String name : polar) {
            assertEquals(name, "Polar", db.getAminoAcid(name).getPolarity());
        }
        // Two words give the union of their matches, each word matched on its own.
        assertEquals(Arrays.asList("Glycine", "Tryptophan"), search(main, "gly trp"));
        // An empty filter brings back the full list.
        assertEquals(20, search(main, "").size());
    }

    @Test
    public void tappingARowShowsItsDetails() {
        MainActivity main = Screens.launch();
        DisplayAminoActivity alanine = Screens.open(main, "Alanine");

        assertEquals("Alanine", alanine.getTitle().toString());
        // Paired with ids below by index: expected[i] is the text of the view ids[i].
        String[] expected = {"Ala", "A", "C₃H₇NO₂", "Non-Polar", "Neutral", "GCU, GCC, GCA, and GCG",
                "White Crystalline", "1.42 g/cm³", "166.9 g/L", "1.8", "2.35", "9.87", "-", "89.09 Da",
                "Non-Essential", "-"};
        int[] ids = {R.id.threeLetterCode, R.id.oneLetterCode, R.id.molecularFormula, R.id.polarity, R.id.charge,
                R.id.codons, R.id.appearance, R.id.density, R.id.solubility, R.id.hydropathy, R.id.pka_c,
                R.id.pka_n, R.id.pka_r, R.id.molecularMass, R.id.essentiality, R.id.notes};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], Screens.text(alanine, ids[i]));
        }
        // Only the start of the sources text is compared.
        assertTrue(Screens.text(alanine, R.id.sources).startsWith("Animal sources: meat"));
        assertEquals(R.drawable.ala, image(alanine));

        // A second row shows that the screen fills from the row tapped, and that the structure
        // image changes with it.
        DisplayAminoActivity histidine = Screens.open(main, "Histidine");
        assertEquals("Histidine", histidine.getTitle().toString());
        assertEquals("His", Screens.text(histidine, R.id.threeLetterCode));
        assertEquals("Positive and Neutral", Screens.text(histidine, R.id.charge));
        assertEquals("155.16 Da", Screens.text(histidine, R.id.molecularMass));
        assertEquals(R.drawable.his, image(histidine));
        assertNotEquals(image(alanine), image(histidine));
    }

    /**
     * Returns the resource id the structure drawable was loaded from, as Robolectric's shadow
     * records it, so images compare by id.
     */
    private static int image(DisplayAminoActivity details) {
        return shadowOf(((ImageView) details.findViewById(R.id.structureImg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void everyListedAminoAcidHoldsTheSameValuesAsItsLookup() {
        // The application context is enough here, because no screen is needed to read the
        // database.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        List<AminoAcid> all = db.getAllAminoAcids();

        assertEquals(20, all.size());
        for (AminoAcid listed : all) {
            // Both sides are flattened to the same 18 getters in a fixed order, so a mismatch
            // prints which value differs.
            assertEquals(fields(db.getAminoAcid(listed.getName())), fields(listed));
        }
    }

    private static List<String> fields(AminoAcid a) {
        return Arrays.asList(a.getName(), a.getThree(), a.getOne(), a.getFormula(), a.getPolarity(), a.getCharge(),
                a.getCodons(), a.getAppearance(), a.getSource(), a.getDensity(), a.getSolubility(),
                a.getHydropathy(), a.getPka_c(), a.getPka_n(), a.getPka_r(), a.getMolecular_mass(),
                a.getEssential(), a.getNotes());
    }

    @Test
    public void anOlderDatabaseIsRebuiltOnLaunch() {
        // Puts a file where the app's database named aminoAcids lives, with a smaller table
        // holding one row named Old, before any screen opens it.
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("aminoAcids");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE aminoAcids(name TEXT PRIMARY KEY, three TEXT, one TEXT, _id INTEGER)");
        old.execSQL("INSERT INTO aminoAcids VALUES(?, ?, ?, ?)", new Object[]{"Old", "Old", "O", 1});
        old.setVersion(42);
        old.close();

        // The launch has to open this file, and the list must still be the twenty amino acids with
        // the Old row gone.
        List<String> names = Screens.names(Screens.launch());

        assertEquals(20, names.size());
        assertFalse(names.contains("Old"));
    }
}
