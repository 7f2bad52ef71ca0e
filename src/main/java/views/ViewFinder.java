package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view binding's child views.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Returns the first descendant of rootView's direct children with the given id, or null.
     * rootView itself is not matched.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
