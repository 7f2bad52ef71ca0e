// Stand-in for material's BottomSheetDialog (the fields its touch-outside click reads).
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class CancelableDialog extends Dialog {

    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;

    public CancelableDialog(Context context) {
        super(context);
    }
}
