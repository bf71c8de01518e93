/*
 * Wraps AlertDialog.Builder so that button handlers are plain Runnables, and returns an AppDialog
 * through which callers can check or close the shown dialog. Builder calls only record state and
 * may come in any order. show() creates the dialog, applies the outside-touch flag and displays
 * it.
 */
package com.tv91.features.shared.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * An AlertDialog whose buttons run Runnables; every button also dismisses it.
 */
public final class AppDialog {
    private final AlertDialog dialog;

    private AppDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static final class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Defaults to true and is applied only when false, because AlertDialog.Builder has no
         * setter for it; the flag must be set on the created dialog.
         */
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setPositiveButton(int textId, Runnable onClick) {
            // The platform dismisses the dialog after a button click, so the Runnable runs as the
            // dialog closes; it gets neither the dialog nor the button index.
            builder.setPositiveButton(textId, (dialog, which) -> onClick.run());
            return this;
        }

        public Builder setNeutralButton(int textId, Runnable onClick) {
            builder.setNeutralButton(textId, (dialog, which) -> onClick.run());
            return this;
        }

        public Builder setNegativeButton(int textId, Runnable onClick) {
            builder.setNegativeButton(textId, (dialog, which) -> onClick.run());
            return this;
        }

        /**
         * A button that only dismisses the dialog.
         */
        public Builder setDismissButton(int textId) {
            // A null listener still adds the button, so clicking it only dismisses. It uses the
            // negative slot, so whichever of this and setNegativeButton is called last wins.
            builder.setNegativeButton(textId, null);
            return this;
        }

        public Builder setOnCancelAction(Runnable onCancel) {
            // Runs only on cancel, such as the back key or an outside touch when allowed; a
            // button's dismissal does not trigger it.
            builder.setOnCancelListener(dialog -> onCancel.run());
            return this;
        }

        public AppDialog show() {
            AlertDialog dialog = builder.create();
            if (!canceledOnTouchOutside) {
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.show();
            return new AppDialog(dialog);
        }
    }
}
