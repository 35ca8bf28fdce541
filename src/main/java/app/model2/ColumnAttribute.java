/*
 * Lists three attributes a column can carry: indexed, primary key, required.
 */
package app.model2;

public enum ColumnAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
