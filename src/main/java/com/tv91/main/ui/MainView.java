/*
 * Screen contract between the main screen's logic and its Android view. Its members fall into
 * three groups: those that show dialogs or toasts, those that set the status text, and those that
 * register Runnable or Consumer callbacks for dialog buttons and list picks. The implementation
 * can read these callbacks when it builds a dialog.
 */
package com.tv91.main.ui;

import java.util.function.Consumer;

import com.tv91.features.shared.widget.AppDialog;
import com.tv91.presentation.base.ScreenView;

public interface MainView extends ScreenView {
    void showApiSelectDialog(String[] array, String msg);
    void setOnExitListener(Runnable onExitClick);

    void showOutdatedDialog(String html);
    void setCheckingVersionText();
    /**
     * Returns the dialog so the caller can keep it and dismiss it later.
     */
    AppDialog showErrorDialog(String errorMsg);

    void setOnRetryListener(Runnable onClick);
    void setOnCancelListener(Runnable onCancelClick);

    void setDownloadingText();
    void setOnSettingsListener(Runnable onClick);
    void setOnCloseListener(Runnable onCloseClick);
    void setOnUpdateListener(Runnable onClick);
    void showToast(String msg);
    void showApiErrorDialog(String msg);
    void setOnDownloadListener(Runnable onClick);
    void setOnApiSelectedListener(Consumer<Integer> callback);
    void setOnContactListener(Runnable onClick);
    String getInputText();
    void setOnCopyListener(Consumer<String> callback);
    void setNavigateText();
    void showExitDialog();
}
