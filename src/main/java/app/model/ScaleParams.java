/*
 * Holds a float range and step, plus a formatter that prints at most three decimals with a dot
 * separator, so 2.0 prints as 2.
 */
package app.model;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ScaleParams {
    public DecimalFormat formatter = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    public float minimum;
    public float maximum;
    public float step;
}
