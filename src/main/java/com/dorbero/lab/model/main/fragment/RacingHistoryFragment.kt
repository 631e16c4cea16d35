/*
 * Shows a searchable list of grouped history records that can be opened, deleted or
 * multi-selected, with the view model holding all the state. The setup in initData wires the
 * select button, the recycler adapter, the LiveData observers and the search box. Each resume
 * reloads the histories, and a finished delete triggers another reload. An export result either
 * starts sharing the CSV at the returned path or shows the error as a toast.
 */
package com.dorbero.lab.model.main.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorbero.lab.adapter.HistoryGroupAdapter
import com.dorbero.lab.databinding.FragmentRacingHistoryBinding
import com.dorbero.lab.model.history.HistoryDetailActivity
import com.dorbero.lab.utils.CSVExporter
import com.lorririx.library.R
import com.lorririx.library.base.BaseFragment

class RacingHistoryFragment :
    BaseFragment<FragmentRacingHistoryBinding, RacingHistoryViewModel>() {

    /**
     * Assigned in initRecyclerView; it must exist before observeData registers observers that call
     * it.
     */
    private lateinit var adapter: HistoryGroupAdapter

    override fun getDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRacingHistoryBinding {
        return FragmentRacingHistoryBinding.inflate(inflater, container, false)
    }

    /**
     * Order matters: initRecyclerView runs before observeData, so the adapter is ready when the
     * first LiveData value arrives.
     */
    override fun initData(extras: Bundle?) {
        super.initData(extras)
        initViews()
        initRecyclerView()
        observeData()
        setupSearchListener()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(this)
        // Reloading on every resume refreshes the list whenever the fragment becomes visible
        // again, such as after returning from the detail screen.
        viewModel.loadHistories()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy(this)
    }

    private fun initViews() {
        // Resets the observable flag to false until the isEditMode observer first fires and
        // mirrors each later value into it.
        viewModel.__isEditMode.set(false)
        binding.btnSelect.setOnClickListener {
            // A null value counts as not editing, so the first tap enters edit mode.
            if (viewModel.isEditMode.value == true) {
                viewModel.exitEditMode()
            } else {
                viewModel.enterEditMode()
            }
        }
    }

    private fun setupSearchListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is passed to search as an empty keyword.
                val keyword = s?.toString() ?: ""
                viewModel.search(keyword)
            }
        })
    }

    private fun initRecyclerView() {
        adapter = HistoryGroupAdapter(
            { historyData ->
                if (viewModel.isEditMode.value != true && historyData != null) {
                    val intent = HistoryDetailActivity.newIntent(requireContext(), historyData)
                    startActivity(intent)
                }
            },
            { historyData ->
                historyData?.let { viewModel.deleteHistory(it) }
            },
            { historyData, isSelected ->
                historyData?.let { viewModel.toggleSelection(it, isSelected) }
            }
        )

        // The adapter reports the current selection count, and this copies it into the view model.
        adapter.setOnSelectionChangeListener { count ->
            viewModel.selectedCount.value = count
        }

        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = adapter
    }

    private fun observeData() {
        viewModel.historyGroups.observe(viewLifecycleOwner) { groups ->
            adapter.submitList(groups)
        }

        viewModel.isEditMode.observe(viewLifecycleOwner) { isEditMode ->
            viewModel.__isEditMode.set(isEditMode!!)
            binding.btnSelect.text = if (isEditMode == true) getString(R.string.finish) else getString(R.string.upper_select)
            adapter.setEditMode(isEditMode == true)
        }

        viewModel.deleteCompleted.observe(viewLifecycleOwner) {
            // Refetches the list after a delete so the removed record disappears.
            viewModel.loadHistories()
        }

        // A null path is ignored; only a real file path is shared.
        viewModel.exportComplete.observe(viewLifecycleOwner) { filePath ->
            filePath?.let { CSVExporter.shareCSVFile(requireContext(), it) }
        }

        viewModel.exportError.observe(viewLifecycleOwner) { error ->
            error?.let { toast(it) }
        }
    }
}
