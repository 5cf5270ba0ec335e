/*
 * Lets the user pick a directory server. onCreate takes the SdkConfig from the intent extras and
 * the session delegate, builds an AuthFlow, and either starts fetchSupportedVersions or, after
 * recreation, passes the saved supported-versions JSON to handleDirectoryServers.
 * showDsSelectionDialog lists each DirectoryServerItem as a radio button with its logo and reports
 * the choice or a cancel to the given ServerSelectionListener. selectedDsIdentifier and
 * dialogShowing are shared by the dialog callbacks, onSaveInstanceState and onDestroy, so a
 * recreated activity can reopen the dialog with the same server checked. If the session delegate
 * is gone, a lost-state dialog is shown and no AuthFlow is created.
 */
package com.brirara.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.util.List;

import threeds.DirectoryServer;

public class AuthActivity extends LostStateActivity {

    private static final String TAG = AuthActivity.class.getSimpleName();

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate: the transaction id is saved whenever
     * AuthFlow has one, while the supported-versions JSON and the current selection are saved only
     * while the selection dialog is showing.
     */
    private static final String THREE_DS_TRANS_ID_KEY = "threeDsTransIdKey";
    private static final String SUPPORTED_VERSION_BY_DS_RESPONSE_KEY = "supportedVersionByDsResponseKey";
    private static final String SELECTED_DS_IDENTIFIER_KEY = "selectedDsIdentifierIdKey";

    /**
     * Identifier of the radio button the user last checked; it is restored from saved state so the
     * rebuilt dialog re-checks it, and reset to null once OK confirms a choice.
     */
    private String selectedDsIdentifier;

    private AuthFlow controller;

    private AlertDialog dialog;
    private SdkConfig authData;
    /**
     * True from dialog.show() until OK with a selection, Cancel or a back-key cancel; onDestroy
     * uses it to dismiss the dialog and onSaveInstanceState to decide whether the dialog state
     * must be saved.
     */
    private boolean dialogShowing = false;

