package model;

/**
 * A grid tile: its title and icon drawable. Both may be changed while it is shown.
 */
public class MenuItem {

    public String title;
    public int icon;

    public MenuItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
