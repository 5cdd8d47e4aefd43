/*
 * Maps each listed CPU ABI to its Android ABI name string.
 */
package com.quamelia.evritix.util.extensions

enum class AbiIdentification(val value: String) {
   ArmV7Abi("armeabi-v7a"),
   ArmV8Abi("arm64-v8a"),
   X86Abi("x86"),
   X8664Abi("x86_64")
}
