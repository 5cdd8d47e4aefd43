/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the current intent to the
 * API object held by the view model. Responses go to the view model, and the activity closes when
 * the view model posts a finish event or when an intent is not handled.
 */
package com.quamelia.evritix.ui.view.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider

import com.quamelia.evritix.viewmodel.WxEntryViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import javax.inject.Inject

/**
 * 微信授权回调Activity
 * 用于接收微信授权回调结果
 * 使用WxEntryViewModel处理回调结果
 */
class WXEntryActivity : DaggerActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    private var wxApi: IWXAPI? = null
    /**
     * Created on first access in onCreate, so modelFactory must already be injected by then.
     */
    private val viewModel by viewModels<WxEntryViewModel> { modelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = viewModel.wxApi

        viewModel.finishEvent.observe(this) {
            // Finishes only when the event still has unhandled content.
            it.getContentIfNotHandled()?.let {
                finish()
            }
        }
        try {
            // 处理微信回调
            if (wxApi?.handleIntent(intent, this) != true) {
                finish()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent calls return the new one.
        setIntent(intent)
        
        if (wxApi?.handleIntent(intent, this) != true) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        // 微信请求，不做处理
    }

    override fun onResp(resp: BaseResp?) {
        // Does not finish here; closing waits for the view model's finishEvent.
        viewModel.onWeChatResponse(resp)
    }
}
