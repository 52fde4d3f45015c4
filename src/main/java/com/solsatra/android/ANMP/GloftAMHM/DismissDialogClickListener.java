/*
 * Closes the shared Game.alertDialog whichever button was pressed, since the button index is
 * ignored.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.DialogInterface;

final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        Game.alertDialog.dismiss();
    }	
}
