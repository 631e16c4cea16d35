package com.lorririx.skyrccharge.model.psu650

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lorririx.skyrccharge.R
import com.lorririx.skyrccharge.databinding.Psu650FragmentUsbcBinding

class Psu650UsbCFragment : Fragment() {

    /**
     * Held only in this field, not in fragment arguments, so it is null unless set through
     * newInstance; a fragment the fragment manager makes anew takes the home activity's in
     * onCreateView.
     */
    private var viewModel: Psu650HomeViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<Psu650FragmentUsbcBinding>(
            inflater,
            R.layout.psu650_fragment_usbc,
            container,
            false
        )
        viewModel = viewModel ?: (requireActivity() as Psu650HomeActivity).viewModel
        // The layout binds directly to the shared home view model.
        binding.viewModel = viewModel
        // Uses the view lifecycle so LiveData bindings stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        fun newInstance(viewModel: Psu650HomeViewModel): Psu650UsbCFragment {
            return Psu650UsbCFragment().apply {
                this.viewModel = viewModel
            }
        }
    }
}
