/*
 * Shows a dropdown list of labelled options under a tab container and reports the picked option's
 * id to a listener. The constructor builds the popup and its adapter, wires the container tap to
 * open it, and only then applies the default selection, because select uses both lateinit fields.
 * Picking a row notifies the listener, copies that option's label onto the selected-tab button and
 * closes the popup. If the hamburger view is a LottieAnimationView, opening plays its animation
 * forward and any dismissal plays it backward.
 */
package com.quamelia.evritix.ui.view.modal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.TabMenuAdapter
import com.quamelia.evritix.adapter.itemDecoration.SimpleItemDividerDecoration
import com.quamelia.evritix.databinding.TabMenuBinding

/**
 * Popup tab menu opened from a tab container, with an optional animated hamburger icon
 */
class PhoneTabMenu<T>(
    private val context: Context,
    hamburgerView: View? = null,
    private val tabContainer: View?,
    defaultSelectedTab: T,
    private val selectedTabButton: Button?,
    private var options: List<MenuOption<T>>,
    itemClickListener: OnOptionSelectedListener<in T>
) {
    /**
     * Both lateinit fields are assigned in configureMenuTab, which init runs before any public
     * method can be called.
     */
    private lateinit var tabMenuWindow: PopupWindow
    private lateinit var tabMenuAdapter: TabMenuAdapter<T>
    private val itemClickListener: OnOptionSelectedListener<T> = itemClickListener as OnOptionSelectedListener<T>
    /**
     * Any other view type gives null here, so every animation step below is skipped.
     */
    private val animationView: LottieAnimationView? = hamburgerView as? LottieAnimationView

    init {
        configureMenuTab()
        select(defaultSelectedTab)
    }

    private fun configureMenuTab() {
        val inflater = LayoutInflater.from(context)
        val binding = TabMenuBinding.inflate(inflater, null, false)
        animationView?.setAnimation(R.raw.hamburger_animation)

        // Setup the popup window
        tabMenuWindow = PopupWindow(
            binding.root,
            context.resources.getDimension(R.dimen.journal_tab_menu_width).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // Together with the focusable flag passed above, a tap outside closes the popup, and that
        // fires the dismiss listener.
        tabMenuWindow.isOutsideTouchable = true
        tabMenuWindow.setOnDismissListener {
            // Reverse the animation speed when the menu is dismissed
            animationView?.speed = -ANIMATION_SPEED
            animationView?.playAnimation()
        }

        // Set up the options list
        val menuList = binding.menuList
        setupOptionsList(menuList)

        enable()
    }

    /**
     * Set up the option list with the provided options
     */
    private fun setupOptionsList(menuList: RecyclerView) {
        tabMenuAdapter = TabMenuAdapter(options) {
            itemClickListener.onOptionSelected(it)

            selectedTabButton?.let { button ->
                val selectedOption = optionFor(it)
                button.text = selectedOption?.label
            }

            tabMenuWindow.dismiss()
        }
        menuList.layoutManager = LinearLayoutManager(menuList.context)
        menuList.adapter = tabMenuAdapter

        // Setup divider
        val divider = ContextCompat.getDrawable(menuList.context, R.drawable.workout_menu_items_divider)
        divider?.let {
            menuList.addItemDecoration(SimpleItemDividerDecoration(divider))
        }
    }

    fun disable() {
        tabContainer?.setOnClickListener(null)
    }

    fun enable() {
        tabContainer?.setOnClickListener { onTabMenuClicked() }
    }

    fun select(item: T) {
        val selectedOption = optionFor(item)
        selectedOption?.let {
            selectedTabButton?.text = selectedOption.label
        }
        // The adapter keeps the chosen id to mark its row, and notifyDataSetChanged rebinds every
        // row so the mark moves.
        tabMenuAdapter.selectedTabItem = item
        tabMenuAdapter.notifyDataSetChanged()
        tabMenuWindow.dismiss()
    }

    fun updateOptions(options: List<MenuOption<T>>) {
        // Kept in step with the adapter so optionFor finds labels in the new list; the current
        // selection is left unchanged.
        this.options = options
        tabMenuAdapter.updateListItems(options)
    }

    private fun optionFor(id: T): MenuOption<T>? {
        // Matches with ==, so with duplicate ids the first option wins, and an unknown id gives
        // null.
        return options.firstOrNull { it.id == id }
    }

    fun interface OnOptionSelectedListener<T> {
        fun onOptionSelected(option: T)
    }

    /**
     * Play the animation when the menu is clicked
     */
    private fun onTabMenuClicked() {
        // Resets the playable range to the whole clip on each open before playing forward.
        animationView?.setMinProgress(0F)
        animationView?.setMaxProgress(1F)
        animationView?.speed = ANIMATION_SPEED
        animationView?.playAnimation()
        tabContainer?.let {
            // The popup is anchored just below the container; with no container the menu never
            // opens.
            tabMenuWindow.showAsDropDown(it)
        }
    }

    class MenuOption<T>(val id: T, val label: String)

    private companion object {
        private const val ANIMATION_SPEED = 2.5F
    }
}
