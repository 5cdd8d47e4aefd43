package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.ConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * General callback for console instances.
 *
 * @param <SD> {@link StreamData} type used by specific implementation of the console.
 * @param <ED> {@link EngineData} type used by specific implementation of the console.
 * @param <WD> {@link WorkoutData} type used by specific implementation of the console.
 * @param <CONF> {@link ProgramConfig} type used by specific implementation of the console.
 * @param <CS> {@link ConnectionState} type used by specific implementation of the console.
 */
public interface ConsoleCallback<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, CONF extends ProgramConfig<? extends SubInterval>, CS extends ConnectionState> extends
        ErrorLogAvailable,
        SystemDataAvailable,
        StreamDataCallback<SD>,
        EngineDataCallback<ED>,
        WorkoutCompleteCallback<WD>,
        UserInteractionCallback,
        ProgramConfigChangedCallback<CONF>,
        StringCallback,
        WorkoutStateChangeCallback,
        ConnectionCallback<CS> {
}
