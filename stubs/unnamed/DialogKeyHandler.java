// Stand-in for android.content.DialogInterface.OnKeyListener as AlertParams holds it.
package unnamed;

import android.content.DialogInterface;

public interface DialogKeyHandler extends DialogInterface.OnKeyListener {
}
