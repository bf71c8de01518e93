/*
 * Drives the MainView of a running MainActivity and checks both what the user sees and what each
 * action calls. It covers status texts, a toast, the input field's text, and dialogs for API
 * selection, an outdated version, errors, an API error and exit. Listeners append to calls, so
 * each test ends by comparing that list with the expected order. Dialogs are read from
 * Robolectric's latest AlertDialog. Every tap idles the main looper so that posted dismissals have
 * run before the assertions.
 */
package com.tv91.main.ui;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tv91.MainActivity;
import com.tv91.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainViewTest {
    /**
     * Each test gets its own activity, because JUnit builds a fresh instance of this class for
     * every test method.
     */
    private final Activity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * mainView is already set here, because setupActivity has run the fragment through
     * onViewCreated.
     */
    private final MainView view =
            ((MainFragment) activity.getFragmentManager().findFragmentById(android.R.id.content)).mainView;
    private final List<Object> calls = new ArrayList<>();

    private Runnable log(String name) {
        return () -> calls.add(name);
    }

    /**
     * Checks the newest dialog's title and, unless message is null, its message; list dialogs pass
     * null to skip the message check.
     */
    private AlertDialog dialog(int titleId, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(titleId), shadowOf(dialog).getTitle().toString());
        if (message != null) {
            assertEquals(message, shadowOf(dialog).getMessage().toString());
        }
        return dialog;
    }

    /**
     * Checks the button's label before clicking so a wrong slot fails, then idles so the dismissal
     * the click posts is handled.
     */
    private void tap(AlertDialog dialog, int which, int textId) {
        assertEquals(text(textId), dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        idle();
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statusTexts() {
        TextView status = activity.findViewById(R.id.statusText);
        view.setCheckingVersionText();
        assertEquals(text(R.string.main_check_api_version), status.getText().toString());
        view.setDownloadingText();
        assertEquals(text(R.string.main_downloading), status.getText().toString());
        view.setNavigateText();
        assertEquals(text(R.string.main_navigate), status.getText().toString());
    }

    @Test
    public void apiSelectDialogHandsTappedRowOnAndOffersContact() {
        // calls::add records the selected index, so a tapped row appears in calls as an Integer.
        view.setOnApiSelectedListener(calls::add);
        view.setOnContactListener(log("contact"));
        view.showApiSelectDialog(new String[] {"s1", "s2"}, "down");
        // Showing the list also shows a toast: the no-service string, a newline, then the reason
        // passed in.
        assertEquals(text(R.string.E_api_no_service) + "\ndown", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = dialog(R.string.dialog_select_api_title, null);
        assertFalse(shadowOf(dialog).isCancelable());
        ListView list = (ListView) shadowOf(dialog).getView();
        assertEquals("s2", list.getAdapter().getItem(1));
        // Tapping row 1 must hand on index 1 and close the dialog, even though the dialog is not
        // cancelable.
        list.performItemClick(null, 1, 1);
        idle();
        assertFalse(dialog.isShowing());

        view.showApiSelectDialog(new String[] {"s1"}, "down");
        tap(dialog(R.string.dialog_select_api_title, null), BUTTON_POSITIVE, R.string.dialog_button_contact);
        assertEquals(Arrays.asList(1, "contact"), calls);
    }

    @Test
    public void outdatedDialogRunsEachButtonAndCancelByBackKey() {
        view.setOnUpdateListener(log("update"));
        view.setOnDownloadListener(log("download"));
        view.setOnCancelListener(log("cancel"));
        // Each row pairs a button slot with its expected label; a fresh dialog is shown per row,
        // since every tap closes it.
        int[][] buttons = {{BUTTON_POSITIVE, R.string.main_dialog_button_update},
                {BUTTON_NEUTRAL, R.string.main_dialog_button_download}, {BUTTON_NEGATIVE, R.string.dialog_button_cancel}};
        for (int[] button : buttons) {
            view.showOutdatedDialog("<b>Version</b> 2.0");
            // The message "<b>Version</b> 2.0" must show as Version 2.0, so it is parsed as HTML
            // and the tags are dropped.
            tap(dialog(R.string.main_api_version_outdated, "Version 2.0"), button[0], button[1]);
        }
        view.showOutdatedDialog("2.0");
        // The back key cancels this dialog and must run the cancel listener just as the Cancel
        // button does, so cancel is expected twice.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        idle();
        assertEquals(Arrays.asList("update", "download", "cancel", "cancel"), calls);
    }

    @Test
    public void errorDialogRunsEachButtonAndCanBeDismissedByCaller() {
        view.setOnContactListener(log("contact"));
        view.setOnCopyListener(calls::add);
        view.setOnCloseListener(log("close"));
        int[][] buttons = {{BUTTON_POSITIVE, R.string.dialog_button_contact},
                {BUTTON_NEUTRAL, R.string.dialog_button_copy}, {BUTTON_NEGATIVE, R.string.toolbar_navigation_content}};
        for (int[] button : buttons) {
            view.showErrorDialog("E1");
            AlertDialog dialog = dialog(R.string.dialog_error_title, "E1");
            // The back key and an outside touch must both leave the error dialog open; only its
            // buttons close it.
            dialog.onBackPressed();
            dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            idle();
            assertTrue(dialog.isShowing());
            tap(dialog, button[0], button[1]);
        }
        // The copy listener receives the error message itself, here E1.
        assertEquals(Arrays.asList("contact", "E1", "close"), calls);

        // showErrorDialog returns the AppDialog, so a caller can close it later.
        view.showErrorDialog("E2").dismiss();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void errorDialogDismissesShowingApiErrorDialog() {
        // Showing an error dialog must first close any API error dialog still on screen.
        view.showApiErrorDialog("Timeout");
        AlertDialog apiError = ShadowAlertDialog.getLatestAlertDialog();
        view.showErrorDialog("E1");
        assertFalse(apiError.isShowing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void apiErrorDialogConfirmsAndOpensContactPage() {
        // The expected message is the reason, a fixed suffix, a newline and the solution string.
        String message = "Timeout.(GetApi).s1\n" + text(R.string.dialog_error_solution);
        view.showApiErrorDialog("Timeout");
        AlertDialog dialog = dialog(R.string.dialog_error_title, message);
        tap(dialog, BUTTON_NEGATIVE, R.string.dialog_button_confirm);
        assertFalse(dialog.isShowing());

        view.showApiErrorDialog("Timeout");
        tap(dialog(R.string.dialog_error_title, message), BUTTON_POSITIVE, R.string.dialog_button_contact);
        // Contact here starts an ACTION_VIEW activity instead of calling a listener.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void exitDialogHasOnlyExitButton() {
        view.setOnExitListener(log("exit"));
        view.showExitDialog();
        AlertDialog dialog = dialog(R.string.dialog_error_title, text(R.string.E_0000012));
        // Only the neutral button is visible; the unused positive and negative slots report GONE.
        assertEquals(View.GONE, dialog.getButton(BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).getVisibility());
        tap(dialog, BUTTON_NEUTRAL, R.string.dialog_button_exit);
        assertEquals(Arrays.asList("exit"), calls);
    }

    @Test
    public void showToast() {
        view.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputTextReadsInputField() {
        EditText input = new EditText(activity);
        input.setText("abc");
        ((MainViewImpl) view).inputField = input;
        assertEquals("abc", view.getInputText());
    }
}
