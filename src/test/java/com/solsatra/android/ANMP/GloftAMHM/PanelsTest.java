/*
 * Checks the dialogs, toasts and text panels that Game shows for the engine's numbered requests.
 * Each test starts a fresh Game, sets the static Game fields that a request reads, and sends the
 * request number through Engine.ask. It then inspects the dialog, toast or panel that was
 * produced. Request 5 fills the user name and password, 7 shows the alert, and 8 and 9 show the
 * two hints. Panels are opened and closed directly with Game.showPanel.
 */
package com.solsatra.android.ANMP.GloftAMHM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Alerts, hints and the text panels that the engine asks for. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private Game game;

    @Before
    public void startGame() throws Exception {
        game = Engine.start();
    }

    /**
     * The alert's texts and link are static Game fields that request 7 reads when it is served, so
     * they must be set before Engine.ask.
     */
    private static AlertDialog alert() throws Exception {
        Game.alertTitle = "Update";
        Game.alertMessage = "A new version is out.";
        Game.alertPositiveText = "Get it";
        Game.alertNegativeText = "Later";
        Game.alertUrl = "http://example.org/update";
        Engine.ask(7);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update", shadowOf(dialog).getTitle());
        assertEquals("A new version is out.", shadowOf(dialog).getMessage());
        assertEquals("Get it", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        return dialog;
    }

    @Test
    public void alertOpensItsUrlOrCloses() throws Exception {
        AlertDialog dialog = alert();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Engine.settle();
        // The positive button starts an activity with alertUrl as its data and closes the dialog.
        // The negative button only closes it, so nothing is started.
        assertEquals("http://example.org/update", shadowOf(game).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        dialog = alert();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Engine.settle();
        assertNull(shadowOf(game).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintsShowTheirTexts() throws Exception {
        Engine.ask(8);
        assertEquals(game.getString(R.string.hint), ShadowToast.getTextOfLatestToast());
        Engine.ask(9);
        assertEquals(game.getString(R.string.hint_xperia_play), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelsShowTakeTextUpToTheirLimitAndHide() throws Exception {
        // Each limit caps its panel's field, holding at most limit minus one characters. For
        // example, the user name with limit 5 is set to abcd, and the appended x is refused, so
        // the text stays abcd.
        Game.firstTextLimit = 5;
        Game.secondTextLimit = 6;
        Game.thirdTextLimit = 7;
        View[] panels = { game.userNamePanel, game.userPsdPanel, game.enterCodePanel };
        int[] fields = { R.id.UserName, R.id.UserPsd, R.id.EnterCode };
        int[] limits = { 5, 6, 7 };
        // After hiding, the user name and password panels keep their text, while the code panel's
        // field is emptied.
        String[] keptAfterHiding = { "abcd", "abcde", "" };
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, panels[i].getVisibility());
            // showPanel posts its work to the UI thread, so settle runs before the visibility is
            // checked.
            Game.showPanel(i, true);
            Engine.settle();
            assertEquals(View.VISIBLE, panels[i].getVisibility());
            EditText field = (EditText) game.findViewById(fields[i]);
            field.setText("abcdefgh".substring(0, limits[i] - 1));
            field.append("x");
            assertEquals("abcdefgh".substring(0, limits[i] - 1), Game.getPanelText(i));
            Game.showPanel(i, false);
            Engine.settle();
            assertEquals(View.GONE, panels[i].getVisibility());
            assertEquals(keptAfterHiding[i], Game.getPanelText(i));
        }
    }

    @Test
    public void userNameAndPasswordArePrefilled() throws Exception {
        // Both limits are set to 10 so that peter and secret fit under them; request 5 then copies
        // the pending values into the first two panels.
        Game.firstTextLimit = 10;
        Game.secondTextLimit = 10;
        Game.pendingUserName = "peter";
        Game.pendingUserPsd = "secret";
        Engine.ask(5);
        assertEquals("peter", Game.getPanelText(0));
        assertEquals("secret", Game.getPanelText(1));
    }
}
