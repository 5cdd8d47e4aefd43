package com.quamelia.einstein.MIP2.Constants;

/**
 * Who made a program. ProgramConfig sends the ordinal.
 */
public enum NlsOriginator {
    NLS_CONSOLE
}
