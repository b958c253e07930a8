// Stand-in for EasyPermissions (pub.devrel.easypermissions), served only for AndroidX: written from
// this app's callers for the support library.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions through ActivityCompat: checks them, asks Android for the missing ones
 * (after showing the rationale when Android says the user should see one) and hands the answer to
 * the screen's PermissionCallbacks and its @AfterPermissionGranted method.
 */
public final class EasyPermissions {

    private EasyPermissions() {
    }

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

        void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(@NonNull final Activity activity, @NonNull String rationale,
                                          final int requestCode, @NonNull final String... perms) {
        if (hasPermissions(activity, perms)) {
            notifyAlreadyGranted(activity, requestCode, perms);
            return;
        }
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        };
        askAfterRationale(activity, rationale, shouldShowRationale(activity, perms), ask);
    }

    public static void requestPermissions(@NonNull final Fragment fragment, @NonNull String rationale,
                                          final int requestCode, @NonNull final String... perms) {
        if (hasPermissions(fragment.requireContext(), perms)) {
            notifyAlreadyGranted(fragment, requestCode, perms);
            return;
        }
        boolean rationaleDue = false;
        for (String perm : perms) {
            rationaleDue |= fragment.shouldShowRequestPermissionRationale(perm);
        }
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                fragment.requestPermissions(perms, requestCode);
            }
        };
        askAfterRationale(fragment.requireContext(), rationale, rationaleDue, ask);
    }

    /**
     * Splits the answer into granted and denied permissions and reports both lists to each
     * receiver that takes PermissionCallbacks; when none is denied, each receiver's
     * {@link AfterPermissionGranted} method for requestCode runs too.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    /**
     * After a denial, a permission Android no longer offers a rationale for was denied for good.
     */
    public static boolean somePermissionPermanentlyDenied(@NonNull Activity activity, @NonNull List<String> perms) {
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean somePermissionPermanentlyDenied(@NonNull Fragment fragment, @NonNull List<String> perms) {
        for (String perm : perms) {
            if (!fragment.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Activity activity, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    private static void askAfterRationale(Context context, String rationale, boolean rationaleDue, final Runnable ask) {
        if (!rationaleDue) {
            ask.run();
            return;
        }
        // Cancelling the rationale reports nothing to the screen here, unlike the library, which
        // passes the permissions to onPermissionsDenied.
        new AlertDialog.Builder(context)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void notifyAlreadyGranted(Object receiver, int requestCode, String... perms) {
        int[] results = new int[perms.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        onRequestPermissionsResult(requestCode, perms, results, receiver);
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> type = receiver.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                // An annotated method that takes parameters is skipped silently here, whereas the
                // library throws for it.
                if (annotation != null && annotation.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        throw new RuntimeException("Cannot run " + method, e);
                    }
                }
            }
        }
    }
}
