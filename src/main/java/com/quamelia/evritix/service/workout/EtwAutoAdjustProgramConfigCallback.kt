/*
 * Handles an EtW program config from the console by storing its converted form on the service as
 * selectedProgramConfig. Treadmill and MaxTrainer configs are also sent back to the console, if it
 * is controllable. The converted config then completes the waiting Single.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadSubInterval
import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import io.reactivex.SingleEmitter

class EtwAutoAdjustProgramConfigCallback<T : ProgramConfig<*>>(
        private val emitter: SingleEmitter<WorkoutProgramConfig>,
        private val service: ConsoleAPIService
) : EtwProgramConfigCallback<ProgramConfig<*>> {
    /**
     * The two type checks run in turn, and at most one matches. A config of any other type is
     * neither stored nor sent, but it still reaches the emit below.
     */
    override fun onProgramConfig(config: ProgramConfig<*>?) {
        (config as? BXTreadProgramConfig)?.let {
            val programConfig = it as ProgramConfig<BXTreadSubInterval>
            service.selectedProgramConfig = programConfig.toAppVersion()
            (service.basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.run {
                setProgramConfig(programConfig)
            }
        }
        (config as? MTProgramConfig)?.let {
            val programConfig = it as ProgramConfig<MTSubInterval>
            service.selectedProgramConfig = programConfig.toAppVersion()
            (service.basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.run {
                setProgramConfig(programConfig)
            }
        }

        // A Single delivers a single value, so only the first config received reaches the
        // subscriber.
        emitter.onSuccess(config!!.toAppVersion())
    }
}
