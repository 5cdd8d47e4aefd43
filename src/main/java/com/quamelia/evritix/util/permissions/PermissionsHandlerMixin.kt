/*
 * Drives runtime permission requests for an activity on top of the stored per-permission statuses
 * from CheckPermissionsUtils. requestPermission reads the stored statuses and either starts a
 * system request, for Bluetooth possibly behind a rationale dialog, or answers at once through the
 * type's PublishSubject. onResponseReceived publishes a result to a subject unless the
 * showNoConnectionPending or positiveButtonClicked flags, which the implementer holds, divert it.
 * checkPermissions refreshes the stored statuses from the system state, and the goTo methods open
 * system settings screens.
 */
package com.quamelia.evritix.util.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.extensions.isPreQ
import com.quamelia.evritix.util.extensions.isPreS
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

interface PermissionsHandlerMixin :
    CheckPermissionsUtils,
    ActivityCompat.OnRequestPermissionsResultCallback {
    val buildUtils: BuildUtils
    val settingsManager: SettingsManager
    val bluetoothPermissionGranted: PublishSubject<Boolean>
    val storagePermissionGranted: PublishSubject<Boolean>
    val cameraPermissionGranted: PublishSubject<Boolean>
    val notificationsPermissionGranted: PublishSubject<Boolean>
    val activityContext: Context

    /**
     * Non-null while a rationale dialog is showing; its dismiss listener resets it to null, and a
     * non-null value blocks a second dialog.
     */
    var rationaleDialog: AlertDialog?

    /** Whether the no-connection screen should be shown once a permission response arrives. */
    var showNoConnectionPending: Boolean

    /** Set when the rationale dialog's positive button was clicked. */
    var positiveButtonClicked: Boolean

    /**
     * String resource for the rationale dialog's positive button.
     * */
    val permissionButton: Int
        get() = R.string.error_generic_ok

    /**
     * Request code used when requesting all permissions at once.
     */
    val ALL_PERMISSIONS_REQUEST: Int
        get() = PermissionType.values().size + 1

    fun showNoConnectionFragment(reloadJournalScreen: Boolean)

    /**
     * Receives both the combined request, under ALL_PERMISSIONS_REQUEST, and per-type requests,
     * under ordinal codes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    /**
     * Flattens the strings of every type into one system request, for example six strings when
     * isPreS() is false. The request code is ALL_PERMISSIONS_REQUEST, which with four types is 5
     * and so differs from the ordinals 0 to 3. context must be an AppCompatActivity, or the cast
     * throws ClassCastException.
     */
    fun checkAndRequestRuntimePermissions(context: Context) {
        val permissionList = ArrayList<String>()
        val readyArrayList = PermissionType.values().map {
            getPermissionStrings(it)
        }
        readyArrayList.forEach {
            permissionList.addAll(it)
        }
        ActivityCompat.requestPermissions(
            context as AppCompatActivity,
            permissionList.toTypedArray(),
            ALL_PERMISSIONS_REQUEST
        )
    }

    /**
     * Returns true when a system request or rationale dialog was started, so the answer comes
     * later. Returns false when the stored statuses already settle the answer and it has been
     * pushed to the type's subject.
     */
    fun requestPermission(
        permissionType: PermissionType,
        suppressRationale: Boolean = false
    ): Boolean {
        val permissionSubject = getPermissionSubject(permissionType)
        val permissionStrings = getPermissionStrings(permissionType)
        val permissionStatuses = getStoredPermissionStatus(permissionType)
        // One NOT_GRANTED entry is enough to ask again, including one defaulted for a permission
        // missing from the store.
        if (permissionStatuses.any { it == PermissionStatus.NOT_GRANTED }) {
            showRationaleOrRequestPermission(
                activityContext as AppCompatActivity,
                permissionType,
                permissionStrings,
                suppressRationale
            )
            return true
        }
        // Reached only when no status is NOT_GRANTED; a mix such as GRANTED plus
        // DECLINED_WITH_NO_ASK_AGAIN publishes false.
        return if (permissionStatuses.all { it == PermissionStatus.GRANTED }) {
            permissionSubject.onNext(true)
            false
        } else {
            permissionSubject.onNext(false)
            false
        }
    }

    private fun showRationaleOrRequestPermission(
        activity: AppCompatActivity,
        type: PermissionType,
        permissions: Array<String>,
        suppressRationale: Boolean
    ) {
        // Only Bluetooth can get a dialog, and only when the build requires permission management
        // and the caller did not suppress it.
        val showRationale = type == PermissionType.BLUETOOTH
        if (buildUtils.buildFeatureCapabilities.requiresPermissionManagement.not() ||
            suppressRationale || showRationale.not()
        ) {
            // The ordinal is the request code; for example, CAMERA requests with 2.
            ActivityCompat.requestPermissions(activity, permissions, type.ordinal)
        } else if (rationaleDialog == null) {
            rationaleDialog = AlertDialog.Builder(activity)
                .setMessage(getPermissionRationale(type))
                .setOnDismissListener {
                    // Clearing the field first lets a later call show a new dialog.
                    rationaleDialog = null
                    ActivityCompat.requestPermissions(activity, permissions, type.ordinal)
                }
                .setPositiveButton(permissionButton) { _, _ ->
                    positiveButtonClicked = true
                    // positiveButtonClicked, set just above, makes onResponseReceived drop the
                    // next response instead of publishing it.
                    ActivityCompat.requestPermissions(activity, permissions, type.ordinal)
                }.show()
        }
    }

    fun requestStoragePermission(context: Context): Boolean {
        return requestPermission(PermissionType.STORAGE)
    }

    fun handleAllPermissionsCheckResult(
        context: Context,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val message = StringBuilder()
        // A permission with no matching entry in grantResults is reported as not granted, because
        // getOrNull returns null.
        permissions.forEachIndexed { index, element ->
            val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
            val permissionResult = "\nPermission $element granted: $granted"
            message.append(permissionResult)
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * If the no-connection screen is pending, show it.
     * Else, unless the response follows a positive button click on the rationale dialog,
     * call [subject.onNext] to announce the permission result.
     */
    fun onResponseReceived(subject: Subject<Boolean>, granted: Boolean = false) {
        if (showNoConnectionPending) {
            // This branch takes precedence and leaves both flags and the subject untouched.
            showNoConnectionFragment(false)
        } else if (positiveButtonClicked) {
            // Clearing the flag means only the first response after a positive click is dropped.
            positiveButtonClicked = false
        } else {
            subject.onNext(granted)
        }
    }

    fun getPermissionSubject(permissionType: PermissionType): Subject<Boolean> {
        return when (permissionType) {
            PermissionType.BLUETOOTH -> bluetoothPermissionGranted
            PermissionType.STORAGE -> storagePermissionGranted
            PermissionType.CAMERA -> cameraPermissionGranted
            PermissionType.NOTIFICATIONS -> notificationsPermissionGranted
        }
    }

    /**
     * Returns a string resource id; for Bluetooth, isPreQ() is checked before isPreS(), so the
     * first one that holds wins.
     */
    private fun getPermissionRationale(permissionType: PermissionType): Int {
        return when (permissionType) {
            PermissionType.BLUETOOTH -> {
                return if (isPreQ()) {
                    R.string.bluetooth_permission_explanation
                } else if (isPreS()) {
                    R.string.bluetooth_permission_android_10_explanation
                } else {
                    R.string.bluetooth_permission_android_12_explanation
                }
            }

            PermissionType.STORAGE -> {
                R.string.storage_permission_explanation
            }
            PermissionType.CAMERA -> {
                R.string.form_coaching_device_camera_explanation
            }
            PermissionType.NOTIFICATIONS -> {
                R.string.notifications_permission_android_13
            }
        }
    }

    /**
     * Resolves the same resource choice as getPermissionRationale into text through the given
     * context's resources.
     */
    private fun getPermissionRationaleText(
        context: Context,
        permissionType: PermissionType
    ): String {
        return when (permissionType) {
            PermissionType.BLUETOOTH -> {
                if (isPreQ()) {
                    context.resources.getString(R.string.bluetooth_permission_explanation)
                } else if (isPreS()) {
                    context.resources.getString(R.string.bluetooth_permission_android_10_explanation)
                } else {
                    context.resources.getString(R.string.bluetooth_permission_android_12_explanation)
                }
            }
            PermissionType.STORAGE -> {
                context.resources.getString(R.string.storage_permission_explanation)
            }
            PermissionType.CAMERA -> {
                context.resources.getString(R.string.form_coaching_device_camera_explanation)
            }
            PermissionType.NOTIFICATIONS -> {
                context.resources.getString(R.string.notifications_permission_android_13)
            }
        }
    }

    /**
     * Reconciles stored statuses with the system state: granted becomes GRANTED, not granted but
     * rationale-eligible becomes NOT_GRANTED, and anything else becomes
     * DECLINED_WITH_NO_ASK_AGAIN. activityContext must be an Activity for the rationale check.
     */
    fun checkPermissions(context: Context) {
        val storedPermissionsStatuses =
            settingsManager.deviceSettings.getPermissionsStatusesCompat().orEmpty().toMutableMap()
        PermissionType.values().forEach { permissionType ->
            getPermissionStrings(permissionType).forEach { permission ->
                val oldStatus = storedPermissionsStatuses[permission]
                val newStatus: PermissionStatus =
                    if (ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        PermissionStatus.GRANTED
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activityContext as Activity,
                            permission
                        )
                    ) {
                        PermissionStatus.NOT_GRANTED
                    } else {
                        // shouldShowRequestPermissionRationale is false both after a permanent
                        // denial and for a permission never requested, so both cases land here.
                        PermissionStatus.DECLINED_WITH_NO_ASK_AGAIN
                    }
                // Only statuses that were stored before are updated
                if (oldStatus != null && oldStatus != newStatus) {
                    storedPermissionsStatuses[permission] = newStatus
                    // The whole map is saved after each change, so several changes in one pass
                    // cause several saves, each holding the changes made so far.
                    settingsManager.deviceSettings.savePermissionsStatus(storedPermissionsStatuses)
                }
            }
        }
    }

    fun goToSettingsForApp() {
        // Opens this app's details screen in system settings; the package: URI selects the app.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:${activityContext.packageName}")
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activityContext.startActivity(intent)
    }

    fun goToLocationSettings() {
        // No flags are added, so the location settings screen starts in the current task.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activityContext.startActivity(intent)
    }

    fun goToBluetoothSettings() {
        val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
    }
}
