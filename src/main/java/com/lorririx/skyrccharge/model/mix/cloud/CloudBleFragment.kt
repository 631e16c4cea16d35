/*
 * Fragment built on BaseFragment and paired with CloudBleViewModel, supplying its layout resource
 * and binding variable id through the base type's overrides; data setup only runs the base
 * implementation.
 */
package com.lorririx.skyrccharge.model.mix.cloud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.base.BaseFragment
import com.lorririx.skyrccharge.databinding.CloudBleFragmentBinding

class CloudBleFragment : BaseFragment<CloudBleFragmentBinding, CloudBleViewModel>() {

  var alertDialog : AlertDialog ?= null

  override fun initContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): Int {
    // The layout id is returned unconditionally; the inflater, container and saved state are not
    // consulted.
    return R.layout.cloud_ble_fragment
  }

  // data binding variable id of the view model in the layout
  override fun initVariableId(): Int {
    return 3
  }

  override fun initData() {
    super.initData()


  }



}
