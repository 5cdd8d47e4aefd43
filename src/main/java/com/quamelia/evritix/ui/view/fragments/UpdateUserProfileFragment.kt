/*
 * Shows an edit form for the user's profile (nickname, birthday, gender, weight, height and
 * workout power units) and saves it through UpdateUserProfileViewModel. View-model LiveData is
 * observed to fill the fields and their error labels. User taps either call the view model or open
 * picker dialogs, and picker results come back through the listener callbacks this class
 * implements. Height and weight pickers open only after the view model emits a navigation event,
 * while the gender and date pickers open straight from the click. After a save, BackToProfileEvent
 * notifies the listener, navigates up and marks the shared profile as updated.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.R
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.databinding.FragmentUpdateUserProfileBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.CustomDatePicker
import com.quamelia.evritix.ui.view.components.GenderPickerDialog
import com.quamelia.evritix.ui.view.components.HeightClickListener
import com.quamelia.evritix.ui.view.components.HeightPickerDialog
import com.quamelia.evritix.ui.view.components.WeightClickListener
import com.quamelia.evritix.ui.view.components.WeightPickerDialog
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.connectToLiveData
import com.quamelia.evritix.util.NICKNAME_FILTER
import com.quamelia.evritix.util.validator.NameError
import com.quamelia.evritix.util.validator.WeightError
import com.quamelia.evritix.viewmodel.TopBarViewModel
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel
import com.quamelia.evritix.viewmodel.profile.UpdateUserProfileViewModel
import com.quamelia.evritix.util.BuildUtils
import javax.inject.Inject

/**
 * Implements NumberPicker.OnValueChangeListener to receive gender picks, and the weight and height
 * click listeners to receive the OK results of those picker dialogs.
 */
