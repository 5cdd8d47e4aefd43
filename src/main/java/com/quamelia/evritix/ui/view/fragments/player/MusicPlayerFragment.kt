/*
 * Shows a modal music player that switches between playback controls, a list of music services and
 * a playlist view, all driven by MusicPlayerViewModel LiveData. onCreate prepares the view model's
 * state, and onViewCreated sets up the source list, static click handlers and observers. The
 * observers rebuild the play/pause, like, dislike and skip click handlers on each emission, so
 * every tap acts on the most recent state. The adapter reports previews and selections through
 * MusicSourceListener, and the fragment forwards them to the view model; closing goes through the
 * hosting activity's modal container.
 */
package com.quamelia.evritix.ui.view.fragments.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.databinding.FragmentMusicPlayerBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.data.MusicSource
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.managers.music.states.enums.PlayerError
import com.quamelia.evritix.managers.music.states.enums.UiPlayerState
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.load
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import javax.inject.Inject

class MusicPlayerFragment : BaseFragment(), ModalView, MusicSourceAdapter.MusicSourceListener {

    /**
     * Must be injected before viewModel is first read in onCreate, because the viewModels factory
     * lambda reads this field lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel by viewModels<MusicPlayerViewModel> { viewModelFactory }

    /**
     * The delegate inflates with the fragment's own layoutInflater; onCreateView only hands back
     * its root.
     */
    private val binding: FragmentMusicPlayerBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentMusicPlayerBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Lives as long as the fragment, not the view, which is why onDestroyView detaches it from the
     * RecyclerView.
     */
    private val musicSourceAdapter = MusicSourceAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initIsWorkoutState(false)
        viewModel.initState()
        // Outside a base activity, a new ObservableProperty starting at Interaction.Application
        // stands in for the activity's interaction state.
        viewModel.initDimmingManager(baseActivity?.interactedWith ?: ObservableProperty(MachineConnectionWrapper.InteractionStateListener.Interaction.Application))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Observers are registered with viewLifecycleOwner, so they are dropped when the view is
     * destroyed and registered again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMusicSourcesList()
        initButtonsListeners()
        initControlsLayout()
        observeViewModel()
    }

    private fun initButtonsListeners() {
        binding.run {
            // Both the close button and a tap on the root container dismiss the whole modal.
            closePlaylist.onClick { closeModalView() }
            rootContainer.onClick { closeModalView() }
            // These only ask the view model to change state; the screen itself switches in the
            // playerStateData observer.
            playlistNavIcon.onClick { viewModel.onShowPlaylist() }
            playlistBack.onClick { viewModel.onShowPlayer() }
            // Consumes clicks so they don't reach the root container
            playlistTopbar.onClick {  }
        }
    }

    private fun observeViewModel() {
        // A null service leaves the title and cover unchanged.
        viewModel.musicService.observe(viewLifecycleOwner) { service ->
            service?.run {
                updateSourceTitle(name)
                binding.radioPlayerControls.imageViewPlayerStation.load(service.iconUri, R.drawable.ic_default_cover_large)
            }
        }

        viewModel.invalidateImage.observe(viewLifecycleOwner) {
            binding.radioPlayerControls.imageViewPlayerStation.setImageResource(R.drawable.ic_default_cover_large)
        }

        viewModel.playerState.run {
            // With no current track, like and dislike are disabled and dimmed to 0.4 alpha.
            currentTrack.observe(viewLifecycleOwner) { song ->
                updateSongInfo(song)
                binding.radioPlayerControls.imageViewPlayerLike.setPlayerButtonEnabled(song != null)
                binding.radioPlayerControls.imageViewPlayerDislike.setPlayerButtonEnabled(song != null)
            }
            // While LOADING, the previous play/pause listener stays attached, but the button is
            // hidden and disabled; states other than these three change nothing.
            musicState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    PlaybackState.LOADING -> {
                        showTrackIsSwitching(true)
                    }
                    PlaybackState.PLAYING -> {
                        showTrackIsSwitching(false)
                        showIsPlaying(true)
                        // `also` runs the stop-preview tracking call after pause() has been
                        // called.
                        binding.radioPlayerControls.imageViewPlayerPlayPause.setOnClickListener { viewModel.pause().also { viewModel.trackStopPreviewStationAction() } }
                    }
                    PlaybackState.PAUSED -> {
                        showTrackIsSwitching(false)
                        showIsPlaying(false)
                        binding.radioPlayerControls.imageViewPlayerPlayPause.setOnClickListener { viewModel.play().also { viewModel.trackPreviewStationAction() } }
                    }
                    else -> {}
                }
            }
            // EventObserver delivers each error as an event; errors other than these two are
            // ignored.
            error.observe(viewLifecycleOwner, EventObserver {
                when(it) {
                    // Shows the error dialog and then closes the player modal.
                    PlayerError.RADIO_NOT_AVAILABLE -> showRadioManagerFailedError()
                    PlayerError.NO_MORE_SKIPS -> showNoSkips()
                    else -> {}
                }
            })
            controlsState.observe(viewLifecycleOwner) { state ->
                binding.radioPlayerControls.run{
                    imageViewPlayerLike.isActivated = state.isLiked
                    imageViewPlayerDislike.isActivated = state.isDisliked
                    // Each listener captures this emission's state, so a tap sends its negation:
                    // with isLiked true, tapping calls likeTrack(false). A later emission replaces
                    // the listener.
                    imageViewPlayerLike.setOnClickListener {
                        viewModel.likeTrack(!state.isLiked)
                    }
                    imageViewPlayerDislike.setOnClickListener {
                        viewModel.dislikeTrack(!state.isDisliked)
                    }
                    // Skip always stays clickable; when next is not enabled, a tap shows the
                    // no-skips dialog instead of skipping.
                    if (state.nextEnabled) {
                        imageViewPlayerSkip.onClick { viewModel.skipTrack() }
                    } else {
                        imageViewPlayerSkip.onClick { showNoSkips() }
                    }
                }
            }
            selectedPlaylist.observe(viewLifecycleOwner) { playlist ->
                updateSourceTitle(playlist?.name ?: viewModel.musicService.value?.name ?: "")
                binding.radioPlayerControls.imageViewPlayerStation.load(playlist?.iconUri, R.drawable.ic_default_cover_large)
            }
        }

        // Only changes alpha, so the button still takes taps and can show the no-skips dialog.
        viewModel.skipEnabled.observe(viewLifecycleOwner) { skipEnabled ->
            binding.radioPlayerControls.imageViewPlayerSkip.setPlayerButtonAlphaByEnabled(skipEnabled)
        }

        viewModel.playerStateData.observe(viewLifecycleOwner) { state ->
            when(state) {
                UiPlayerState.SHOW_RADIO_PLAYER -> showPlayerControls()
                UiPlayerState.SHOW_SERVICES -> showMusicServicesList()
                UiPlayerState.SHOW_PLAYLIST -> showPlayLists()
                else -> {}
            }
        }

        viewModel.sourceListData.observe(viewLifecycleOwner) { sourceList ->
            musicSourceAdapter.submitList(sourceList)
        }

        viewModel.showNetworkError.observe(viewLifecycleOwner) { showNetworkError ->
            binding.run {
                // The network error view and the content are always shown exclusively of each
                // other.
                networkError.visibility = if (showNetworkError) View.VISIBLE else View.GONE
                content.visibility = if (showNetworkError) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initMusicSourcesList() {
        binding.musicSourcesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = musicSourceAdapter
        }
    }

    override fun onDestroyView() {
        view?.run {
            // The adapter outlives the view, so clearing it keeps the old RecyclerView from
            // staying referenced through the adapter.
            binding.musicSourcesList.adapter = null
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs when the fragment itself is destroyed, not each time its view goes.
        viewModel.trackPlayListClose()
    }

    private fun initControlsLayout() {
        binding.radioPlayerControls.run {
            textViewChangeService.onClick { viewModel.onShowServicesList() }
        }
    }

    private fun closeModalView() {
        baseActivity?.closeFragmentModalContainer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the SHOW_SERVICES state saves true; SHOW_PLAYLIST and SHOW_RADIO_PLAYER save false.
        outState.putBoolean(IS_RADIO_PLAYLIST_VIEW_KEY, viewModel.playerStateData.value == UiPlayerState.SHOW_SERVICES)
        super.onSaveInstanceState(outState)
    }

    private fun updateSourceTitle(sourceName: String) {
        binding.activeSourceTitle.text = sourceName
    }

    private fun showPlayerControls() {
        binding.run {
            // Hiding the header panel undoes what showPlayLists adds, so going back from a
            // playlist returns to plain controls.
            playlistHeaderPanel.hide()
            radioPlayerControls.root.show()
            playlistNavIcon.show()
            musicSourcesListWrapper.hide()
            activeSourceTitle.show()
            playlistTitle.hide()
        }
        viewModel.trackControlsState()
    }

    private fun showMusicServicesList() {
        binding.run {
            radioPlayerControls.root.hide()
            playlistNavIcon.hide()
            activeSourceTitle.hide()
            playlistTitle.show()
            musicSourcesListWrapper.show()
        }
        viewModel.trackPlaylistState()
    }

    private fun showPlayLists() {
        // Reuses the services layout, so trackPlaylistState is also called, and adds the playlist
        // header panel on top.
        showMusicServicesList()
        binding.playlistHeaderPanel.show()
    }

    private fun showIsPlaying(isPlaying: Boolean) {
        // Leaving the switching state always brings the play/pause button back and enables it
        // before its activated flag is set.
        hideLocalSpinner()
        binding.radioPlayerControls.imageViewPlayerPlayPause.isActivated = isPlaying
    }

    /**
     * Internal so code elsewhere in the module can show the same skip-limit dialog.
     */
    internal fun showNoSkips() {
        ErrorModalFragment.newInstance(
            getString(R.string.feedfm_playlist_skip_limited_dialog_title),
            getString(R.string.feedfm_playlist_skip_limited_dialog_message),
            primaryButton = getString(R.string.no_connection_error_modal_okay)
        ).show(parentFragmentManager, null)
    }

    private fun hideLocalSpinner() {
        binding.radioPlayerControls.run {
            progressBarPlay.hide()
            imageViewPlayerPlayPause.show()
            imageViewPlayerPlayPause.setEnabled(true)
        }
    }

    private fun showRadioManagerFailedError() {
        ErrorModalFragment.newInstance(
            getString(R.string.generic_error_title),
            getString(R.string.feedfm_error_unavailable),
            primaryButton = getString(R.string.error_generic_ok),
        ).show(parentFragmentManager, null)
        closeModalView()
    }

    private fun showTrackIsSwitching(switching: Boolean) {
        binding.radioPlayerControls.run {
            if (switching) {
                // The button is removed and disabled so taps during loading do nothing, and the
                // spinner takes its place.
                imageViewPlayerPlayPause.hide(shouldRemove = true)
                imageViewPlayerPlayPause.setEnabled(false)
                progressBarPlay.show()
            } else {
                hideLocalSpinner()
            }
        }
    }

    private fun updateSongInfo(song: Song?) {
        binding.radioPlayerControls.run {
            // Without a song the title shows the press-play prompt and the artist is blank.
            textViewPlayerSongTitle.text = song?.songName ?: getString(R.string.feedfm_playlist_skip_play_to_start)
            textViewPlayerSongArtist.text = song?.artist ?: ""
            // TextView needs the selected state for marquee ellipsizing to scroll.
            textViewPlayerSongTitle.setSelected(true)
            imageViewPlayerStation.load(song?.image, R.drawable.ic_default_cover_large)
        }
    }

    override fun onPreview(source: MusicSource) {
        viewModel.onPreview(source)
    }

    override fun onSourceSelected(source: MusicSource) {
        viewModel.onSourceSelected(source)
    }

    /**
     * False when the fragment is not added, when no player state has been set yet, or when the
     * state is not a player state.
     */
    fun isShowPlayer() = if (isAdded) viewModel.playerStateData.value?.isPlayer == true else false

    fun showPlayer() { viewModel.onShowPlayer() }

    companion object {
        const val IS_RADIO_PLAYLIST_VIEW_KEY = "IS_RADIO_PLAYLIST_VIEW"
        const val RADIO_PLAYLIST_TAG = "MusicPlayerFragment"

        fun newInstance() = MusicPlayerFragment()

        /**
         * Dims the view and also disables it, so false gives alpha 0.4 and a view that ignores
         * touches.
         */
        fun View.setPlayerButtonEnabled(isEnabled: Boolean) {
            setPlayerButtonAlphaByEnabled(isEnabled)
            setEnabled(isEnabled)
        }

        fun View.setPlayerButtonAlphaByEnabled(isEnabled: Boolean) {
            // Enabled views are fully opaque (1.0); disabled ones are drawn at 0.4.
            alpha = if(isEnabled) 1F else 0.4F
        }
    }
}
