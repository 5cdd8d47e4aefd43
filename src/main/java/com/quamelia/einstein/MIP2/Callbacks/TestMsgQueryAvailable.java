/*
 * Listener handed a MsgQueryMfgTests result when a test query response arrives.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.Console.MfgTest.MsgQueryMfgTests;

public interface TestMsgQueryAvailable {
    void onTestMsgQueryAvailable(final MsgQueryMfgTests queryMfgTest);
}
