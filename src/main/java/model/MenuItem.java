package model;

/**
 * A grid tile: its title and icon drawable. Both may be changed while it is shown.
 */
public class MenuItem2 {

    public String title;
    public int icon;

    public MenuItem2(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
