/*
 * Android view for the main screen. It shows dialogs for API selection, outdated version, errors
 * and exit, sets the status text, and shows toasts. Callers register Runnables and Consumers
 * through the setters, and each is kept in a field that starts as a no-op. Each show method passes
 * the field's current value to the AppDialog builder when the dialog is built. A listener set
 * after a dialog is shown therefore does not reach that dialog. The two error dialogs share one
 * apiErrorDialog reference, so a newer error dialog can replace an older one.
 */
package com.tv91.main.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.function.Consumer;

import com.tv91.App;
import com.tv91.R;
import com.tv91.databinding.FragmentMainBinding;
import com.tv91.features.shared.BaseView;
import com.tv91.features.shared.widget.AppDialog;

final class MainViewImpl extends BaseView implements MainView {
    private final FragmentMainBinding binding;
    /**
     * Each callback defaults to a no-op, so a dialog shown before its setter is called still gets
     * a harmless button action.
     */
    private Runnable onUpdateClick = () -> {};
    private Runnable onDownloadClick = () -> {};
    private Runnable onCancelClick = () -> {};
    private Runnable onRetryClick = () -> {};
    private Runnable onCloseClick = () -> {};
    private Runnable onContactClick = () -> {};
    private Runnable onConfirmClick = () -> {};
    private Consumer<String> copyCallback = (msg) -> {};
    private Runnable onSettingsClick = () -> {};
    /**
     * Kept so that the item-click listener can dismiss the dialog that contains its list.
     */
    private AppDialog apiSelectDialog;
    private Consumer<Integer> apiSelectedCallback = index -> {};
    private Runnable onExitClick = () -> {};
    /**
     * Holds the last dialog from showApiErrorDialog or showErrorDialog; showErrorDialog uses it to
     * dismiss an older dialog that is still showing.
     */
    private AppDialog apiErrorDialog;

    EditText inputField;

    MainViewImpl(final FragmentMainBinding binding) {
        super(binding);
        this.binding = binding;
        // The progress view is visible from construction, before any status text is set.
        binding.progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the contact page in an external activity; showApiErrorDialog is the only caller.
     */
    private void openContactPage() {
        Uri uri = Uri.parse("https://direct.lc.chat/LICENSE_ID/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    private void copyText(String msg) {
        copyCallback.accept(msg);
    }

    @Override
    public void showApiSelectDialog(String[] array, String msg) {
        // Each string in array becomes one row, and the row's zero-based position identifies the
        // chosen API.
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter(
                context,
                R.layout.adapter_select_api,
                array
        ));
        listView.setDivider(new ColorDrawable(context.getResources().getColor(R.color.translucent)));
        listView.setDividerHeight(30);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The callback runs before the dialog is dismissed, so it receives the index while
                // the dialog is still open; for example, tapping the second row passes 1.
                apiSelectedCallback.accept(position);
                apiSelectDialog.dismiss();
            }
        });

        // The builder gets setCancelable(false), and the contact button runs whatever
        // onContactClick holds at this moment.
        apiSelectDialog = new AppDialog.Builder(context)
                .setTitle(R.string.dialog_select_api_title)
                .setCancelable(false)
                .setView(listView)
                .setPositiveButton(R.string.dialog_button_contact, onContactClick)
                .show();

        // The toast shows the no-service text and, on the next line, the caller's message.
        Toast.makeText(context, getString(R.string.E_api_no_service) + "\n" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setOnExitListener(Runnable onExitClick) {
        this.onExitClick = onExitClick;
    }

    @Override
    public void showOutdatedDialog(String html) {
        Spanned spanned;
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        new AppDialog.Builder(context)
                .setTitle(R.string.main_api_version_outdated)
                .setMessage(spanned.toString())
                .setPositiveButton(R.string.main_dialog_button_update, onUpdateClick)
                .setNeutralButton(R.string.main_dialog_button_download, onDownloadClick)
                .setNegativeButton(R.string.dialog_button_cancel, onCancelClick)
                .setOnCancelAction(onCancelClick)
                .show();
    }

    @Override
    public void setCheckingVersionText() {
        binding.statusText.setText(R.string.main_check_api_version);
    }

    @Override
    public void setOnRetryListener(Runnable onRetryClick) {
        this.onRetryClick = onRetryClick;
    }

    @Override
    public void setOnCancelListener(Runnable onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override
    public void setDownloadingText() {
        binding.statusText.setText(R.string.main_downloading);
    }

    @Override
    public void setOnSettingsListener(Runnable onSettingsClick) {
        this.onSettingsClick = onSettingsClick;
    }

    @Override
    public void setOnCloseListener(Runnable onCloseClick) {
        this.onCloseClick = onCloseClick;
    }

    @Override
    public void setOnUpdateListener(Runnable onUpdateClick) {
        this.onUpdateClick = onUpdateClick;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showApiErrorDialog(String msg) {
        apiErrorDialog = new AppDialog.Builder(context)
                .setTitle(R.string.dialog_error_title)
                .setMessage(msg + ".(GetApi).s" + App.from(context).getServerId() + "\n" +
                        getString(R.string.dialog_error_solution))
                .setDismissButton(R.string.dialog_button_confirm)
                .setPositiveButton(R.string.dialog_button_contact,
                () -> openContactPage()
                ).show();
    }

    @Override
    public void setOnDownloadListener(Runnable onDownloadClick) {
        this.onDownloadClick = onDownloadClick;
    }

    @Override
    public void setOnApiSelectedListener(Consumer<Integer> callback) {
        this.apiSelectedCallback = callback;
    }

    @Override
    public AppDialog showErrorDialog(String msg) {
        // Dismissing a still-visible earlier error dialog keeps only one error dialog on screen.
        if (apiErrorDialog != null && apiErrorDialog.isShowing()) {
            apiErrorDialog.dismiss();
        }
        // The field is assigned and the same dialog is returned, so both the caller and the next
        // call can dismiss it.
        return apiErrorDialog = new AppDialog.Builder(context)
                .setTitle(R.string.dialog_error_title)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_button_contact, onContactClick)
                .setNeutralButton(R.string.dialog_button_copy,
                        () -> copyText(msg))
                .setNegativeButton(R.string.toolbar_navigation_content, onCloseClick)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void setOnContactListener(Runnable onContactClick) {
        this.onContactClick = onContactClick;
    }

    @Override
    public String getInputText() {
        return inputField.getText().toString();
    }

    @Override
    public void setOnCopyListener(Consumer<String> copyCallback) {
        this.copyCallback = copyCallback;
    }

    @Override
    public void setNavigateText() {
        binding.statusText.setText(R.string.main_navigate);
    }

    @Override
    public void showExitDialog() {
        // The neutral exit button is the only button given to this dialog; it runs onExitClick.
        new AppDialog.Builder(context)
                .setTitle(R.string.dialog_error_title)
                .setMessage(getString(R.string.E_0000012))
                .setNeutralButton(R.string.dialog_button_exit, onExitClick)
                .show();
    }
}
