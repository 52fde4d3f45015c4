/*
 * On any button, calls Game.OpenAlertUrl first and only then dismisses the shared
 * Game.alertDialog.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import android.content.DialogInterface;

final class OpenAlertUrlClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which)
    {
        Game.OpenAlertUrl();
        Game.alertDialog.dismiss();
    }	
}
