// Stand-in for EasyPermissions (pub.devrel.easypermissions), served only for AndroidX: written from
// this app's callers for the support library.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user that a permission was denied for good and offers this app's page in the system
 * settings, where it can be turned on.
 */
public class AppSettingsDialog {

    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Context context = builder.activity != null ? builder.activity : builder.fragment.requireContext();
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setCancelable(false)
                .setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (builder.activity != null) {
                            builder.activity.startActivityForResult(intent, builder.requestCode);
                        } else {
                            builder.fragment.startActivityForResult(intent, builder.requestCode);
                        }
                    }
                })
                .setNegativeButton(builder.negativeText, builder.negativeListener)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private String title;
        private String rationale;
        /**
         * Unset title, rationale and button texts stay null here, so the dialog shows nothing for
         * them (AlertDialog hides a button with no text), whereas the library fills in default
         * texts.
         */
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private int requestCode = -1;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(@NonNull Fragment fragment) {
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The settings page is opened for a result with this code; without one it is just opened.
         */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
