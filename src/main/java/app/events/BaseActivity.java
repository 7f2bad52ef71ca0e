package app.events;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import views.ViewFinder;

/**
 * Common base of the app's screens: an AppCompatActivity, with attachBaseContext left overridable.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Finds a required child view, failing with the view's resource name when it is missing.
     */
    protected static <T extends View> T requireView(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
