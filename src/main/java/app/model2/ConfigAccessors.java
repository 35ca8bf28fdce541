/*
 * Declares paired get/set accessors for a boxed flag, a description, a label, a boxed active state
 * and a primitive int count.
 */
package app.model2;

public interface ConfigAccessors {

    void setFlag(Boolean flag);
    
    Boolean getFlag();
    
    String getDescription();
    
    void setDescription(String info);
    
    String getLabel();
    
    void setLabel(String label);
    
    Boolean getActive();
    
    void setActive(Boolean enabled);
    
    int getCount();
    
    void setCount(int count);
}
