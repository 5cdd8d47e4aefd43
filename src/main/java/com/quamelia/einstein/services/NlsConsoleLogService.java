/*
 * A class with no members; it adds no behavior of its own.
 */
package com.quamelia.einstein.services;

public class NlsConsoleLogService
{

}
