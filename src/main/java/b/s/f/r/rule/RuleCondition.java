/*
 * Serializable rule condition that Gson fills as id, type, value and operator from JSON keys with
 * the same names.
 */
package b.s.f.r.rule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RuleCondition implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("type")
    public String type;

    @SerializedName("value")
    public String value;

    @SerializedName("operator")
    public String operator;

}
