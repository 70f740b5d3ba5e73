package app.base

import android.view.View
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * fragments and titles are parallel lists. addFragment keeps indexes aligned, and getItemCount()
         * counts fragments.
         */
        @JvmField
        val fragments: MutableList<Fragment> = mutableListOf()
        val titles: MutableList<String> = mutableListOf()


        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]



        /**
         * The bottom-navigation item at [position] counted from the other end when [navView] is laid
         * out right to left; -1 when it runs left to right, where no item is mirrored.
         */
        fun getRTLAdjustedItem(position: Int, navView: BottomNavigationView): Int =
            if (navView.layoutDirection == View.LAYOUT_DIRECTION_RTL) navView.menu.size() - 1 - position else -1

        fun addFragment(fragment: Fragment, title: String) {
            this.fragments.add(fragment)
            this.titles.add(title)
        }
}
