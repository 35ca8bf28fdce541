/*
 * Declares no methods; EventBuilder implements it as a marker type.
 */
package event.model;

public interface EventFactory {

}
