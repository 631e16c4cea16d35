/*
 * Fragment for the DC page, bound to the PSU650 home view model the same way as the all page. It
 * also watches the model's showDcPicker event and opens the DC picker dialog with the start value
 * it carries.
 */
package com.lorririx.skyrccharge.model.psu650

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.databinding.Psu650FragmentDcBinding

class Psu650DcFragment : Fragment() {
    private var viewModel: Psu650HomeViewModel ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: Psu650FragmentDcBinding = DataBindingUtil.inflate(inflater, R.layout.psu650_fragment_dc, container, false)
        viewModel = viewModel ?: (requireActivity() as Psu650HomeActivity).viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // registers a fresh one and drops the old one.
        viewModel?.showDcPicker?.observe(viewLifecycleOwner, Observer<Int> { start ->
            start ?: return@Observer
            // Null values return early above; the dialog receives the same view model as the page.
            Psu650DcPickerDialog.show(requireContext(), start, viewModel!!)
        })
        return binding.root
    }

    companion object {
        fun newInstance(viewModel: Psu650HomeViewModel): Psu650DcFragment {
            val fragment = Psu650DcFragment()
            fragment.viewModel = viewModel
            return fragment
        }
    }
}
