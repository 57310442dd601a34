package com.zaltavik.culturalcalendar.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaltavik.culturalcalendar.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Each inflate throws when its layout lacks one of the binding's views or has another root. */
    @Test
    fun everyBindingFindsTheViewsOfItsLayout() {
        val inflater = LayoutInflater.from(app)
        assertEquals(app.getString(R.string.talin_digital), ActivityMainBinding.inflate(inflater).footerView.talinLink.text)
        val activation = ActivityActivationBinding.inflate(inflater)
        assertSame(activation.root, activation.hiddenWebView.parent)
        assertEquals(1, DialogPaymentFormBinding.inflate(inflater).villageSpinner.count)
        val parent = FrameLayout(app)
        assertSame(parent, FooterBinding.inflate(inflater, parent, true).footer.parent)
        assertEquals(app.getString(R.string.next), FragmentFirstBinding.inflate(inflater).buttonFirst.text)
        assertEquals(app.getString(R.string.previous), FragmentSecondBinding.inflate(inflater).buttonSecond.text)
        assertEquals(R.id.widget_root, WidgetLayoutBinding.inflate(inflater).widgetRoot.id)
    }
}
