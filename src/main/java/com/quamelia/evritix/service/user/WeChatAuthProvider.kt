/*
 * Gets a WeChat authorization code through the WeChat open SDK and hands it to UserService to sign
 * in or link an account. requestAuthCode records a PendingAuthRequest under authRequestLock, sends
 * a SendAuth request, then suspends on that request's deferred for up to two minutes. The SDK's
 * answer reaches onWeChatResponse, which checks it against the pending request's state and
 * completes the deferred with the code or a typed WeChatAuthException. Only one request is pending
 * at a time: starting a new one fails the old one, and each request clears the pending slot on
 * exit only if it still owns it.
 */
package com.quamelia.evritix.service.user

import android.content.Context

import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.ConfigUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

import timber.log.Timber

class WeChatAuthProvider(
    private val context: Context,
    private val appConfigStorage: AppConfigStorage,
    private val userService: UserService
) : IAuthProvider {
    companion object {
        private const val AUTH_STATE = "wechat_sdk_jrny_login"
        /**
         * Two minutes, 2 * 60 * 1000 = 120000 ms, after which a request with no SDK answer ends as
         * UserCancelled.
         */
        private const val AUTH_TIMEOUT_MS = 2 * 60 * 1000L
    }

    override val providerType: AuthProviderType = AuthProviderType.WECHAT

    /**
     * Ties one in-flight request to its sequence number, the state string sent to WeChat, and the
     * deferred its caller is suspended on.
     */
    private data class PendingAuthRequest(
        val requestSeq: Int,
        val state: String,
        val deferred: CompletableDeferred<Result<String>>
    )

    private val secureRandom = SecureRandom()

    /**
     * Each of the 16 random bytes becomes two lowercase hex digits, so the prefix is followed by
     * an underscore and 32 hex characters, giving every request its own state to match against the
     * callback.
     */
    private fun newAuthState(): String {
        val bytes = ByteArray(16)
        secureRandom.nextBytes(bytes)
        return AUTH_STATE + "_" + bytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Holds the decrypted app id of the latest request that got past the app id lookup, set before
     * the WeChat API is built.
     */
    var registeredAppId: String? = null
        private set
    private var initializedAppId: String? = null
    var wxApi: IWXAPI? = null
        private set

    /**
     * Numbers requests from 1 upward, so a finishing request can tell whether the pending slot
     * still belongs to it.
     */
    private val authRequestSeq = AtomicInteger(0)
    private val authRequestLock = Any()

    @Volatile
    private var activeAuthRequestSeq: Int? = null
    private var pendingAuthRequest: PendingAuthRequest? = null

    /**
     * Synchronized on the instance rather than on authRequestLock. The API is rebuilt and
     * registered again whenever the app id differs from the one it was made with, and reused
     * otherwise.
     */
    @Synchronized
    private fun getOrCreateWxApi(appId: String): IWXAPI {
        if (wxApi == null || initializedAppId != appId) {
            wxApi = WXAPIFactory.createWXAPI(context, appId, true).apply {
                registerApp(appId)
            }
            initializedAppId = appId
        }
        return wxApi!!
    }

    /**
     * Handles a response delivered by the WeChat SDK and completes the pending auth request.
     */
    fun onWeChatResponse(resp: BaseResp?) {
        // A null or non-auth response fails the pending request, whatever its state, instead of
        // leaving the caller waiting until the timeout.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_SENDAUTH) {
            val type = resp?.type?.toString() ?: "null"
            Timber.w("[Wechat-Social-Login][onWeChatResponse] Unexpected response type: $type")
            completePendingAuthRequest(
                Result.failure(WeChatAuthException.UnexpectedResponse(type))
            )
            return
        }

        // The type code alone does not guarantee the object's class, so the cast is checked too.
        val authResp = resp as? SendAuth.Resp
        if (authResp == null) {
            completePendingAuthRequest(
                Result.failure(
                    WeChatAuthException.InvalidResponseType(
                        "SendAuth.Resp",
                        resp.javaClass.simpleName
                    )
                )
            )
            return
        }

        // The request is read once under the lock. The later checks and the completion all use
        // this snapshot, even if another request replaces it meanwhile.
        val expectedRequest = synchronized(authRequestLock) {
            pendingAuthRequest
        }
        // A callback whose state does not match the pending request is dropped without completing
        // anything. With no pending request, the callback is logged and ignored.
        if (expectedRequest == null) {
            Timber.w("[Wechat-Social-Login][onWeChatResponse] No pending request, ignore SDK callback")
            return
        }
        if (authResp.state != expectedRequest.state) {
            Timber.w("[Wechat-Social-Login][onWeChatResponse] State mismatch, ignore SDK callback")
            return
        }

        // The code is returned only on ERR_OK. Cancel and deny get their own exceptions, and every
        // other code keeps its number and message in SDKError.
        val result: Result<String> = when (authResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> Result.success(authResp.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> Result.failure(
                WeChatAuthException.UserCancelled()
            )

            BaseResp.ErrCode.ERR_AUTH_DENIED -> Result.failure(
                WeChatAuthException.AuthDenied()
            )

            else -> Result.failure(
                WeChatAuthException.SDKError(authResp.errCode, authResp.errStr)
            )
        }
        // Only the request whose state was checked is completed. If it has been superseded, its
        // deferred is already resolved and complete returns false.
        val completed = expectedRequest.deferred.complete(result)
        Timber.i("[Wechat-Social-Login][onWeChatResponse] Complete pending request, requestSeq: ${expectedRequest.requestSeq}, completed: $completed")
    }

    override suspend fun providerSignIn(): Result<Unit> {
        return requestAuthCode().fold(
            onSuccess = { code -> userService.providerSignIn(code, providerType) },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun providerLink(): Result<Unit> {
        return requestAuthCode().fold(
            onSuccess = { code -> userService.providerLink(code, providerType) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Unlinking needs no WeChat round trip, so it goes straight to UserService.
     */
    override suspend fun providerUnlink(): Result<Unit> {
        return userService.providerUnlink(providerType)
    }

    private suspend fun requestAuthCode(): Result<String> {
        val requestSeq = authRequestSeq.incrementAndGet()
        val deferred = CompletableDeferred<Result<String>>()
        val authState = newAuthState()

        // A newer request takes over: the previous caller's deferred resolves as UserCancelled, so
        // if request 1 is waiting when request 2 starts, request 1 returns a failure at once.
        synchronized(authRequestLock) {
            pendingAuthRequest?.deferred?.complete(
                Result.failure(WeChatAuthException.UserCancelled())
            )
            pendingAuthRequest = PendingAuthRequest(requestSeq, authState, deferred)
            activeAuthRequestSeq = requestSeq
        }

        // The early returns below still run the finally block, so a missing app id or a failed
        // send also frees the pending slot.
        return try {
            val xKey = appConfigStorage.getXKey()
            val appId = appConfigStorage.getWeChat()?.appId?.takeIf { it.isNotEmpty() }
                ?: run {
                    Timber.w("[Wechat-Social-Login][requestAuthCode] AppId not found, requestSeq: $requestSeq")
                    return Result.failure(WeChatAuthException.AppIdNotFound())
                }

            // The stored app id is decrypted with the key from storage before it is used to build
            // or reuse the API.
            val decryptedAppId = ConfigUtil.decrypt(appId, xKey)
            registeredAppId = decryptedAppId

            val api = getOrCreateWxApi(decryptedAppId)
            if (!api.isWXAppInstalled) {
                Timber.w("[Wechat-Social-Login][requestAuthCode] WeChat not installed, requestSeq: $requestSeq")
                return Result.failure(WeChatAuthException.AppNotInstalled())
            }

            val request = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = authState
            }

            // A false result means the request never reached WeChat, so there is no point waiting
            // for a callback.
            val sent = api.sendReq(request)
            if (!sent) {
                Timber.w("[Wechat-Social-Login][requestAuthCode] sendReq failed, requestSeq: $requestSeq")
                return Result.failure(WeChatAuthException.SendRequestFailed())
            }

            try {
                // A failed result from the deferred is rethrown by getOrThrow and turned back into
                // a Result by the generic catch. A timeout yields null and is reported as
                // UserCancelled.
                val codeResult = withTimeoutOrNull(AUTH_TIMEOUT_MS) {
                    deferred.await().getOrThrow()
                } ?: run {
                    Timber.w("[Wechat-Social-Login][requestAuthCode] Timeout waiting auth code, requestSeq: $requestSeq")
                    return Result.failure(WeChatAuthException.UserCancelled())
                }

                Timber.i("[Wechat-Social-Login][requestAuthCode] <<< received auth code, requestSeq: $requestSeq")
                Result.success(codeResult)
            } catch (cancellation: CancellationException) {
                Timber.w("[Wechat-Social-Login][requestAuthCode] Cancelled, requestSeq: $requestSeq")
                throw cancellation
            } catch (throwable: Exception) {
                Timber.w(throwable, "[Wechat-Social-Login][requestAuthCode] Failed, requestSeq: $requestSeq")
                Result.failure(throwable)
            }
        } finally {
            Timber.i("[Wechat-Social-Login][requestAuthCode] Finish requestSeq: $requestSeq")
            // Only the request that still owns the slot clears it. If request 1 finishes after
            // request 2 has taken over, the slot holds sequence 2 and is left alone.
            synchronized(authRequestLock) {
                if (pendingAuthRequest?.requestSeq == requestSeq) {
                    pendingAuthRequest = null
                    activeAuthRequestSeq = null
                }
            }
        }
    }

    /**
     * Unlike the state-checked path in onWeChatResponse, this completes whichever request is
     * pending. It does nothing when there is none, and complete returns false if that deferred was
     * already resolved.
     */
    private fun completePendingAuthRequest(result: Result<String>) {
        val pendingRequest = synchronized(authRequestLock) {
            pendingAuthRequest
        }

        if (pendingRequest == null) {
            Timber.w("[Wechat-Social-Login][onWeChatResponse] No pending request, ignore SDK callback")
            return
        }

        val completed = pendingRequest.deferred.complete(result)
        Timber.i("[Wechat-Social-Login][onWeChatResponse] Complete pending request, requestSeq: ${pendingRequest.requestSeq}, completed: $completed")
    }
}
