/*
 * Declares the view references shared by the entertainment-selection layout's binding
 * implementations, plus static factories that inflate or bind that layout. Subclasses locate the
 * nineteen views, cast them and pass them to the protected constructor, which stores each once in
 * a final field. Overloads without a component argument fall back to DataBindingUtil's default
 * component. They then call the library's inflateInternal or bind with
 * R.layout.fragment_entertainment_selection. Callers reach the views through the public fields
 * only after one of these factories, or a subclass constructor, has run.
 */
package com.quamelia.evritix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quamelia.evritix.R;
import com.quamelia.evritix.ui.view.components.BarFilterButton;
import com.quamelia.evritix.ui.view.components.EntertainmentsFilterableContentView;

public abstract class FragmentEntertainmentSelectionBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only by the constructor below. A new view needs a field, a
   * constructor parameter and an argument in each subclass, all in the same position.
   */
  @NonNull
  public final Button entertainmentBackButton;

  @NonNull
  public final View entertainmentBackButtonArrow;

  @NonNull
  public final Button entertainmentCancelButton;

  @NonNull
  public final Button entertainmentSeeAllButton;

  @NonNull
  public final Button entertainmentSelectionBackButton;

  @NonNull
  public final FrameLayout entertainmentSelectionConstraintLayout;

  @NonNull
  public final TextView entertainmentSelectionEtwLabel;

  @NonNull
  public final FrameLayout entertainmentSelectionEtwLayout;

  @NonNull
  public final RecyclerView entertainmentSelectionEtwRecyclerView;

  @NonNull
  public final TextView entertainmentSelectionRadioLabel;

  @NonNull
  public final RecyclerView entertainmentSelectionRadioRecyclerView;

  @NonNull
  public final Button entertainmentSelectionSkipButton;

  @NonNull
  public final TextView entertainmentSelectionStreamingLabel;

  @NonNull
  public final RecyclerView entertainmentSelectionStreamingRecyclerView;

  @NonNull
  public final TextView entertainmentSelectionTitle;

  /**
   * This field is typed as the custom container view, so the subclass cast decides whether the
   * layout's view at this id has a compatible class.
   */
  @NonNull
  public final EntertainmentsFilterableContentView etwEntertainmentSectionContainer;

  @NonNull
  public final BarFilterButton filtersButton;

  @NonNull
  public final View gradientDivider;

  @NonNull
  public final Button phoneEntertainmentSelectionSkipButton;

  /**
   * Parameter order is the contract with subclasses, which pass views by slot position. Swapping
   * two parameters of the same type, such as two Buttons, would compile but put views in the wrong
   * fields.
   */
  protected FragmentEntertainmentSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button entertainmentBackButton,
      View entertainmentBackButtonArrow,
      Button entertainmentCancelButton,
      Button entertainmentSeeAllButton,
      Button entertainmentSelectionBackButton,
      FrameLayout entertainmentSelectionConstraintLayout,
      TextView entertainmentSelectionEtwLabel,
      FrameLayout entertainmentSelectionEtwLayout,
      RecyclerView entertainmentSelectionEtwRecyclerView,
      TextView entertainmentSelectionRadioLabel,
      RecyclerView entertainmentSelectionRadioRecyclerView,
      Button entertainmentSelectionSkipButton,
      TextView entertainmentSelectionStreamingLabel,
      RecyclerView entertainmentSelectionStreamingRecyclerView,
      TextView entertainmentSelectionTitle,
      EntertainmentsFilterableContentView etwEntertainmentSectionContainer,
      BarFilterButton filtersButton,
      View gradientDivider,
      Button phoneEntertainmentSelectionSkipButton) {
    // _localFieldCount goes to ViewDataBinding and sets how many observed fields it tracks. The
    // Impl and Sw600dpImpl subclasses both pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments only store references; no listeners or values are applied here.
    this.entertainmentBackButton = entertainmentBackButton;
    this.entertainmentBackButtonArrow = entertainmentBackButtonArrow;
    this.entertainmentCancelButton = entertainmentCancelButton;
    this.entertainmentSeeAllButton = entertainmentSeeAllButton;
    this.entertainmentSelectionBackButton = entertainmentSelectionBackButton;
    this.entertainmentSelectionConstraintLayout = entertainmentSelectionConstraintLayout;
    this.entertainmentSelectionEtwLabel = entertainmentSelectionEtwLabel;
    this.entertainmentSelectionEtwLayout = entertainmentSelectionEtwLayout;
    this.entertainmentSelectionEtwRecyclerView = entertainmentSelectionEtwRecyclerView;
    this.entertainmentSelectionRadioLabel = entertainmentSelectionRadioLabel;
    this.entertainmentSelectionRadioRecyclerView = entertainmentSelectionRadioRecyclerView;
    this.entertainmentSelectionSkipButton = entertainmentSelectionSkipButton;
    this.entertainmentSelectionStreamingLabel = entertainmentSelectionStreamingLabel;
    this.entertainmentSelectionStreamingRecyclerView = entertainmentSelectionStreamingRecyclerView;
    this.entertainmentSelectionTitle = entertainmentSelectionTitle;
    this.etwEntertainmentSectionContainer = etwEntertainmentSectionContainer;
    this.filtersButton = filtersButton;
    this.gradientDivider = gradientDivider;
    this.phoneEntertainmentSelectionSkipButton = phoneEntertainmentSelectionSkipButton;
  }

  @NonNull
  public static FragmentEntertainmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on, so callers that never set one get the library default.
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entertainment_selection, root, attachToRoot, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEntertainmentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library builds. The result is typed back to
    // this abstract class.
    return ViewDataBinding.<FragmentEntertainmentSelectionBinding>inflateInternal(inflater, R.layout.fragment_entertainment_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEntertainmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_entertainment_selection, null, false, bindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentEntertainmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot keep the inflated tree detached from any container.
    return ViewDataBinding.<FragmentEntertainmentSelectionBinding>inflateInternal(inflater, R.layout.fragment_entertainment_selection, null, false, component);
  }

  public static FragmentEntertainmentSelectionBinding bind(@NonNull View view) {
    // This wraps a view already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, bindingComponent)
   */
  @Deprecated
  public static FragmentEntertainmentSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type only succeeds when the library returns a binding for
    // fragment_entertainment_selection.
    return (FragmentEntertainmentSelectionBinding)bind(component, view, R.layout.fragment_entertainment_selection);
  }
}
