package net.jalvovia;

/**
 *  Marker interface.
 */
public interface HttpTag {

}
