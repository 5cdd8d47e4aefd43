/*
 * Checks a remote flag and a locally stored config before starting Qualtrics or showing
 * intercepts. initializeProject starts the project with the stored brand and project ids. The
 * keyed showIntercept sets string properties and then passes the stored intercept ids to
 * QualtricsScreenManager. The config is read from AppConfigStorage on every call, not cached here.
 */
package com.quamelia.evritix.managers.qualtrics

import android.content.Context
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.qualtrics.digital.Qualtrics
import timber.log.Timber

class QualtricsJRNYManager(
    private val context: Context,
    private val qualtrics: Qualtrics,
    private val qualtricsScreenManager: QualtricsScreenManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val appConfigStorage: AppConfigStorage
) {
    private fun getQualtricsConfig(): com.quamelia.evritix.data.Qualtrics? {
        return appConfigStorage.getQualtricsConfig()
    }

    fun initializeProject() {
        val qualtricsFlag: Boolean = firebaseConfigRepository.isQualtricsEnabled()
        Timber.d("Qualtrics flag $qualtricsFlag")

        if (qualtricsFlag) {
            getQualtricsConfig()?.let {
                Timber.d("Qualtrics initialization called")
                qualtrics.initializeProject(
                    it.brandId,
                    it.projectId /* brand id    projectId */,
                    context /*Context object*/
                )
            }
        }
    }

    /**
     * A missing property reads as an empty string, never null.
     */
    fun getStringProperty(key: String) = qualtrics.properties.getString(key) ?: ""

    fun setStringProperty(key: String, action: String) {
        qualtrics.properties.setString(key, action)
    }

    fun showIntercept() {
        // Nothing is shown when the config or its intercept list is null. requireNoNulls throws
        // IllegalArgumentException if any interceptId is null. Unlike the keyed overload, this one
        // does not check the remote flag.
        getQualtricsConfig()?.intercepts?.map { it.interceptId }?.requireNoNulls()
            ?.let { qualtricsScreenManager.showQualtricsScreen(it) }
    }

    fun showIntercept(key: String, action: String, attributes: Map<String, String>) {
        val qualtricsFlag: Boolean = firebaseConfigRepository.isQualtricsEnabled()
        if (qualtricsFlag) {
            setStringProperty(key, action)
            // The label only affects the log: key "nls.maxTrainer.state" logs "state", and any
            // other key logs "action".
            Timber.d("Qualtrics parameter ${getStringProperty(key)} ${if (key == "nls.maxTrainer.state") "state" else "action"}")
            // Attributes are set after the key, so an attribute with the same key overwrites
            // action.
            attributes.entries.forEach { setStringProperty(it.key, it.value) }
            showIntercept()
        }
    }

}
