package app.base

import androidx.viewpager2.adapter.FragmentStateAdapter
import g.l.b.c0
import g.l.b.m_2
import g.o.g_2

class TabPagerAdapter(fragmentManager: c0, lifecycle: g_2) : FragmentStateAdapter(fragmentManager, lifecycle) {

        /**
         * fragments and titles are parallel lists. addFragment keeps indexes aligned, and c()
         * counts fragments.
         */
        val fragments: MutableList<m_2> = mutableListOf()
        val titles: MutableList<String> = mutableListOf()


        override fun c(): Int = fragments.size



        fun addFragment(fragment: m_2, title: String) {
            this.fragments.add(fragment)
            this.titles.add(title)
        }
}
