/*
 * Lists classification groups, each row showing the group title, an indicator tinted by row parity
 * and a nested three-column grid of that group's entries. Binding a row builds a new grid layout
 * manager and child adapter, fills the child adapter with the group's marks followed by its sorts,
 * and attaches a ClassificationClickListener that refers back to this outer adapter. Each nested
 * entry carries a flag of 1 for a mark and 0 for a sort.
 */
package com.nb13.ht.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.ClassificationBean
import com.nb13.ht.data.net.ClassificationType
import com.nb13.ht.databinding.ItemRvClassificationFlexBinding

class ClassificationRvAdapter(context: Context, val isFullWidth: Boolean) :
    BaseRvAdapter<ClassificationBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClassificationVh1(ItemRvClassificationFlexBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder is a ClassificationVh1, so this cast holds for
        // all rows.
        holder as ClassificationVh1
        holder.setData(items[position])
    }

    inner class ClassificationVh1(binding: ItemRvClassificationFlexBinding) :
        BaseVh<ClassificationBean, ItemRvClassificationFlexBinding>(binding) {

        /**
         * Child adapter for the row holder, replaced with a fresh one for every item bound to that holder.
         */
        lateinit var childAdapter: ClassificationChildRvAdapter

        override fun onBindData(item: ClassificationBean) {
            binding.tvTitle.text = item.group
            // Parity of the bound position picks the tint: rows 0 and 2 get c11, rows 1 and 3 get
            // c4.
            if (bindingAdapterPosition % 2 == 0) {
                binding.viewIndicator.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.c11)
                )
            } else {
                binding.viewIndicator.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.c4)
                )
            }

            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.rv.layoutManager = gridLayoutManager
            // A fresh child adapter per bind keeps a recycled row from showing the previous
            // group's entries.
            childAdapter = ClassificationChildRvAdapter(context)
            binding.rv.adapter = childAdapter

            val list = arrayListOf<ClassificationType>()
            // A null marks or sorts list adds nothing, so a group with both null shows an empty
            // grid.
            item.marks?.forEach {
                list.add(ClassificationType(it, 1))
            }
            item.sorts?.forEach {
                list.add(ClassificationType(it, 0))
            }
            // Marks are added before sorts, so all marks fill the first grid cells.
            childAdapter.addItems(list)
            childAdapter.setOnItemClickListener(ClassificationClickListener(this@ClassificationRvAdapter))
        }
    }

}
