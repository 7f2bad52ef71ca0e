package models;

/**
 * One row of an info list: a title and its value. The value may change after the row is shown;
 * a null value shows the title alone.
 */
public class InfoRow {

    public String title;
    public String value;

    public InfoRow(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public InfoRow(String title) {
        this(title, null);
    }
}
