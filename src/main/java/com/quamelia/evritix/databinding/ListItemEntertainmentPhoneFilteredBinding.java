/*
 * Gives typed access to the ten views of list_item_entertainment_phone_filtered: a
 * WorkoutsFilterModeListView, an image, a button, a ConstraintLayout and six text views, two of
 * them AppCompatTextView. Static inflate and bind overloads create or attach the binding. Those
 * without a component argument fill in DataBindingUtil.getDefaultComponent(), and those with one
 * pass R.layout.list_item_entertainment_phone_filtered to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass provides the view instances through the protected constructor,
 * after which the fields never change.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView;

public abstract class ListItemEntertainmentPhoneFilteredBinding extends ViewDataBinding {
  @NonNull
  public final WorkoutsFilterModeListView contentData;

  @NonNull
  public final ImageView entertainmentChoiceImageFromUrl;

  @NonNull
  public final TextView entertainmentChoiceNewFlag;

  @NonNull
  public final TextView entertainmentChoiceSecondaryText;

  @NonNull
  public final TextView entertainmentChoiceText;

  @NonNull
  public final Button entertainmentInfoButton;

  @NonNull
  public final TextView membersBanner;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view at this id must be that class
   * or a subclass of it, or the cast in the subclass fails.
   */
  @NonNull
  public final AppCompatTextView resultsCount;

  /**
   * A nested ConstraintLayout exposed as a field; it sits in its own slot, so it is a different
   * view from the row's root.
   */
  @NonNull
  public final ConstraintLayout resultsSummary;

  @NonNull
  public final AppCompatTextView selectedFilters;

  /**
   * There are ten view arguments, six of them text views. The order must match the subclass's slot
   * order, because the compiler cannot catch a swap between arguments that both accept a TextView.
   */
  protected ListItemEntertainmentPhoneFilteredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorkoutsFilterModeListView contentData,
      ImageView entertainmentChoiceImageFromUrl,
      TextView entertainmentChoiceNewFlag,
      TextView entertainmentChoiceSecondaryText,
      TextView entertainmentChoiceText,
      Button entertainmentInfoButton,
      TextView membersBanner,
      AppCompatTextView resultsCount,
      ConstraintLayout resultsSummary,
      AppCompatTextView selectedFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentData = contentData;
    this.entertainmentChoiceImageFromUrl = entertainmentChoiceImageFromUrl;
    this.entertainmentChoiceNewFlag = entertainmentChoiceNewFlag;
    this.entertainmentChoiceSecondaryText = entertainmentChoiceSecondaryText;
    this.entertainmentChoiceText = entertainmentChoiceText;
    this.entertainmentInfoButton = entertainmentInfoButton;
    this.membersBanner = membersBanner;
    this.resultsCount = resultsCount;
    this.resultsSummary = resultsSummary;
    this.selectedFilters = selectedFilters;
  }

  /**
   * With attachToRoot false the caller adds the returned root to its parent later, and root only
   * supplies layout params.
   */
  @NonNull
  public static ListItemEntertainmentPhoneFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_phone_filtered, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentPhoneFilteredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentPhoneFilteredBinding>inflateInternal(inflater, R.layout.list_item_entertainment_phone_filtered, root, attachToRoot, component);
  }

  /**
   * Inflates with neither parent nor attachment, so the returned root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ListItemEntertainmentPhoneFilteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_entertainment_phone_filtered, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemEntertainmentPhoneFilteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEntertainmentPhoneFilteredBinding>inflateInternal(inflater, R.layout.list_item_entertainment_phone_filtered, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one.
   */
  public static ListItemEntertainmentPhoneFilteredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static ListItemEntertainmentPhoneFilteredBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemEntertainmentPhoneFilteredBinding)bind(component, view, R.layout.list_item_entertainment_phone_filtered);
  }
}
