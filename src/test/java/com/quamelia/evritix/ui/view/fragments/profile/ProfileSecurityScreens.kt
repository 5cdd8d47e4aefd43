package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentBindSmsCodeBinding
import com.quamelia.evritix.databinding.FragmentBindSmsConfirmBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.activity.HomeActivity

/** The data binding a profile screen shows its form through. */
fun <B : ViewDataBinding> Fragment.form(): B = DataBindingUtil.getBinding<B>(requireView())!!

/** Types the text into a field the user sees. */
fun EditText.enter(text: String) {
    onScreen().setText(text)
    settle()
}

/** Taps the control; returns the profile screen on top then. */
fun HomeActivity.tap(view: View): Fragment {
    view.tap()
    return profileScreens().last()
}

/** Profile -> Account security. */
fun HomeActivity.openSecurity(): Fragment = openProfileOption(R.string.account_security)

/** The option titles the security screen lists. */
fun HomeActivity.securityOptions(): List<String> = textsOnScreen(profileScreens().last().requireView())

/** Adds a phone number from the security screen: its number, then the SMS code sent to it. */
fun HomeActivity.addPhoneNumber(security: Fragment, phone: String): Fragment {
    val code = tapRow(security, R.id.recycler_view_profile_security, R.string.add_phone_number).form<FragmentBindSmsCodeBinding>()
    code.phoneNumInput.input.enter(phone)
    val confirm = tap(code.confirmButton).form<FragmentBindSmsConfirmBinding>()
    confirm.smsCode.input.enter("123456")
    return tap(confirm.confirmButton)
}
