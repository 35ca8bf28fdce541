/*
 * Declares get/set accessors for a string name and a primitive int index.
 */
package app.model2;

public interface IntStringAccessors {

    String getName();
    
    void setName(String name);

    int getIndex();
    
    void setIndex(int id);
}