    /**
     * @param activity                The activity on which dialog should be shown.
     * @param supportedDirectoryService Contains all supported directory servers
     * @param serverSelectionListener   Listener, that resolves selected DS
     */
    void showDsSelectionDialog(final Activity activity, List<DirectoryServerItem> supportedDirectoryService, final AuthFlow.ServerSelectionListener serverSelectionListener) {
        // Inflates dialog_select_ds, adds one radio button per item to ds_radio_group, wires the
        // buttons and shows the dialog straight away.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater li = activity.getLayoutInflater();
        View layout = li.inflate(R.layout.dialog_select_ds, null);
        builder.setView(layout);

        RadioGroup rg = layout.findViewById(R.id.ds_radio_group);
        // View ids start at 1 and grow by one per item, so they are distinct within the group and
        // never equal -1, which getCheckedRadioButtonId returns when nothing is checked.
        int idCounter = 1;
        for (DirectoryServerItem directoryService : supportedDirectoryService) {
            RadioButton radProduct = new RadioButton(activity);
            // Each item's identifier must be a key of the service's directoryServers map; a
            // missing entry leaves serverConfig null and getName throws.
            final DirectoryServer serverConfig = UsdkThreeDS2ServiceImpl.getInstance$usdksdk_release().directoryServers.get(directoryService.getDsIdentifier());
            radProduct.setText(serverConfig.getName());
            radProduct.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.ds_dialog_item_text_size));
            radProduct.setId(idCounter++);
            radProduct.setTag(directoryService);
            // Re-checks the server chosen before the activity was recreated.
            if (directoryService.getDsIdentifier().equals(selectedDsIdentifier)) {
                radProduct.setChecked(true);
            }
            radProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedDsIdentifier = ((DirectoryServerItem) buttonView.getTag()).getDsIdentifier();
                    }
                }
            });

            // Logo source order is the config's Bitmap, then its drawable resource. A bitmap
            // resource is used as is and a vector is drawn onto a new ARGB_8888 bitmap; any other
            // drawable type or a zero resource id leaves the button without an icon.
            Bitmap bmp = null;
            if (serverConfig.getLogo() != null) {
                bmp = serverConfig.getLogo();
            } else if (serverConfig.getLogoResId() != 0) {
                Drawable drawable = AppCompatResources.getDrawable(this, serverConfig.getLogoResId());
                if (drawable instanceof BitmapDrawable) {
                    bmp = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
                    int width = -1;
                    int height = -1;
                    if (drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1) {
                        width = drawable.getIntrinsicWidth();
                        height = drawable.getIntrinsicHeight();
                    } else {
                        // Vectors without an intrinsic size are rendered as a square with
                        // ds_logo_width on each side.
                        width = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                        height = activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width);
                    }
                    bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                }
            }
            if (bmp != null) {
                // Every logo is rescaled to ds_logo_width pixels wide, with the height that
                // UsdkUtils.proportion computes from the bitmap's height, its width and that
                // target width.
                int imgHeight = UsdkUtils.proportion(bmp.getHeight(), bmp.getWidth(), activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width));
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, activity.getResources().getDimensionPixelSize(R.dimen.ds_logo_width), imgHeight, true);
                radProduct.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(activity.getResources(), scaledBitmap), null, null, null);
                radProduct.setCompoundDrawablePadding(25);
            }
            rg.addView(radProduct);
        }

        // The null listener is replaced in onShow, once the button exists. A listener set here
        // would close the dialog on every click, whereas the replacement keeps it open when
        // nothing is selected.
        builder.setPositiveButton(activity.getString(android.R.string.ok),
                null);
        builder.setNegativeButton(activity.getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialogShowing = false;
                serverSelectionListener.onCancel();
            }
        });

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no button checked the id is -1, so findViewById returns null and
                        // only a toast appears while the dialog stays open.
                        RadioButton checkedRadioButton = rg.findViewById(rg.getCheckedRadioButtonId());
                        if (checkedRadioButton == null) {
                            Toast.makeText(activity, activity.getString(R.string.toast_ds_not_selected_msg),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            DirectoryServerItem directoryServerItem = (DirectoryServerItem) checkedRadioButton.getTag();
                            dialogShowing = false;
                            // Clearing the choice before notifying means a later dialog starts
                            // with nothing pre-checked.
                            selectedDsIdentifier = null;
                            serverSelectionListener.onServerSelected(directoryServerItem);
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        // Reached through the back key, since touches outside the dialog are ignored; the Cancel
        // button has its own listener with the same effect.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialogShowing = false;
                serverSelectionListener.onCancel();
            }
        });
        dialogShowing = true;
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Intent intent = getIntent();
        authData = (SdkConfig) intent.getExtras().get("authData");
        SingleUseCallbackDelegate delegate = (SingleUseCallbackDelegate) UsdkThreeDS2ServiceImpl.getSessionHolder();
        // A null inner delegate means the transaction state is gone. The id saved by
        // onSaveInstanceState, if any, goes to showLostStateDialog and nothing else runs.
        if (delegate.delegate == null) {
            Log.e(TAG, "Transaction state has been lost so there is not ability to continue transaction.");
            String threeDsTransId = null;
            if (savedInstanceState != null) {
                threeDsTransId = savedInstanceState.getString(THREE_DS_TRANS_ID_KEY);
            }
            showLostStateDialog(threeDsTransId);
            return;
        }

        controller = new AuthFlow(this, UsdkThreeDS2ServiceImpl.getInstance$usdksdk_release());
        controller.setConfig(authData);
        try {
            // On recreation the flow resumes here only when the dialog was open: the saved JSON
            // replaces a new fetch, and selectedDsIdentifier is set before handleDirectoryServers
            // runs. A restore without that key starts nothing here, and a fresh start fetches the
            // supported versions.
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey(SUPPORTED_VERSION_BY_DS_RESPONSE_KEY)) {
                    selectedDsIdentifier = savedInstanceState.getString(SELECTED_DS_IDENTIFIER_KEY);
                    controller.handleDirectoryServers(savedInstanceState.getString(SUPPORTED_VERSION_BY_DS_RESPONSE_KEY), delegate);
                }
            } else {
                controller.fetchSupportedVersions(delegate);
            }
        } catch (Exception e) {
            // Any exception from either path goes to AuthFlow.handleError with the same delegate.
            controller.handleError(e, delegate);
        }
    }

    @Override
    protected void onDestroy() {
        if (controller != null) {
            controller.dismissProgress();
        }
        // Dismissing an open dialog here keeps it from outliving the activity's window.
        if (dialogShowing) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No controller exists when the transaction state was lost in onCreate
        if (controller == null) {
            return;
        }
        if (controller.getThreeDsServerTransId() != null) {
            outState.putString(THREE_DS_TRANS_ID_KEY, controller.getThreeDsServerTransId());
        }
        // Saved only while the dialog is up, which is the case onCreate checks for with
        // containsKey.
        if (controller.getSupportedVersionsJson() != null && dialogShowing) {
            Log.d(TAG, "Saved supported version by DS response");
            outState.putString(SUPPORTED_VERSION_BY_DS_RESPONSE_KEY, controller.getSupportedVersionsJson());
            outState.putString(SELECTED_DS_IDENTIFIER_KEY, selectedDsIdentifier);
        }
    }

}
