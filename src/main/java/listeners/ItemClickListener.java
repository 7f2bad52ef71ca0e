package listeners;

/**
 * Told which row of a list was tapped.
 */
public interface LanguageSelectionListener {

    void onItemClick(int position);
}
