/*
 * Binds the appbar_menu layout to three variables: a RadioButtonViewModel, a TopBarViewModel and a
 * VolumeViewModel. It observes three local slots: the radio model as slot 0, the top bar's
 * isConnected LiveData as slot 1 and the volume model as slot 2. Setters and change callbacks OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings takes a
 * snapshot of the flags and recomputes only the parts whose masks match. Two outputs are bound:
 * the music icon's visibility follows the radio model's visible value, and the Bluetooth icon's
 * tint follows isConnected.
 */
package com.quamelia.evritix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LiveData;

import com.quamelia.evritix.R;
import com.quamelia.evritix.viewmodel.RadioButtonViewModel;
import com.quamelia.evritix.viewmodel.TopBarViewModel;
import com.quamelia.evritix.viewmodel.VolumeViewModel;

public class AppbarMenuBindingImpl extends AppbarMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids start at 3 because slot 0 is the root, while slots 1 and 2 are the music and Bluetooth
    // icons, which are not in this map and are filled from their binding tags.
    sViewsWithIds.put(R.id.profile_icon_container, 3);
    sViewsWithIds.put(R.id.profile_image, 4);
    sViewsWithIds.put(R.id.profile_name, 5);
    sViewsWithIds.put(R.id.app_bar_usb_icon_container, 6);
    sViewsWithIds.put(R.id.app_bar_usb_icon, 7);
    sViewsWithIds.put(R.id.hal_container, 8);
    sViewsWithIds.put(R.id.appbar_offline_layout, 9);
    sViewsWithIds.put(R.id.appbar_offline_image, 10);
    sViewsWithIds.put(R.id.app_bar_get_membership, 11);
    sViewsWithIds.put(R.id.app_bar_icon_container, 12);
    sViewsWithIds.put(R.id.app_bar_volume_icon_container, 13);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public AppbarMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 14 is the root plus the thirteen views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private AppbarMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields match slots 0 to 2 used by updateRegistration, updateLiveDataRegistration and
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.Button) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.quamelia.evritix.ui.view.components.CustomUserProfileIconRoundView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags on the two bound views once mapBindings has read them.
    this.appBarMusicIconContainer.setTag(null);
    this.bluetoothIconContainer.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is flag 4, which is part of both masks used in executeBindings (0x11 and 0x1a), so a
      // full invalidation reruns both the visibility and the tint branches even when no variable
      // is set.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8, 14 and 11 are the variable ids for the radio model, volume and top bar; 8 and 11 match
    // the ids the setters pass to notifyPropertyChanged, and any other id returns false.
    if (8 == variableId) {
      setRadioButtonViewModel((RadioButtonViewModel) variable);
    }
    else if (14 == variableId) {
      setVolume((VolumeViewModel) variable);
    }
    else if (11 == variableId) {
      setTopBar((TopBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRadioButtonViewModel(@Nullable RadioButtonViewModel RadioButtonViewModel) {
    // Registering slot 0 drops observation of any previous model and observes the new one, so its
    // notifications reach onFieldChange case 0.
    updateRegistration(0, RadioButtonViewModel);
    this.mRadioButtonViewModel = RadioButtonViewModel;
    synchronized(this) {
      // Flag 0x1 is part of the 0x11 mask, so the next pass recomputes the music icon visibility.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding under the same id, then schedules executeBindings.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setVolume(@Nullable VolumeViewModel Volume) {
    // Only stores the reference: no flag and no rebind, so getVolume sees the new value but no
    // binding pass is triggered.
    this.mVolume = Volume;
  }
  @Override
  public void setTopBar(@Nullable TopBarViewModel TopBar) {
    // The top bar object itself is not registered; only its isConnected LiveData is observed, and
    // that happens in executeBindings.
    this.mTopBar = TopBar;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed slot to its handler: 0 is the radio model, 1 is the isConnected LiveData
    // and 2 is the volume model.
    switch (localFieldId) {
      case 0 :
        return onChangeRadioButtonViewModel((RadioButtonViewModel) object, fieldId);
      case 1 :
        return onChangeTopBarIsConnected((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeVolume((VolumeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRadioButtonViewModel(RadioButtonViewModel RadioButtonViewModel, int
      fieldId) {
    // Only fieldId 0, a whole-object notification, marks the radio flag; any other property id
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTopBarIsConnected(LiveData<Boolean> TopBarIsConnected, int fieldId) {
    // LiveData value changes arrive with fieldId 0 and set 0x2, which is part of the 0x1a tint
    // mask.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVolume(VolumeViewModel Volume, int fieldId) {
    // Sets 0x4, a bit that neither mask in executeBindings includes.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot and clears the flags under the lock, so changes during this pass set fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RadioButtonViewModel radioButtonViewModel = mRadioButtonViewModel;
    TopBarViewModel topBar = mTopBar;
    int radioButtonViewModelVisibility = 0;
    int topBarIsConnectedAppBarBluetoothIconContainerAndroidColorLightBlueTwoTopBarIsConnectedAppBarBluetoothIconContainerAndroidColorRed = 0;
    boolean radioButtonViewModelVisible = false;
    boolean topBarIsConnected = false;
    LiveData<Boolean> topBarIsConnected1 = null;

    // 0x11 combines the radio model flag (0x1) with the full-invalidation flag (0x10).
    if ((dirtyFlags & 0x11L) != 0) {

      // A null model leaves visible false, which resolves to GONE below.
      if (radioButtonViewModel != null) {
        // read radioButtonViewModel.visible
        radioButtonViewModelVisible = radioButtonViewModel.getVisible();
      }
      if ((dirtyFlags & 0x11L) != 0) {
        if (radioButtonViewModelVisible) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      // read radioButtonViewModel.visible ? View.VISIBLE : View.GONE
      radioButtonViewModelVisibility = ((radioButtonViewModelVisible) ? (0) : (8));
    }
    // 0x1a combines isConnected (0x2), topBar (0x8) and full invalidation (0x10).
    if ((dirtyFlags & 0x1aL) != 0) {

      if (topBar != null) {
          // read TopBar.isConnected
          topBarIsConnected1 = topBar.isConnected();
      }
      // Registering again on each pass moves observation to the current LiveData; a null topBar
      // leaves null here, which stops observing any previous LiveData.
      updateLiveDataRegistration(1, topBarIsConnected1);


      if (topBarIsConnected1 != null) {
        // read TopBar.isConnected.getValue()
        topBarIsConnected = ViewDataBinding.safeUnbox(topBarIsConnected1.getValue());
      }
      if((dirtyFlags & 0x1aL) != 0) {
        if(topBarIsConnected) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }


      // read TopBar.isConnected.getValue() ? @color/light_blue_two : @color/red
      topBarIsConnectedAppBarBluetoothIconContainerAndroidColorLightBlueTwoTopBarIsConnectedAppBarBluetoothIconContainerAndroidColorRed = ((topBarIsConnected) ? (getColorFromResource(bluetoothIconContainer, R.color.light_blue_two)) : (getColorFromResource(bluetoothIconContainer, R.color.red)));
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // Uses the same mask as the computation above, so the value written is the one just
      // computed.
      this.appBarMusicIconContainer.setVisibility(radioButtonViewModelVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // setImageTintList exists only from API 21, so on older devices the tint is left unchanged.
      if (getBuildSdkInt() >= 21) {
        this.bluetoothIconContainer.setImageTintList(Converters.convertColorToColorStateList(topBarIsConnectedAppBarBluetoothIconContainerAndroidColorLightBlueTwoTopBarIsConnectedAppBarBluetoothIconContainerAndroidColorRed));
      }
    }
  }
  /**
   * All bits set before the first pass, so hasPendingBindings is true from construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): radioButtonViewModel
      flag 1 (0x2L): TopBar.isConnected
      flag 2 (0x4L): volume
      flag 3 (0x8L): topBar
      flag 4 (0x10L): null
      flag 5 (0x20L): radioButtonViewModel.visible ? View.VISIBLE : View.GONE
      flag 6 (0x40L): radioButtonViewModel.visible ? View.VISIBLE : View.GONE
      flag 7 (0x80L): TopBar.isConnected ? @color/light_blue_two : @color/red
      flag 8 (0x100L): TopBar.isConnected ? @color/light_blue_two : @color/red
    flag mapping end*/
}
