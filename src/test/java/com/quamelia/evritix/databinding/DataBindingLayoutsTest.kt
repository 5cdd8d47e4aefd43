/*
 * Inflates views in a bare AppCompatActivity that uses AppTheme and checks how their generated
 * bindings are wired. The login layout's binding must be the Impl class, and its root must be the
 * container. Its included error bar and password field must resolve to the same views that
 * findViewById returns. A title set on TopNavBarView must appear in one of its direct TextView
 * children once pending bindings run, and must be readable from the binding's titleText.
 */
package com.quamelia.evritix.databinding

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quamelia.evritix.R
import com.quamelia.evritix.ui.view.components.TopNavBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The layouts bind through DataBinderMapperImpl as the screens inflate them: the tag picks the
 * binding class, included layouts bind as child bindings, and bound variables reach their views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before any test inflates, so the layouts resolve their theme attributes
        // from AppTheme.
        activity.setTheme(R.style.AppTheme)
    }

    @Test
    fun loginScreenBindsItsIncludedErrorBarAndPasswordField() {
        val binding = FragmentAccountLoginBinding.inflate(activity.layoutInflater)

        assertTrue(binding is FragmentAccountLoginBindingImpl)
        assertSame(binding.root, binding.accountLoginContainer)
        assertSame(binding.errorBar.errorLabel, binding.root.findViewById<TextView>(R.id.error_label))
        assertSame(binding.password.input, binding.root.findViewById(R.id.input))
    }

    @Test
    fun topNavBarShowsTheTitleItIsGiven() {
        val topNavBar = TopNavBarView(activity)

        topNavBar.setTitleText("Journal")
        // Data binding normally applies changes later; executePendingBindings applies them now, so
        // the check below sees the new title.
        topNavBar.binding.executePendingBindings()

        // Only direct children are searched, so the title must be a TextView at the top level of
        // the bar.
        val texts = (0 until topNavBar.childCount).mapNotNull { (topNavBar.getChildAt(it) as? TextView)?.text?.toString() }
        assertTrue(texts.contains("Journal"))
        assertEquals("Journal", topNavBar.binding.titleText)
    }
}
