package com.quamelia.evritix;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quamelia.evritix.databinding.LayoutCustomPickerBindingImpl;
import com.quamelia.evritix.databinding.ViewBarFilterButtonBindingImpl;
import com.quamelia.evritix.databinding.ViewBluetoothConnectionsBindingImpl;
import com.quamelia.evritix.databinding.ViewFilterableContentBindingImpl;
import com.quamelia.evritix.databinding.ViewFilterableContentBindingLandImpl;
import com.quamelia.evritix.databinding.ViewFloatingMetricsBarBindingImpl;
import com.quamelia.evritix.databinding.ViewJfyNoContentBindingImpl;
import com.quamelia.evritix.databinding.ViewMachineButtonBindingImpl;
import com.quamelia.evritix.databinding.ViewResendCodeBindingImpl;
import com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl;
import com.quamelia.evritix.databinding.ViewVayDebuggerMenuBindingImpl;
import com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl;
import com.quamelia.evritix.databinding.ViewWeightsPauseOverlayBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutPlayerRadioBindingLandImpl;
import com.quamelia.evritix.databinding.ViewWorkoutRatingAnimatedBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl;
import com.quamelia.evritix.databinding.ViewWorkoutsNoContentBindingImpl;
import com.quamelia.evritix.databinding.WeightPickerBindingImpl;
import com.quamelia.evritix.databinding.WeightsMetricBarBindingImpl;
import com.quamelia.evritix.databinding.WeightsMetricBarBindingSw600dpImpl;
import com.quamelia.evritix.databinding.WeightsOverviewExerciseButtonsLayoutBindingImpl;
import com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBindingImpl;
import com.quamelia.evritix.databinding.WeightsVideoWorkoutLogExerciseModalBindingSw600dpImpl;
import com.quamelia.evritix.databinding.WorkoutNpsRaitingItemBindingImpl;
import com.quamelia.evritix.databinding.WorkoutNpsRaitingItemBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to internal ids numbered from 1. getDataBinder treats 0 as
     * "unknown", so no layout may map to 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

    private static class InnerLayoutIdLookup {
        /**
         * Maps root-view tag strings to layout ids. getLayoutId turns a missing tag into 0.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);
    }

    /**
     * Handles internal ids 251-300 from the group switch in getDataBinder. Only 251-264 have cases
     * here, so any higher id returns null.
     */
    private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
            View view, int internalId, Object tag) {
        switch (internalId) {
            case 251: {
                // Tags must match exactly, including the "_0" suffix. A known layout id with a
                // mismatched tag throws and never returns null.
                if ("layout/view_resend_code_0".equals(tag)) {
                    return new ViewResendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_resend_code is invalid. Received: " + tag);
            }
            case 252: {
                if ("layout/view_top_nav_bar_0".equals(tag)) {
                    // This binding is built from a View array, so the single root is wrapped in a
                    // one-element array. The View[] overload handles the same id with the caller's
                    // array.
                    return new com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_top_nav_bar is invalid. Received: " + tag);
            }
            case 253: {
                if ("layout/view_vay_debugger_menu_0".equals(tag)) {
                    return new ViewVayDebuggerMenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_vay_debugger_menu is invalid. Received: " + tag);
            }
            case 254: {
                if ("layout/view_voice_assistant_0".equals(tag)) {
                    return new com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_voice_assistant is invalid. Received: " + tag);
            }
            case 255: {
                if ("layout/view_weights_pause_overlay_0".equals(tag)) {
                    return new ViewWeightsPauseOverlayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_weights_pause_overlay is invalid. Received: " + tag);
            }
            case 256: {
                // Two tag variants share one internal id. The resource folder in the tag ("layout"
                // or "layout-land") picks which binding class is built.
                if ("layout/view_workout_player_radio_0".equals(tag)) {
                    return new ViewWorkoutPlayerRadioBindingImpl(component, view);
                }
                if ("layout-land/view_workout_player_radio_0".equals(tag)) {
                    return new ViewWorkoutPlayerRadioBindingLandImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_workout_player_radio is invalid. Received: " + tag);
            }
            case 257: {
                if ("layout/view_workout_rating_0".equals(tag)) {
                    return new com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_workout_rating is invalid. Received: " + tag);
            }
            case 258: {
                if ("layout/view_workout_rating_animated_0".equals(tag)) {
                    return new ViewWorkoutRatingAnimatedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_workout_rating_animated is invalid. Received: " + tag);
            }
            case 259: {
                if ("layout/view_workouts_no_content_0".equals(tag)) {
                    return new ViewWorkoutsNoContentBindingImpl(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_workouts_no_content is invalid. Received: " + tag);
            }
            case 260: {
                if ("layout/weight_picker_0".equals(tag)) {
                    return new WeightPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weight_picker is invalid. Received: " + tag);
            }
            case 261: {
                // The checks use exact string equality, so the order of the sw600dp and default
                // checks does not change the result.
                if ("layout-sw600dp/weights_metric_bar_0".equals(tag)) {
                    return new WeightsMetricBarBindingSw600dpImpl(component, view);
                }
                if ("layout/weights_metric_bar_0".equals(tag)) {
                    return new WeightsMetricBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_metric_bar is invalid. Received: " + tag);
            }
            case 262: {
                if ("layout/weights_overview_exercise_buttons_layout_0".equals(tag)) {
                    return new WeightsOverviewExerciseButtonsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_overview_exercise_buttons_layout is invalid. Received: " + tag);
            }
            case 263: {
                if ("layout/weights_video_workout_log_exercise_modal_0".equals(tag)) {
                    return new WeightsVideoWorkoutLogExerciseModalBindingImpl(component, view);
                }
                if ("layout-sw600dp/weights_video_workout_log_exercise_modal_0".equals(tag)) {
                    return new WeightsVideoWorkoutLogExerciseModalBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for weights_video_workout_log_exercise_modal is invalid. Received: " + tag);
            }
            case 264: {
                if ("layout/workout_nps_raiting_item_0".equals(tag)) {
                    return new WorkoutNpsRaitingItemBindingImpl(component, view);
                }
                if ("layout-sw600dp/workout_nps_raiting_item_0".equals(tag)) {
                    return new WorkoutNpsRaitingItemBindingSw600dpImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for workout_nps_raiting_item is invalid. Received: " + tag);
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a missing key, so 0 means the layout id is not one this
        // mapper knows, and null is returned.
        if(localizedLayoutId > 0) {
            // Every handled layout needs a tag on its root view; the tag picks the
            // configuration-specific binding class.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag on a known layout is treated as an error, not as "unknown".
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids are grouped by 50, one lookup method per group
            switch((localizedLayoutId - 1) / 50) {
                case  0: {
                    return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
                }
                case  1: {
                    return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
                }
                case  2: {
                    return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
                }
                case  3: {
                    return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
                }
                case  4: {
                    return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
                }
                case  5: {
                    return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Return before views[0] is read, so an empty array gives null and not an
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is checked; it alone picks the binding class for the
            // whole array.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only layouts whose bindings accept several root views are listed here. Any other
            // known id falls through and returns null. The cases are not in numeric order, which
            // has no effect on a switch.
            switch(localizedLayoutId) {
                case  152: {
                    if ("layout/layout_custom_picker_0".equals(tag)) {
                        return new LayoutCustomPickerBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_custom_picker is invalid. Received: " + tag);
                }
                case  252: {
                    if ("layout/view_top_nav_bar_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewTopNavBarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_top_nav_bar is invalid. Received: " + tag);
                }
                case  254: {
                    if ("layout/view_voice_assistant_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewVoiceAssistantBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_voice_assistant is invalid. Received: " + tag);
                }
                case  257: {
                    if ("layout/view_workout_rating_0".equals(tag)) {
                        return new com.quamelia.evritix.databinding.ViewWorkoutRatingBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_workout_rating is invalid. Received: " + tag);
                }
                case  259: {
                    if ("layout/view_workouts_no_content_0".equals(tag)) {
                        return new ViewWorkoutsNoContentBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_workouts_no_content is invalid. Received: " + tag);
                }
                case  238: {
                    if ("layout/view_bar_filter_button_0".equals(tag)) {
                        return new ViewBarFilterButtonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_bar_filter_button is invalid. Received: " + tag);
                }
                case  239: {
                    if ("layout/view_bluetooth_connections_0".equals(tag)) {
                        return new ViewBluetoothConnectionsBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_bluetooth_connections is invalid. Received: " + tag);
                }
                case  243: {
                    if ("layout/view_filterable_content_0".equals(tag)) {
                        return new ViewFilterableContentBindingImpl(component, views);
                    }
                    if ("layout-land/view_filterable_content_0".equals(tag)) {
                        return new ViewFilterableContentBindingLandImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_filterable_content is invalid. Received: " + tag);
                }
                case  244: {
                    if ("layout/view_floating_metrics_bar_0".equals(tag)) {
                        return new ViewFloatingMetricsBarBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_floating_metrics_bar is invalid. Received: " + tag);
                }
                case  246: {
                    if ("layout/view_jfy_no_content_0".equals(tag)) {
                        return new ViewJfyNoContentBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_jfy_no_content is invalid. Received: " + tag);
                }
                case  247: {
                    if ("layout/view_machine_button_0".equals(tag)) {
                        return new ViewMachineButtonBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_machine_button is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag. Without this check,
        // HashMap.get(null) would run; that lookup is legal but adds nothing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing. Returning tmpVal directly when the key is absent
        // would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below. These cover layouts from the
        // library modules that this mapper's lookups do not contain.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quamelia.library.vay.DataBinderMapperImpl());
        return result;
    }
}
