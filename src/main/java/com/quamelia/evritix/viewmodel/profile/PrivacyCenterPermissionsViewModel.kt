/*
 * Holds camera and Bluetooth permission state for the privacy-center permissions screen.
 * `permissions` lists only BLUETOOTH, so `checkPermissions` inspects only Bluetooth and
 * `showCameraPermissions` is false. Each state starts UNDETERMINED and becomes GRANTED or DENIED.
 * The change comes from either a check against the activity or the result of a request. Any type
 * other than CAMERA is written to the Bluetooth fields.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.permissions.PermissionType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class PrivacyCenterPermissionsViewModel @Inject constructor(
	private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
	firebaseRepository: FirebaseConfigRepository
) : ViewModel() {

	private val _cameraPermissionState = MutableLiveData(PermissionState.UNDETERMINED)

	private val _bluetoothPermissionState = MutableLiveData(PermissionState.UNDETERMINED)

	private val _shouldRequestCamera = MutableLiveData<Boolean>()

	private val _shouldRequestBluetooth = MutableLiveData<Boolean>()

	private val compositeDisposable = CompositeDisposable()

	val permissions = arrayOf(
		PermissionType.BLUETOOTH
	)

	/**
	 * Derived once at construction, so it stays false unless CAMERA is added to `permissions`.
	 */
	val showCameraPermissions = permissions.contains(PermissionType.CAMERA)

	val cameraPermissionState: LiveData<PermissionState>
		get() = _cameraPermissionState

	val bluetoothPermissionState: LiveData<PermissionState>
		get() = _bluetoothPermissionState

	val shouldRequestCamera: LiveData<Boolean>
		get() = _shouldRequestCamera

	val shouldRequestBluetooth: LiveData<Boolean>
		get() = _shouldRequestBluetooth

	override fun onCleared() {
		compositeDisposable.clear()
		super.onCleared()
	}

	/**
	 * Leaves state untouched when the activity is null.
	 */
	fun checkPermissions(baseActivity: BaseActivity?) {
		if (baseActivity != null) {
			for (permission in permissions) {
				if (baseActivity.isPermissionGranted(permission)) {
					handlePermissionAlreadyGranted(permission)
				} else {
					// A permission that is neither granted nor rationale-worthy stays
					// UNDETERMINED.
					checkUndeterminedPermission(baseActivity, permission)
				}
			}
		}
	}

	/**
	 * Clears the request flag even when the activity is null.
	 */
	fun requestPermission(baseActivity: BaseActivity?, permissionType: PermissionType) {
		permissionRequestStarted(permissionType)

		if (baseActivity != null) {
			// Subscribes before asking, so a result emitted by the request is received. The
			// subscription is kept until the ViewModel is cleared.
			getPermissionDisposable(baseActivity, permissionType).addTo(compositeDisposable)
			baseActivity.requestPermission(permissionType, true)
		}
	}

	private fun getPermissionDisposable(
		baseActivity: BaseActivity,
		permissionType: PermissionType
	): Disposable {
		val subject = baseActivity.getPermissionSubject(permissionType)
		val disposable = subject.subscribe { granted ->
			if (granted) {
				setPermissionStateGranted(permissionType)
			} else {
				setPermissionStateDenied(permissionType)
			}
		}
		return disposable
	}

	private fun permissionRequestStarted(permissionType: PermissionType) {
		if (permissionType == PermissionType.CAMERA) {
			_shouldRequestCamera.value = false
		} else {
			_shouldRequestBluetooth.value = false
		}
	}

	/**
	 * The state becomes DENIED if any of the type's permission strings needs a rationale, meaning
	 * it was refused before.
	 */
	private fun checkUndeterminedPermission(baseActivity: BaseActivity, permissionType: PermissionType) {
		val permissionStrings = baseActivity.getPermissionStrings(permissionType)
		for (permissionString in permissionStrings) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(baseActivity, permissionString)) {
				setPermissionStateDenied(permissionType)
			}
		}
	}

	private fun setPermissionStateDenied(permissionType: PermissionType) {
		if (permissionType == PermissionType.CAMERA) {
			_cameraPermissionState.value = PermissionState.DENIED
		} else {
			_bluetoothPermissionState.value = PermissionState.DENIED
		}
	}

	/**
	 * Signals the screen to start a request. `permissionRequestStarted` resets the flag to false.
	 */
	fun shouldRequestPermission(permissionType: PermissionType) {
		if (permissionType == PermissionType.CAMERA) {
			_shouldRequestCamera.value = true
		} else {
			_shouldRequestBluetooth.value = true
		}
	}

	private fun setPermissionStateGranted(permissionType: PermissionType) {
		if (permissionType == PermissionType.CAMERA) {
			_cameraPermissionState.value = PermissionState.GRANTED
		} else {
			_bluetoothPermissionState.value = PermissionState.GRANTED
		}
	}

	private fun handlePermissionAlreadyGranted(permissionType: PermissionType) {
		setPermissionStateGranted(permissionType)
	}

	fun trackStateAnalytics() {
		legacyAnalyticsMgr.trackStateCommon(
			LegacyAnalyticsMgr.StateType.ProfileUpdatePermissions,
			LegacyAnalyticsMgr.Screen.ProfileUpdatePermissions
		)
	}

	enum class PermissionState {
		GRANTED,
		DENIED,
		UNDETERMINED
	}

}
