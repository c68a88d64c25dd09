/*
 * Runs the app's main screen. On creation it checks four runtime permissions (fine location,
 * camera, external storage write and read) and requests any that are missing. It then attaches a
 * BottomNavigationBehavior to the bottom navigation bar, loads a CategoryFragment into the
 * fragment container and hands item selection to a MainNavigationListener built with this
 * activity. The system's answer to the permission request comes back in
 * onRequestPermissionsResult, and the canExit flag decides whether back leaves at once or asks
 * first.
 */
package com.garvivo.videostatusapp;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.google.android.material.bottomnavigation.LabelVisibilityMode.LABEL_VISIBILITY_LABELED;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import app.listeners.ExitDialogListener;
import app.listeners.MainNavigationListener;
import app.listeners.PermissionRationaleListener;
import app.home.CategoryFragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvivo.videostatusapp.Util.BottomNavigationBehavior;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity  {

    public Toolbar toolbar;
    /**
     * Read only by onBackPressed in this class; while it is false, back opens an exit confirmation
     * instead of the default handling.
     */
    public boolean canExit = false;


    public BottomNavigationView bottomNav;


    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * The order of this array fixes the meaning of each grantResults slot in
     * onRequestPermissionsResult: 0 location, 1 camera, 2 write, 3 read.
     */
    public final void requestAppPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION
                ,CAMERA,WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    /**
     * Only OK runs the given listener; Cancel has no listener, so it just closes the dialog.
     */
    public final void showMessageDialog(String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
    /**
     * Writes false into the menu view's private mShiftingMode field through reflection, then sets
     * every item to always show its label and reapplies each item's checked state from its menu
     * item.
     */
    static class ShiftModeHelper{
        @SuppressLint("RestrictedApi")
        public static void disableShiftMode(BottomNavigationView bottomNavigationView) {
            // The menu view must be the navigation view's first child; this cast sits outside the
            // try, so a different child type throws ClassCastException to the caller.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
            try {
                // If this lookup fails, control jumps straight to the catch, so the label loop
                // below is skipped too; both failures are only logged.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
            } catch (IllegalAccessException e) {
                Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A toast confirms when all four permissions are already held; otherwise the system
        // request is raised and its answer arrives in onRequestPermissionsResult.
        if (hasAllPermissions()){
            Toast.makeText(MainActivity.this, "Permission already granted.", Toast.LENGTH_SHORT).show();
        }
        if (!hasAllPermissions()){
            requestAppPermissions();
        }
        toolbar = findViewById(R.id.toolbar);
        bottomNav = findViewById(R.id.navigation);
        // The cast throws ClassCastException unless the navigation view's layout params are a
        // CoordinatorLayout.LayoutParams.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)bottomNav.getLayoutParams();
        layoutParams.setBehavior(new BottomNavigationBehavior());
        // The first screen is loaded before the navigation listener is attached, so showing it
        // raises no item selection event.
        replaceFragment(new CategoryFragment());
        ShiftModeHelper.disableShiftMode(bottomNav);
        bottomNav.setOnNavigationItemSelectedListener(new MainNavigationListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public void onBackPressed() {
        // When canExit is false the press is absorbed and a Yes/No dialog is shown instead; Yes is
        // handled by an ExitDialogListener given this activity, and No only closes the dialog.
        if (canExit) {
            super.onBackPressed();
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.DialogTheme);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle("Video Status");
            builder.setMessage("Are you sure you want to Exit ?");
            builder.setPositiveButton("Yes", new ExitDialogListener(this));
            builder.setNegativeButton("No", null);
            builder.show();
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 9999 with RESULT_OK is consumed here with no action; every
        // other result goes to the superclass, so fragments still receive theirs.
        if (requestCode == 9999 && resultCode == RESULT_OK)
        {

        }else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    // Each flag stays null unless its slot is PERMISSION_GRANTED. Example:
                    // allowing location and camera but denying storage leaves the last two null,
                    // so the granted toast is skipped.
                    Integer LocationAccepted = null;
                    Integer CameraAccepted = null;
                    Integer WriteExternalAccepted =null;
                    Integer ReadExternalAccepted = null;
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        LocationAccepted = 1;
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED)
                        CameraAccepted = 1;
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED)
                        WriteExternalAccepted = 1;
                    if (grantResults[3] == PackageManager.PERMISSION_GRANTED)
                        ReadExternalAccepted = 1;

                        if (LocationAccepted != null && CameraAccepted != null && WriteExternalAccepted != null  && ReadExternalAccepted != null) {
                            Toast.makeText(MainActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                        } else {

                            // The rationale dialog appears only on API 23 or later and only when
                            // the system says a rationale for location should be shown; if
                            // location is granted and only another permission is denied, no dialog
                            // appears.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
                                            showMessageDialog("You need to allow access to all the permissions",
                                                    new PermissionRationaleListener(this));

                                }
                            }
                        }

                }
                break;
        }
    }

    /**
     * True only when every one of the four requested permissions is granted; a single denial makes
     * it false.
     */
    public final boolean hasAllPermissions() {
        int locations = ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION);

        int cam = ContextCompat.checkSelfPermission(getApplicationContext(), CAMERA);

        int write =  ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);

        int read = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);

        return locations == PackageManager.PERMISSION_GRANTED &&
                cam == PackageManager.PERMISSION_GRANTED &&
                write == PackageManager.PERMISSION_GRANTED &&
                read == PackageManager.PERMISSION_GRANTED ;

    }
    /**
     * A null fragment starts no transaction and returns false. Otherwise the container's content
     * is replaced, and commit schedules the change instead of applying it before return.
     */
    public final boolean replaceFragment(Fragment fragment) {

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            return true;
        }
        return false;
    }

}
