/*
 * Declares no members, so implementing it adds a type but no behaviour.
 */
package com.quamelia.evritix.ui.view.activity

interface ModalView
