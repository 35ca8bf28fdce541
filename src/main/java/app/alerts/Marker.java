package app.alerts;

/**
 * Empty interface declaring no methods, usable only as a type tag.
 */
public interface Marker {

}
