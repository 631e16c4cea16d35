/*
 * Hosts three bottom-navigation tabs as fragments in one container and switches between them by
 * hiding and showing rather than recreating them. A tab choice comes from the navigation listener
 * or a switchTo method, goes into the view model's selectedTabPosition, and that value's observer
 * calls selectTab. currentFragment tracks the visible fragment, so selecting the same tab again
 * does nothing. Launch extras set the device arguments for the first tab and an optional device
 * filter for the race tab. A Bluetooth receiver is registered through the view model in initData
 * and unregistered in onDestroy.
 */
package com.dorbero.lab.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dorbero.lab.R
import com.dorbero.lab.databinding.ActivityMainBinding
import com.dorbero.lab.dialog.DeviceOfflineDialog
import com.dorbero.lab.model.main.RTMainFragment
import com.dorbero.lab.model.main.fragment.MatchEventFragment
import com.dorbero.lab.model.main.fragment.RacingHistoryFragment
import com.lorririx.library.base.BaseActivity
import com.lorririx.library.base.BaseFragment
import com.lorririx.library.utils.LapActivityManager

class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * The fragment currently shown; selectTab compares against it by identity and hides it before
     * showing another.
     */
    private var currentFragment: Fragment? = null
    /**
     * Nullable because it is created in initData from the launch extras and can be replaced later
     * by switchToRaceWithFilter.
     */
    private var raceFragment: MatchEventFragment? = null

    /**
     * Lazy, so the same instance is reused for every tab switch and can receive arguments in
     * initData before it is added.
     */
    private val myFragment by lazy { RTMainFragment() }
    private val historyFragment by lazy { RacingHistoryFragment() }

    override fun getDataBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData(extras: Bundle?) {
        super.initData(extras)
        setupBottomNavigation()

        // 检查是否有传递过来的设备信息
        val deviceMac = extras?.getString(EXTRA_DEVICE_MAC)
        val deviceName = extras?.getString(EXTRA_DEVICE_NAME)
        val enterOffline = extras?.getBoolean(EXTRA_ENTER_OFFLINE, false) ?: false
        val filterSharedDeviceMac = extras?.getString(EXTRA_FILTER_DEVICE_MAC)
        
        // 给 RTMainFragment 传递设备信息
        if (!deviceMac.isNullOrEmpty()) {
            // Arguments are set only when a device MAC is present, so without one RTMainFragment
            // gets no arguments at all.
            val bundle = Bundle().apply {
                putString(EXTRA_DEVICE_MAC, deviceMac)
                putString(EXTRA_DEVICE_NAME, deviceName)
                putBoolean(EXTRA_ENTER_OFFLINE, enterOffline)
            }
            myFragment.arguments = bundle
        }

        // 如果有筛选设备信息，创建带筛选参数的 MatchEventFragment
        raceFragment = if (!filterSharedDeviceMac.isNullOrEmpty()) {
            MatchEventFragment.newInstance(filterSharedDeviceMac)
        } else {
            MatchEventFragment.newInstance()
        }

        // Set default fragment
        val transaction = supportFragmentManager.beginTransaction()
        // All three fragments are added up front and two are hidden, so later switches only toggle
        // visibility and each fragment keeps its state.
        transaction.add(R.id.fragment_container, myFragment, "myFragment")
        transaction.add(R.id.fragment_container, raceFragment!!, "raceFragment")
        transaction.add(R.id.fragment_container, historyFragment, "historyFragment")
        transaction.hide(raceFragment!!)
        transaction.hide(historyFragment)
        transaction.commit()

        // Must match the fragment left visible above, otherwise the first selectTab would hide the
        // wrong one.
        currentFragment = myFragment
        binding.bottomNav.selectedItemId = R.id.nav_my
        // The observer is tied to this activity's lifecycle; null positions are ignored.
        viewModel.selectedTabPosition.observe(this){
            it?.let {tabPosition->
                selectTab(tabPosition)
            }
        }
        // Only a true value opens the dialog; false or null does nothing.
        viewModel.offlineTip.observe(this){
            it?.let { event ->
                if (event){
                    showOfflineDialog()
                }
            }
        }
        viewModel.registerBluetoothReceiver(this)
    }

    private fun showOfflineDialog() {
        val dialog = DeviceOfflineDialog(this,  getString(com.lorririx.library.R.string.alert),getString(com.lorririx.library.R.string._fm_device_cut_net), getString(com.lorririx.library.R.string.OK))
        dialog.setOnConfirmListener {
        }
        dialog.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel.unRegisterBluetoothReceiver(this)
        LapActivityManager.getInstance().exit()
    }

    private fun setupBottomNavigation() {
        // Maps each menu item to a tab index; returning false for an unknown item leaves the
        // selection unchanged.
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_my -> viewModel.setSelectedTab(0)
                R.id.nav_race -> viewModel.setSelectedTab(1)
                R.id.nav_history -> viewModel.setSelectedTab(2)
                else -> return@setOnItemSelectedListener false
            }
            true
        }
    }

    private fun selectTab(position: Int) {
        // Any index outside 0 to 2 falls back to the first tab.
        val fragment: BaseFragment<*, *>? = when (position) {
            0 -> {
                myFragment
            }
            1 -> raceFragment
            2 -> historyFragment
            else -> myFragment
        }

        if (currentFragment === fragment) {
            return
        }

        // 使用 hide/show 切换 Fragment，避免重复添加
        val transaction = supportFragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
        }
        
        // A fragment already attached is shown; one not yet in the manager is added to the
        // container instead.
        if (fragment?.isAdded == true) {
            transaction.show(fragment)
        } else {
            fragment?.let {
                transaction.add(R.id.fragment_container, it)
            }
        }
        transaction.commit()

        currentFragment = fragment
    }

    // 外部跳转方法
    fun switchToHistory() {
        // Updating both the view model and the navigation keeps the highlighted item in step with
        // the shown fragment; if the listener also fires, the identity check in selectTab turns
        // the repeat into a no-op.
        viewModel.setSelectedTab(2)
        binding.bottomNav.selectedItemId = R.id.nav_history
    }

    fun switchToMy() {
        viewModel.setSelectedTab(0)
        binding.bottomNav.selectedItemId = R.id.nav_my
    }

    fun switchToRace() {
        viewModel.setSelectedTab(1)
        binding.bottomNav.selectedItemId = R.id.nav_race
    }

    /**
     * 跳转到 MatchEvent 界面并指定筛选设备
     * @param filterSharedDeviceMac 要筛选的设备 shared_device_mac 值
     */
    fun switchToRaceWithFilter(filterSharedDeviceMac: String) {
        // 重新创建 MatchEventFragment，传入筛选参数
        raceFragment = MatchEventFragment.newInstance(filterSharedDeviceMac)
        
        // 替换原有的 raceFragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, raceFragment!!, "raceFragment")
            .commit()
        
        // Set before selecting the race tab, so selectTab(1) hits the identity check and does not
        // add the fragment that the replace above already adds.
        currentFragment = raceFragment
        viewModel.setSelectedTab(1)
        binding.bottomNav.selectedItemId = R.id.nav_race
    }

    /**
     * Keys read from the launch extras; the first three are reused as argument keys for
     * RTMainFragment.
     */
    companion object {
        private const val EXTRA_DEVICE_MAC = "device_mac"
        private const val EXTRA_DEVICE_NAME = "device_name"
        private const val EXTRA_ENTER_OFFLINE = "enter_offline"
        private const val EXTRA_FILTER_DEVICE_MAC = "filter_shared_device_mac"
    }

}
