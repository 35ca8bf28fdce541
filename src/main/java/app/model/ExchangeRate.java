/*
 * Holds a rate and a decimal count, with one static shared slot.
 */
package app.model;

public class ExchangeRate {

    public static ExchangeRate instance;
    public double rate;
    public int decimals;

}
