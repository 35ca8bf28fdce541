package app.shop.base.model;

/**
 * A drawer row that is not a stored menu: it shows a title in the colours of the first menu row.
 */
public class MenuHeader {
    public String title;
    public String contentDescription;

    public MenuHeader(String title) {
        this.title = title;
        this.contentDescription = title;
    }
}
