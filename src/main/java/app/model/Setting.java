/*
 * Plain key and string value pair with an enabled flag.
 */
package app.model;

public class Setting {

    public String key;

    public String value;

    public boolean enabled;

}
