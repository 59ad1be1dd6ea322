// Stand-in for the SpaciousLib library (not served here).
package org.lorlevio.spaciouslib.Converter;

public class DataTypes {
    public long toLong(String number){
        return Long.parseLong(number.endsWith("L") ? number.substring(0, number.length() - 1) : number);
    }
}
