/*
 * Exposes the WeChat auth provider's registered app id and API handle, and hands each SDK
 * response, null included, to that provider. Only after the provider has handled the response does
 * it post a one-shot finish event for observers.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.service.user.WeChatAuthProvider
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import javax.inject.Inject

class WxEntryViewModel @Inject constructor(
    private val weChatAuthProvider: WeChatAuthProvider
) : ViewModel() {

    private val _finishEvent = MutableLiveData<Event<Unit>>()
    val finishEvent: LiveData<Event<Unit>> = _finishEvent

    /**
     * These are getters, so each read goes back to the provider instead of keeping a value
     * captured at construction.
     */
    val registeredAppId: String? get() = weChatAuthProvider.registeredAppId
    val wxApi: IWXAPI? get() = weChatAuthProvider.wxApi

    fun onWeChatResponse(resp: BaseResp?) {
        weChatAuthProvider.onWeChatResponse(resp)
        _finishEvent.sendEvent(Unit)
    }
}
