/*
 * Fragment for the all page of the PSU650 home screen. It inflates its layout through data binding
 * and binds it to the home view model. It uses the view lifecycle as owner, so bound LiveData
 * updates only while the view exists. Hosts pass the model through newInstance; otherwise the
 * fragment takes the one on the activity.
 */
package com.lorririx.skyrccharge.model.psu650

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.databinding.Psu650FragmentAllBinding

class Psu650AllFragment : Fragment() {
    private var viewModel: Psu650HomeViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // newInstance sets viewModel. A fragment created any other way (the fragment manager making
        // it anew) takes the home activity's.
        val binding: Psu650FragmentAllBinding = DataBindingUtil.inflate(inflater, R.layout.psu650_fragment_all, container, false)
        // The cast throws ClassCastException when the host is not a Psu650HomeActivity.
        viewModel = viewModel ?: (requireActivity() as Psu650HomeActivity).viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        fun newInstance(viewModel: Psu650HomeViewModel): Psu650AllFragment {
            val fragment = Psu650AllFragment()
            // The model lives only in this field, not in arguments, so a recreated fragment starts
            // with null and relies on the fallback in onCreateView.
            fragment.viewModel = viewModel
            return fragment
        }
    }
}
