/*
 * Turns a product id into a console object plus the Android service that talks to it, and starts
 * or stops that service by intent. create(Context, ScanData) sends simulator scans to createSim
 * and all others to create(Context, NlsProductID). That method sets the shared static pair cls and
 * basicConsole, for some types reuses the existing console, and otherwise starts the chosen
 * service. stopService maps each type to the same service class that create picks for it.
 * alreadyCreated reads the state left by the previous create call, so the factory keeps only one
 * live console at a time.
 */
package com.quamelia.einstein.MIP2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.BasicFtmsBleService;
import com.quamelia.einstein.Comm.BLE.EllipticalFtmsBleService;
import com.quamelia.einstein.Comm.BLE.NlsBleService;
import com.quamelia.einstein.Comm.BLE.NlsFtmsBleService;
import com.quamelia.einstein.Comm.BLE.PicNlsBleService;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.FtmsConsole.BikeSE.BikeSE;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.SCH490;
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.C6;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.MY21BikeR290;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.MY21BikeU190;
import com.quamelia.einstein.Console.FtmsConsole.MaxSE.MaxSE;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.BXT8;
import com.quamelia.einstein.Console.Legacy.MY18Treads.T018T128;
import com.quamelia.einstein.Console.Legacy.MY18Treads.T6;
import com.quamelia.einstein.Console.Legacy.T216T116.T216T116;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.M6;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.M8;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.M6M8Simulator;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.M6Simulator;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.M8Simulator;
import com.quamelia.einstein.Console.MaxTrainer.MaxSBC.M15;
import com.quamelia.einstein.Console.MaxTrainer.MaxSBC.M9;
import com.quamelia.einstein.Console.Treads.BXT118;
import com.quamelia.einstein.Console.Treads.BXT218;
import com.quamelia.einstein.Console.Treads.BXT318;
import com.quamelia.einstein.Console.VeloCore.CBikes.C10;
import com.quamelia.einstein.Console.VeloCore.CBikes.C10Ultralight;
import com.quamelia.einstein.Console.VeloCore.CBikes.C7;
import com.quamelia.einstein.Console.VeloCore.CBikes.C9;
import com.quamelia.einstein.Console.VeloCore.CBikes.C9Ultralight;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Interfaces.BasicWorkout;
import com.quamelia.einstein.MIP2.Scanner.ScanData;

import net.danlew.android.joda.JodaTimeAndroid;

public class MIPConsoleFactory {

    public static final String TAG = "MIPConsoleFactory";
    /**
     * Service class chosen by the latest create call. It is used to build the start intent, and
     * alreadyCreated treats a non-null value as a sign that create has run before.
     */
    static Class cls;

    /**
     * Console built by the latest create call, shared by all calls. Types without a reuse check
     * replace it on every call. createSim never reads or writes it.
     */
    protected static BasicWorkout basicConsole;

    /**
     * Builds a simulator for NLS_M6_CONSOLE or NLS_M8_CONSOLE only and returns null for any other
     * type. It starts no service and leaves cls and basicConsole as they were.
     */
    public static BasicWorkout createSim(Context context, NlsProductID type){
        //timezone library for android
        JodaTimeAndroid.init(context);
        M6M8Simulator basicSimConsole = null;

        // Switching on an enum throws NullPointerException when type is null.
        switch (type) {
            case NLS_M6_CONSOLE:
                basicSimConsole = new M6Simulator(context);
                break;
            case NLS_M8_CONSOLE:
                basicSimConsole = new M8Simulator(context);
                break;
        }

        return basicSimConsole;

    }


