// Stand-in for appcompat's MenuItemImpl.
package app.tasks;

public class MenuItemImpl {

    public void setChecked(boolean checked) {
    }
}
