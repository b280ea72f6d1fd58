/*
 * Supplies fragments and tab titles for the home pager. Page 0 is a HomeDetailFragment, and every
 * later page is a HomeListFragment that is given its page index. The titles array sets both the
 * page count and each tab label, so it needs one entry per page.
 */
package dpeg.com.user.adpater;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dpeg.com.user.fragment.HomeDetailFragment;
import dpeg.com.user.fragment.HomeListFragment;

public class HomePageAdpater extends FragmentPagerAdapter {
         private String[] titles ;
         public HomePageAdpater(FragmentManager fm,String[] mtitles) {
                 super(fm);
                 this.titles=mtitles;

         }
        //管理每一个Fragment（项）
        @Override
        public Fragment getItem(int i) {
                 Fragment fragment;
            // Only the first page is the detail view, and it gets no arguments.
            if (i==0){
                fragment=new HomeDetailFragment();
            }else {
                fragment=new HomeListFragment();
                //传递数据类型参数
                Bundle bundle=new Bundle();
                // The index is stored as a Serializable Integer; for example, page 2 gets
                // intent_type 2.
                bundle.putSerializable("intent_type", i);
                fragment.setArguments(bundle);
            }
          return fragment;
        }

        //每一个fragment项的标题
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
                 return titles[position];
        }
        @Override
        public int getCount() {
                 return titles.length;
        }
}
