/*
 * Checks whether the device lists an ABI in Build.SUPPORTED_ABIS; that array can hold several
 * ABIs, so more than one check may return true.
 */
@file:JvmName("AbiIdentificationKt")

package com.quamelia.evritix.util.extensions

import android.os.Build

fun supportsArm7() = AbiIdentification.ArmV7Abi.value in Build.SUPPORTED_ABIS

fun supportsArm8() = AbiIdentification.ArmV8Abi.value in Build.SUPPORTED_ABIS

fun supportsX86() = AbiIdentification.X86Abi.value in Build.SUPPORTED_ABIS

fun supportsX8664() = AbiIdentification.X8664Abi.value in Build.SUPPORTED_ABIS
