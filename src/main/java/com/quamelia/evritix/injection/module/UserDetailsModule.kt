/*
 * Dagger module for user details and validation. A singleton UserDetailsManager, built from the
 * session service and running ability manager, feeds UserDetailsInspectionImpl. That inspection,
 * together with the EULA and biometric inspectors, feeds ValidationUserManagerImpl. Inspection and
 * validation are unscoped, so each injection gets a new object, but every such object wraps the
 * one shared manager. The additional-data repository pairs the API wrapper with the properties
 * storage singleton provided at the end of this module.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorageImpl
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.managers.user.UserAdditionalDataRepositoryImpl
import com.quamelia.evritix.managers.user.UserDetailsManager
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.userdetails.UserDetailsInspection
import com.quamelia.evritix.userdetails.UserDetailsInspectionImpl
import com.quamelia.evritix.userdetails.ValidationUserManager
import com.quamelia.evritix.userdetails.ValidationUserManagerImpl
import com.quamelia.evritix.util.BiometricTermsInspector
import com.quamelia.evritix.util.EulaTermsInspector

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class UserDetailsModule {

    /**
     * The return type is inferred, so the binding key is the concrete UserDetailsManager class.
     * Changing the expression's type would change which requests it satisfies.
     */
    @Singleton
    @Provides
    fun provideUserDetailsManager(
        userSessionService: UserSessionService,
        runningAbilityManager: RunningAbilityManager
    ) = UserDetailsManager(userSessionService, runningAbilityManager)

    @Provides
    fun provideUserDetailsInspection(
        userDetailsManager: UserDetailsManager
    ): UserDetailsInspection = UserDetailsInspectionImpl(
        userDetailManager = userDetailsManager
    )

    /**
     * Validation depends on the inspection binding above, not on the manager directly. Replacing
     * the inspection binding therefore changes what validation checks.
     */
    @Provides
    fun provideValidationUserManager(
        eulaTermsInspector: EulaTermsInspector,
        userDetailsInspection: UserDetailsInspection,
        biometricTermsInspector: BiometricTermsInspector
    ): ValidationUserManager = ValidationUserManagerImpl(
        eulaTermsInspector = eulaTermsInspector,
        userDetailsInspection = userDetailsInspection,
        biometricTermsInspector = biometricTermsInspector
    )

    @Singleton
    @Provides
    fun provideUserAdditionalDataRepository(
        apiWrapper: ApiWrapper,
        userPropertiesStorage: UserPropertiesStorage
    ): UserAdditionalDataRepository = UserAdditionalDataRepositoryImpl(
        apiWrapper = apiWrapper,
        userPropertiesStorage = userPropertiesStorage
    )

    /**
     * Takes no dependencies. As a singleton, the repository above and any other injection site
     * share one storage instance.
     */
    @Singleton
    @Provides
    fun provideUserPropertiesStorage(): UserPropertiesStorage {
        return UserPropertiesStorageImpl()
    }
}
