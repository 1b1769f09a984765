/*
 * Holds one amino acid's reference data as eighteen text values, set once through the constructor
 * and then only read back through getters, since no setter exists. Every value stays a display
 * string with its unit, including numbers such as density or pKa, for example '1.42 g/cm³'. The
 * class is Serializable, so a whole record can be passed or stored as one object.
 */
package com.bravetia.aminoacids;

import java.io.Serializable;

public class AminoAcid implements Serializable{
    private String three;
    private String name;
    private String one;
    private String formula;
    private String polarity;
    private String charge;
    private String codons;
    private String appearance;
    private String source;
    private String density;
    private String solubility;
    private String hydropathy;
    private String pka_c;
    private String pka_n;
    private String pka_r;
    private String molecular_mass;
    private String essential;
    private String notes;

    // Empty constructor
    public AminoAcid(){}

    // Normal Constructor
    public AminoAcid(
            String name,
            String three,
            String one,
            String formula,
            String polarity,
            String charge,
            String codons,
            String appearance,
            String source,
            String density,
            String solubility,
            String hydropathy,
            String pka_c,
            String pka_n,
            String pka_r,
            String molecular_mass,
            String essential,
            String notes){
        // The parameters run name first, then three and one, which differs from the field order
        // above. DatabaseHelper builds records by position, so its cursor indexes must follow this
        // parameter order.
        this.name = name;
        this.three = three;
        this.one = one;
        this.formula = formula;
        this.polarity = polarity;
        this.charge = charge;
        this.codons = codons;
        this.appearance = appearance;
        this.source = source;
        this.density = density;
        this.solubility = solubility;
        this.hydropathy = hydropathy;
        this.pka_c = pka_c;
        this.pka_n = pka_n;
        this.pka_r = pka_r;
        this.molecular_mass = molecular_mass;
        this.essential = essential;
        this.notes = notes;
    }

    @Override
    public String toString(){
        // Returns only the name, so any code that turns the object into text, such as a list
        // displaying it, shows just the name. It returns null when the empty constructor was used,
        // since that constructor leaves every field null.
        return name;
    }

    // Getters
    public String getName(){
        return this.name;
    }
    public String getThree(){
        return this.three;
    }
    public String getOne(){
        return this.one;
    }
    public String getFormula(){
        return this.formula;
    }
    public  String getPolarity(){
        return this.polarity;
    }
    public  String getCharge(){
        return this.charge;
    }
    public String getCodons(){
        return this.codons;
    }
    public String getAppearance(){
        return this.appearance;
    }
    public String getSource(){
        return this.source;
    }
    public String getDensity(){
        return this.density;
    }
    public String getSolubility(){
        return this.solubility;
    }
    public String getHydropathy(){
        return this.hydropathy;
    }
    public String getPka_c(){
        return this.pka_c;
    }
    public String getPka_n(){
        return this.pka_n;
    }
    public String getPka_r(){
        return this.pka_r;
    }
    public String getMolecular_mass(){
        return this.molecular_mass;
    }
    public String getEssential(){
        return this.essential;
    }
    public String getNotes(){
        return this.notes;
    }
}
