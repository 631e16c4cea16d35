/*
 * Hosts the PSU650 home screen: three ViewPager2 pages (all, USB-C, DC) with matching tabs, all
 * built around the activity's view model. initData observes view-model events for error and
 * firmware-update dialogs, sets the pager adapter, attaches the tab titles, styles the tabs after
 * a post and reports each page change back through setCurrentTab. Each dialog is kept in a field,
 * so a new one is built only when none is showing. Confirming the error dialog asks the view model
 * to clear that event's port error.
 */
package com.lorririx.skyrccharge.model.psu650

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorririx.module_base.view.SDialog
import com.lorririx.skyrccharge.BR
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseActivity
import com.lorririx.skyrccharge.databinding.Psu650HomeActivityBinding

class Psu650HomeActivity : BaseActivity<Psu650HomeActivityBinding, Psu650HomeViewModel>() {

    /**
     * While this dialog is showing, further error events are dropped rather than queued.
     */
    private var errorDialog: SDialog? = null
    private var upgradeDialog: SDialog? = null

    override fun initLyaoutId(): Int {
        return R.layout.psu650_home_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Events with a null or empty message are ignored.
        viewModel.showErrorDialog.observe(this) { event ->
            if (event == null || TextUtils.isEmpty(event.message)) return@observe
            showErrorDialog(event)
        }

        // States other than the two upgrade values are ignored here.
        viewModel.show.observe(this) { state ->
            if (state == Psu650HomeViewModel.SHOW_UPGRADE_DIALOG) {
                forceUpgrade(false)
            } else if (state == Psu650HomeViewModel.SHOW_FORCE_UPGRADE_DIALOG) {
                forceUpgrade(true)
            }
        }

        // The adapter must be set before attach, since TabLayoutMediator requires the ViewPager2
        // to already have one.
        binding.viewPager.adapter = Psu650PagerAdapter(this, viewModel)
        // Any position past 1 gets the DC title, matching the adapter's else branch.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.all)
                1 -> getString(R.string.psu650_tab_usbc)
                else -> getString(R.string.dc_power)
            }
        }.attach()
        // Deferred with post so that it runs after the current main-thread work, once the tabs
        // created by attach are in place.
        binding.tabLayout.post {
            setupTabTextStyle(binding.tabLayout)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the view model's current tab index in step with the visible page.
                viewModel?.setCurrentTab(position)
            }
        })
    }

    /**
     * Both variants block back-press and outside-touch cancel. The forced one also hides the
     * cancel text and keeps the screen on, leaving the update item as the only way out.
     */
    private fun forceUpgrade(isForce: Boolean) {
        if (upgradeDialog == null || !upgradeDialog!!.isShowing) {
            upgradeDialog = SDialog.Builder(this)
                .setTitle(R.string.firmware_update)
                .setMessage(getString(R.string.firmware_update_hint))
                .setCancel(getString(R.string.Cancel)) { dialog -> dialog.dismiss() }
                .addItem(getString(R.string.AlertCancel))
                .setItemListener { dialog, _ ->
                    dialog.dismiss()
                    viewModel.openFirmwareUpdate()
                }
                .create()
            // Runs after create(), because the window and cancelTv come from the created dialog.
            if (isForce) {
                upgradeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                upgradeDialog!!.cancelTv.visibility = View.GONE
            }
            upgradeDialog!!.show()
            // Cancel flags are applied after show, on the dialog instance just created.
            upgradeDialog!!.setCanceledOnTouchOutside(false)
            upgradeDialog!!.setCancelable(false)
        }
    }

    private fun setupTabTextStyle(tabLayout: TabLayout) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // The listener fires only on later changes, so the tabs already present get their initial
        // bold or normal style here.
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.let { tab -> updateTabTextStyle(tab, tab.isSelected) }
        }
    }

    /**
     * Bolds or unbolds only the first TextView child of the tab view. A tab view that is not a
     * ViewGroup, or that has no TextView, is left unchanged.
     */
    private fun updateTabTextStyle(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.view as? ViewGroup ?: return
        for (childIndex in 0 until tabView.childCount) {
            val child = tabView.getChildAt(childIndex)
            if (child is TextView) {
                child.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
                return
            }
        }
    }

    private fun showErrorDialog(event: Psu650ErrorEvent) {
        if (errorDialog == null || !errorDialog!!.isShowing) {
            errorDialog = SDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(event.message)
                .addItem(getString(R.string.OK))
                .setItemListener { dialog, _ ->
                    dialog.dismiss()
                    // The port error is cleared only when the user taps OK, because the dialog
                    // cannot be cancelled.
                    viewModel.clearPortError(event.port)
                }
                .create()
            errorDialog?.show()
            errorDialog?.setCanceledOnTouchOutside(false)
            errorDialog!!.setCancelable(false)
        }
    }

    /**
     * Each page fragment receives the same view model through newInstance, so all three tabs share
     * one state source.
     */
    private class Psu650PagerAdapter(
        activity: FragmentActivity,
        private val viewModel: Psu650HomeViewModel
    ) : FragmentStateAdapter(activity) {

        /**
         * Must stay equal to the number of tab titles mapped in initData.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> Psu650AllFragment.newInstance(viewModel)
                1 -> Psu650UsbCFragment.newInstance(viewModel)
                else -> Psu650DcFragment.newInstance(viewModel)
            }
        }
    }
}
