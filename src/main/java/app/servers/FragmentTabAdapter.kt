package app.servers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages over fragments with their tab titles, added in pairs at the same index. */
class FragmentTabAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * fragments and titles must stay the same length; getCount uses only fragments, so a missing
     * title throws.
     */
    val fragments = mutableListOf<Fragment>()
    val titles = mutableListOf<String>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int) = titles[position]
}