    /**
     * Returns the console for type. For M6, M8, C6, the SCH bikes, the SCH490 and the two SE
     * consoles, it first tries to reuse the current instance. New instances are stored in
     * basicConsole and their service is started before returning.
     */
    public static BasicWorkout create(Context context, NlsProductID type){

        //timezone library for android
        JodaTimeAndroid.init(context);

        // Runs before every branch. It drops the BLE and workout data receivers of the previous
        // console when that console is a MIPFtmsConsole. The reuse branches below register them
        // again, so a reused console gets its data back.
        unregisterFtmsLegacyReceivers();

        switch (type) {
            case NLS_M6_CONSOLE:
                cls = NlsBleService.class;
                // Reuse applies only when the existing console reports the same product id. The
                // console then gets its connection receiver back and is returned early, so the
                // service is not started again.
                if (!alreadyCreated(type))
                    basicConsole = new M6(context);
                else {
                    Log.w(TAG, "Console already created - returning already running instance");
                    ((M6) basicConsole).registerConnectionBroadcastReceiver();
                    return basicConsole;
                }
                break;
            case NLS_M8_CONSOLE:
                cls = NlsBleService.class;
                if (!alreadyCreated(type))
                    basicConsole = new M8(context);
                else {
                    Log.w(TAG, "Console already created - returning already running instance");
                    ((M8) basicConsole).registerConnectionBroadcastReceiver();

                    return basicConsole;
                }

                break;

            // The reuse path re-registers both the connection receiver and the BLE/workout data
            // receivers, matching what the unregister call before the switch may have removed.
            case NLS_C6_CONSOLE:
                cls = BasicFtmsBleService.class;
                if (!alreadyCreated(type))
                    basicConsole = new C6(context);
                else {
                    Log.w(TAG, "Console already created - returning already running instance");
                    ((C6) basicConsole).registerConnectionBroadcastReceiver();
                    ((C6) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

            // Both treadmill ids share one console class. This group and the following UCB-serial
            // types have no reuse check: each call builds a fresh console, replaces basicConsole
            // and restarts the service.
            case NLS_T216_326_CONSOLE:
            case NLS_T116_226_CONSOLE:
                cls = PicNlsBleService.class;
                 basicConsole = new T216T116(context);
                break;

            case NLS_T6_CONSOLE:
                cls = PicNlsBleService.class;
                basicConsole = new T6(context);
                break;

            case NLS_T128_CONSOLE:
                cls = PicNlsBleService.class;
                basicConsole = new T018T128(context);
                break;

            case NLS_M9_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new M9(context);
                break;

            case NLS_M11_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new M15(context);
                break;

            case NLS_C10_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new C10(context);
                break;

            case NLS_C9_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new C9(context);
                break;

            case NLS_C9_V2_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new C9Ultralight(context);
                break;

            case NLS_C10_V2_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new C10Ultralight(context);
                break;

            case NLS_C7_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new C7(context);
                break;

            case NLS_BXT318_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new BXT318(context);
                break;

            case NLS_BXT218_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new BXT218(context);
                break;

            case NLS_BXT118_CONSOLE:
                cls = UcbSerialService.class;
                basicConsole = new BXT118(context);
                break;

            // Unlike the M6, M8 and C6 blocks, cls is set only in the new-instance branch. The
            // reuse branch returns before cls is read, so the older value does not matter there.
            case NLS_SCH_190_CONSOLE:
                if (!alreadyCreated(type)) {
                    cls = NlsFtmsBleService.class;
                    basicConsole = new MY21BikeU190(context);
                }
                else {
                    ((MY21BikeU190) basicConsole).registerConnectionBroadcastReceiver();
                    ((MY21BikeU190) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

            case NLS_SCH_290_CONSOLE:
                if (!alreadyCreated(type)) {
                    cls = NlsFtmsBleService.class;
                    basicConsole = new MY21BikeR290(context);
                }
                else {
                    ((MY21BikeR290) basicConsole).registerConnectionBroadcastReceiver();
                    ((MY21BikeR290) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

            case NLS_SCH_490_CONSOLE:
                if (!alreadyCreated(type)) {
                    cls = EllipticalFtmsBleService.class;
                    basicConsole = new SCH490(context);
                }
                else {
                    ((SCH490) basicConsole).registerConnectionBroadcastReceiver();
                    ((SCH490) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

            case NLS_BXT8_CONSOLE:
                cls = PicNlsBleService.class;
                basicConsole = new BXT8(context);
                break;

            case NLS_MAX_SE_CONSOLE:
                if (!alreadyCreated(type)) {
                    cls = EllipticalFtmsBleService.class;
                    basicConsole = new MaxSE(context);
                }
                else {
                    ((MaxSE) basicConsole).registerConnectionBroadcastReceiver();
                    ((MaxSE) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

            case NLS_IC_SE_CONSOLE:
                if (!alreadyCreated(type)) {
                    cls = NlsFtmsBleService.class;
                    basicConsole = new BikeSE(context);
                }
                else {
                    ((BikeSE) basicConsole).registerConnectionBroadcastReceiver();
                    ((BikeSE) basicConsole).registerBleAndWorkoutDataBroadcastReceivers();

                    return basicConsole;
                }

                break;

        }

        // Reached only after a branch built a new console, because every reuse path has already
        // returned. For a type with no case, cls still holds the previous call's class.
        Log.d(TAG, "Starting " + cls.toString());
        Intent serviceIntent = new Intent(context, cls);
        // The foreground start action. stopService sets the matching STOP action on the same
        // service classes.
        serviceIntent.setAction("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION");
        // If the service is already running, startService delivers this intent to it again rather
        // than creating a second instance.
        context.startService(serviceIntent);

        return basicConsole;
    }

    /**
     * Used only at the start of create. Consoles that are not MIPFtmsConsole, or a null
     * basicConsole, are skipped, since instanceof is false for null.
     */
    private static void unregisterFtmsLegacyReceivers(){
        if (basicConsole instanceof MIPFtmsConsole ) ((MIPFtmsConsole)basicConsole).unregisterBleAndWorkoutDataBroadcastReceivers();
    }

    /**
     * A null scan returns null. String.matches needs the whole name to match, so only an adName of
     * exactly "Simulator" picks the simulator. For example, "Simulator M6" goes to the real
     * create.
     */
    public static BasicWorkout create(Context context, ScanData scanData) {
        if (scanData == null) return null;
        else if (scanData.adName.matches("Simulator"))
            return createSim(context, scanData.productId);
        else return create(context, scanData.productId);
    }

    /**
     * Callers must pass a type listed below. An unlisted type leaves serviceIntent null when
     * setAction runs. The mapping mirrors create: for example, NLS_SCH_490_CONSOLE and
     * NLS_MAX_SE_CONSOLE both stop EllipticalFtmsBleService.
     */
    public static void stopService(Context context, NlsProductID type){
        Intent serviceIntent =null;
        switch (type) {
            case NLS_M6_CONSOLE:
            case NLS_M8_CONSOLE:
                // M6 and M8 share NlsBleService, so stopping either one stops the service for
                // both.
                serviceIntent = new Intent(context, NlsBleService.class);
                break;

            case NLS_C6_CONSOLE:
                serviceIntent = new Intent(context, BasicFtmsBleService.class);
                break;

            case NLS_T216_326_CONSOLE:
            case NLS_T116_226_CONSOLE:
            case NLS_T6_CONSOLE:
            case NLS_T128_CONSOLE:
            case NLS_BXT8_CONSOLE:
                // BXT8 shares PicNlsBleService with the T-series treadmills, as in create.
                serviceIntent = new Intent(context, PicNlsBleService.class);
                break;

            case NLS_M9_CONSOLE:
            case NLS_M11_CONSOLE:
            case NLS_C10_CONSOLE:
            case NLS_C9_CONSOLE:
            case NLS_C9_V2_CONSOLE:
            case NLS_C10_V2_CONSOLE:
            case NLS_C7_CONSOLE:
            case NLS_BXT318_CONSOLE:
            case NLS_BXT218_CONSOLE:
            case NLS_BXT118_CONSOLE:
                serviceIntent = new Intent(context, UcbSerialService.class);
                break;

            case NLS_SCH_190_CONSOLE:
            case NLS_SCH_290_CONSOLE:
            case NLS_IC_SE_CONSOLE:
                serviceIntent = new Intent(context, NlsFtmsBleService.class);
                break;

            case NLS_SCH_490_CONSOLE:
            case NLS_MAX_SE_CONSOLE:
                serviceIntent = new Intent(context, EllipticalFtmsBleService.class);
                break;



        }
        serviceIntent.setAction("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION");
        // stopService ignores the intent's action and stops the service named by its component. It
        // does not clear basicConsole or cls, so a later create of the same type can still hand
        // back the old console through alreadyCreated.
        context.stopService(serviceIntent);
    }


    /**
     * True only when a console exists, some create call has set cls, and the console's product id
     * equals type. For example, after create(ctx, NLS_M8_CONSOLE), a call for NLS_M6_CONSOLE gets
     * false and builds a new M6 in place of the M8.
     */
    private static boolean alreadyCreated(NlsProductID type)
    {
        return basicConsole != null && cls != null && basicConsole.getProductId() == type;
    }
}
