/*
 * Shows a modal where the user ticks categories of app data and starts sending them. The view
 * model drives the screen back: its enabled flag gates the send button and its status text fills
 * the status view, both observed for the view's lifetime. Pressing send turns the ticked boxes
 * into a category list and hands it to the view model.
 */
package com.quamelia.evritix.support.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentSendAppDataBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import javax.inject.Inject

class SendAppDataFragment : BaseModalFragment() {
    /**
     * Holds the inflated layout. It is set in onCreateView, so binding must not be read before
     * that call.
     */
    private var _binding: FragmentSendAppDataBinding? = null
    /**
     * Throws instead of returning null, so an access made before onCreateView fails at once.
     */
    private val binding: FragmentSendAppDataBinding get() = _binding ?: error("Required value was null.")

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created lazily on first use, so viewModelFactory must already be injected by the time
     * onViewCreated touches viewModel.
     */
    private val viewModel: SendAppDataViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSendAppDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sendButton.onClick { onSendAppData() }

        // Both observers are tied to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment.
        viewModel.sendButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.sendButton.isEnabled = enabled
        }

        viewModel.sendDataStatus.observe(viewLifecycleOwner) { statusText ->
            binding.statusText.text = statusText
        }

        binding.close.onClick { dismiss() }

        hideOptionsIfNeeded()
    }

    /**
     * Checks the boxes in a fixed order, so the list always comes out as REALM, VI,
     * WORKOUT_ANALYTICS, LOGS, PREFERENCES, INTERNAL_FILES, whatever order they were ticked in.
     * For example, ticking logs and then Realm gives [REALM, LOGS].
     */
    internal fun onSendAppData() {
        val categories = mutableListOf<AppDataCategory>()

        if (binding.collectRealmData.isChecked) {
            categories.add(AppDataCategory.REALM)
        }
        if (binding.collectViFiles.isChecked) {
            categories.add(AppDataCategory.VI)
        }
        if (binding.collectWorkoutAnalytics.isChecked) {
            categories.add(AppDataCategory.WORKOUT_ANALYTICS)
        }
        if (binding.dumpLogs.isChecked) {
            categories.add(AppDataCategory.LOGS)
        }
        if (binding.collectPreferences.isChecked) {
            categories.add(AppDataCategory.PREFERENCES)
        }
        if (binding.collectInternalFiles.isChecked) {
            categories.add(AppDataCategory.INTERNAL_FILES)
        }

        // With nothing ticked, shows an error dialog and returns. The view model is not called, so
        // the button state and the status text stay as they were.
        if (categories.isEmpty()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error)
                .setMessage(R.string.error_select_at_least_one_category)
                .setPositiveButton(R.string.okay_caps, null)
                .show()
            return
        }

        viewModel.collectAndSendData(categories)
    }

    /**
     * Outside QA and development builds, every category checkbox gets hide(). onSendAppData still
     * reads their isChecked values.
     */
    private fun hideOptionsIfNeeded() = binding.run {
        if (!isQAorDevelopmentBuild()) {
            listOf(
                collectRealmData,
                collectViFiles,
                collectWorkoutAnalytics,
                dumpLogs,
                collectPreferences,
                collectInternalFiles,
            ).forEach { view -> view.hide() }
        }
    }
}
