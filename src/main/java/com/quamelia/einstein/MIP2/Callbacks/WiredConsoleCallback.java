package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * Console callback for wired connections
 *
 * @param <SD> {@link StreamData} type used by specific implementation of the console.
 * @param <ED> {@link EngineData} type used by specific implementation of the console.
 * @param <WD> {@link WorkoutData} type used by specific implementation of the console.
 * @param <CONF> {@link ProgramConfig} type used by specific implementation of the console.
 */
public interface WiredConsoleCallback<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, CONF extends ProgramConfig<? extends SubInterval>> extends ConsoleCallback<SD, ED, WD, CONF, WiredConnectionState> {
}
