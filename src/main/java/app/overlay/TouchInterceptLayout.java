/*
 * Relative layout that passes each intercepted touch event to a TouchHandler set up with three
 * strings, unless touchBlocked is true.
 */
package app.overlay;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class TouchInterceptLayout extends RelativeLayout {

  public final common.TouchHandler touchHandler;
  public boolean touchBlocked;

  public TouchInterceptLayout(Activity activity, String message, String codes, String abbreviations) {
    super(activity);
    final common.TouchHandler touchHandler = new common.TouchHandler(activity);
    touchHandler.message = message;
    this.touchHandler = touchHandler;
    this.touchHandler.codes =codes;
    this.touchHandler.abbreviations =abbreviations;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (!touchBlocked) {
      touchHandler.handleTouchEvent(ev);
    }

    // Returning false never claims the gesture, so child views still receive every event.
    return false;
  }

}
