package com.quamelia.evritix.service.user.keycloak

/**
 * Marks functions that send no Authorization Bearer header. Runtime retention allows reflective
 * lookup.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
/**
 * 不需要添加${@link Authorization: Bearer $idToken}的在这里添加
 */
annotation class NoAuth
