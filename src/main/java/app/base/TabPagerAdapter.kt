package app.base

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * fragments and titles are parallel lists. addFragment keeps indexes aligned, and getItemCount()
         * counts fragments.
         */
        val fragments: MutableList<Fragment> = mutableListOf()
        val titles: MutableList<String> = mutableListOf()


        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]



        fun addFragment(fragment: Fragment, title: String) {
            this.fragments.add(fragment)
            this.titles.add(title)
        }
}