class UpdateUserProfileFragment : BaseFragment(), ModalView, NumberPicker.OnValueChangeListener,
    WeightClickListener, HeightClickListener {
    @Inject
    lateinit var buildUtils: BuildUtils

    /**
     * Set in onAttach by registerListener and cleared in onDetach. It stays null when neither the
     * parent fragment nor the host context implements the interface, and navigateBackToProfile
     * then skips the callback.
     */
    private var listener: UpdateUserProfileListener? = null

    @Inject
    lateinit var modelFactory: ViewModelFactory
    /**
     * Scoped to this fragment, so form state lives as long as this screen does.
     */
    private val viewModel: UpdateUserProfileViewModel by viewModels {
        modelFactory
    }
    private val topBarViewModel: TopBarViewModel by viewModels {
        modelFactory
    }
    /**
     * Activity-scoped, so other fragments in the same activity share the instance that
     * triggerProfileUpdated acts on.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels {
        modelFactory
    }

    /**
     * Built by FragmentBindingDelegate from the fragment's own layoutInflater; onCreateView
     * returns its root, so the container argument is not used for inflation.
     */
    val binding: FragmentUpdateUserProfileBinding by FragmentBindingDelegate<UpdateUserProfileFragment, FragmentUpdateUserProfileBinding> { fragment ->
        FragmentUpdateUserProfileBinding.inflate(fragment.layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is resolved here, before any view exists, so it is ready by the time a save
        // completes.
        registerListener(context)
    }

    override fun onDetach() {
        listener = null
        // Undoes the resize mode switched on in onViewCreated, so the host activity does not keep
        // it after this screen goes away.
        baseActivity?.setResizeScreenMode(false)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.configureUserInteractionListener(this)

        // Turned on while the form is shown and turned off again in onDetach.
        baseActivity?.setResizeScreenMode(true)

        // Height and weight pickers open from here rather than from the click handlers; the view
        // model decides when to open them and supplies the units and starting values in the event.
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            when (it) {
                is UpdateUserProfileViewModel.NavigationEvent.OpenHeightPickerEvent -> showHeightPicker(
                    it
                )

                is UpdateUserProfileViewModel.NavigationEvent.OpenWeightPickerEvent -> showWeightPicker(
                    it
                )

                // Any other event type reaches the empty else branch and is ignored.
                UpdateUserProfileViewModel.NavigationEvent.BackToProfileEvent -> navigateBackToProfile()
                else -> {}
            }
        }

        // A null value hides the error bar; a non-null value shows the bar and puts that value
        // into its label.
        viewModel.showErrorToastEvent.observe(viewLifecycleOwner) {
            binding.errorBarUpdateUserProfile.root.isVisible = it != null
            it?.let { binding.errorBarUpdateUserProfile.errorLabel.setText(it) }
        }

        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) {
            binding.profileUpdateImageProfile.setProfileIconData(it)
        }

        // The safe call skips spinner wiring when no liveDataSpinnerCounter is present.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.spinnerVisibility)

        // Observers and listeners are attached before fetchUserDetails, so the loaded details
        // reach the fields through the observers registered here.
        configureFormFields()
        configureListeners()

        viewModel.fetchUserDetails()
        viewModel.trackStateAnalytics()
    }

    private fun configureFormFields() {
        configureNickNameField()
        configureBirthdayField()
        configureGenderField()
        configureWeightField()
        configureHeightField()
        configurePowerUnits()
    }

    private fun configureNickNameField() {
        binding.nickNameUpdateProfile.configure(
            labelText = getString(R.string.nickname),
            hint = getString(R.string.enter_nickname),
            tag = getString(R.string.nickname),
            inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        )
        // NICKNAME_FILTER is applied directly to the EditText, so disallowed input is filtered as
        // it is typed.
        binding.nickNameUpdateProfile.input.filters = NICKNAME_FILTER
        // The nickname is the only free-text field handed to connectToLiveData together with a
        // setter; edits reach the view model through putNickName.
        connectToLiveData(
            binding.nickNameUpdateProfile.input,
            viewModel.nickName,
            viewModel::putNickName
        )
        // Validation runs only when focus leaves the field, not on every keystroke.
        binding.nickNameUpdateProfile.input.setOnFocusChangeListener { _, focused ->
            if (!focused) checkNickNameError()
        }
    }

    private fun checkNickNameError() {
        // Blank and Format errors get different messages; NoError and null both clear the label by
        // passing an empty string.
        viewModel.validateNickName().let { error ->
            binding.nickNameUpdateProfile.apply {
                when (error) {
                    NameError.Blank -> setError(getString(R.string.enter_your_nickname))
                    NameError.Format -> setError(getString(R.string.nickname_error))
                    NameError.NoError, null -> setError("")
                }
            }
        }
    }

    private fun configureBirthdayField() {
        // TYPE_NULL suppresses the soft keyboard, because the value is set through
        // CustomDatePicker rather than typed.
        binding.birthdayUpdateProfile.configure(
            labelText = getString(R.string.dob_label),
            hint = getString(R.string.dob_hint),
            tag = getString(R.string.birthday_update_profile_tag),
            inputType = InputType.TYPE_NULL
        )
        connectToLiveData(
            binding.birthdayUpdateProfile.input,
            viewModel.birthdayField.text,
            viewModel.birthdayField::putBirthday
        )
        // The down-arrow drawable at the end and the hidden cursor make the field look like a
        // picker, and the same pattern repeats for gender, weight and height.
        binding.birthdayUpdateProfile.input.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_inputarrow_down,
            0
        )
        binding.birthdayUpdateProfile.input.isCursorVisible = false

        // The error LiveData is a boolean here: true shows invalid_birthdate and false clears the
        // label.
        viewModel.birthdayField.error.observe(viewLifecycleOwner) {
            if (it) {
                binding.birthdayUpdateProfile.setError(getString(R.string.invalid_birthdate))
            } else {
                binding.birthdayUpdateProfile.setError("")
            }
        }
    }

    private fun configureGenderField() {
        binding.genderUpdateProfile.configure(
            labelText = getString(R.string.gender_label),
            hint = getString(R.string.gender_hint),
            tag = getString(R.string.gender_update_profile_tag),
            inputType = InputType.TYPE_NULL
        )
        binding.genderUpdateProfile.input.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_inputarrow_down,
            0
        )
        binding.genderUpdateProfile.input.isCursorVisible = false
        binding.genderUpdateProfile.input.onClick {
            // The current text is passed as the initial value; showGenderPicker turns null into an
            // empty string.
            showGenderPicker(viewModel.genderField.text.value)
        }
        // Gender text only flows from the view model to the view; user changes come back through
        // onValueChange.
        viewModel.genderField.text.observe(viewLifecycleOwner) {
            binding.genderUpdateProfile.input.setText(it)
        }

        viewModel.genderField.error.observe(viewLifecycleOwner) {
            if (it) {
                binding.genderUpdateProfile.setError(getString(R.string.invalid_gender))
            } else {
                binding.genderUpdateProfile.setError("")
            }
        }
    }

    private fun configureWeightField() {
        binding.weightUpdateProfile.configure(
            labelText = getString(R.string.weight_label),
            hint = getString(R.string.weight_hint),
            tag = getString(R.string.weight_update_profile_tag),
            inputType = InputType.TYPE_NULL
        )
        binding.weightUpdateProfile.input.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_inputarrow_down,
            0
        )
        binding.weightUpdateProfile.input.isCursorVisible = false

        // Weight text is display-only and changes only after the view model stores a picker result
        // from onWeightPickerClickOk.
        viewModel.weightField.text.observe(viewLifecycleOwner) {
            binding.weightUpdateProfile.input.setText(it)
        }

        viewModel.weightField.error.observe(viewLifecycleOwner) {
            when (it) {
                // Blank and Format share one message; any other value, including null, reaches the
                // else branch and leaves the current error text as it is.
                WeightError.Blank, WeightError.Format -> {
                    binding.weightUpdateProfile.setError(getString(R.string.invalid_weight))
                }

                WeightError.NoError -> {
                    binding.weightUpdateProfile.setError("")
                }

                else -> {}
            }
        }
    }

    private fun configureHeightField() {
        binding.heightUpdateProfile.configure(
            labelText = getString(R.string.height_label),
            hint = getString(R.string.height_hint),
            tag = getString(R.string.height_update_profile_tag),
            inputType = InputType.TYPE_NULL
        )
        binding.heightUpdateProfile.input.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_inputarrow_down,
            0
        )
        binding.heightUpdateProfile.input.isCursorVisible = false

        viewModel.heightField.text.observe(viewLifecycleOwner) {
            binding.heightUpdateProfile.input.setText(it)
        }

        // Same boolean error pattern as birthday: true shows invalid_height.
        viewModel.heightField.error.observe(viewLifecycleOwner) {
            if (it) {
                binding.heightUpdateProfile.setError(getString(R.string.invalid_height))
            } else {
                binding.heightUpdateProfile.setError("")
            }
        }
    }

    private fun configurePowerUnits() {
        // The reused toggle's first and second buttons are relabelled as calories and watts for
        // this screen.
        binding.burnRateCalorieOrWattsUpdateProfile.apply {
            label.text = getString(R.string.workout_power_units)
            btnFirstImperial.text = getString(R.string.calorie_burn_rate)
            btnSecondMetric.text = getString(R.string.watts)
        }

        viewModel.powerUnits.observe(viewLifecycleOwner) { units ->
            units?.let {
                when (it) {
                    PowerUnits.CALORIES -> {
                        binding.burnRateCalorieOrWattsUpdateProfile.btnFirstImperial.isChecked =
                            true
                        binding.burnRateCalorieOrWattsUpdateProfile.btnSecondMetric.isChecked =
                            false
                    }

                    PowerUnits.WATTS -> {
                        binding.burnRateCalorieOrWattsUpdateProfile.btnFirstImperial.isChecked =
                            false
                        binding.burnRateCalorieOrWattsUpdateProfile.btnSecondMetric.isChecked = true
                    }

                    else -> {}
                }

                binding.burnRateCalorieOrWattsUpdateProfile.root.isVisible = true
            }
        }
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)
        // The no-connection modal appears only when the build does not use the launcher capability
        // and the status is anything other than ONLINE.
        if (!buildUtils.buildFeatureCapabilities.usesJrnyLauncher && mipNetworkStatus != MipNetworkStatus.ONLINE) {
            baseActivity?.showNoConnection2Modal(mipNetworkStatus)
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Only a picker whose tag is "gender_picker" is handled, and a tag match means picker is
        // not null. Its current value, not newVal, is passed to setGender.
        when (picker?.tag) {
            "gender_picker" -> viewModel.genderField.setGender(picker!!.value)
        }
    }

    companion object {
        const val WEIGHT_MAX_LENGTH = 3
    }

    override fun onWeightPickerClickOk(pounds: Double, kilograms: Double) {
        // Only the kilogram value is passed to the view model; the pounds argument is not passed
        // on.
        viewModel.weightField.putKilos(kilograms)
    }

    override fun onHeightPickerClickOk(inches: Double, centimeters: Double) {
        // Both unit values are forwarded, so the view model receives the height in inches and
        // centimetres together.
        viewModel.heightField.updateHeights(inches, centimeters)
    }

    private fun showGenderPicker(currentGender: String?) {
        // Nothing is shown when baseActivity is null. The dialog calls back onValueChange on this
        // fragment.
        baseActivity?.let { activity ->
            val genderPicker = GenderPickerDialog.newInstance(currentGender ?: "")
            genderPicker.valueChangeListener = this
            genderPicker.show(activity.supportFragmentManager, "picker")
        }
    }

    private fun showWeightPicker(event: UpdateUserProfileViewModel.NavigationEvent.OpenWeightPickerEvent) {
        // The keyboard is dismissed first, because these dialogs can open from a focus change
        // while the nickname keyboard is still up.
        baseActivity?.dismissKeyboard()

        // isMetricUnits from the event chooses the dialog's unit mode, and both initial weights
        // are supplied so either mode can start at the current value.
        val weightPicker = WeightPickerDialog.getInstance(event.isMetricUnits)
        weightPicker.setInitialWeight(event.weightInPounds, event.weightInKilograms)
        weightPicker.setClickListener(this)
        baseActivity?.supportFragmentManager?.let {
            weightPicker.show(it, "picker")
        }
    }

    private fun showHeightPicker(event: UpdateUserProfileViewModel.NavigationEvent.OpenHeightPickerEvent) {
        baseActivity?.dismissKeyboard()

        // Mirrors showWeightPicker; OK results return through onHeightPickerClickOk.
        val heightPicker = HeightPickerDialog.getInstance(event.isMetricUnits)
        heightPicker.setInitialHeight(event.heightInInches, event.heightInCentimeters)
        heightPicker.setClickListener(this)
        baseActivity?.supportFragmentManager?.let {
            heightPicker.show(it, "picker")
        }
    }

    private fun showDatePickerDialog() {
        val activity = baseActivity

        // A null activity is logged rather than ignored, and then no date picker is shown.
        activity?.dismissKeyboard() ?: logNullActivityForFragment(this)

        activity?.let {
            // CustomDatePicker receives the birthday EditText itself; the chosen date reaches the
            // view model through the connectToLiveData link set in configureBirthdayField.
            CustomDatePicker(activity, binding.birthdayUpdateProfile.input).showPicker()
        }
    }

    private fun configureDisplayMetricsListeners() {
        // The flag is true only when the checked id is the second (watts) button. Any other id,
        // including the calories button, sends false.
        binding.burnRateCalorieOrWattsUpdateProfile.radioInput.setOnCheckedChangeListener { _, checkedId ->
            viewModel.updatePowerUnits(checkedId == binding.burnRateCalorieOrWattsUpdateProfile.btnSecondMetric.id)
        }
    }

    private fun configureListeners() {
        configureDisplayMetricsListeners()

        // Cancel navigates up without saving and without calling the listener or profileViewModel.
        binding.cancelUpdateProfile.onClick {
            findNavController().navigateUp()
        }

        // Save only asks the view model to update; leaving the screen waits for
        // BackToProfileEvent.
        binding.save.onClick {
            viewModel.updateUserDetails()
        }

        binding.birthdayUpdateProfile.input.onClick {
            showDatePickerDialog()
        }

        binding.heightUpdateProfile.input.onClick {
            viewModel.openHeightPicker()
        }

        binding.weightUpdateProfile.input.onClick {
            viewModel.openWeightPicker()
        }

        // Each picker field opens on a click and also whenever it gains focus, for example when
        // focus moves to it from another field.
        binding.heightUpdateProfile.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.openHeightPicker()
            }
        }

        binding.weightUpdateProfile.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.openWeightPicker()
            }
        }

        binding.birthdayUpdateProfile.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showDatePickerDialog()
            }
        }
    }

    private fun showErrorToast() {
        // Uses the fragment's context, which is null once the fragment is detached.
        Toast.makeText(context, getString(R.string.user_update_failed), Toast.LENGTH_SHORT).show()
    }

    private fun navigateBackToProfile() {
        // The parent or host is told about the update first, then navigation pops this screen,
        // then the activity-scoped profile view model is marked as updated.
        listener?.updateUserData()

        findNavController().navigateUp()

        profileViewModel.triggerProfileUpdated()
    }

    private fun registerListener(context: Context) {
        // A parent fragment that implements the interface takes priority over the host context; if
        // neither does, the listener stays null.
        listener = when {
            parentFragment is UpdateUserProfileListener -> parentFragment as UpdateUserProfileListener
            context is UpdateUserProfileListener -> context
            else -> null
        }
    }

    /**
     * Implemented by the parent fragment or host activity to learn that a save succeeded.
     */
    interface UpdateUserProfileListener {
        fun updateUserData()
    }
}
