// Stand-in for appcompat's MenuBuilder: close and performItemAction(item, presenter, flags).
package app.tasks;

public class ItemMenu {

    public void close(boolean closeAllMenus) {
    }

    public boolean performItemAction(Object item, Object presenter, int flags) {
        return false;
    }
}
