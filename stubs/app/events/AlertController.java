// Stand-in for appcompat's AlertController (its button handler's fields; package-private there).
package app.events;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class AlertController {

    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public Message secondButtonMessage;
    public Handler handler;
    public Object dialogInterface;
}
