/*
 * Answers the data binding lookups for this module. getDataBinder creates no binding for any
 * layout, getLayoutId finds no tag in its empty table, and convertBrIdToString turns property ids
 * into their names. collectDependencies names the base adapters mapper as the one mapper this one
 * depends on.
 */
package com.quamelia.library.vay;

import android.util.SparseArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the vay library module. The module binds no layout of its own: it only brings its
 * binding adapters and the property ids of com.quamelia.library.databinding.BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns null for every layout id, so this mapper creates no binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id not in the table gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sized for the 19 names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(com.quamelia.library.databinding.BR._all, "_all");
      sKeys.put(com.quamelia.library.databinding.BR.authorized, "authorized");
      sKeys.put(com.quamelia.library.databinding.BR.availableDevices, "availableDevices");
      sKeys.put(com.quamelia.library.databinding.BR.calorieSummary, "calorieSummary");
      sKeys.put(com.quamelia.library.databinding.BR.circleSpacing, "circleSpacing");
      sKeys.put(com.quamelia.library.databinding.BR.logExercise, "logExercise");
      sKeys.put(com.quamelia.library.databinding.BR.lottieMargin, "lottieMargin");
      sKeys.put(com.quamelia.library.databinding.BR.permissions, "permissions");
      sKeys.put(com.quamelia.library.databinding.BR.radioButtonViewModel, "radioButtonViewModel");
      sKeys.put(com.quamelia.library.databinding.BR.tachMetricBar, "tachMetricBar");
      sKeys.put(com.quamelia.library.databinding.BR.titleText, "titleText");
      sKeys.put(com.quamelia.library.databinding.BR.topBar, "topBar");
      sKeys.put(com.quamelia.library.databinding.BR.userDetails, "userDetails");
      sKeys.put(com.quamelia.library.databinding.BR.viewModel, "viewModel");
      sKeys.put(com.quamelia.library.databinding.BR.volume, "volume");
      sKeys.put(com.quamelia.library.databinding.BR.volumeIcon, "volumeIcon");
      sKeys.put(com.quamelia.library.databinding.BR.weightsMetricBar, "weightsMetricBar");
      sKeys.put(com.quamelia.library.databinding.BR.weightsWorkout, "weightsWorkout");
      sKeys.put(com.quamelia.library.databinding.BR.workoutHistoryDetail, "workoutHistoryDetail");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty with capacity 0, so getLayoutId returns 0 for any tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
