package app.events;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens: an AppCompatActivity, with attachBaseContext left overridable.
 */
public class BaseActivity extends AppCompatActivity {
}
