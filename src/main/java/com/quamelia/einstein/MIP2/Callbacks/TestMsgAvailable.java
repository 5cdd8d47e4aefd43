/*
 * Listener handed a MsgMfgTest message each time a test message arrives.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.Console.MfgTest.MsgMfgTest;

public interface TestMsgAvailable {
    void onTestMsgAvailable(final MsgMfgTest test);
}
