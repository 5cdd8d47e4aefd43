/*
 * Wraps a reflective method call so it can be queued and run later. A constructor resolves a
 * Method from a target object, a name and arguments. process invokes it, first loading bytes into
 * any characteristic argument if bytes were given, and toString describes the call for logging.
 * Because resolution happens once in the constructor, an unknown method fails at construction with
 * NoSuchElementException, while a failure during invocation surfaces from process as a
 * RuntimeException.
 */
package com.quamelia.einstein.Comm.BLE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.quamelia.einstein.Util.Util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.NoSuchElementException;

public class Transaction
{
    private String TAG = this.getClass().getSimpleName();
    private Object        mObject;
    private Object[]      mParams;
    private Class[]       mParameterTypes;
    private Method        mMethod;
    private byte[]        mCharacteristicBytes = null;

    /**
     * Takes an already resolved Method and does no lookup or accessibility change, so the method
     * must already be callable on object with params.
     */
    public Transaction(Object object, Method mthd, Object[] params)
    {
        mObject = object;
        mMethod = mthd;
        mParams = params;
    }

    /**
     * Non-null params resolve any declared method, including a private one, on the object's class
     * or a superclass, and make it accessible. Null params resolve only a public no-argument
     * method.
     */
    public Transaction(Object object, String methodName, Object... params)
    {
        mObject = object;
        mParams = params;

        try
        {
            if (mParams != null)
            {
                mParameterTypes = new Class[mParams.length];
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mParams.length; ++i)
                {
                    // convert the class to its primitive type.
                    mParameterTypes[i] = Util.getPrimitive(mParams[i]);
                    if (mParameterTypes[i] == null) {
                        mParameterTypes[i] = mParams[i].getClass();
                        sb.append(mParameterTypes[i].getSimpleName() + " ");
                    }
                }

                // search the class hierarchy for a declared method with these parameter types.
                Class classref = mObject.getClass();
                mMethod = null;
                // Each NoSuchMethodException moves classref one level up. The loop exits on the
                // first match, or once getSuperclass returns null after Object itself has been
                // searched.
                while (mMethod == null || classref != Object.class)
                {
                    try
                    {
                        mMethod = classref.getDeclaredMethod(methodName, mParameterTypes);
                        if (mMethod != null)
                        {
                            mMethod.setAccessible(true);
                            break;
                        }
                    }
                    catch (NoSuchMethodException e)
                    {
                        classref = classref.getSuperclass();
                    }
                    if (classref == null)
                        break;
                }

                if (mMethod == null)
                {
                    throw new NoSuchElementException(mObject.getClass().getSimpleName() + " has no such method: " + methodName);
                }
            }
            else
            {
                mMethod = mObject.getClass().getMethod(methodName);
                mMethod.setAccessible(true);
            }
        }
        catch (NoSuchMethodException e)
        {
            throw new NoSuchElementException("no such method: " + methodName);
        }
    }

    /**
     * Unlike the varargs constructor, this uses getMethod, so only public methods, declared or
     * inherited, are found. The supplied bytes are kept for process.
     */
    public Transaction(Object obj, String methodName, Object[] params, byte[] characteristicBytes)
    {
        mObject = obj;
        mParams = params;
        mCharacteristicBytes = characteristicBytes;

        if (mParams == null)
        {
            try
            {
                mMethod = mObject.getClass().getMethod(methodName);
            }
            catch (NoSuchMethodException e)
            {
                throw new NoSuchElementException("no such method: " + methodName);
            }
        }
        else
        {
            mParameterTypes = new Class[mParams.length];
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mParams.length; ++i)
            {
                // convert the class to its primitive type.
                mParameterTypes[i] = Util.getPrimitive(mParams[i]);
                if (mParameterTypes[i] == null )
                    mParameterTypes[i] = mParams[i].getClass();
                sb.append(mParameterTypes[i].toString() + " ");
            }

            try
            {
                mMethod = mObject.getClass().getMethod(methodName, mParameterTypes);
            }
            catch (NoSuchMethodException e)
            {
                throw new NoSuchElementException("no such method: " + methodName);
            }
        }
    }

    public String process()
    {
        try
        {
            if (mCharacteristicBytes != null)
            {
                // set the value on any characteristic passed as a parameter
                for (Object p: mParams)
                {
                    if(p instanceof BluetoothGattCharacteristic)
                        ((BluetoothGattCharacteristic)p).setValue(mCharacteristicBytes);
                }
            }
            // The bytes are loaded just before the call so that the invoked method sees them as
            // the characteristic's value.
            mMethod.invoke(mObject, mParams);
        }
        catch (Exception e)
        {
            // Any failure, including an exception thrown by the invoked method itself, is rethrown
            // with this call's description appended.
            e.printStackTrace();

            throw new RuntimeException(e.getMessage() + "  " + e.getCause() + " " + toString());
        }
        return "invoke " + toString();
    }

    @Override
    public String toString()
    {
        // Only BluetoothGatt, characteristic and byte[] arguments are described, and other
        // argument types are left out. A call with null params yields an empty string, without
        // even the method name.
        StringBuilder sb = new StringBuilder();
        sb.append(mMethod.getName() + " ");
        if (mParams != null) {
            for (Object p: mParams) {
                if (p instanceof BluetoothGatt) {
                    sb.append(((BluetoothGatt) p).getDevice().getName() + ", ");
                } else if (p instanceof BluetoothGattCharacteristic) {
                    sb.append(GATT.lookupName(((BluetoothGattCharacteristic)p).getUuid().toString()) + "\r\n");
                    sb.append(Arrays.toString(((BluetoothGattCharacteristic)p).getValue()));
                } else if (p instanceof byte[]) {
                    sb.append(Arrays.toString((byte[])p));
                }
            }
            sb.append("\r\n");
            return sb.toString();
        }
        return "";
    }
}
